/*
 * Connects ApplyRefundActivity's layout views to its fields and sends taps on the four image slots
 * and the submit button to its single onViewClicked method. bind looks up each view by id in
 * source, requires it to exist, casts it to the field's type and, for clickable views, attaches a
 * DebouncingOnClickListener. unbind nulls the stored fields so the activity no longer references
 * the views.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error Butterknife raises when the id is missing
        // from source, so a layout without et_reason fails during bind instead of later through a
        // null field.
        view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
        view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0' and method 'onViewClicked'");
        target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
        // All five listeners call the same onViewClicked, which tells the views apart by getId();
        // the debouncing wrapper drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1' and method 'onViewClicked'");
        target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2' and method 'onViewClicked'");
        target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3' and method 'onViewClicked'");
        target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button gets a listener but no field, so unbind has nothing of its own to
        // clear.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay attached to their views.
        target.etReason = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
    }
}
