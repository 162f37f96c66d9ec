/*
 * Wires the merchant-intro activity's ten view fields to views in a layout, for ButterKnife to
 * call when the activity binds. bind looks up each id in source through the finder. It casts the
 * found view to the field's declared type and assigns it directly, which is why the activity's
 * fields are package-private and this class sits in the same package. unbind sets every field back
 * to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class MerchantsIntroduceActivity$$ViewBinder<T extends MerchantsIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines uses the same id and description string. findRequiredView fails with that
   * description when the id is absent from the layout, and castView fails when the view's type
   * does not match the field. Layout ids and field types must therefore stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchant_info_iv_avatar, "field 'merchantInfoIvAvatar'");
    target.merchantInfoIvAvatar = finder.castView(view, R.id.merchant_info_iv_avatar, "field 'merchantInfoIvAvatar'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_merchant_name, "field 'merchantInfoTvMerchantName'");
    target.merchantInfoTvMerchantName = finder.castView(view, R.id.merchant_info_tv_merchant_name, "field 'merchantInfoTvMerchantName'");
    view = finder.findRequiredView(source, R.id.merchant_info_rating_grade_level, "field 'merchantInfoRatingGradeLevel'");
    target.merchantInfoRatingGradeLevel = finder.castView(view, R.id.merchant_info_rating_grade_level, "field 'merchantInfoRatingGradeLevel'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_evaluate, "field 'merchantInfoTvEvaluate'");
    target.merchantInfoTvEvaluate = finder.castView(view, R.id.merchant_info_tv_evaluate, "field 'merchantInfoTvEvaluate'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_address, "field 'merchantInfoTvAddress'");
    target.merchantInfoTvAddress = finder.castView(view, R.id.merchant_info_tv_address, "field 'merchantInfoTvAddress'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_register_date, "field 'merchantInfoTvRegisterDate'");
    target.merchantInfoTvRegisterDate = finder.castView(view, R.id.merchant_info_tv_register_date, "field 'merchantInfoTvRegisterDate'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_contacts, "field 'merchantInfoTvContacts'");
    target.merchantInfoTvContacts = finder.castView(view, R.id.merchant_info_tv_contacts, "field 'merchantInfoTvContacts'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_mobile_number, "field 'merchantInfoTvMobileNumber'");
    target.merchantInfoTvMobileNumber = finder.castView(view, R.id.merchant_info_tv_mobile_number, "field 'merchantInfoTvMobileNumber'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_publish_data, "field 'merchantInfoTvPublishData'");
    target.merchantInfoTvPublishData = finder.castView(view, R.id.merchant_info_tv_publish_data, "field 'merchantInfoTvPublishData'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_orders, "field 'merchantInfoTvOrders'");
    target.merchantInfoTvOrders = finder.castView(view, R.id.merchant_info_tv_orders, "field 'merchantInfoTvOrders'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds the views. Code that
   * touches these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.merchantInfoIvAvatar = null;
    target.merchantInfoTvMerchantName = null;
    target.merchantInfoRatingGradeLevel = null;
    target.merchantInfoTvEvaluate = null;
    target.merchantInfoTvAddress = null;
    target.merchantInfoTvRegisterDate = null;
    target.merchantInfoTvContacts = null;
    target.merchantInfoTvMobileNumber = null;
    target.merchantInfoTvPublishData = null;
    target.merchantInfoTvOrders = null;
  }
}
