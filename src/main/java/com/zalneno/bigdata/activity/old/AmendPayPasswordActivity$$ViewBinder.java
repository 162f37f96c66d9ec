/*
 * Connects the payment-password change screen's three input fields, save button and forgot link to
 * their layout views, and sets those references back to null on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AmendPayPasswordActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AmendPayPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up as required, so a layout missing any of these ids fails here with
        // the quoted field name in the message. The view is then cast to the field's declared
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
        target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
        target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
        target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
        view = finder.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot'");
        target.tvForgot = finder.castView(view, R.id.tv_forgot, "field 'tvForgot'");
    }

    /**
     * Nulls every reference that bind set, so the activity no longer holds its views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btSave = null;
        target.tvForgot = null;
    }
}
