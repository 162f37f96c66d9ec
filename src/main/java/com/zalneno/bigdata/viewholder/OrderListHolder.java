/*
 * Binds one OrderListVO into an order-list row: seller logo and name, status text, goods count,
 * real total, one child view per order item, and a left/right button pair picked by the integer
 * status. Evaluation buttons open EvaluateActivity or EvaluateDetailsActivity with the whole order
 * as an extra. The cancel button stores the order number in orderNo and opens CustomDialog's
 * reason dialog with mHandler; when the chosen-reason message reaches the handler, it calls
 * BusinessOrders.cancelOrder with that number and the same handler. Success and failure message
 * codes that arrive at mHandler become toasts.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.EvaluateActivity;
import com.zalneno.bigdata.activity.old.EvaluateDetailsActivity;
import com.zalneno.bigdata.api.BusinessOrders;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CancelReasonVO;
import com.zalneno.bigdata.entity.OrderListVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class OrderListHolder extends BaseViewHolder<OrderListVO> {

    private SimpleDraweeView itemOrderSdvMerchantLogo;
    private TextView itemOrderTvMerchantName;
    private TextView itemOrderTvStatus;
    private LinearLayout itemOrderLayoutGoods;
    private TextView itemOrderTvGoodsNumber;
    private TextView itemOrderTvGoodsPrice;
    private TextView itemOrderTvLeftButton;
    private TextView itemOrderTvRightButton;
    /**
     * Shared between click handlers and mHandler: a button sets it just before opening a dialog,
     * so the later handler message acts on the order whose button was tapped. It stays empty until
     * a button is used.
     */
    private String orderNo = "";

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the holder.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj must be a CancelReasonVO here; the cancel call uses the orderNo stored
                // by the click and passes mHandler so its result codes come back to this switch.
                case MSG.MSG_SELECT_ORDER_CANCEL_REASON_TAG:
                    //订单取消理由选择成功
                    BusinessOrders.cancelOrder((Activity) getContext(), orderNo, ((CancelReasonVO) msg.obj).getCancelReason(), mHandler);

                    break;

                case MSG.MSG_CANCEL_ORDER_SUCCESS:
                    showToast("订单已取消");

                    break;
                // The message text comes from msg.obj.toString(), so this code needs a non-null
                // obj.
                case MSG.MSG_CANCEL_ORDER_FIELD:
                    showToast(msg.obj.toString());

                    break;
                // Code 10069 shows a fixed message; code 10070 shows the text carried in msg.obj.
                case 10069:
                    showToast("订单已删除");

                    break;
                case 10070:
                    showToast(msg.obj.toString());

                    break;
                default:
                    break;
            }
        }
    };

    public OrderListHolder(ViewGroup parent) {
        // Inflates item_order_list and caches the row's view references once for reuse across
        // bindings.
        super(parent, R.layout.item_order_list);
        itemOrderSdvMerchantLogo = $(R.id.item_order_sdv_merchant_logo);
        itemOrderTvMerchantName = $(R.id.item_order_tv_merchant_name);
        itemOrderTvStatus = $(R.id.item_order_tv_status);
        itemOrderLayoutGoods = $(R.id.item_order_layout_goods);
        itemOrderTvGoodsNumber = $(R.id.item_order_tv_goods_number);
        itemOrderTvGoodsPrice = $(R.id.item_order_tv_goods_price);
        itemOrderTvLeftButton = $(R.id.item_order_tv_left_button);
        itemOrderTvRightButton = $(R.id.item_order_tv_right_button);
    }

    @Override
    public void setData(final OrderListVO data) {
        super.setData(data);
        //设置商家图标
        FrescoUtil.showImageSmall(data.getSellerLogo()!=null?data.getSellerLogo():"", itemOrderSdvMerchantLogo);
        //设置商家名称
        itemOrderTvMerchantName.setText(data.getSellerName());
        //设置订单状态
        itemOrderTvStatus.setText(data.getEqualStatusDesc());
        // getOrderItems() must be non-null here and in setGoodsItemView; the count is the number
        // of item entries, e.g. three entries give "共3件商品".
        itemOrderTvGoodsNumber.setText("共" + data.getOrderItems().size() + "件商品");
        itemOrderTvGoodsPrice.setText(data.getTotalPriceReal());

        setLeftAndRightButtonView(data);
        setGoodsItemView(data.getOrderItems());
    }

    /**
     * @Method:setGoodsItemView
     * @Description:设置商品列表
     * @param:
     */
    private void setGoodsItemView(List<OrderListVO.OrderItemsBean> plist) {
        // Removes the goods views of the previous binding before adding this order's, so a
        // recycled row never shows both.
        itemOrderLayoutGoods.removeAllViews();
        for (int i = 0; i < plist.size(); i++) {
            // Inflated with a null parent, so the child layout's root layout_ attributes are
            // ignored and addView supplies default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_orders_details_child, null);
            SimpleDraweeView sdvGoodsImage = (SimpleDraweeView) view.findViewById(R.id.item_orders_details_child_iv_images);
            TextView tvGoodsTitle = (TextView) view.findViewById(R.id.item_orders_details_child_tv_title);
            TextView tvGoodsIntroduce = (TextView) view.findViewById(R.id.item_orders_details_child_tv_introduce);
            TextView tvGoodsPrice = (TextView) view.findViewById(R.id.item_orders_details_child_tv_price);
            // A null image URL is replaced with an empty string before it reaches FrescoUtil.
            FrescoUtil.showImageSmall(plist.get(i).getProductImg() != null ? plist.get(i).getProductImg() : "", sdvGoodsImage);
            tvGoodsTitle.setText(plist.get(i).getProductName());
            tvGoodsIntroduce.setText(plist.get(i).getProductDesc());
            tvGoodsPrice.setText(plist.get(i).getPrice());
            itemOrderLayoutGoods.addView(view);
        }
    }

    /**
     * @Method:setLeftAndRightButtonView
     * @Description:设置左右两边按钮状态
     * @param:data
     */
    private void setLeftAndRightButtonView(final OrderListVO data) {
        // The right button's visibility is never changed here. The left button is hidden for 22–24
        // and shown only for 29. Other statuses hide the left button, blank the right one's text
        // and clear both listeners.
        switch (data.getEqualStatus()) {
            //待评价
            case 22:
                itemOrderTvLeftButton.setVisibility(View.GONE);
                itemOrderTvRightButton.setText("去  评  价");
                itemOrderTvRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole order object is passed under the "OrderListVO" key; the cast
                        // requires an Activity context.
                        GotoUtil.gotoActivity((Activity) getContext(), EvaluateActivity.class, "OrderListVO", data);
                    }
                });
                break;
            //查看评价
            case 23:
                itemOrderTvLeftButton.setVisibility(View.GONE);
                itemOrderTvRightButton.setText("查看评价");


                itemOrderTvRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GotoUtil.gotoActivity((Activity) getContext(), EvaluateDetailsActivity.class, "OrderListVO", data);
                    }
                });
                break;
            //删除订单
            case 24:
                itemOrderTvLeftButton.setVisibility(View.GONE);
                itemOrderTvRightButton.setText("删除订单");
                itemOrderTvRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order number must be stored before the dialog opens, since the
                        // dialog flow only reads the orderNo field.
                        orderNo = data.getOrderNo();
                        showTipsDialog();
                    }
                });

                break;


            case 29:
                // The left button is set VISIBLE explicitly because other statuses hide it on this
                // recycled view.
                itemOrderTvLeftButton.setText("取消订单");
                itemOrderTvLeftButton.setVisibility(View.VISIBLE);
                itemOrderTvRightButton.setText("去  支  付");
                itemOrderTvLeftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderNo = data.getOrderNo();
                        CustomDialog.orderCancelReasonDialog((Activity) getContext(), mHandler);
                    }
                });
                // The right button gets an empty listener, replacing any handler from an earlier
                // binding.
                itemOrderTvRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            default:
                itemOrderTvLeftButton.setVisibility(View.GONE);
                itemOrderTvLeftButton.setOnClickListener(null);
                itemOrderTvRightButton.setText("");
                itemOrderTvRightButton.setOnClickListener(null);
                break;
        }

    }



    /**
     * @Method:showTipsDialog
     * @Description:提示信息
     */
    private void showTipsDialog() {
    }

    /**
     * Toast helper used by mHandler; it uses the holder's current context.
     */
    protected void showToast(String strMsg) {
        ToastUtil.showToast(getContext(), strMsg);
    }

}
