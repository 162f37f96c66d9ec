/*
 * Finds the six views of the shared-order evaluation screen by resource id and assigns each one to
 * the matching field of the target. bind looks up each required view in source and casts it to the
 * field's type. unbind sets the same fields back to null, so it belongs after a bind on that
 * target.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class EvaluateShareOrderActivity$$ViewBinder<T extends EvaluateShareOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable serves every lookup. The quoted field description passed with each id is what
    // ButterKnife reports when that view cannot be found.
    View view;
    view = finder.findRequiredView(source, R.id.rating_bar_describe, "field 'ratingBarDescribe'");
    target.ratingBarDescribe = finder.castView(view, R.id.rating_bar_describe, "field 'ratingBarDescribe'");
    view = finder.findRequiredView(source, R.id.rating_bar_service, "field 'ratingBarService'");
    target.ratingBarService = finder.castView(view, R.id.rating_bar_service, "field 'ratingBarService'");
    view = finder.findRequiredView(source, R.id.evaluation_product_item_layout, "field 'evaluationProductItemLayout'");
    target.evaluationProductItemLayout = finder.castView(view, R.id.evaluation_product_item_layout, "field 'evaluationProductItemLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_ck_anonymous, "field 'evaluateCkAnonymous'");
    target.evaluateCkAnonymous = finder.castView(view, R.id.evaluate_ck_anonymous, "field 'evaluateCkAnonymous'");
    view = finder.findRequiredView(source, R.id.evaluate_btn_publish, "field 'evaluateBtnPublish'");
    target.evaluateBtnPublish = finder.castView(view, R.id.evaluate_btn_publish, "field 'evaluateBtnPublish'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so the target no longer references the views.
    target.ratingBarDescribe = null;
    target.ratingBarService = null;
    target.evaluationProductItemLayout = null;
    target.evaluateCkAnonymous = null;
    target.evaluateBtnPublish = null;
    target.layout = null;
  }
}
