/*
 * Binds one MyOrderListVO into a recycler row: seller logo, name and phone, status text, item
 * count, real total with freight, one child view per order item, and up to two action buttons
 * picked by the order's status string. setData fills the fixed fields, rebuilds the item list,
 * then sets button labels and listeners for the current status. Delete and confirm-receipt actions
 * go through a MaterialDialog confirmation, and cancel goes through a reason list, before reaching
 * the IOrderCallBack given by the adapter; payment instead opens WXPayEntryActivity directly.
 * Click handlers read getAdapterPosition() when they run, not when the row is bound.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyOrderListVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.interfaces.IOrderCallBack;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OrderItemHolder extends BaseViewHolder<MyOrderListVO> {
    private SimpleDraweeView sdvLogo;
    private TextView tvFarmName;
    private TextView tvTel;
    private TextView tvStatus;
    private LinearLayout layout;
    private TextView tvNum;
    private TextView tvPrice;
    private TextView tvFreight;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * Receives the row's actions (logistics, confirm receipt, evaluate, delete, cancel with
     * reason); set once in the constructor and called only from click handlers and dialog
     * callbacks.
     */
    private IOrderCallBack iOrderCallBack;

    /**
     * Inflates item_my_order through the base holder and caches every view reference once, so each
     * later setData on a recycled row reuses them instead of looking them up again.
     */
    public OrderItemHolder(ViewGroup parent, IOrderCallBack iOrderCallBack) {
        super(parent, R.layout.item_my_order);

        this.iOrderCallBack = iOrderCallBack;
        sdvLogo = $(R.id.item_my_order_iv_farm_logo);
        tvFarmName = $(R.id.item_my_order_tv_farm_name);
        tvTel = $(R.id.item_my_order_tv_farm_tel);
        tvStatus = $(R.id.item_my_order_tv_order_status);
        layout = $(R.id.item_my_order_linearLayout);
        tvNum = $(R.id.item_my_order_tv_product_number);
        tvPrice = $(R.id.item_my_order_tv_order_price);
        tvFreight = $(R.id.item_my_order_tv_order_freight);
        tvLeft = $(R.id.item_my_order_tv_button_left);
        tvRight = $(R.id.item_my_order_tv_button_right);
    }

    @Override
    public void setData(final MyOrderListVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getSellerLogo(), sdvLogo);
        tvFarmName.setText(data.getSellerName());
        // An empty phone collapses the view with GONE; the else branch must set VISIBLE again
        // because this view may have been hidden while bound to an earlier order.
        if (StringUtil.isStrEmpty(data.getSellerPhone())) {
            tvTel.setVisibility(View.GONE);
        } else {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText(data.getSellerPhone());
        }
        tvStatus.setText(data.getEqualStatusDesc());   //订单状态
        // Shows the number of item entries, not the sum of their quantities: two items with
        // quantities 3 and 1 show "2". A null item list shows "1".
        tvNum.setText((data.getOrderItems() != null ? data.getOrderItems().size() + "" : "1"));  //数量
        tvPrice.setText(data.getTotalPriceReal() + "");  //价格
        // The freight value is concatenated unformatted inside full-width parentheses with the
        // fixed Chinese text around it.
        tvFreight.setText("（含运费" + data.getFreightPriceOrigin() + "元）");     //邮费

        // Both buttons first get empty listeners, replacing whatever an earlier binding of this
        // recycled view attached; the status switch below replaces them again where a status has
        // an action.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Clears the item views of the previous binding; without it a recycled row would append
        // this order's items after the old ones.
        layout.removeAllViews();

        // The null check sits in the loop condition, so a null item list adds no child views at
        // all.
        for (int i = 0; data.getOrderItems() != null && i < data.getOrderItems().size(); i++) {
            // Inflating with a null parent means the layout_ attributes on the child layout's root
            // are ignored, and addView below gives it the LinearLayout's default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_my_order_product, null);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.view_my_order_product_iv_picture);
            TextView tvTitle = (TextView) view.findViewById(R.id.view_my_order_product_tv_title);
            TextView tvPrice = (TextView) view.findViewById(R.id.view_my_order_product_tv_price);
            TextView tvNumber = (TextView) view.findViewById(R.id.view_my_order_product_tv_number);
            TextView tvAttrName = (TextView) view.findViewById(R.id.view_my_order_product_tv_attrName);


            FrescoUtil.showImageSmall(data.getOrderItems().get(i).getProductImg(), simpleDraweeView);
            tvTitle.setText(data.getOrderItems().get(i).getProductName());
            tvPrice.setText(data.getOrderItems().get(i).getPrice() + "");
            tvNumber.setText(String.valueOf(data.getOrderItems().get(i).getQuantity()));

            // INVISIBLE rather than GONE, so the attribute slot keeps its space when there is no
            // attribute name.
            if (StringUtil.isStrEmpty(data.getOrderItems().get(i).getAttrName())) {
                tvAttrName.setVisibility(View.INVISIBLE);
            } else {
                tvAttrName.setVisibility(View.VISIBLE);
                tvAttrName.setText(data.getOrderItems().get(i).getAttrName());  //规格
            }
            layout.addView(view);
        }

        // Statuses not listed here skip setButtonText, so both buttons keep the text and
        // visibility they had before and only the empty listeners set above.
        switch (data.getEqualStatus()) {
            case "20":
                // The empty left text makes setButtonText hide the left button, leaving only the
                // cancel button.
                setButtonText("", "取消订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder(getAdapterPosition());
                    }
                });

                break;
            case "21":
                setButtonText("查看物流", "确认收货");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iOrderCallBack.onLogisticsClick(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback fires only when the positive button is pressed, and the
                        // position is read at that moment, not when the button was tapped.
                        new MaterialDialog.Builder(getContext())
                                .title("提示")
                                .content("是否确认收货？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        iOrderCallBack.onAffirmClick(getAdapterPosition());
                                    }
                                }).show();
                    }
                });

                break;
            case "22":
                setButtonText("删除订单", "评价");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iOrderCallBack.onEvaluateClick(getAdapterPosition());
                    }
                });

                break;
            case "23":
                setButtonText("", "删除订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(getAdapterPosition());
                    }
                });

                break;
            case "24":
                setButtonText("", "删除订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(getAdapterPosition());
                    }
                });

                break;
            case "29":
                setButtonText("取消订单", "支付");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Carries the order's real total and order number to the payment screen
                        // with type 1, passed under the "payVO" extra; data is the final parameter
                        // captured at bind time.
                        PayVO vo = new PayVO();

                        vo.setPrice(data.getTotalPriceReal());
                        vo.setOrderNO(data.getOrderNo());
                        vo.setType(1);
                        // The cast requires the holder's context to be an Activity.
                        GotoUtil.gotoActivity((Activity) getContext(), WXPayEntryActivity.class,"payVO",vo);
                    }
                });

                break;
        }
    }

    /**
     * @Method:deleteOrder
     * @Description:删除订单
     * @param:pos
     */
    private void deleteOrder(final int pos) {
        // Shows a confirmation dialog; only the positive button calls onDeleteClick, with the
        // position captured when the row's button was tapped.
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content("是否确认删除该订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        iOrderCallBack.onDeleteClick(pos);
                    }
                }).show();
    }


    /**
     * @Method:cancelOrder
     * @Description:取消订单
     * @param:pos
     */
    private void cancelOrder(final int pos) {
        // Lists the reasons from R.array.cancelReason with index 0 preselected, so a reason text
        // is normally present; the chosen text goes to onCancelClick together with the position
        // captured at tap time.
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content("您确定要取消订单吗？")
                .items(R.array.cancelReason)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        //选中的内容
                        if (text != null && text != "") {
                            iOrderCallBack.onCancelClick(pos,text.toString());
                            return true;
                        } else {
                            // Reached only when no reason text came back; the callback is not
                            // called and a toast asks the user to choose a reason.
                            ToastUtil.showToast(getContext(), "请选择一个理由！");
                            return true;
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * @Method:setButtonText
     * @Description:设置左右按钮文本
     * @param:leftButtonText
     * @param:rightButtonText
     */
    private void setButtonText(String leftButtonText, String rightButtonText) {
        // Each button is hidden with GONE for empty text; otherwise it gets the text and is set
        // VISIBLE again, since a recycled row may have hidden it for an earlier order.
        if (StringUtil.isStrEmpty(leftButtonText)) {
            tvLeft.setVisibility(View.GONE);
        } else {
            tvLeft.setText(leftButtonText);
            tvLeft.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isStrEmpty(rightButtonText)) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText(rightButtonText);
            tvRight.setVisibility(View.VISIBLE);
        }
    }
}
