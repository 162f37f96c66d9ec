/*
 * Binds the withdraw fragment's layout views to its fields and clears them again on unbind. bind
 * looks up each id in source, casts the view to the field's type and assigns it. tv_change, tv_all
 * and bt_submit also get a click listener that forwards to target.onViewClicked, which tells the
 * three apart by view id. bind must run before the fragment touches any of these fields, and after
 * unbind they are all null.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class WithdrawBankFragment$$ViewBinder<T extends com.zalneno.bigdata.fragment.WithdrawBankFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted description goes into
   * the error message. A layout missing any of these ids therefore fails at bind time rather than
   * later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_avail_price, "field 'tvAvailPrice'");
    target.tvAvailPrice = finder.castView(view, R.id.tv_avail_price, "field 'tvAvailPrice'");
    view = finder.findRequiredView(source, R.id.tv_freeze_price, "field 'tvFreezePrice'");
    target.tvFreezePrice = finder.castView(view, R.id.tv_freeze_price, "field 'tvFreezePrice'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  /**
   * Nulling every bound field lets the fragment drop its destroyed view hierarchy. The click
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBank = null;
    target.tvChange = null;
    target.tv1 = null;
    target.etMoney = null;
    target.tvAll = null;
    target.tvAvailPrice = null;
    target.tvFreezePrice = null;
    target.btSubmit = null;
    target.tvInfo = null;
  }
}
