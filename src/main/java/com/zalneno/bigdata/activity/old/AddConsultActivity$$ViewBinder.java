/*
 * Wires the views of AddConsultActivity's layout into its fields and routes taps on the four image
 * slots to its onViewClicked method. bind looks up each id in the source, casts the view to the
 * field's type and stores it on the target. unbind clears the same eight fields so the activity no
 * longer refers to the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import com.zalneno.bigdata.R;

public class AddConsultActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AddConsultActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is not in the layout, and
        // the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
        target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // All four image slots share one handler method, so each listener only forwards the
        // clicked view and onViewClicked tells the slots apart by view id.
        view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0' and method 'onViewClicked'");
        target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
        // ButterKnife's debouncing listener ignores further taps until the current one has been
        // dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1' and method 'onViewClicked'");
        target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2' and method 'onViewClicked'");
        target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3' and method 'onViewClicked'");
        target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled; a field added to bind must be cleared here
        // as well.
        target.tvType = null;
        target.layoutType = null;
        target.etContent = null;
        target.btnSubmit = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
    }
}
