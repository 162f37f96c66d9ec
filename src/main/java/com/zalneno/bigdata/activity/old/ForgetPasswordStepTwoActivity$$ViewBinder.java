/*
 * Binds the two password fields and the confirm button of ForgetPasswordStepTwoActivity, and sends
 * button clicks to the activity's onClick, which takes no arguments. unbind nulls the same three
 * fields but leaves the listener on the button.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class ForgetPasswordStepTwoActivity$$ViewBinder<T extends ForgetPasswordStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_pd_et_password, "field 'forgetPdEtPassword'");
    target.forgetPdEtPassword = finder.castView(view, R.id.forget_pd_et_password, "field 'forgetPdEtPassword'");
    view = finder.findRequiredView(source, R.id.forget_pd_et_confirm_password, "field 'forgetPdEtConfirmPassword'");
    target.forgetPdEtConfirmPassword = finder.castView(view, R.id.forget_pd_et_confirm_password, "field 'forgetPdEtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.forget_pd_bt_confirm_modification, "field 'forgetPdBtConfirmModification' and method 'onClick'");
    target.forgetPdBtConfirmModification = finder.castView(view, R.id.forget_pd_bt_confirm_modification, "field 'forgetPdBtConfirmModification'");
    // The clicked view is not passed on because the target has only one button handler and no id
    // switch. Debouncing keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.forgetPdEtPassword = null;
    target.forgetPdEtConfirmPassword = null;
    target.forgetPdBtConfirmModification = null;
  }
}
