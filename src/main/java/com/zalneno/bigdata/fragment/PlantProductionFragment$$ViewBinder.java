/*
 * Binds the two lists and two text views of the production plan fragment by id: bind looks up each
 * required view in the source, failing if one is absent, and casts it into the matching target
 * field, while unbind sets all four fields back to null so the fragment holds no views after its
 * view is destroyed.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class PlantProductionFragment$$ViewBinder<T extends PlantProductionFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView1, "field 'recyclerView1'");
        target.recyclerView1 = finder.castView(view, R.id.recyclerView1, "field 'recyclerView1'");
        view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
        target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
