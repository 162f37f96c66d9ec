/*
 * Connects the withdraw fragment's fields to views in its inflated layout, and sends clicks on the
 * tv_all text and the submit button to the fragment's onViewClicked method. bind looks up each id
 * with findRequiredView, which fails with the given description if the view is missing, and then
 * casts the view to the field's type. unbind clears the same eight fields, so the fragment drops
 * its view references once its view is destroyed.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class WithdrawAliPayFragment$$ViewBinder<T extends com.zalneno.bigdata.fragment.WithdrawAliPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.<EditTextWithClear>castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.<EditTextWithClear>castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.<EditText>castView(view, R.id.et_money, "field 'etMoney'");
    // The description names both the field and the click method because this one view fills tvAll
    // and also gets a listener. The listener is attached to view before the variable is reused for
    // the next id.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.<TextView>castView(view, R.id.tv_all, "field 'tvAll'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_avail_price, "field 'tvAvailPrice'");
    target.tvAvailPrice = finder.<TextView>castView(view, R.id.tv_avail_price, "field 'tvAvailPrice'");
    view = finder.findRequiredView(source, R.id.tv_freeze_price, "field 'tvFreezePrice'");
    target.tvFreezePrice = finder.<TextView>castView(view, R.id.tv_freeze_price, "field 'tvFreezePrice'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.<Button>castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.<TextView>castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  /**
   * This must mirror bind, with every field set there nulled here. The listeners are not removed;
   * only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etAccount = null;
    target.etMoney = null;
    target.tvAll = null;
    target.tvAvailPrice = null;
    target.tvFreezePrice = null;
    target.btSubmit = null;
    target.tvInfo = null;
  }
}
