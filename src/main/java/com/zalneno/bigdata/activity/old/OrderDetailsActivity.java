/*
 * Shows one order handed in through the intent and offers actions chosen by its status. initMember
 * reads the order and calls setView, which fills the header, logistics, address, price and seller
 * views, inflates one row per order item, and wires the two bottom buttons. Cancel, delete and
 * confirm-receipt each confirm in a dialog, then call BusinessFarmSystem with mHandler. The
 * handler's success cases, like a finished evaluation, set RESULT_OK and close the screen. The
 * view fields must be bound before setView runs, since it writes to them directly.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyOrderListVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Assigned by OrderDetailsActivity$$ViewBinder, which is why these fields are package-private
     * rather than private; they are null before binding and after unbind.
     */
    TextView orderDetailsOrderNumber;
    TextView orderDetailsOrderDate;
    TextView orderDetailsLogisticsName;
    TextView orderDetailsLogisticsNumber;
    TextView orderDetailsPersonName;
    TextView orderDetailsPersonMobile;
    TextView orderDetailsShowAddress;
    LinearLayout activityOrderDetailsLlLayout;
    TextView orderDetailsGoodsTotalPrice;
    TextView orderDetailsGoodsTotalFreightPrice;
    TextView orderDetailsTotalGoodsNum;
    TextView orderDetailsSellerName;
    SimpleDraweeView orderDetailsSellerLogo;
    TextView orderDetailsSellerPhone;
    Button orderDetailsBtnLeft;
    Button orderDetailsBtnRight;

    /**
     * The order being shown, set once in initMember from the intent extra; every button action
     * reads its order number from here.
     */
    private MyOrderListVO myOrderListVO;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_order_details);
        setTitle("订单详情");
    }

    @Override
    public void initMember() {
        // Precondition: the starting intent must carry a serializable MyOrderListVO under this
        // key, since setView dereferences it without a null check.
        myOrderListVO = (MyOrderListVO) getIntent().getSerializableExtra("MyOrderListVO");

        setView();
    }

    //初始化控件显示内容
    private void setView(){
        orderDetailsOrderNumber.setText("订单号：" + myOrderListVO.getOrderNo());
        orderDetailsOrderDate.setText(myOrderListVO.getCreateTime());
        // Without logistics data both logistics fields show 暂无 (none yet) rather than being left
        // blank.
        if (myOrderListVO.getLogistics() != null) {
            orderDetailsLogisticsName.setText(myOrderListVO.getLogistics().getDeliveryCorp());
            orderDetailsLogisticsNumber.setText(myOrderListVO.getLogistics().getTrackingNo());
        }else{
            orderDetailsLogisticsName.setText("暂无");
            orderDetailsLogisticsNumber.setText("暂无");
        }
        orderDetailsPersonName.setText(myOrderListVO.getConsignee());
        orderDetailsPersonMobile.setText(myOrderListVO.getShippingPhone());
        orderDetailsShowAddress.setText(myOrderListVO.getShippingAddress());
        orderDetailsGoodsTotalPrice.setText(myOrderListVO.getTotalPriceReal() + "");
        orderDetailsGoodsTotalFreightPrice.setText("（含运费" + myOrderListVO.getFreightPriceReal() + "元）");
        // itemNum stays 0 when the order has no item list, so the summary then reads 共0件商品; an
        // order with three items reads 共3件商品.
        int itemNum = 0;
        if (myOrderListVO.getOrderItems() != null) {
            itemNum = myOrderListVO.getOrderItems().size();
            // Clearing first keeps the container to exactly one row per item even if setView runs
            // again; the clear is skipped when the item list is null.
            activityOrderDetailsLlLayout.removeAllViews();
            for (int i = 0; i < itemNum; i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_goods, null);
                SimpleDraweeView itemPic = (SimpleDraweeView) itemView.findViewById(R.id.item_goods_iv_picture);
                TextView itemName = (TextView) itemView.findViewById(R.id.item_goods_tv_name);
                TextView itemPrice = (TextView) itemView.findViewById(R.id.item_goods_tv_price);
                TextView itemQuantity = (TextView) itemView.findViewById(R.id.item_goods_tv_num);
                TextView itemAttr = (TextView) itemView.findViewById(R.id.item_goods_tv_attrName);
                // A missing attribute name shows 无属性 instead of empty text.
                itemAttr.setText(myOrderListVO.getOrderItems().get(i).getAttrName()!=null? myOrderListVO.getOrderItems().get(i).getAttrName():"无属性");
                itemName.setText(myOrderListVO.getOrderItems().get(i).getProductName());
                FrescoUtil.showImageSmall(myOrderListVO.getOrderItems().get(i).getProductImg(), itemPic);
                // %s formats with toString, so a price of 12.5 shows as ￥ 12.5 and a quantity of 2
                // as x 2.
                itemPrice.setText(String.format("￥ %s", myOrderListVO.getOrderItems().get(i).getPrice()));
                itemQuantity.setText(String.format("x %s", myOrderListVO.getOrderItems().get(i).getQuantity()));
                activityOrderDetailsLlLayout.addView(itemView);
            }
        }
        orderDetailsTotalGoodsNum.setText("共" + itemNum + "件商品");
        orderDetailsSellerName.setText(myOrderListVO.getSellerName());
        FrescoUtil.showImageSmall(myOrderListVO.getSellerLogo(), orderDetailsSellerLogo);
        orderDetailsSellerPhone.setText(myOrderListVO.getSellerPhone());

        //根据订单状态设定按钮
        switch (myOrderListVO.getEqualStatus()) {
            // The status string must not be null, because switching on a null String throws
            // NullPointerException; a status matching no case leaves both buttons with their
            // layout text and no click handler.
            case "29":    //待付款
                setButtonText("取消订单", "支付");
                orderDetailsBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment screen receives the real total and the order number in a
                        // PayVO under the key payVO, with type set to 1.
                        PayVO payVO = new PayVO();
                        payVO.setPrice(myOrderListVO.getTotalPriceReal());
                        payVO.setOrderNO(myOrderListVO.getOrderNo());
                        payVO.setType(1);
                        GotoUtil.gotoActivity(OrderDetailsActivity.this, WXPayEntryActivity.class, "payVO", payVO);
                    }
                });
                break;
            case "20":    //可取消
                // An empty left label makes setButtonText hide the left button, so only the right
                // one cancels.
                setButtonText("", "取消订单");
                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                break;
            case "21":    //待收货
                setButtonText("查看物流", "确认收货");
                orderDetailsBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //物流查询
                        GotoUtil.gotoActivity(OrderDetailsActivity.this, LogisticsQueryActivity.class, "orderNo", myOrderListVO.getOrderNo());
                    }
                });
                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Receipt is confirmed only after the dialog's positive button; mHandler
                        // is passed along, and its MSG_AFFIRM_RECEIPT cases are where this screen
                        // reacts to the outcome.
                        new MaterialDialog.Builder(OrderDetailsActivity.this)
                                .title("提示")
                                .content("是否确认收货？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        BusinessFarmSystem.affirmReceipt(OrderDetailsActivity.this, myOrderListVO.getOrderNo(), mHandler);
                                    }
                                })
                                .show();
                    }
                });
                break;
            case "22":    //待评价
                setButtonText("删除订单", "评价");
                orderDetailsBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                // Evaluation is started for a result with request code 99, the code
                // onActivityResult checks, so a finished evaluation closes this screen too.
                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //评价页面
                        GotoUtil.gotoForResultActivity(OrderDetailsActivity.this, EvaluateOrderActivity.class, 99, "myOrderListVO", myOrderListVO);
                    }
                });
                break;
            // Statuses 23 and 24 share one branch that only allows deletion through the right
            // button.
            case "23":
            case "24":    //只能删除
                setButtonText("", "删除订单");
                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 99 with RESULT_OK counts; a cancelled evaluation leaves this screen open.
        // On success RESULT_OK is passed on to this activity's own caller before finishing.
        if(requestCode == 99 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    // 删除订单
    private void deleteOrder() {
        // Deletion runs only on the positive button; the negative button just dismisses the
        // dialog.
        new MaterialDialog.Builder(OrderDetailsActivity.this)
                .title("提示")
                .content("是否确认删除该订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        BusinessFarmSystem.deleteOrder(OrderDetailsActivity.this, myOrderListVO.getOrderNo(), mHandler);
                    }
                })
                .show();
    }

    // 取消订单
    private void cancelOrder(){
        // Shows the reasons from R.array.cancelReason as a single-choice list with the first entry
        // preselected; the selected text is sent as the cancel reason together with the order
        // number.
        new MaterialDialog.Builder(OrderDetailsActivity.this)
                .title("提示")
                .content("您确定要取消订单吗？")
                .items(R.array.cancelReason)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                       @Override
                       public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                           if (text!=null && text!="") {
                               //取消订单接口
                               BusinessFarmSystem.cancelOrder(OrderDetailsActivity.this, myOrderListVO.getOrderNo(), text.toString(),  mHandler);
                           }else {
                               showToast("请选择一个理由！");
                           }
                           // Returning true accepts the selection in the single-choice callback;
                           // the branch for empty text only shows a toast.
                           return true;
                }
                 })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    //设定按钮文字，无则隐藏
    private void setButtonText(String btnLeft,String btnRight){
        // Each empty label hides its button with GONE; nothing here makes a button visible again,
        // so a hidden button stays hidden for the life of the screen.
        if(StringUtil.isStrEmpty(btnLeft)){
            orderDetailsBtnLeft.setVisibility(View.GONE);
        }else {
            orderDetailsBtnLeft.setText(btnLeft);
        }
        if(StringUtil.isStrEmpty(btnRight)){
          orderDetailsBtnRight.setVisibility(View.GONE);
        }else {
            orderDetailsBtnRight.setText(btnRight);
        }
    }

    /**
     * Left empty: click handlers depend on the order status and are set in setView.
     */
    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // mHandler is the handler passed into the BusinessFarmSystem calls. Each success case
        // toasts, returns RESULT_OK and finishes, while each failure case shows msg.obj as text,
        // so failure messages must carry a non-null obj.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what){
//                      删除订单回调
                    case MSG.MSG_DELETE_ORDER_AGSRV_SUCCESS:
                        showToast("订单已删除");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_DELETE_ORDER_AGSRV_FIELD:
                        showToast(msg.obj.toString());
                        break;
//                      取消订单回调
                    case MSG.MSG_CANCEL_ORDER_AGSRV_SUCCESS:
                        showToast("订单已取消");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_CANCEL_ORDER_AGSRV_FIELD:
                        showToast(msg.obj.toString());
                        break;
//                      确认收货回调
                    case MSG.MSG_AFFIRM_RECEIPT_SUCCESS:
                        showToast("已确认收货");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_AFFIRM_RECEIPT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };

    }

    /**
     * Empty; this screen reacts to results through mHandler instead.
     */
    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through OrderDetailsActivity$$ViewBinder, so the content view set
        // by setContentLayout must already exist, and this must come before any code that touches
        // those fields.
        ButterKnife.bind(this);
    }
}
