/*
 * Looks up the title and content inputs, the image view and the submit button in
 * AddExperienceActivity's layout and stores them in its fields; unbind clears them again. No click
 * handlers are attached here, so the activity sets its own listeners.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import com.zalneno.bigdata.R;

public class AddExperienceActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AddExperienceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails when the id is missing from the layout, naming the field in the error.
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.sdv_img, "field 'sdvImg'");
        target.sdvImg = finder.castView(view, R.id.sdv_img, "field 'sdvImg'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    @Override
    public void unbind(T target) {
        target.etTitle = null;
        target.etContent = null;
        target.sdvImg = null;
        target.btnSubmit = null;
    }
}
