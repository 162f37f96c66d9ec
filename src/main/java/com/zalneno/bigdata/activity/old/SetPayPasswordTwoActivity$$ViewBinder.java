/*
 * Binds SetPayPasswordTwoActivity's two password inputs and its confirm button to their layout
 * views, failing if an id is missing and casting each view to its field's type. No click listener
 * is set here because the activity adds one itself, and unbind clears the three fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class SetPayPasswordTwoActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.SetPayPasswordTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btConfirm = null;
  }
}
