/*
 * Wires the verification-code login screen to its activity. bind looks up each required view in
 * the source, casts it into the activity's field, and hooks the two buttons and the password-login
 * link to the activity's single onClick, which tells them apart by view id. unbind clears only the
 * four field references; the click listeners stay on the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class LoginCodeActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.LoginCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_code_et_mobile, "field 'loginCodeEtMobile'");
    target.loginCodeEtMobile = finder.castView(view, R.id.login_code_et_mobile, "field 'loginCodeEtMobile'");
    view = finder.findRequiredView(source, R.id.login_code_et_auth_code, "field 'loginCodeEtAuthCode'");
    target.loginCodeEtAuthCode = finder.castView(view, R.id.login_code_et_auth_code, "field 'loginCodeEtAuthCode'");
    // The auth-code button both fills a field and gets a debounced click listener, so rapid
    // repeated taps don't each reach onClick.
    view = finder.findRequiredView(source, R.id.login_code_bt_auth_code, "field 'loginCodeBtAuthCode' and method 'onClick'");
    target.loginCodeBtAuthCode = finder.castView(view, R.id.login_code_bt_auth_code, "field 'loginCodeBtAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_code_bt_login, "field 'loginCodeBtLogin' and method 'onClick'");
    target.loginCodeBtLogin = finder.castView(view, R.id.login_code_bt_login, "field 'loginCodeBtLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The link to password login is looked up only for its click listener. No field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_code_tv_to_psw_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginCodeEtMobile = null;
    target.loginCodeEtAuthCode = null;
    target.loginCodeBtAuthCode = null;
    target.loginCodeBtLogin = null;
  }
}
