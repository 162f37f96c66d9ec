/*
 * ButterKnife binder that finds the single grid view in the layout and stores it in the target's
 * recyclerRight field. unbind sets that field back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ChannelV2SubclassActivity$$ViewBinder<T extends ChannelV2SubclassActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if R.id.recycler_right is absent from the inflated layout.
        view = finder.findRequiredView(source, R.id.recycler_right, "field 'recyclerRight'");
        target.recyclerRight = finder.castView(view, R.id.recycler_right, "field 'recyclerRight'");
    }

    @Override public void unbind(T target) {
        target.recyclerRight = null;
    }
}
