/*
 * Connects RegisterActivity to its layout. bind looks up each required view by its R.id, casts it
 * into the matching activity field, and attaches debounced click listeners that forward to the
 * activity's handlers. The register and auth-code buttons both call onClick with the pressed view,
 * so the activity tells them apart by id. The expert button calls onViewClicked with no argument.
 * unbind clears the eight view fields so the activity stops holding those views, while the
 * listeners stay on the views themselves.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so every
   * view listed here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'registerEtUsername'");
    target.registerEtUsername = finder.castView(view, R.id.register_et_username, "field 'registerEtUsername'");
    view = finder.findRequiredView(source, R.id.register_et_mobile, "field 'registerEtMobile'");
    target.registerEtMobile = finder.castView(view, R.id.register_et_mobile, "field 'registerEtMobile'");
    view = finder.findRequiredView(source, R.id.register_bt_auth_code, "field 'registerBtAuthCode' and method 'onClick'");
    target.registerBtAuthCode = finder.castView(view, R.id.register_bt_auth_code, "field 'registerBtAuthCode'");
    // The debouncing wrapper drops clicks that arrive right after one was handled, so a quick
    // double tap does not send two verification-code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_et_auth_code, "field 'registerEtAuthCode'");
    target.registerEtAuthCode = finder.castView(view, R.id.register_et_auth_code, "field 'registerEtAuthCode'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'registerEtPassword'");
    target.registerEtPassword = finder.castView(view, R.id.register_et_password, "field 'registerEtPassword'");
    view = finder.findRequiredView(source, R.id.register_et_affirm_password, "field 'registerEtAffirmPassword'");
    target.registerEtAffirmPassword = finder.castView(view, R.id.register_et_affirm_password, "field 'registerEtAffirmPassword'");
    view = finder.findRequiredView(source, R.id.register_bt_register, "field 'registerBtRegister' and method 'onClick'");
    target.registerBtRegister = finder.castView(view, R.id.register_bt_register, "field 'registerBtRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_et_invite_code, "field 'registerEtInviteCode'");
    target.registerEtInviteCode = finder.castView(view, R.id.register_et_invite_code, "field 'registerEtInviteCode'");
    // Only a listener is attached here and the view is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_bt_register_for_expert, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.registerEtUsername = null;
    target.registerEtMobile = null;
    target.registerBtAuthCode = null;
    target.registerEtAuthCode = null;
    target.registerEtPassword = null;
    target.registerEtAffirmPassword = null;
    target.registerBtRegister = null;
    target.registerEtInviteCode = null;
  }
}
