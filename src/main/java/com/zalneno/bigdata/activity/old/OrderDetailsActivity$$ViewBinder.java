/*
 * Connects the order details screen's widgets to OrderDetailsActivity: bind looks up sixteen views
 * by resource id in the given source and stores each one, cast to its field's type, in the
 * matching field of the target. unbind sets those same sixteen fields back to null.
 * ButterKnife.bind on the activity reaches this class, so bind only succeeds once the activity's
 * layout exists.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

/**
 * T is OrderDetailsActivity or a subclass, so every field assigned below must stay visible to this
 * package; renaming or retyping a field in the activity needs the matching change here.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity itself, and finder decides how to
   * search it. Each pair of calls below first finds the view, failing with an exception that
   * quotes the description string when the id is absent, then casts it to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder reused for each looked-up view before it is cast; it carries nothing between pairs.
    View view;
    view = finder.findRequiredView(source, R.id.order_details_order_number, "field 'orderDetailsOrderNumber'");
    target.orderDetailsOrderNumber = finder.castView(view, R.id.order_details_order_number, "field 'orderDetailsOrderNumber'");
    view = finder.findRequiredView(source, R.id.order_details_order_date, "field 'orderDetailsOrderDate'");
    target.orderDetailsOrderDate = finder.castView(view, R.id.order_details_order_date, "field 'orderDetailsOrderDate'");
    view = finder.findRequiredView(source, R.id.order_details_logistics_name, "field 'orderDetailsLogisticsName'");
    target.orderDetailsLogisticsName = finder.castView(view, R.id.order_details_logistics_name, "field 'orderDetailsLogisticsName'");
    view = finder.findRequiredView(source, R.id.order_details_logistics_number, "field 'orderDetailsLogisticsNumber'");
    target.orderDetailsLogisticsNumber = finder.castView(view, R.id.order_details_logistics_number, "field 'orderDetailsLogisticsNumber'");
    view = finder.findRequiredView(source, R.id.order_details_person_name, "field 'orderDetailsPersonName'");
    target.orderDetailsPersonName = finder.castView(view, R.id.order_details_person_name, "field 'orderDetailsPersonName'");
    view = finder.findRequiredView(source, R.id.order_details_person_mobile, "field 'orderDetailsPersonMobile'");
    target.orderDetailsPersonMobile = finder.castView(view, R.id.order_details_person_mobile, "field 'orderDetailsPersonMobile'");
    view = finder.findRequiredView(source, R.id.order_details_show_address, "field 'orderDetailsShowAddress'");
    target.orderDetailsShowAddress = finder.castView(view, R.id.order_details_show_address, "field 'orderDetailsShowAddress'");
    // The items container is bound like the rest; setView in the activity clears and refills its
    // children per order item.
    view = finder.findRequiredView(source, R.id.activity_order_details_ll_layout, "field 'activityOrderDetailsLlLayout'");
    target.activityOrderDetailsLlLayout = finder.castView(view, R.id.activity_order_details_ll_layout, "field 'activityOrderDetailsLlLayout'");
    view = finder.findRequiredView(source, R.id.order_details_goods_total_price, "field 'orderDetailsGoodsTotalPrice'");
    target.orderDetailsGoodsTotalPrice = finder.castView(view, R.id.order_details_goods_total_price, "field 'orderDetailsGoodsTotalPrice'");
    view = finder.findRequiredView(source, R.id.order_details_goods_total_freight_price, "field 'orderDetailsGoodsTotalFreightPrice'");
    target.orderDetailsGoodsTotalFreightPrice = finder.castView(view, R.id.order_details_goods_total_freight_price, "field 'orderDetailsGoodsTotalFreightPrice'");
    view = finder.findRequiredView(source, R.id.order_details_total_goods_num, "field 'orderDetailsTotalGoodsNum'");
    target.orderDetailsTotalGoodsNum = finder.castView(view, R.id.order_details_total_goods_num, "field 'orderDetailsTotalGoodsNum'");
    view = finder.findRequiredView(source, R.id.order_details_seller_name, "field 'orderDetailsSellerName'");
    target.orderDetailsSellerName = finder.castView(view, R.id.order_details_seller_name, "field 'orderDetailsSellerName'");
    // This field is a SimpleDraweeView, not a TextView; castView takes the target type from the
    // field, so a layout with another widget class under this id fails here with a cast error.
    view = finder.findRequiredView(source, R.id.order_details_seller_logo, "field 'orderDetailsSellerLogo'");
    target.orderDetailsSellerLogo = finder.castView(view, R.id.order_details_seller_logo, "field 'orderDetailsSellerLogo'");
    view = finder.findRequiredView(source, R.id.order_details_seller_phone, "field 'orderDetailsSellerPhone'");
    target.orderDetailsSellerPhone = finder.castView(view, R.id.order_details_seller_phone, "field 'orderDetailsSellerPhone'");
    // The two buttons are bound without listeners; the activity attaches click handlers later,
    // chosen by order status.
    view = finder.findRequiredView(source, R.id.order_details_btn_left, "field 'orderDetailsBtnLeft'");
    target.orderDetailsBtnLeft = finder.castView(view, R.id.order_details_btn_left, "field 'orderDetailsBtnLeft'");
    view = finder.findRequiredView(source, R.id.order_details_btn_right, "field 'orderDetailsBtnRight'");
    target.orderDetailsBtnRight = finder.castView(view, R.id.order_details_btn_right, "field 'orderDetailsBtnRight'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the activity stops holding its
   * views; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.orderDetailsOrderNumber = null;
    target.orderDetailsOrderDate = null;
    target.orderDetailsLogisticsName = null;
    target.orderDetailsLogisticsNumber = null;
    target.orderDetailsPersonName = null;
    target.orderDetailsPersonMobile = null;
    target.orderDetailsShowAddress = null;
    target.activityOrderDetailsLlLayout = null;
    target.orderDetailsGoodsTotalPrice = null;
    target.orderDetailsGoodsTotalFreightPrice = null;
    target.orderDetailsTotalGoodsNum = null;
    target.orderDetailsSellerName = null;
    target.orderDetailsSellerLogo = null;
    target.orderDetailsSellerPhone = null;
    target.orderDetailsBtnLeft = null;
    target.orderDetailsBtnRight = null;
  }
}
