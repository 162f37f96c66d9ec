/*
 * Binds the fragment's list and add button: bind looks up each view by id in the given source,
 * failing if a required one is absent, and casts it into the target's field, while unbind sets
 * both fields back to null.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class PlanFarmingRecordFragment$$ViewBinder<T extends PlanFarmingRecordFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.ivAdd = null;
    }
}
