/*
 * Binds UpdatePasswordActivity's three password EditTextWithClear fields and its confirm button by
 * id through ButterKnife, and clears them in unbind. The button sends clicks to the no-argument
 * target.onClick(), debounced so taps before re-enabling are dropped. A missing id or a wrong view
 * type throws during bind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string appears only in the error thrown when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.update_pwd_et_old_password, "field 'updatePwdEtOldPassword'");
    target.updatePwdEtOldPassword = finder.castView(view, R.id.update_pwd_et_old_password, "field 'updatePwdEtOldPassword'");
    view = finder.findRequiredView(source, R.id.update_pwd_et_new_password, "field 'updatePwdEtNewPassword'");
    target.updatePwdEtNewPassword = finder.castView(view, R.id.update_pwd_et_new_password, "field 'updatePwdEtNewPassword'");
    view = finder.findRequiredView(source, R.id.update_pwd_et_confirm_password, "field 'updatePwdEtConfirmPassword'");
    target.updatePwdEtConfirmPassword = finder.castView(view, R.id.update_pwd_et_confirm_password, "field 'updatePwdEtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.update_pwd_bt_confirm_modification, "field 'updatePwdBtConfirmModification' and method 'onClick'");
    target.updatePwdBtConfirmModification = finder.castView(view, R.id.update_pwd_bt_confirm_modification, "field 'updatePwdBtConfirmModification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Clears exactly the four fields bind assigned. The button's click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.updatePwdEtOldPassword = null;
    target.updatePwdEtNewPassword = null;
    target.updatePwdEtConfirmPassword = null;
    target.updatePwdBtConfirmModification = null;
  }
}
