/*
 * Generated ButterKnife binder that assigns LoginAdminActivity's name field, password field and
 * login button from the layout by id, failing if any id is missing. It attaches no listeners, so
 * the activity wires the button itself, and unbind nulls the three fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class LoginAdminActivity$$ViewBinder<T extends LoginAdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_user_name, "field 'loginEtUserName'");
    target.loginEtUserName = finder.castView(view, R.id.login_et_user_name, "field 'loginEtUserName'");
    view = finder.findRequiredView(source, R.id.login_et_user_pwd, "field 'loginEtUserPwd'");
    target.loginEtUserPwd = finder.castView(view, R.id.login_et_user_pwd, "field 'loginEtUserPwd'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin'");
    target.loginBtnLogin = finder.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'");
  }

  @Override public void unbind(T target) {
    target.loginEtUserName = null;
    target.loginEtUserPwd = null;
    target.loginBtnLogin = null;
  }
}
