/*
 * Fills the three view fields of TradeSuccessActivity from its layout and clears them again. bind
 * looks up each view by id with findRequiredView, which fails with the quoted field description
 * when the id is missing, then casts the view to the field's type. unbind sets the same three
 * fields to null so the activity stops holding the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

// Generated code from Butter Knife. Do not modify!
public class TradeSuccessActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.TradeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_success_tips, "field 'tvSuccessTips'");
    target.tvSuccessTips = finder.castView(view, R.id.tv_success_tips, "field 'tvSuccessTips'");
    view = finder.findRequiredView(source, R.id.trade_success_tv_product_name, "field 'tradeSuccessTvProductName'");
    target.tradeSuccessTvProductName = finder.castView(view, R.id.trade_success_tv_product_name, "field 'tradeSuccessTvProductName'");
    view = finder.findRequiredView(source, R.id.trade_success_tv_return_mall, "field 'tradeSuccessTvReturnMall'");
    target.tradeSuccessTvReturnMall = finder.castView(view, R.id.trade_success_tv_return_mall, "field 'tradeSuccessTvReturnMall'");
  }

  /**
   * Must clear every field that bind sets, so adding a view means editing both methods.
   */
  @Override public void unbind(T target) {
    target.tvSuccessTips = null;
    target.tradeSuccessTvProductName = null;
    target.tradeSuccessTvReturnMall = null;
  }
}
