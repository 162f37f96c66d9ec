/*
 * Finds the tab strip and the view pager by id in the source and assigns them to the activity's
 * fields, and unbind sets both back to null. If either id is missing, findRequiredView fails with
 * the quoted field description.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class MyConsultListActivity$$ViewBinder<T extends MyConsultListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.tab = null;
        target.viewpager = null;
    }
}
