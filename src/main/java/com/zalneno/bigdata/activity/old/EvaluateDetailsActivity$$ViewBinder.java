/*
 * Wires the views of the evaluation details screen into the activity's fields using ButterKnife's
 * Finder. bind looks up each id in source, casts the view to the field's declared type and assigns
 * it. unbind clears the same twelve fields, so the activity no longer holds references to those
 * views. bind must run once the layout holding these ids is reachable from source, and unbind once
 * the views are no longer used.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

/**
 * T is bounded by EvaluateDetailsActivity so the binder can assign that class's view fields
 * directly, which requires them to be non-private and in this package.
 */
public class EvaluateDetailsActivity$$ViewBinder<T extends EvaluateDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails when the view isn't assignable to the field's type, so a layout change shows up here
    // rather than as a null field later.
    view = finder.findRequiredView(source, R.id.evaluate_tv_merchants_name, "field 'evaluateTvMerchantsName'");
    target.evaluateTvMerchantsName = finder.castView(view, R.id.evaluate_tv_merchants_name, "field 'evaluateTvMerchantsName'");
    view = finder.findRequiredView(source, R.id.merchant_iv_star1, "field 'merchantIvStar1'");
    target.merchantIvStar1 = finder.castView(view, R.id.merchant_iv_star1, "field 'merchantIvStar1'");
    view = finder.findRequiredView(source, R.id.merchant_iv_star2, "field 'merchantIvStar2'");
    target.merchantIvStar2 = finder.castView(view, R.id.merchant_iv_star2, "field 'merchantIvStar2'");
    view = finder.findRequiredView(source, R.id.merchant_iv_star3, "field 'merchantIvStar3'");
    target.merchantIvStar3 = finder.castView(view, R.id.merchant_iv_star3, "field 'merchantIvStar3'");
    view = finder.findRequiredView(source, R.id.merchant_iv_star4, "field 'merchantIvStar4'");
    target.merchantIvStar4 = finder.castView(view, R.id.merchant_iv_star4, "field 'merchantIvStar4'");
    view = finder.findRequiredView(source, R.id.merchant_iv_star5, "field 'merchantIvStar5'");
    target.merchantIvStar5 = finder.castView(view, R.id.merchant_iv_star5, "field 'merchantIvStar5'");
    view = finder.findRequiredView(source, R.id.service_iv_star1, "field 'serviceIvStar1'");
    target.serviceIvStar1 = finder.castView(view, R.id.service_iv_star1, "field 'serviceIvStar1'");
    view = finder.findRequiredView(source, R.id.service_iv_star2, "field 'serviceIvStar2'");
    target.serviceIvStar2 = finder.castView(view, R.id.service_iv_star2, "field 'serviceIvStar2'");
    view = finder.findRequiredView(source, R.id.service_iv_star3, "field 'serviceIvStar3'");
    target.serviceIvStar3 = finder.castView(view, R.id.service_iv_star3, "field 'serviceIvStar3'");
    view = finder.findRequiredView(source, R.id.service_iv_star4, "field 'serviceIvStar4'");
    target.serviceIvStar4 = finder.castView(view, R.id.service_iv_star4, "field 'serviceIvStar4'");
    view = finder.findRequiredView(source, R.id.service_iv_star5, "field 'serviceIvStar5'");
    target.serviceIvStar5 = finder.castView(view, R.id.service_iv_star5, "field 'serviceIvStar5'");
    view = finder.findRequiredView(source, R.id.evaluation_product_item_layout, "field 'evaluationProductItemLayout'");
    target.evaluationProductItemLayout = finder.castView(view, R.id.evaluation_product_item_layout, "field 'evaluationProductItemLayout'");
  }

  /**
   * Clears every field that bind assigns, in the same order; a field added to bind needs a
   * matching null here.
   */
  @Override public void unbind(T target) {
    target.evaluateTvMerchantsName = null;
    target.merchantIvStar1 = null;
    target.merchantIvStar2 = null;
    target.merchantIvStar3 = null;
    target.merchantIvStar4 = null;
    target.merchantIvStar5 = null;
    target.serviceIvStar1 = null;
    target.serviceIvStar2 = null;
    target.serviceIvStar3 = null;
    target.serviceIvStar4 = null;
    target.serviceIvStar5 = null;
    target.evaluationProductItemLayout = null;
  }
}
