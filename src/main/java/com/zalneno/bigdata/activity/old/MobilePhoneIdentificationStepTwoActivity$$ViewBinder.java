/*
 * Wires the step-two screen's views into its activity. bind finds the new-number input, the code
 * input, the send-code button and the complete button by ID, and stores each in the matching field
 * of the target. Taps on both buttons go to the target's onClick, which tells them apart by view
 * ID. unbind sets the same four fields back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MobilePhoneIdentificationStepTwoActivity$$ViewBinder<T extends MobilePhoneIdentificationStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView fail with the quoted description; a view of the wrong
    // type makes castView fail with it.
    view = finder.findRequiredView(source, R.id.identification_step_two_et_mobile, "field 'identificationStepTwoEtMobile'");
    target.identificationStepTwoEtMobile = finder.castView(view, R.id.identification_step_two_et_mobile, "field 'identificationStepTwoEtMobile'");
    view = finder.findRequiredView(source, R.id.identification_step_two_et_auth_code, "field 'identificationStepTwoEtAuthCode'");
    target.identificationStepTwoEtAuthCode = finder.castView(view, R.id.identification_step_two_et_auth_code, "field 'identificationStepTwoEtAuthCode'");
    // The description mentions both the field and onClick because this one view is looked up once
    // and used for both.
    view = finder.findRequiredView(source, R.id.identification_step_two_bt_auth_code, "field 'identificationStepTwoBtAuthCode' and method 'onClick'");
    target.identificationStepTwoBtAuthCode = finder.castView(view, R.id.identification_step_two_bt_auth_code, "field 'identificationStepTwoBtAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.identification_step_two_bt_complete, "field 'identificationStepTwoBtComplete' and method 'onClick'");
    target.identificationStepTwoBtComplete = finder.castView(view, R.id.identification_step_two_bt_complete, "field 'identificationStepTwoBtComplete'");
    // Each listener must be attached before view is reassigned to the next ID. The debouncing
    // wrapper lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.identificationStepTwoEtMobile = null;
    target.identificationStepTwoEtAuthCode = null;
    target.identificationStepTwoBtAuthCode = null;
    target.identificationStepTwoBtComplete = null;
  }
}
