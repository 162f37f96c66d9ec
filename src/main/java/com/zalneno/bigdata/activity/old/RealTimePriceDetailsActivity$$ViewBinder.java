/*
 * Connects the activity's layout to its fields: bind looks up each view by resource id in source,
 * casts it to the type of the matching field on target and stores it. For eight of those views it
 * also installs a click listener that forwards to target.onClick, which branches on the view id.
 * unbind sets all eighteen fields back to null. bind has to run before any code on target reads
 * these fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * Generic over subclasses of the activity so one binder serves any type extending it; it writes
 * the package-visible fields and calls onClick directly, so those members must not become private.
 */
public class RealTimePriceDetailsActivity$$ViewBinder<T extends RealTimePriceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and findRequiredView throws on the first id missing from source,
   * so the fields before that point stay assigned and the ones after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is absent from source or
    // the view cannot be cast to the field's type, so it names the field to look for.
    view = finder.findRequiredView(source, R.id.price_detail_iv_update_date, "field 'priceDetailIvUpdateDate'");
    target.priceDetailIvUpdateDate = finder.castView(view, R.id.price_detail_iv_update_date, "field 'priceDetailIvUpdateDate'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_wholesale_market, "field 'priceDetailTvWholesaleMarket'");
    target.priceDetailTvWholesaleMarket = finder.castView(view, R.id.price_detail_tv_wholesale_market, "field 'priceDetailTvWholesaleMarket'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_highest_price, "field 'priceDetailTvHighestPrice'");
    target.priceDetailTvHighestPrice = finder.castView(view, R.id.price_detail_tv_highest_price, "field 'priceDetailTvHighestPrice'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_up_number, "field 'priceDetailTvUpNumber'");
    target.priceDetailTvUpNumber = finder.castView(view, R.id.price_detail_tv_up_number, "field 'priceDetailTvUpNumber'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_up_percent, "field 'priceDetailTvUpPercent'");
    target.priceDetailTvUpPercent = finder.castView(view, R.id.price_detail_tv_up_percent, "field 'priceDetailTvUpPercent'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_lowest_price, "field 'priceDetailTvLowestPrice'");
    target.priceDetailTvLowestPrice = finder.castView(view, R.id.price_detail_tv_lowest_price, "field 'priceDetailTvLowestPrice'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_down_number, "field 'priceDetailTvDownNumber'");
    target.priceDetailTvDownNumber = finder.castView(view, R.id.price_detail_tv_down_number, "field 'priceDetailTvDownNumber'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_down_percent, "field 'priceDetailTvDownPercent'");
    target.priceDetailTvDownPercent = finder.castView(view, R.id.price_detail_tv_down_percent, "field 'priceDetailTvDownPercent'");
    // A view that is both a field and a click target carries both names in its description; the
    // same view object is cast into the field and then given the listener below.
    view = finder.findRequiredView(source, R.id.price_detail_iv_left, "field 'priceDetailIvLeft' and method 'onClick'");
    target.priceDetailIvLeft = finder.castView(view, R.id.price_detail_iv_left, "field 'priceDetailIvLeft'");
    // The debouncing listener suppresses clicks that follow one another before it re-enables
    // itself on the next main-loop pass, so a fast double tap reaches onClick once; doClick passes
    // the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_detail_tv_standard, "field 'priceDetailTvStandard'");
    target.priceDetailTvStandard = finder.castView(view, R.id.price_detail_tv_standard, "field 'priceDetailTvStandard'");
    view = finder.findRequiredView(source, R.id.price_detail_iv_right, "field 'priceDetailIvRight' and method 'onClick'");
    target.priceDetailIvRight = finder.castView(view, R.id.price_detail_iv_right, "field 'priceDetailIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_detail_tv_details_data, "field 'priceDetailTvDetailsData' and method 'onClick'");
    target.priceDetailTvDetailsData = finder.castView(view, R.id.price_detail_tv_details_data, "field 'priceDetailTvDetailsData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to the field's LineChart type; a different widget under this id makes the bind fail
    // here.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.line_chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.price_detail_tv_bagging, "field 'priceDetailTvBagging' and method 'onClick'");
    target.priceDetailTvBagging = finder.castView(view, R.id.price_detail_tv_bagging, "field 'priceDetailTvBagging'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_detail_tv_storage, "field 'priceDetailTvStorage' and method 'onClick'");
    target.priceDetailTvStorage = finder.castView(view, R.id.price_detail_tv_storage, "field 'priceDetailTvStorage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_real_time_price_tv_week, "field 'layoutRealTimePriceTvWeek' and method 'onClick'");
    target.layoutRealTimePriceTvWeek = finder.castView(view, R.id.layout_real_time_price_tv_week, "field 'layoutRealTimePriceTvWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_real_time_price_tv_month, "field 'layoutRealTimePriceTvMonth' and method 'onClick'");
    target.layoutRealTimePriceTvMonth = finder.castView(view, R.id.layout_real_time_price_tv_month, "field 'layoutRealTimePriceTvMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_real_time_price_tv_custom, "field 'layoutRealTimePriceTvCustom' and method 'onClick'");
    target.layoutRealTimePriceTvCustom = finder.castView(view, R.id.layout_real_time_price_tv_custom, "field 'layoutRealTimePriceTvCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the eighteen fields bind assigned; the click listeners stay on the views, and
   * any code that runs after this must not read the fields, which are now null.
   */
  @Override public void unbind(T target) {
    target.priceDetailIvUpdateDate = null;
    target.priceDetailTvWholesaleMarket = null;
    target.priceDetailTvHighestPrice = null;
    target.priceDetailTvUpNumber = null;
    target.priceDetailTvUpPercent = null;
    target.priceDetailTvLowestPrice = null;
    target.priceDetailTvDownNumber = null;
    target.priceDetailTvDownPercent = null;
    target.priceDetailIvLeft = null;
    target.priceDetailTvStandard = null;
    target.priceDetailIvRight = null;
    target.priceDetailTvDetailsData = null;
    target.mChart = null;
    target.priceDetailTvBagging = null;
    target.priceDetailTvStorage = null;
    target.layoutRealTimePriceTvWeek = null;
    target.layoutRealTimePriceTvMonth = null;
    target.layoutRealTimePriceTvCustom = null;
  }
}
