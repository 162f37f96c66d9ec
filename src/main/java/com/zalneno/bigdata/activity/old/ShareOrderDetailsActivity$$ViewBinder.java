/*
 * Copies each view of the order-details layout into the matching field of a
 * ShareOrderDetailsActivity, and later drops those references. ButterKnife calls bind with the
 * activity as both target and source. For each field, bind looks the view up by its R.id and then
 * casts it to the field's type. unbind sets every field that bind filled back to null, in the same
 * order. The activity can read its view fields only after bind has run and before unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic in T, so the same binder also serves subclasses of the activity. ButterKnife finds this
 * class at runtime by its name, which is the target class name plus $$ViewBinder.
 */
public class ShareOrderDetailsActivity$$ViewBinder<T extends ShareOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order. The first view that is missing from the layout, or is of
     * the wrong type, throws IllegalStateException out of ButterKnife.bind. Every field after that
     * one then stays unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines overwrites it before
        // reading it, so no value carries over from one field to the next.
        View view;
        // findRequiredView searches source, here the activity's content views, by id. The quoted
        // description is used only in the exception message, which names the field when the id is
        // absent.
        view = finder.findRequiredView(source, R.id.order_details_order_number, "field 'orderDetailsOrderNumber'");
        // castView infers its return type from the field being assigned, a TextView here. If the
        // layout declares another view class under this id, the result is an IllegalStateException
        // naming this field, rather than a ClassCastException at some later use.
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
        // This LinearLayout is the container the activity clears and refills with one inflated
        // goods row per order item, so the layout must declare it as a LinearLayout.
        view = finder.findRequiredView(source, R.id.activity_order_details_ll_layout, "field 'activityOrderDetailsLlLayout'");
        target.activityOrderDetailsLlLayout = finder.castView(view, R.id.activity_order_details_ll_layout, "field 'activityOrderDetailsLlLayout'");
        view = finder.findRequiredView(source, R.id.order_details_goods_total_price, "field 'orderDetailsGoodsTotalPrice'");
        target.orderDetailsGoodsTotalPrice = finder.castView(view, R.id.order_details_goods_total_price, "field 'orderDetailsGoodsTotalPrice'");
        view = finder.findRequiredView(source, R.id.order_details_goods_total_freight_price, "field 'orderDetailsGoodsTotalFreightPrice'");
        target.orderDetailsGoodsTotalFreightPrice = finder.castView(view, R.id.order_details_goods_total_freight_price, "field 'orderDetailsGoodsTotalFreightPrice'");
        // This field receives the count of order item rows, not the sum of their quantities.
        view = finder.findRequiredView(source, R.id.order_details_total_goods_num, "field 'orderDetailsTotalGoodsNum'");
        target.orderDetailsTotalGoodsNum = finder.castView(view, R.id.order_details_total_goods_num, "field 'orderDetailsTotalGoodsNum'");
        view = finder.findRequiredView(source, R.id.order_details_seller_name, "field 'orderDetailsSellerName'");
        target.orderDetailsSellerName = finder.castView(view, R.id.order_details_seller_name, "field 'orderDetailsSellerName'");
        // The seller logo must be a SimpleDraweeView, because the activity loads the image into it
        // through its Fresco helper; a plain ImageView under this id would fail the cast.
        view = finder.findRequiredView(source, R.id.order_details_seller_logo, "field 'orderDetailsSellerLogo'");
        target.orderDetailsSellerLogo = finder.castView(view, R.id.order_details_seller_logo, "field 'orderDetailsSellerLogo'");
        view = finder.findRequiredView(source, R.id.order_details_seller_phone, "field 'orderDetailsSellerPhone'");
        target.orderDetailsSellerPhone = finder.castView(view, R.id.order_details_seller_phone, "field 'orderDetailsSellerPhone'");
        // Both operation buttons are bound unconditionally and later hidden by visibility. Their
        // ids must therefore exist in the layout even for order states that show no buttons.
        view = finder.findRequiredView(source, R.id.order_details_btn_left, "field 'orderDetailsBtnLeft'");
        target.orderDetailsBtnLeft = finder.castView(view, R.id.order_details_btn_left, "field 'orderDetailsBtnLeft'");
        view = finder.findRequiredView(source, R.id.order_details_btn_right, "field 'orderDetailsBtnRight'");
        target.orderDetailsBtnRight = finder.castView(view, R.id.order_details_btn_right, "field 'orderDetailsBtnRight'");
        // The whole operation bar, which the activity hides for any status it does not handle.
        view = finder.findRequiredView(source, R.id.order_details_order_operation_layout, "field 'orderDetailsOrderOperationLayout'");
        target.orderDetailsOrderOperationLayout = finder.castView(view, R.id.order_details_order_operation_layout, "field 'orderDetailsOrderOperationLayout'");
        view = finder.findRequiredView(source, R.id.order_details_order_status, "field 'orderDetailsOrderStatus'");
        target.orderDetailsOrderStatus = finder.castView(view, R.id.order_details_order_status, "field 'orderDetailsOrderStatus'");
        view = finder.findRequiredView(source, R.id.order_details_day, "field 'orderDetailsDay'");
        target.orderDetailsDay = finder.castView(view, R.id.order_details_day, "field 'orderDetailsDay'");
        view = finder.findRequiredView(source, R.id.order_details_order_status_layout, "field 'orderDetailsOrderStatusLayout'");
        target.orderDetailsOrderStatusLayout = finder.castView(view, R.id.order_details_order_status_layout, "field 'orderDetailsOrderStatusLayout'");
        view = finder.findRequiredView(source, R.id.order_details_take_goods_code, "field 'orderDetailsTakeGoodsCode'");
        target.orderDetailsTakeGoodsCode = finder.castView(view, R.id.order_details_take_goods_code, "field 'orderDetailsTakeGoodsCode'");
        view = finder.findRequiredView(source, R.id.order_details_show_take_goods_code, "field 'orderDetailsShowTakeGoodsCode'");
        target.orderDetailsShowTakeGoodsCode = finder.castView(view, R.id.order_details_show_take_goods_code, "field 'orderDetailsShowTakeGoodsCode'");
        view = finder.findRequiredView(source, R.id.order_details_take_goods_code_layout, "field 'orderDetailsTakeGoodsCodeLayout'");
        target.orderDetailsTakeGoodsCodeLayout = finder.castView(view, R.id.order_details_take_goods_code_layout, "field 'orderDetailsTakeGoodsCodeLayout'");
        view = finder.findRequiredView(source, R.id.order_details_take_goods_date, "field 'orderDetailsTakeGoodsDate'");
        target.orderDetailsTakeGoodsDate = finder.castView(view, R.id.order_details_take_goods_date, "field 'orderDetailsTakeGoodsDate'");
        view = finder.findRequiredView(source, R.id.order_details_tips, "field 'orderDetailsTips'");
        target.orderDetailsTips = finder.castView(view, R.id.order_details_tips, "field 'orderDetailsTips'");
        view = finder.findRequiredView(source, R.id.order_details_logistics_layout, "field 'orderDetailsLogisticsLayout'");
        target.orderDetailsLogisticsLayout = finder.castView(view, R.id.order_details_logistics_layout, "field 'orderDetailsLogisticsLayout'");
        // The two divider fields are declared as plain View. They are assigned straight from the
        // lookup with no cast, so any view class under these ids is accepted.
        view = finder.findRequiredView(source, R.id.order_details_logistics_cut_view, "field 'orderDetailsLogisticsCutView'");
        target.orderDetailsLogisticsCutView = view;
        view = finder.findRequiredView(source, R.id.order_details_person_info, "field 'orderDetailsPersonInfo'");
        target.orderDetailsPersonInfo = finder.castView(view, R.id.order_details_person_info, "field 'orderDetailsPersonInfo'");
        view = finder.findRequiredView(source, R.id.order_details_address, "field 'orderDetailsAddress'");
        target.orderDetailsAddress = finder.castView(view, R.id.order_details_address, "field 'orderDetailsAddress'");
        view = finder.findRequiredView(source, R.id.order_details_address_layout, "field 'orderDetailsAddressLayout'");
        target.orderDetailsAddressLayout = finder.castView(view, R.id.order_details_address_layout, "field 'orderDetailsAddressLayout'");
        view = finder.findRequiredView(source, R.id.order_details_address_cut_view, "field 'orderDetailsAddressCutView'");
        target.orderDetailsAddressCutView = view;
        view = finder.findRequiredView(source, R.id.order_details_goods_total_price_tag, "field 'orderDetailsGoodsTotalPriceTag'");
        target.orderDetailsGoodsTotalPriceTag = finder.castView(view, R.id.order_details_goods_total_price_tag, "field 'orderDetailsGoodsTotalPriceTag'");
        // These ids break the order_details naming pattern but are bound the same way. A required
        // lookup fails for them just as for the others if the layout drops them.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.iv_seller_name_right_arrow, "field 'ivSellerNameRightArrow'");
        target.ivSellerNameRightArrow = finder.castView(view, R.id.iv_seller_name_right_arrow, "field 'ivSellerNameRightArrow'");
        view = finder.findRequiredView(source, R.id.order_details_rl_seller_layout, "field 'orderDetailsRlSellerLayout'");
        target.orderDetailsRlSellerLayout = finder.castView(view, R.id.order_details_rl_seller_layout, "field 'orderDetailsRlSellerLayout'");
        view = finder.findRequiredView(source, R.id.iv_pay_type_right_arrow, "field 'ivPayTypeRightArrow'");
        target.ivPayTypeRightArrow = finder.castView(view, R.id.iv_pay_type_right_arrow, "field 'ivPayTypeRightArrow'");
        view = finder.findRequiredView(source, R.id.order_details_pay_type, "field 'orderDetailsPayType'");
        target.orderDetailsPayType = finder.castView(view, R.id.order_details_pay_type, "field 'orderDetailsPayType'");
        view = finder.findRequiredView(source, R.id.order_details_pay_type_layout, "field 'orderDetailsPayTypeLayout'");
        target.orderDetailsPayTypeLayout = finder.castView(view, R.id.order_details_pay_type_layout, "field 'orderDetailsPayTypeLayout'");
        // The take-address, take-phone and take-process rows each bind a label, a right-arrow
        // ImageView and a RelativeLayout container. All three parts are required lookups.
        view = finder.findRequiredView(source, R.id.take_address, "field 'takeAddress'");
        target.takeAddress = finder.castView(view, R.id.take_address, "field 'takeAddress'");
        view = finder.findRequiredView(source, R.id.iv_take_address_right_arrow, "field 'ivTakeAddressRightArrow'");
        target.ivTakeAddressRightArrow = finder.castView(view, R.id.iv_take_address_right_arrow, "field 'ivTakeAddressRightArrow'");
        view = finder.findRequiredView(source, R.id.order_details_take_address, "field 'orderDetailsTakeAddress'");
        target.orderDetailsTakeAddress = finder.castView(view, R.id.order_details_take_address, "field 'orderDetailsTakeAddress'");
        view = finder.findRequiredView(source, R.id.order_details_take_address_layout, "field 'orderDetailsTakeAddressLayout'");
        target.orderDetailsTakeAddressLayout = finder.castView(view, R.id.order_details_take_address_layout, "field 'orderDetailsTakeAddressLayout'");
        view = finder.findRequiredView(source, R.id.iv_take_phone_right_arrow, "field 'ivTakePhoneRightArrow'");
        target.ivTakePhoneRightArrow = finder.castView(view, R.id.iv_take_phone_right_arrow, "field 'ivTakePhoneRightArrow'");
        view = finder.findRequiredView(source, R.id.order_details_take_phone, "field 'orderDetailsTakePhone'");
        target.orderDetailsTakePhone = finder.castView(view, R.id.order_details_take_phone, "field 'orderDetailsTakePhone'");
        view = finder.findRequiredView(source, R.id.order_details_take_phone_layout, "field 'orderDetailsTakePhoneLayout'");
        target.orderDetailsTakePhoneLayout = finder.castView(view, R.id.order_details_take_phone_layout, "field 'orderDetailsTakePhoneLayout'");
        view = finder.findRequiredView(source, R.id.iv_take_process_right_arrow, "field 'ivTakeProcessRightArrow'");
        target.ivTakeProcessRightArrow = finder.castView(view, R.id.iv_take_process_right_arrow, "field 'ivTakeProcessRightArrow'");
        view = finder.findRequiredView(source, R.id.order_details_take_process, "field 'orderDetailsTakeProcess'");
        target.orderDetailsTakeProcess = finder.castView(view, R.id.order_details_take_process, "field 'orderDetailsTakeProcess'");
        view = finder.findRequiredView(source, R.id.order_details_take_goods_process, "field 'orderDetailsTakeGoodsProcess'");
        target.orderDetailsTakeGoodsProcess = finder.castView(view, R.id.order_details_take_goods_process, "field 'orderDetailsTakeGoodsProcess'");
        view = finder.findRequiredView(source, R.id.order_details_order_total_price, "field 'orderDetailsOrderTotalPrice'");
        target.orderDetailsOrderTotalPrice = finder.castView(view, R.id.order_details_order_total_price, "field 'orderDetailsOrderTotalPrice'");
        view = finder.findRequiredView(source, R.id.order_details_postage_price, "field 'orderDetailsPostagePrice'");
        target.orderDetailsPostagePrice = finder.castView(view, R.id.order_details_postage_price, "field 'orderDetailsPostagePrice'");
        view = finder.findRequiredView(source, R.id.order_details_order_pay_price, "field 'orderDetailsOrderPayPrice'");
        target.orderDetailsOrderPayPrice = finder.castView(view, R.id.order_details_order_pay_price, "field 'orderDetailsOrderPayPrice'");
        // The RMB view has its own id, separate from the pay price text, so both ids must be
        // present in the layout.
        view = finder.findRequiredView(source, R.id.order_details_order_pay_price_RMB, "field 'orderDetailsOrderPayPriceRMB'");
        target.orderDetailsOrderPayPriceRMB = finder.castView(view, R.id.order_details_order_pay_price_RMB, "field 'orderDetailsOrderPayPriceRMB'");
        // tvAddressTip is the last field bound. The activity rewrites its text depending on
        // whether the order is picked up or shipped.
        view = finder.findRequiredView(source, R.id.tv_address_tip, "field 'tvAddressTip'");
        target.tvAddressTip = finder.castView(view, R.id.tv_address_tip, "field 'tvAddressTip'");
    }

    /**
     * Reverses bind by nulling each field in the same order, which releases the activity's hold on
     * its view hierarchy. Any activity code that reads a view field afterwards gets null. Click
     * listeners already set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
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
        target.orderDetailsOrderOperationLayout = null;
        target.orderDetailsOrderStatus = null;
        target.orderDetailsDay = null;
        target.orderDetailsOrderStatusLayout = null;
        target.orderDetailsTakeGoodsCode = null;
        target.orderDetailsShowTakeGoodsCode = null;
        target.orderDetailsTakeGoodsCodeLayout = null;
        target.orderDetailsTakeGoodsDate = null;
        target.orderDetailsTips = null;
        target.orderDetailsLogisticsLayout = null;
        // The divider fields are nulled like the others, even though bind stored them without a
        // cast.
        target.orderDetailsLogisticsCutView = null;
        target.orderDetailsPersonInfo = null;
        target.orderDetailsAddress = null;
        target.orderDetailsAddressLayout = null;
        target.orderDetailsAddressCutView = null;
        target.orderDetailsGoodsTotalPriceTag = null;
        target.tv1 = null;
        target.tvMsg = null;
        target.textView3 = null;
        target.ivSellerNameRightArrow = null;
        target.orderDetailsRlSellerLayout = null;
        target.ivPayTypeRightArrow = null;
        target.orderDetailsPayType = null;
        target.orderDetailsPayTypeLayout = null;
        target.takeAddress = null;
        target.ivTakeAddressRightArrow = null;
        target.orderDetailsTakeAddress = null;
        target.orderDetailsTakeAddressLayout = null;
        target.ivTakePhoneRightArrow = null;
        target.orderDetailsTakePhone = null;
        target.orderDetailsTakePhoneLayout = null;
        target.ivTakeProcessRightArrow = null;
        target.orderDetailsTakeProcess = null;
        target.orderDetailsTakeGoodsProcess = null;
        target.orderDetailsOrderTotalPrice = null;
        target.orderDetailsPostagePrice = null;
        target.orderDetailsOrderPayPrice = null;
        target.orderDetailsOrderPayPriceRMB = null;
        target.tvAddressTip = null;
    }
}
