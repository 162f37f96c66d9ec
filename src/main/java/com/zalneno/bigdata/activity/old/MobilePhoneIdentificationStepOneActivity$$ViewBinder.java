/*
 * Wires the step-one phone identification screen's views into its activity. bind looks up the
 * mobile text view, the code input and two buttons by ID and stores each in the target's matching
 * field. Taps on both buttons go to the target's single onClick. unbind clears the same four
 * fields so the activity no longer holds the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MobilePhoneIdentificationStepOneActivity$$ViewBinder<T extends MobilePhoneIdentificationStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent, and castView fails
    // when the view is not of the field's type; the description strings name the field in that
    // error text.
    view = finder.findRequiredView(source, R.id.identification_tv_mobile, "field 'identificationTvMobile'");
    target.identificationTvMobile = finder.castView(view, R.id.identification_tv_mobile, "field 'identificationTvMobile'");
    view = finder.findRequiredView(source, R.id.identification_et_auth_code, "field 'identificationEtAuthCode'");
    target.identificationEtAuthCode = finder.castView(view, R.id.identification_et_auth_code, "field 'identificationEtAuthCode'");
    // The description names both the field and onClick because this one view is looked up once and
    // used for both purposes.
    view = finder.findRequiredView(source, R.id.identification_bt_auth_code, "field 'identificationBtAuthCode' and method 'onClick'");
    target.identificationBtAuthCode = finder.castView(view, R.id.identification_bt_auth_code, "field 'identificationBtAuthCode'");
    // The listener must be attached here, before view is reassigned to the next ID. The debouncing
    // wrapper lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.identification_bt_next, "field 'identificationBtNext' and method 'onClick'");
    target.identificationBtNext = finder.castView(view, R.id.identification_bt_next, "field 'identificationBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.identificationTvMobile = null;
    target.identificationEtAuthCode = null;
    target.identificationBtAuthCode = null;
    target.identificationBtNext = null;
  }
}
