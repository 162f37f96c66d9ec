/*
 * Binds one seller-side shared order into a recycled list row: seller logo and name, status text,
 * line-item count, total with freight, then one inflated sub-row per order item. Both action
 * buttons first get empty listeners, then the numeric status code picks the right button's label
 * and which IOrderCallBack method it calls, passing the row's adapter position read at tap time.
 * setButtonText turns an empty label into a hidden button. deleteOrder and cancelOrder put
 * onDeleteClick and onCancelClick behind confirmation dialogs.
 */
package com.zalneno.bigdata.viewholder;

import android.text.InputType;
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
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShareSellOrderItemHolder extends BaseViewHolder<ShareOrderVO> {
    /**
     * Receives every user action raised from this row; it is given once at construction and kept
     * for the holder's lifetime.
     */
    private IOrderCallBack iOrderCallBack;
    private SimpleDraweeView sdvLogo;
    private TextView tvFarmName,tvStatus,tvTel,tvNum,tvPrice,tvFreight,tvLeft,tvRight;
    private LinearLayout layout;
    public ShareSellOrderItemHolder(ViewGroup parent, IOrderCallBack iOrderCallBack) {
        // The row layout is inflated by super, and the $ lookups below search inside it, so they
        // must come after this call.
        super(parent, R.layout.item_my_share_buy_order);
        this.iOrderCallBack = iOrderCallBack;

        sdvLogo       = $(R.id.item_my_order_iv_farm_logo);
        tvFarmName    = $(R.id.item_my_order_tv_farm_name);
        tvTel         = $(R.id.item_my_order_tv_farm_tel);
        tvStatus      = $(R.id.item_my_order_tv_order_status);
        layout        = $(R.id.item_my_order_linearLayout);
        tvNum         = $(R.id.item_my_order_tv_product_number);
        tvPrice       = $(R.id.item_my_order_tv_order_price);
        tvFreight     = $(R.id.item_my_order_tv_order_freight);
        tvLeft        = $(R.id.item_my_order_tv_button_left);
        tvRight       = $(R.id.item_my_order_tv_button_right);

    }

    @Override
    public void setData(final ShareOrderVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getSellerLogo(), sdvLogo);
        tvFarmName.setText(data.getSellerName());
        tvStatus.setText(data.getEqualStatusDesc());
        // Counts line items, not summed quantities: three items of quantity 2 each show "3". A
        // null item list shows "1".
        tvNum.setText(data.getOrderItems()!=null?data.getOrderItems().size()+"":"1");
        tvPrice.setText(data.getTotalPriceReal()+"");
        tvFreight.setText("（含运费"+data.getFreightPriceOrigin()+"元）");

        // Empty handlers replace any listener a previous binding of this recycled holder
        // installed; the status switch below then replaces the right one again.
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

        // The container is reused across bindings, so old product rows must be cleared or they
        // would pile up under the new ones.
        layout.removeAllViews();
        // The null check sits in the loop condition, so a null item list adds no rows instead of
        // throwing.
        for (int i = 0; data.getOrderItems() != null && i < data.getOrderItems().size(); i++) {
            // Inflated with no parent, so the row's root layout attributes are not applied and
            // addView gives it the container's default layout params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_my_order_product, null);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.view_my_order_product_iv_picture);
            TextView tvTitle = (TextView) view.findViewById(R.id.view_my_order_product_tv_title);
            // This local shadows the tvPrice field for the rest of the loop body, so tvPrice here
            // means the item row's price view.
            TextView tvPrice = (TextView) view.findViewById(R.id.view_my_order_product_tv_price);
            TextView tvNumber = (TextView) view.findViewById(R.id.view_my_order_product_tv_number);
            TextView tvAttrName = (TextView) view.findViewById(R.id.view_my_order_product_tv_attrName);
            FrescoUtil.showImageSmall(data.getOrderItems().get(i).getProductImg(), simpleDraweeView);
            tvTitle.setText(data.getOrderItems().get(i).getProductName());
            tvPrice.setText(data.getOrderItems().get(i).getPrice()+"");
            tvNumber.setText(String.valueOf(data.getOrderItems().get(i).getQuantity()));
            // INVISIBLE keeps the attribute label's space in the row when the name is empty.
            if(StringUtil.isStrEmpty(data.getOrderItems().get(i).getAttrName()))
                tvAttrName.setVisibility(View.INVISIBLE);
            else{
                tvAttrName.setVisibility(View.VISIBLE);
                tvAttrName.setText(data.getOrderItems().get(i).getAttrName());
            }

            layout.addView(view);
        }
        // Each listed code sets the right label and replaces its listener; every call passes an
        // empty left label, so the left button is hidden. Codes not listed skip setButtonText, so
        // labels and visibility stay as the last binding left them and the right button keeps the
        // empty listener set above.
        switch (data.getEqualStatus()){
            case 10:
                setButtonText("","验证提货码");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Numeric-only input dialog; its input callback does nothing, so the code
                        // is read straight from the edit text when the positive button is pressed.
                        new MaterialDialog.Builder(getContext())
                                .title("提示")
                                .content("验证提货码")
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .input("请输入提货码", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                    }
                                })
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Whatever was typed, including an empty string, is passed
                                        // unchecked with the row's current position.
                                        iOrderCallBack.onVerificationClick(getAdapterPosition(),dialog.getInputEditText().getText().toString());
                                    }
                                })
                                .show();
                    }
                });

                break;
            // Codes 11, 12, 13, 19, 23, 24 and 29 all share the detail label and onDetailClick.
            case 11:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the position at tap time rather than at bind time gives the
                        // row's current place if items moved; RecyclerView returns NO_POSITION
                        // (-1) while the row has no settled position.
                        iOrderCallBack.onDetailClick(getAdapterPosition());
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
            case 19:
                setButtonText("","查看订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onDetailClick(getAdapterPosition());
                    }
                });
                break;
            case 20:
                // Code 20 is the only one that calls onAffirmClick.
                setButtonText("","确认发货");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onAffirmClick(getAdapterPosition());
                    }
                });
                break;
            // Codes 21 and 22 share the logistics label and onLogisticsClick.
            case 21:
                setButtonText("","查看物流");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onLogisticsClick(getAdapterPosition());
                    }
                });
                break;
            case 22:
                setButtonText("","查看物流");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOrderCallBack.onLogisticsClick(getAdapterPosition());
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
            setButtonText("","查看订单");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderCallBack.onDetailClick(getAdapterPosition());
                }
            });
            break;

        }

    }
    /**
     * onDeleteClick runs only from the positive button; the negative button has no callback
     * attached.
     */
    private void deleteOrder(final int pos) {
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
                })
                .show();
    }

    /**
     * Lists the reasons from R.array.cancelReason with index 0 preselected; the chosen reason's
     * text goes to onCancelClick with the given position.
     */
    private void cancelOrder( final int pos) {
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content("您确定要取消订单吗？")
                .items(R.array.cancelReason)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        if (text != null && text != "") {
                            iOrderCallBack.onCancelClick(pos, text.toString());
                        } else {
                            ToastUtil.showToast(getContext(), "请选择一个理由！");
                        }
                        // Returning true lets the chosen item stay selected.
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }
    /**
     * A label StringUtil.isStrEmpty calls empty hides its button with GONE, freeing its space;
     * otherwise the text is set and the button shown. For example ("", label) hides the left
     * button and shows the right one with that label.
     */
    private void setButtonText(String leftButtonText, String rightButtonText) {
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
