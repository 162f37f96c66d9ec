/*
 * Binds the five views of AddMyExpertsActivity's layout to the activity's fields by resource id,
 * and clears those fields on unbind. bind must run before any code reads the fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AddMyExpertsActivity$$ViewBinder<T extends AddMyExpertsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes a field description, so a layout without one of these ids fails
        // here with a named field instead of leaving a null field to break later.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.expand_pop, "field 'expandPop'");
        target.expandPop = finder.castView(view, R.id.expand_pop, "field 'expandPop'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.confirm_add, "field 'confirmAdd'");
        target.confirmAdd = finder.castView(view, R.id.confirm_add, "field 'confirmAdd'");

        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
        target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields is what lets the activity's handler test recyclerView == null and
        // drop replies that arrive after unbind.
        target.tvSearch = null;
        target.expandPop = null;
        target.recyclerView = null;
        target.confirmAdd = null;
        target.ivCancel = null;

    }
}
