/*
 * Ties the two input fields and two buttons of ForgetPasswordStepOneActivity to their layout
 * views. Clicks on both buttons go to the activity's single onClick(View). unbind clears the four
 * fields but does not remove the listeners, which stay attached to the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class ForgetPasswordStepOneActivity$$ViewBinder<T extends ForgetPasswordStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_pd_et_mobile, "field 'forgetPdEtMobile'");
    target.forgetPdEtMobile = finder.castView(view, R.id.forget_pd_et_mobile, "field 'forgetPdEtMobile'");
    view = finder.findRequiredView(source, R.id.forget_pd_et_auth_code, "field 'forgetPdEtAuthCode'");
    target.forgetPdEtAuthCode = finder.castView(view, R.id.forget_pd_et_auth_code, "field 'forgetPdEtAuthCode'");
    view = finder.findRequiredView(source, R.id.forget_pd_bt_auth_code, "field 'forgetPdBtAuthCode' and method 'onClick'");
    target.forgetPdBtAuthCode = finder.castView(view, R.id.forget_pd_bt_auth_code, "field 'forgetPdBtAuthCode'");
    // The listener is set on the same view that was just cast into the field, so the view that
    // onClick receives carries this button's id, which onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pd_bt_next, "field 'forgetPdBtNext' and method 'onClick'");
    target.forgetPdBtNext = finder.castView(view, R.id.forget_pd_bt_next, "field 'forgetPdBtNext'");
    // DebouncingOnClickListener drops repeated clicks that arrive together, so a double tap on
    // Next leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind remain on the
    // views.
    target.forgetPdEtMobile = null;
    target.forgetPdEtAuthCode = null;
    target.forgetPdBtAuthCode = null;
    target.forgetPdBtNext = null;
  }
}
