/*
 * Connects the detail screen's nine view fields to views in its layout by id and clears them
 * again. bind looks up each required view in source, casts it to the target field's type and
 * assigns it. unbind sets the same nine fields back to null, so bind must run before the activity
 * reads any of them.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CoinPresentDetailActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.CoinPresentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView, and the quoted text names the field. A
   * layout lacking that id, or holding a view of another type there, fails with a message pointing
   * at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coin_tv_title, "field 'coinTvTitle'");
    target.coinTvTitle = finder.castView(view, R.id.coin_tv_title, "field 'coinTvTitle'");
    view = finder.findRequiredView(source, R.id.coin_tv_num, "field 'coinTvNum'");
    target.coinTvNum = finder.castView(view, R.id.coin_tv_num, "field 'coinTvNum'");
    view = finder.findRequiredView(source, R.id.coin_tv_content, "field 'coinTvContent'");
    target.coinTvContent = finder.castView(view, R.id.coin_tv_content, "field 'coinTvContent'");
    view = finder.findRequiredView(source, R.id.coin_tv_price_bottom, "field 'coinTvPriceBottom'");
    target.coinTvPriceBottom = finder.castView(view, R.id.coin_tv_price_bottom, "field 'coinTvPriceBottom'");
    view = finder.findRequiredView(source, R.id.coin_tv_exchange, "field 'coinTvExchange'");
    target.coinTvExchange = finder.castView(view, R.id.coin_tv_exchange, "field 'coinTvExchange'");
    view = finder.findRequiredView(source, R.id.coin_sdv, "field 'coinSdv'");
    target.coinSdv = finder.castView(view, R.id.coin_sdv, "field 'coinSdv'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_sold_num, "field 'tvSoldNum'");
    target.tvSoldNum = finder.castView(view, R.id.tv_sold_num, "field 'tvSoldNum'");
    view = finder.findRequiredView(source, R.id.tv_limitation, "field 'tvLimitation'");
    target.tvLimitation = finder.castView(view, R.id.tv_limitation, "field 'tvLimitation'");
  }

  /**
   * Drops every reference set in bind, so the target no longer keeps those views after unbinding.
   */
  @Override public void unbind(T target) {
    target.coinTvTitle = null;
    target.coinTvNum = null;
    target.coinTvContent = null;
    target.coinTvPriceBottom = null;
    target.coinTvExchange = null;
    target.coinSdv = null;
    target.tvOriginalPrice = null;
    target.tvSoldNum = null;
    target.tvLimitation = null;
  }
}
