/*
 * Looks up two images, two text views and a list view by id and stores them in the activity's
 * fields. It also attaches a debounced click listener to the expert-list button, which calls
 * onViewClicked. That button is not kept as a field, so unbind nulls only the five stored views.
 * The layout must contain all six ids, because findRequiredView fails with the quoted description
 * when one is missing.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MyExpertActivity$$ViewBinder<T extends MyExpertActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_experts_image, "field 'addExpertsImage'");
        target.addExpertsImage = finder.castView(view, R.id.add_experts_image, "field 'addExpertsImage'");
        view = finder.findRequiredView(source, R.id.focus, "field 'focus'");
        target.focus = finder.castView(view, R.id.focus, "field 'focus'");
        view = finder.findRequiredView(source, R.id.add_experts_btn, "field 'addExpertsBtn'");
        target.addExpertsBtn = finder.castView(view, R.id.add_experts_btn, "field 'addExpertsBtn'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        // This view is looked up only to attach the click handler and is never assigned to a
        // field.
        view = finder.findRequiredView(source, R.id.bt_my_expert_list, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.addExpertsImage = null;
        target.focus = null;
        target.addExpertsBtn = null;
        target.more = null;
        target.listView = null;
    }
}
