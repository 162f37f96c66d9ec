/*
 * Binds the merchant screen's views to MerchantActivity's fields and routes clicks on the collect
 * layout to the activity's onClick. bind finds each view by resource id through the Finder, casts
 * it to the field's declared type and stores it on the target. unbind sets the same sixteen fields
 * back to null, so bind must run before any code reads them.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MerchantActivity$$ViewBinder<T extends MerchantActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * MerchantActivity.onCreate reaches this through ButterKnife.bind(this), so the activity is both
   * the target and the source that the finder searches. findRequiredView fails at once if the
   * layout lacks an id, and the quoted description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view by id and then casts it to the field's declared type. A cast
    // that does not match the field type fails here, during binding, and not later when the field
    // is first used.
    view = finder.findRequiredView(source, R.id.merchant_sdv_top, "field 'merchantSdvTop'");
    target.merchantSdvTop = finder.castView(view, R.id.merchant_sdv_top, "field 'merchantSdvTop'");
    view = finder.findRequiredView(source, R.id.merchant_tv_collect, "field 'merchantTvCollect'");
    target.merchantTvCollect = finder.castView(view, R.id.merchant_tv_collect, "field 'merchantTvCollect'");
    view = finder.findRequiredView(source, R.id.merchant_sdv_logo, "field 'merchantSdvLogo'");
    target.merchantSdvLogo = finder.castView(view, R.id.merchant_sdv_logo, "field 'merchantSdvLogo'");
    view = finder.findRequiredView(source, R.id.merchant_iv_grade1, "field 'merchantIvGrade1'");
    target.merchantIvGrade1 = finder.castView(view, R.id.merchant_iv_grade1, "field 'merchantIvGrade1'");
    view = finder.findRequiredView(source, R.id.merchant_iv_grade2, "field 'merchantIvGrade2'");
    target.merchantIvGrade2 = finder.castView(view, R.id.merchant_iv_grade2, "field 'merchantIvGrade2'");
    view = finder.findRequiredView(source, R.id.merchant_iv_grade3, "field 'merchantIvGrade3'");
    target.merchantIvGrade3 = finder.castView(view, R.id.merchant_iv_grade3, "field 'merchantIvGrade3'");
    view = finder.findRequiredView(source, R.id.merchant_iv_grade4, "field 'merchantIvGrade4'");
    target.merchantIvGrade4 = finder.castView(view, R.id.merchant_iv_grade4, "field 'merchantIvGrade4'");
    view = finder.findRequiredView(source, R.id.merchant_iv_grade5, "field 'merchantIvGrade5'");
    target.merchantIvGrade5 = finder.castView(view, R.id.merchant_iv_grade5, "field 'merchantIvGrade5'");
    view = finder.findRequiredView(source, R.id.merchant_layout_grade, "field 'merchantLayoutGrade'");
    target.merchantLayoutGrade = finder.castView(view, R.id.merchant_layout_grade, "field 'merchantLayoutGrade'");
    view = finder.findRequiredView(source, R.id.merchant_tv_merchant_name, "field 'merchantTvMerchantName'");
    target.merchantTvMerchantName = finder.castView(view, R.id.merchant_tv_merchant_name, "field 'merchantTvMerchantName'");
    view = finder.findRequiredView(source, R.id.merchant_relayout, "field 'merchantRelayout'");
    target.merchantRelayout = finder.castView(view, R.id.merchant_relayout, "field 'merchantRelayout'");
    view = finder.findRequiredView(source, R.id.merchant_tabs, "field 'merchantTabs'");
    target.merchantTabs = finder.castView(view, R.id.merchant_tabs, "field 'merchantTabs'");
    view = finder.findRequiredView(source, R.id.merchant_collapse_toolbar, "field 'merchantCollapseToolbar'");
    target.merchantCollapseToolbar = finder.castView(view, R.id.merchant_collapse_toolbar, "field 'merchantCollapseToolbar'");
    view = finder.findRequiredView(source, R.id.merchant_viewpager, "field 'merchantViewpager'");
    target.merchantViewpager = finder.castView(view, R.id.merchant_viewpager, "field 'merchantViewpager'");
    view = finder.findRequiredView(source, R.id.merchant_iv_collect_status, "field 'merchantIvCollectStatus'");
    target.merchantIvCollectStatus = finder.castView(view, R.id.merchant_iv_collect_status, "field 'merchantIvCollectStatus'");
    // The description names both the field and the method because this one view fills a field and
    // also receives the click handler.
    view = finder.findRequiredView(source, R.id.merchant_ll_collect_layout, "field 'merchantLlCollectLayout' and method 'onClick'");
    target.merchantLlCollectLayout = finder.castView(view, R.id.merchant_ll_collect_layout, "field 'merchantLlCollectLayout'");
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread. This keeps a fast double tap from sending two collect or cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The activity's onClick decides between storing and cancelling based on its current
        // collected flag.
        target.onClick();
      }
    });
  }

  /**
   * Clears the view references so the activity no longer points at views after unbinding. The
   * click listener set in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.merchantSdvTop = null;
    target.merchantTvCollect = null;
    target.merchantSdvLogo = null;
    target.merchantIvGrade1 = null;
    target.merchantIvGrade2 = null;
    target.merchantIvGrade3 = null;
    target.merchantIvGrade4 = null;
    target.merchantIvGrade5 = null;
    target.merchantLayoutGrade = null;
    target.merchantTvMerchantName = null;
    target.merchantRelayout = null;
    target.merchantTabs = null;
    target.merchantCollapseToolbar = null;
    target.merchantViewpager = null;
    target.merchantIvCollectStatus = null;
    target.merchantLlCollectLayout = null;
  }
}
