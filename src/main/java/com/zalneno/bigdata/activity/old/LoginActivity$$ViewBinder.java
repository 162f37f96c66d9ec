/*
 * Generated ButterKnife binder that finds LoginActivity's views in the layout by id and stores
 * them in the activity's package-visible fields. It sends clicks on the login button, the
 * forgot-password text and the code-login text to the activity's single onClick method, and unbind
 * clears the fields again.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description if the id is absent, so a layout that
   * drops one of these ids breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_user_name, "field 'loginEtUserName'");
    target.loginEtUserName = finder.castView(view, R.id.login_et_user_name, "field 'loginEtUserName'");
    view = finder.findRequiredView(source, R.id.login_et_user_pwd, "field 'loginEtUserPwd'");
    target.loginEtUserPwd = finder.castView(view, R.id.login_et_user_pwd, "field 'loginEtUserPwd'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onClick'");
    target.loginBtnLogin = finder.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding, so a double tap
    // on the button does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_forgot_pwd, "field 'loginTvForgotPwd' and method 'onClick'");
    target.loginTvForgotPwd = finder.castView(view, R.id.login_tv_forgot_pwd, "field 'loginTvForgotPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_tv_login_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.loginEtUserName = null;
    target.loginEtUserPwd = null;
    target.loginBtnLogin = null;
    target.loginTvForgotPwd = null;
  }
}
