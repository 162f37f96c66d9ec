/*
 * Binds AddBankActivity's four text inputs and its add button by resource id, and nulls them on
 * unbind. Every view is required, so a layout that lacks one of these ids fails inside the finder,
 * and the quoted field name identifies which one.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class AddBankActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AddBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.<EditTextWithClear>castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
    target.etCardName = finder.<EditTextWithClear>castView(view, R.id.et_card_name, "field 'etCardName'");
    view = finder.findRequiredView(source, R.id.et_branch_name, "field 'etBranchName'");
    target.etBranchName = finder.<EditTextWithClear>castView(view, R.id.et_branch_name, "field 'etBranchName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.<EditTextWithClear>castView(view, R.id.et_number, "field 'etNumber'");
    // The button is bound like the inputs; its click listener is set by the activity itself, not
    // here.
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd'");
    target.btAdd = finder.<Button>castView(view, R.id.bt_add, "field 'btAdd'");
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etCardName = null;
    target.etBranchName = null;
    target.etNumber = null;
    target.btAdd = null;
  }
}
