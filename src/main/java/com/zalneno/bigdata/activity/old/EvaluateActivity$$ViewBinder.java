/*
 * Wires the rating screen's views into an EvaluateActivity instance and detaches them again. bind
 * looks up each view by its resource id in source, casts it to the type of the matching field and
 * stores it on target. The ten star views and the publish button also get a debouncing click
 * listener that forwards to target.onClick, which tells the views apart by id. unbind only nulls
 * the fields, so it belongs after bind and leaves the listeners attached to the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type parameter lets one binder serve EvaluateActivity or any subclass, writing straight into
 * the package-visible fields that class declares.
 */
public class EvaluateActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_tv_merchants_name, "field 'evaluateTvMerchantsName'");
    // castView checks the found view against the field's declared type, here TextView, and reports
    // a mismatch using the same description.
    target.evaluateTvMerchantsName = finder.castView(view, R.id.evaluate_tv_merchants_name, "field 'evaluateTvMerchantsName'");
    view = finder.findRequiredView(source, R.id.merchant_iv_star1, "field 'merchantIvStar1' and method 'onClick'");
    target.merchantIvStar1 = finder.castView(view, R.id.merchant_iv_star1, "field 'merchantIvStar1'");
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // quick double tap on a star reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining star repeats this pattern with only the id and field changed; all of them
    // reach the single onClick, which maps the id to a group and a score from 1 to 5.
    view = finder.findRequiredView(source, R.id.merchant_iv_star2, "field 'merchantIvStar2' and method 'onClick'");
    target.merchantIvStar2 = finder.castView(view, R.id.merchant_iv_star2, "field 'merchantIvStar2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_iv_star3, "field 'merchantIvStar3' and method 'onClick'");
    target.merchantIvStar3 = finder.castView(view, R.id.merchant_iv_star3, "field 'merchantIvStar3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_iv_star4, "field 'merchantIvStar4' and method 'onClick'");
    target.merchantIvStar4 = finder.castView(view, R.id.merchant_iv_star4, "field 'merchantIvStar4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_iv_star5, "field 'merchantIvStar5' and method 'onClick'");
    target.merchantIvStar5 = finder.castView(view, R.id.merchant_iv_star5, "field 'merchantIvStar5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_iv_star1, "field 'serviceIvStar1' and method 'onClick'");
    target.serviceIvStar1 = finder.castView(view, R.id.service_iv_star1, "field 'serviceIvStar1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_iv_star2, "field 'serviceIvStar2' and method 'onClick'");
    target.serviceIvStar2 = finder.castView(view, R.id.service_iv_star2, "field 'serviceIvStar2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_iv_star3, "field 'serviceIvStar3' and method 'onClick'");
    target.serviceIvStar3 = finder.castView(view, R.id.service_iv_star3, "field 'serviceIvStar3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_iv_star4, "field 'serviceIvStar4' and method 'onClick'");
    target.serviceIvStar4 = finder.castView(view, R.id.service_iv_star4, "field 'serviceIvStar4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_iv_star5, "field 'serviceIvStar5' and method 'onClick'");
    target.serviceIvStar5 = finder.castView(view, R.id.service_iv_star5, "field 'serviceIvStar5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container, the checkbox and the bottom bar are bound without listeners; the activity
    // attaches its own where it needs them.
    view = finder.findRequiredView(source, R.id.evaluation_product_item_layout, "field 'evaluationProductItemLayout'");
    target.evaluationProductItemLayout = finder.castView(view, R.id.evaluation_product_item_layout, "field 'evaluationProductItemLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_ck_anonymous, "field 'evaluateCkAnonymous'");
    target.evaluateCkAnonymous = finder.castView(view, R.id.evaluate_ck_anonymous, "field 'evaluateCkAnonymous'");
    // The publish button is bound both as a field and to onClick, the same way as the stars.
    view = finder.findRequiredView(source, R.id.evaluate_btn_publish, "field 'evaluateBtnPublish' and method 'onClick'");
    target.evaluateBtnPublish = finder.castView(view, R.id.evaluate_btn_publish, "field 'evaluateBtnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_bottom_layout, "field 'evaluateBottomLayout'");
    target.evaluateBottomLayout = finder.castView(view, R.id.evaluate_bottom_layout, "field 'evaluateBottomLayout'");
  }

  /**
   * Clears each bound field so the target no longer references the views; the views themselves and
   * their click listeners are not touched.
   */
  @Override
  public void unbind(T target) {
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
    target.evaluateCkAnonymous = null;
    target.evaluateBtnPublish = null;
    target.evaluateBottomLayout = null;
  }
}
