/*
 * Binds one order record to a list row: the seller header, one inflated product row per order
 * item, and a pair of action buttons whose labels and click handlers depend on the order's status
 * code. Each bind first gives both buttons empty listeners, and then the status switch installs
 * real handlers. Clicks report the row's adapter position, read at click time, to IOrderCallBack.
 * Cancelling goes through a reason-picking dialog, and confirming receipt goes through a yes/no
 * dialog before the callback fires.
 */
package com.zalneno.bigdata.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ShareOrderVO;
import com.zalneno.bigdata.interfaces.IOrderCallBack;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShareBuyOrderItemHolder extends BaseViewHolder<ShareOrderVO> {

    private SimpleDraweeView sdvLogo;
    private TextView tvFarmName;
    private TextView tvTel;
    private TextView tvStatus;
    /**
     * Container that holds the per-item product rows; it is rebuilt on every bind.
     */
    private LinearLayout layout;
    private TextView tvNum;
    private TextView tvPrice;
    private TextView tvFreight;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * Receives every button action as an adapter position, so the owner looks up the order itself.
     */
    private IOrderCallBack iOrderCallBack;

    /**
     * Inflates item_my_share_buy_order through the base holder and looks up each view once, so
     * setData only fills them.
     */
    public ShareBuyOrderItemHolder(ViewGroup parent, IOrderCallBack iOrderCallBack) {
        super(parent, R.layout.item_my_share_buy_order);

        this.iOrderCallBack = iOrderCallBack;

        sdvLogo = (SimpleDraweeView) $(R.id.item_my_order_iv_farm_logo);
        tvFarmName = (TextView) $(R.id.item_my_order_tv_farm_name);
        tvTel = (TextView) $(R.id.item_my_order_tv_farm_tel);
        tvStatus = (TextView) $(R.id.item_my_order_tv_order_status);
        layout = (LinearLayout) $(R.id.item_my_order_linearLayout);
        tvNum = (TextView) $(R.id.item_my_order_tv_product_number);
        tvPrice = (TextView) $(R.id.item_my_order_tv_order_price);
        tvFreight = (TextView) $(R.id.item_my_order_tv_order_freight);
        tvLeft = (TextView) $(R.id.item_my_order_tv_button_left);
        tvRight = (TextView) $(R.id.item_my_order_tv_button_right);
    }

    @Override
    public void setData(final ShareOrderVO data) {
        super.setData(data);

        FrescoUtil.showImageSmall(data.getSellerLogo(), sdvLogo);
        tvFarmName.setText(data.getSellerName());
        tvStatus.setText(data.getEqualStatusDesc());
        // Shows the number of item entries, not summed quantities: two items of quantity 3 each
        // show "2". A null item list shows "1".
        tvNum.setText(data.getOrderItems()!=null?data.getOrderItems().size()+"":"1");
        tvPrice.setText(data.getTotalPriceReal()+"");
        // Wraps the freight in full-width parentheses; a freight of 5.0 gives "（含运费5.0元）".
        tvFreight.setText("（含运费"+data.getFreightPriceOrigin()+"元）");

        // A recycled row may still carry handlers from an earlier order's status, so both buttons
        // are reset to no-ops before the switch below sets the ones this status needs.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Rows are recycled, so old product views must be cleared or they pile up on every rebind.
        layout.removeAllViews();
        // The null check sits in the loop condition, so a null item list adds no product rows.
        for(int i=0;data.getOrderItems()!=null&&i<data.getOrderItems().size();i++){
            // Inflated with no parent, so the layout params on the product view's root are not
            // applied; addView below gives it the container's defaults.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_my_order_product,null);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.view_my_order_product_iv_picture);
            TextView tvTitle = (TextView) view.findViewById(R.id.view_my_order_product_tv_title);
            // This local tvPrice hides the field of the same name; here it is the per-item price,
            // while the field holds the order total.
            TextView tvPrice = (TextView) view.findViewById(R.id.view_my_order_product_tv_price);
            TextView tvNumber = (TextView) view.findViewById(R.id.view_my_order_product_tv_number);
            TextView tvAttrName = (TextView) view.findViewById(R.id.view_my_order_product_tv_attrName);

            FrescoUtil.showImageSmall(data.getOrderItems().get(i).getProductImg(), simpleDraweeView);
            tvTitle.setText(data.getOrderItems().get(i).getProductName());
            tvPrice.setText(data.getOrderItems().get(i).getPrice()+"");
            tvNumber.setText(String.valueOf(data.getOrderItems().get(i).getQuantity()));
            // INVISIBLE rather than GONE keeps the attribute slot's space, so rows with and
            // without an attribute stay the same height.
            if(StringUtil.isStrEmpty(data.getOrderItems().get(i).getAttrName())){
                tvAttrName.setVisibility(View.INVISIBLE);
            }else {
                tvAttrName.setVisibility(View.VISIBLE);
                tvAttrName.setText(data.getOrderItems().get(i).getAttrName());
            }

            layout.addView(view);
        }

        // The status code alone picks the labels and handlers. 19 and 29 behave the same, as do
        // 12, 13, 20, 23 and 24. An empty left label hides the left button through setButtonText.
        // Any code not listed keeps the no-op listeners, along with the button text and visibility
        // from the row's previous bind.
        switch (data.getEqualStatus()){
            case 19:
                setButtonText("取消订单","支付");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the button is clicked, so it stays right even
                        // if rows moved after this bind.
                        cancelOrder(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onPayClick(getAdapterPosition());
                    }
                });
                break;
            case 10:
                setButtonText("","获取提货码");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // data is final and captured here, so the dialog shows the pickup code of
                        // the order bound at the time of this bind.
                        CustomDialog.nativeDialog(getContext(),"订单提货码：" + data.getTickCode());
                    }
                });
                break;
            case 21:
                setButtonText("查看物流", "确认收货");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onLogisticsClick(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The receipt callback only fires from the positive button; cancelling the
                        // dialog does nothing.
                        new MaterialDialog.Builder(getContext())
                                .title("提示")
                                .content("是否确认收货？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The position is read when "确定" is pressed, not when the
                                        // dialog opened.
                                        iOrderCallBack.onAffirmClick(getAdapterPosition());
                                    }
                                }).show();
                    }
                });
                break;
            case 22:
                setButtonText("查看物流", "评价");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onLogisticsClick(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onEvaluateClick(getAdapterPosition());
                    }
                });
                break;
            case 11:
                setButtonText("","评价");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onEvaluateClick(getAdapterPosition());
                    }
                });
                break;
            case 12:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onDetailClick(getAdapterPosition());
                    }
                });
                break;
            case 13:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onDetailClick(getAdapterPosition());
                    }
                });
                break;
            case 20:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onDetailClick(getAdapterPosition());
                    }
                });
                break;
            case 23:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onDetailClick(getAdapterPosition());
                    }
                });
                break;
            case 24:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onDetailClick(getAdapterPosition());
                    }
                });
                break;
            case 29:
                setButtonText("取消订单","支付");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(getAdapterPosition());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onPayClick(getAdapterPosition());
                    }
                });
                break;
        }
    }

    //取消订单
    private void cancelOrder(final int pos) {
        // Lists the reasons from R.array.cancelReason with index 0 preselected, and passes the
        // chosen text with the position captured when the cancel button was clicked.
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content("您确定要取消订单吗？")
                .items(R.array.cancelReason)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A missing reason text shows a toast instead of calling back, so
                        // onCancelClick always receives a reason string.
                        if(text!=null&&text!=""){
                            iOrderCallBack.onCancelClick(pos,text.toString());
                        }else {
                            ToastUtil.showToast(getContext(), "请选择一个理由！");
                        }
                        // Returning true lets MaterialDialog accept the selection.
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    //删除订单
    private void deleteOrder(final int pos) {
        // Asks for confirmation and then reports the position given by the caller to
        // onDeleteClick; the negative button only closes the dialog.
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
     * An empty label hides its button with GONE, so it takes no space. For example, ("", "评价")
     * shows only the right button, labelled 评价.
     */
    private void setButtonText(String leftButtonText,String rightButtonText){
        if(StringUtil.isStrEmpty(leftButtonText)){
            tvLeft.setVisibility(View.GONE);
        }else {
            tvLeft.setText(leftButtonText);
            tvLeft.setVisibility(View.VISIBLE);
        }

        if(StringUtil.isStrEmpty(rightButtonText)){
            tvRight.setVisibility(View.GONE);
        }else {
            tvRight.setText(rightButtonText);
            tvRight.setVisibility(View.VISIBLE);
        }
    }
}
