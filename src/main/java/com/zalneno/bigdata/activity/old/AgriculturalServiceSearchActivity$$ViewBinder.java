/*
 * Binds the search screen's text field and result list to the activity by id, failing if either id
 * is missing from the layout, and clears both fields on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AgriculturalServiceSearchActivity$$ViewBinder<T extends AgriculturalServiceSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.agricultural_service_list_recycler_view_search, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.agricultural_service_list_recycler_view_search, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.recyclerView = null;
    }
}
