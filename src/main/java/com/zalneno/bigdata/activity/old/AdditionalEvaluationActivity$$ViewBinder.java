/*
 * Connects the nine view fields of AdditionalEvaluationActivity to views in its layout through
 * ButterKnife's Finder. bind looks up each id in source with findRequiredView, which fails on a
 * missing view, then casts it with castView to the field's declared type. unbind sets the same
 * nine fields back to null so the target stops referencing those views. The fields should
 * therefore only be used between a bind and the matching unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AdditionalEvaluationActivity$$ViewBinder<T extends AdditionalEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name each field only for the error raised when a lookup or cast fails. The
   * local view is reused for every lookup, so each find line must stay directly before its cast
   * line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_evaluation_iv_images, "field 'addEvaluationIvImages'");
    target.addEvaluationIvImages = finder.castView(view, R.id.add_evaluation_iv_images, "field 'addEvaluationIvImages'");
    // The five star icons are bound separately because the activity switches each one between a
    // solid and a hollow image according to the score.
    view = finder.findRequiredView(source, R.id.product_iv_star1, "field 'productIvStar1'");
    target.productIvStar1 = finder.castView(view, R.id.product_iv_star1, "field 'productIvStar1'");
    view = finder.findRequiredView(source, R.id.product_iv_star2, "field 'productIvStar2'");
    target.productIvStar2 = finder.castView(view, R.id.product_iv_star2, "field 'productIvStar2'");
    view = finder.findRequiredView(source, R.id.product_iv_star3, "field 'productIvStar3'");
    target.productIvStar3 = finder.castView(view, R.id.product_iv_star3, "field 'productIvStar3'");
    view = finder.findRequiredView(source, R.id.product_iv_star4, "field 'productIvStar4'");
    target.productIvStar4 = finder.castView(view, R.id.product_iv_star4, "field 'productIvStar4'");
    view = finder.findRequiredView(source, R.id.product_iv_star5, "field 'productIvStar5'");
    target.productIvStar5 = finder.castView(view, R.id.product_iv_star5, "field 'productIvStar5'");
    view = finder.findRequiredView(source, R.id.item_evaluate_product_content, "field 'itemEvaluateProductContent'");
    target.itemEvaluateProductContent = finder.castView(view, R.id.item_evaluate_product_content, "field 'itemEvaluateProductContent'");
    view = finder.findRequiredView(source, R.id.add_evaluation_product_content, "field 'addEvaluationProductContent'");
    target.addEvaluationProductContent = finder.castView(view, R.id.add_evaluation_product_content, "field 'addEvaluationProductContent'");
    view = finder.findRequiredView(source, R.id.additional_evaluation_button, "field 'additionalEvaluationButton'");
    target.additionalEvaluationButton = finder.castView(view, R.id.additional_evaluation_button, "field 'additionalEvaluationButton'");
  }

  /**
   * Must null exactly the fields that bind assigned; a field left out here would keep its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.addEvaluationIvImages = null;
    target.productIvStar1 = null;
    target.productIvStar2 = null;
    target.productIvStar3 = null;
    target.productIvStar4 = null;
    target.productIvStar5 = null;
    target.itemEvaluateProductContent = null;
    target.addEvaluationProductContent = null;
    target.additionalEvaluationButton = null;
  }
}
