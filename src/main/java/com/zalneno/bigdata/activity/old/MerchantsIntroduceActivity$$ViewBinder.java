package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MerchantsIntroduceActivity$$ViewBinder<T extends MerchantsIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.merchant_info_iv_avatar, "field 'merchantInfoIvAvatar'");
    target.merchantInfoIvAvatar = (SimpleDraweeView) finder.castView(view, R.id.merchant_info_iv_avatar, "field 'merchantInfoIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_merchant_name, "field 'merchantInfoTvMerchantName'");
    target.merchantInfoTvMerchantName = (TextView) finder.castView(view, R.id.merchant_info_tv_merchant_name, "field 'merchantInfoTvMerchantName'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_rating_grade_level, "field 'merchantInfoRatingGradeLevel'");
    target.merchantInfoRatingGradeLevel = (RatingBar) finder.castView(view, R.id.merchant_info_rating_grade_level, "field 'merchantInfoRatingGradeLevel'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_evaluate, "field 'merchantInfoTvEvaluate'");
    target.merchantInfoTvEvaluate = (TextView) finder.castView(view, R.id.merchant_info_tv_evaluate, "field 'merchantInfoTvEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_address, "field 'merchantInfoTvAddress'");
    target.merchantInfoTvAddress = (TextView) finder.castView(view, R.id.merchant_info_tv_address, "field 'merchantInfoTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_register_date, "field 'merchantInfoTvRegisterDate'");
    target.merchantInfoTvRegisterDate = (TextView) finder.castView(view, R.id.merchant_info_tv_register_date, "field 'merchantInfoTvRegisterDate'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_contacts, "field 'merchantInfoTvContacts'");
    target.merchantInfoTvContacts = (TextView) finder.castView(view, R.id.merchant_info_tv_contacts, "field 'merchantInfoTvContacts'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_mobile_number, "field 'merchantInfoTvMobileNumber'");
    target.merchantInfoTvMobileNumber = (TextView) finder.castView(view, R.id.merchant_info_tv_mobile_number, "field 'merchantInfoTvMobileNumber'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_publish_data, "field 'merchantInfoTvPublishData'");
    target.merchantInfoTvPublishData = (TextView) finder.castView(view, R.id.merchant_info_tv_publish_data, "field 'merchantInfoTvPublishData'");
    view = (View) finder.findRequiredView(source, R.id.merchant_info_tv_orders, "field 'merchantInfoTvOrders'");
    target.merchantInfoTvOrders = (TextView) finder.castView(view, R.id.merchant_info_tv_orders, "field 'merchantInfoTvOrders'");
  }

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
