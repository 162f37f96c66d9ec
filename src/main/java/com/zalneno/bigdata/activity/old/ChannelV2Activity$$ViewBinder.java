/*
 * ButterKnife binder that finds the two recycler views in the activity's layout and stores them in
 * the target's package-visible fields. unbind clears those fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ChannelV2Activity$$ViewBinder<T extends ChannelV2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted string names
        // the field in that error message.
        view = finder.findRequiredView(source, R.id.recycler_left, "field 'recyclerLeft'");
        target.recyclerLeft = finder.castView(view, R.id.recycler_left, "field 'recyclerLeft'");
        view = finder.findRequiredView(source, R.id.recycler_right, "field 'recyclerRight'");
        target.recyclerRight = finder.castView(view, R.id.recycler_right, "field 'recyclerRight'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the target's references to the views after unbinding.
        target.recyclerLeft = null;
        target.recyclerRight = null;
    }
}
