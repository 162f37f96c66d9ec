/*
 * Connects the sign-in form's views to a SignInInfoActivity. bind looks up the name field, phone
 * field and submit button in source by resource id, stores each in the target's fields, and routes
 * submit clicks to target.onClick. unbind clears those three fields, which stay null until bind
 * runs.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SignInInfoActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.SignInInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_in_info_tv_name, "field 'signInInfoTvName'");
    target.signInInfoTvName = finder.castView(view, R.id.sign_in_info_tv_name, "field 'signInInfoTvName'");
    view = finder.findRequiredView(source, R.id.sign_in_info_tv_phone, "field 'signInInfoTvPhone'");
    target.signInInfoTvPhone = finder.castView(view, R.id.sign_in_info_tv_phone, "field 'signInInfoTvPhone'");
    // findRequiredView fails when the id is missing from source, and this description names the
    // field and the method in that error.
    view = finder.findRequiredView(source, R.id.sign_in_info_btn_submit, "field 'signInInfoBtnSubmit' and method 'onClick'");
    target.signInInfoBtnSubmit = finder.castView(view, R.id.sign_in_info_btn_submit, "field 'signInInfoBtnSubmit'");
    // DebouncingOnClickListener collapses clicks that arrive in the same main-thread frame into
    // one doClick, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view.
   */
  @Override
  public void unbind(T target) {
    target.signInInfoTvName = null;
    target.signInInfoTvPhone = null;
    target.signInInfoBtnSubmit = null;
  }
}
