/*
 * Shows one order passed in the intent as a ShareOrderVO and offers the actions its status allows.
 * initMember reads the order and the beFrom extra, then setView fills the bound views and builds
 * one goods row per item. setView next picks button labels from the numeric status and whether
 * beFrom is "buy", and attaches click listeners in a second switch over the same status. Buttons
 * open dialogs or other screens, or call BusinessFarmSystem and BusinessShareFarm with mHandler.
 * The handler's success messages and onActivityResult with request code 99 end the screen with
 * RESULT_OK, so the caller learns that the order changed.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.ShareOrderVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Inherits mHandler, showToast and the lifecycle hooks overridden below from BaseActivity. The
 * view fields carry no access modifier, so the ViewBinder in the same package can assign them
 * directly.
 */
public class ShareOrderDetailsActivity extends BaseActivity {
    TextView orderDetailsOrderNumber; //订单号
    TextView orderDetailsOrderDate; //订单时间
    TextView orderDetailsLogisticsName; //物流公司
    TextView orderDetailsLogisticsNumber; // 物流单号
    TextView orderDetailsPersonName; //收货人姓名

    TextView orderDetailsPersonMobile; //收货人手机
    TextView orderDetailsShowAddress; //地址
    LinearLayout activityOrderDetailsLlLayout; //商品列表
    TextView orderDetailsGoodsTotalPrice; //商品总价
    TextView orderDetailsGoodsTotalFreightPrice; //商品运费总价格
    TextView orderDetailsTotalGoodsNum; //商品总数量
    TextView orderDetailsSellerName; //卖家名称
    SimpleDraweeView orderDetailsSellerLogo; //卖家logo
    TextView orderDetailsSellerPhone; //卖家手机
    Button orderDetailsBtnLeft; //订单操作按钮(左边)
    Button orderDetailsBtnRight;//订单操作按钮(右边)
    RelativeLayout orderDetailsOrderOperationLayout; //订单操作布局
    TextView orderDetailsOrderStatus;//订单状态
    TextView orderDetailsDay; //剩余天数
    LinearLayout orderDetailsOrderStatusLayout; //订单状态布局
    TextView orderDetailsTakeGoodsCode;//提货码
    TextView orderDetailsShowTakeGoodsCode;//提货码
    LinearLayout orderDetailsTakeGoodsCodeLayout;//提货码布局
    TextView orderDetailsTakeGoodsDate;//提货日期
    TextView orderDetailsTips; //提示
    LinearLayout orderDetailsLogisticsLayout; //物流布局
    View orderDetailsLogisticsCutView; //裁剪线
    LinearLayout orderDetailsPersonInfo; //收货人信息布局
    LinearLayout orderDetailsAddress; //收货人信息布局
    LinearLayout orderDetailsAddressLayout; //地址信息布局
    View orderDetailsAddressCutView; //地址分割线 （分割提货人信息和提货地址布局）
    TextView orderDetailsGoodsTotalPriceTag;
    TextView tv1;
    TextView tvMsg;
    TextView textView3;
    ImageView ivSellerNameRightArrow;
    RelativeLayout orderDetailsRlSellerLayout;
    ImageView ivPayTypeRightArrow;
    TextView orderDetailsPayType;
    RelativeLayout orderDetailsPayTypeLayout;
    TextView takeAddress;
    ImageView ivTakeAddressRightArrow;
    TextView orderDetailsTakeAddress;
    RelativeLayout orderDetailsTakeAddressLayout;
    ImageView ivTakePhoneRightArrow;
    TextView orderDetailsTakePhone;
    RelativeLayout orderDetailsTakePhoneLayout;
    ImageView ivTakeProcessRightArrow;
    TextView orderDetailsTakeProcess;
    RelativeLayout orderDetailsTakeGoodsProcess;
    TextView orderDetailsOrderTotalPrice;
    TextView orderDetailsPostagePrice;
    TextView orderDetailsOrderPayPrice;
    TextView orderDetailsOrderPayPriceRMB;
    TextView tvAddressTip;

    /**
     * Read once from the intent in initMember and never replaced. Every listener and handler
     * branch takes the order number, seller id and prices from it.
     */
    private ShareOrderVO vo; //订单实体类
    /**
     * Only the exact value "buy" selects the buyer's buttons. Any other value, including this
     * empty default, gets the other set: verify pickup code, confirm shipment, view logistics.
     */
    private String beFrom = ""; //判断从哪里跳转过来的

    /**
     * Sets the content layout and the screen title. Every id the binder looks up must exist in
     * activity_share_order_details.
     */
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_order_details);
        setTitle("订单详情");
    }

    /**
     * Reads both extras and fills the screen, which relies on the view fields already being bound.
     */
    @Override
    public void initMember() {
        vo = (ShareOrderVO) getIntent().getSerializableExtra("ShareOrderVO");
        beFrom = getIntent().getSerializableExtra("beFrom").toString();

        setView();
    }

    /**
     * Fills the sections in order: header, logistics, address block, totals and goods rows,
     * seller, then buttons and tip. The two status switches must agree: the first decides which
     * buttons are visible and their text, the second what each button does.
     */
    private void setView() {
        orderDetailsOrderNumber.setText("订单号：" + vo.getOrderNo());
        orderDetailsOrderDate.setText(vo.getCreateTime());

        // With no logistics object, both logistics lines show the same placeholder text instead of
        // being left empty.
        if (vo.getLogistics() != null) {
            orderDetailsLogisticsName.setText(vo.getLogistics().getDeliveryCorp());
            orderDetailsLogisticsNumber.setText(vo.getLogistics().getTrackingNo());
        } else {
            orderDetailsLogisticsName.setText("暂无");
            orderDetailsLogisticsNumber.setText("暂无");
        }


        // Shipping type "1" means pickup: the consignee and logistics sections are hidden and the
        // address line shows the pickup address. Every other value is treated as delivery and
        // shows the consignee, phone and shipping address.
        if (vo.getShippingType().equals("1")) {//自提
            tvAddressTip.setText("自提地址");
            orderDetailsPersonInfo.setVisibility(View.GONE);
            orderDetailsLogisticsLayout.setVisibility(View.GONE);
            orderDetailsShowAddress.setText(vo.getPickupAddress());
        } else {//物流配送
            tvAddressTip.setText("收货地址");
            orderDetailsPersonName.setText(vo.getConsignee());
            orderDetailsPersonMobile.setText(vo.getShippingPhone());
            orderDetailsPersonInfo.setVisibility(View.VISIBLE);
            orderDetailsShowAddress.setText(vo.getShippingAddress());
        }

        // Appending an empty string turns the numeric real total into its plain string form.
        orderDetailsGoodsTotalPrice.setText(vo.getTotalPriceReal() + ""); //商品总价
        // The real freight value sits inside the bracketed note; a freight of 8.0 gives （含运费8.0元）.
        orderDetailsGoodsTotalFreightPrice.setText("（含运费" + vo.getFreightPriceReal() + "元）");
        // size stays 0 when the order has no item list, so the count line then reads zero goods.
        int size = 0;

        if (vo.getOrderItems() != null) {
            size = vo.getOrderItems().size(); //商品数量

            // Clears old rows first, so a second call rebuilds the list instead of appending
            // duplicates.
            activityOrderDetailsLlLayout.removeAllViews(); //清空商品列表布局
            for (int i = 0; i < size; i++) {
                // Each row is inflated fresh per item, and its children are looked up by id within
                // that row, not in the activity.
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_goods, null); //创建商品item布局
                SimpleDraweeView itemGoodsPic = (SimpleDraweeView) itemView.findViewById(R.id.item_goods_iv_picture);//商品图片
                TextView itemGoodsName = (TextView) itemView.findViewById(R.id.item_goods_tv_name);//商品名称
                TextView itemGoodsPrice = (TextView) itemView.findViewById(R.id.item_goods_tv_price);//商品价格
                TextView itemGoodsNum = (TextView) itemView.findViewById(R.id.item_goods_tv_num);//商品数量
                TextView itemGoodsAttrName = (TextView) itemView.findViewById(R.id.item_goods_tv_attrName);//商品属性

                // A missing attribute name falls back to the placeholder text.
                itemGoodsAttrName.setText(vo.getOrderItems().get(i).getAttrName() != null ? vo.getOrderItems().get(i).getAttrName() : "无属性");
                itemGoodsName.setText(vo.getOrderItems().get(i).getProductName());
                FrescoUtil.showImageSmall(vo.getOrderItems().get(i).getProductImg(), itemGoodsPic);
                // Price and quantity pass through %s, so each renders in its own string form. A
                // price of 12.5 and a quantity of 3 give "￥ 12.5" and "x 3".
                itemGoodsPrice.setText(String.format("￥ %s", vo.getOrderItems().get(i).getPrice()));
                itemGoodsNum.setText(String.format("x %s", vo.getOrderItems().get(i).getQuantity()));
                activityOrderDetailsLlLayout.addView(itemView);//把商品布局添加到列表中
            }
        }

        // Counts order item rows, not units: two items with quantity 3 each read 共2件商品.
        orderDetailsTotalGoodsNum.setText("共" + size + "件商品"); //商品总数量
        orderDetailsSellerName.setText(vo.getSellerName()); //卖家名称
        FrescoUtil.showImageSmall(vo.getSellerLogo(), orderDetailsSellerLogo); //卖家头像
        orderDetailsSellerPhone.setText(vo.getSellerPhone()); //卖家手机

        //生成按钮和订单状态
        switch (vo.getEqualStatus()) {
            // The first status switch sets labels only; setButtonText hides a button when given an
            // empty string. For status 10 the buyer gets a show-pickup-code button and the other
            // side gets a verify-code button.
            case 10: //未发货
                if (beFrom.equals("buy")) {
                    setButtonText("", "获取提货码");
                } else {
                    setButtonText("", "验证提货码");

                }
                break;
            case 11: //代确认
                if (beFrom.equals("buy")) {
                    setButtonText("", "评价");
                } else {
                    setButtonText("", "");

                }
                break;
            // Statuses 19 and 29 share one branch, in which only the buyer gets cancel and pay.
            case 19: //代付款
            case 29:
                if (beFrom.equals("buy")) {
                    setButtonText("取消订单", "支付");
                } else {
                    setButtonText("", "");

                }
                break;
            case 20: //代发货
                if (beFrom.equals("buy")) {
                    setButtonText("", "");
                } else {
                    setButtonText("", "确认发货");

                }
                break;
            // For status 21 the buyer gets view-logistics on the left and confirm-receipt on the
            // right. The other side has only view-logistics, on the right.
            case 21: //待收货
                if (beFrom.equals("buy")) {
                    setButtonText("查看物流", "确认收货");
                } else {
                    setButtonText("", "查看物流");

                }
                break;
            case 22: //已完成
                if (beFrom.equals("buy")) {
                    setButtonText("", "评价");
                } else {
                    setButtonText("", "");

                }
                break;
            // Any status not listed hides the whole operation bar, and the second switch attaches
            // no listeners for it.
            default:
                orderDetailsOrderOperationLayout.setVisibility(View.GONE);
                break;
        }

        //按钮逻辑处理
        switch (vo.getEqualStatus()) {
            // The second status switch wires the listeners over the same cases, so a label set
            // above and its action here must be changed together.
            case 10: //未发货
                if (beFrom.equals("buy")) {
                    //按钮点击事件
                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the order's pickup code in a dialog; nothing is sent to the
                            // server.
                            CustomDialog.nativeDialog(ShareOrderDetailsActivity.this, "订单提货码：" + vo.getTickCode());
                        }
                    });
                } else {
                    //按钮点击事件
                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a numeric-only input dialog. The entered code is read in the
                            // positive-button callback; the input callback does nothing.
                            new MaterialDialog.Builder(ShareOrderDetailsActivity.this).title("提示").content("验证提货码")
                                    .inputType(InputType.TYPE_CLASS_NUMBER).input("请输入提货码", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            })
                                    .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    String verificationCode = dialog.getInputEditText().getText().toString();
                                    // An empty entry only shows a toast and sends nothing.
                                    if (StringUtil.isStrEmpty(verificationCode)) {
                                        showToast("请输入提货验证码");
                                    } else {
                                        // The result arrives on mHandler as
                                        // MSG_PICK_UP_VERIFICATION_SUCCESS or
                                        // MSG_PICK_UP_VERIFICATION_FIELD. Success then triggers
                                        // the pickup confirmation call.
                                        BusinessShareFarm.pickUpVerification(ShareOrderDetailsActivity.this, vo.getOrderNo(), verificationCode, mHandler);
                                    }
                                }
                            })
                                    .show();
                        }
                    });
                }
                break;
            case 11: //代确认
                if (beFrom.equals("buy")) {
                    //按钮点击事件
                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opened with request code 99, so a RESULT_OK from the evaluation
                            // screen also closes this one through onActivityResult.
                            GotoUtil.gotoForResultActivity(ShareOrderDetailsActivity.this, EvaluateShareOrderActivity.class, 99, "ShareOrderVO", vo);
                        }
                    });
                }
                break;
            case 19://待付款
            case 29:
                //按钮点击事件
                orderDetailsBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });

                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付vo
                        PayVO payVO = new PayVO();
                        // The amount handed to payment is the real total as a string, so 25.5
                        // becomes "25.5".
                        payVO.setPrice(vo.getTotalPriceReal() + "");//设置价格
                        payVO.setOrderNO(vo.getOrderNo());//订单号
                        payVO.setType(2);//支付类型(共享农场)

                        GotoUtil.gotoActivity(ShareOrderDetailsActivity.this, WXPayEntryActivity.class, "payVO", payVO);
                    }
                });
                break;
            case 20: //代发货
                if (beFrom.equals("buy")) {
                    //按钮点击事件
                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder();
                        }
                    });
                } else {
                    //按钮点击事件
                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //创建物流信息界面
                            Intent intent = new Intent(ShareOrderDetailsActivity.this, SelectLogisticsActivity.class);
                            intent.putExtra("ShareOrderVO", vo);
                            startActivityForResult(intent, 99);
                        }
                    });
                }
                break;
            case 21: //待收货
                if (beFrom.equals("buy")) {
                    orderDetailsBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进入查看物流界面
                            GotoUtil.gotoActivity(ShareOrderDetailsActivity.this, LogisticsQueryActivity.class, "orderNo", vo.getOrderNo());

                        }
                    });

                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A confirmation dialog in which only the positive button calls
                            // affirmReceipt. Its result comes back as MSG_AFFIRM_RECEIPT_SUCCESS
                            // or MSG_AFFIRM_RECEIPT_FIELD.
                            new MaterialDialog.Builder(ShareOrderDetailsActivity.this)
                                    .title("提示")
                                    .content("是否确认收货？")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            //进入确认收货流程
                                            BusinessFarmSystem.affirmReceipt(ShareOrderDetailsActivity.this, vo.getOrderNo(), mHandler);
                                        }
                                    }).show();

                        }
                    });
                } else {
                    //按钮点击事件
                    orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进入查看物流界面
                            GotoUtil.gotoActivity(ShareOrderDetailsActivity.this, LogisticsQueryActivity.class, "orderNo", vo.getOrderNo());
                        }
                    });
                }
                break;
            case 22: //已完成
                //按钮点击事件
                orderDetailsBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });

                orderDetailsBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        GotoUtil.gotoForResultActivity(ShareOrderDetailsActivity.this, EvaluateShareOrderActivity.class, 99, "ShareOrderVO", vo);
                    }
                });
                break;
            default:
                break;
        }

        // The server-supplied tip text is set last, regardless of status.
        tvMsg.setText(vo.getTip());
    }

    /**
     * Required by BaseActivity and left empty here.
     */
    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Every server call made from this screen is given mHandler, so all their results are
        // handled here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Success cases set RESULT_OK before finish, so the screen that opened this
                    // one sees that the order changed.
                    case MSG.MSG_AFFIRM_RECEIPT_SUCCESS: //订单确认收货成功
                        showToast("已确认收货");
                        setResult(RESULT_OK);

                        finish();
                        break;
                    case MSG.MSG_AFFIRM_RECEIPT_FIELD: //订单确认收货失败
                        // Failure cases show msg.obj as text, so the API layer must put a message
                        // object in it.
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_CANCEL_ORDER_AGSRV_SUCCESS: //订单取消成功
                        showToast("订单已取消");
                        setResult(RESULT_OK);

                        finish();
                        break;
                    case MSG.MSG_CANCEL_ORDER_AGSRV_FIELD: //订单取消失败
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_DELETE_ORDER_AGSRV_SUCCESS: //订单删除成功
                        showToast("订单已删除");
                        setResult(RESULT_OK);

                        finish();
                        break;
                    case MSG.MSG_DELETE_ORDER_AGSRV_FIELD://订单删除失败
                        showToast(msg.obj.toString());
                        break;

                    // The last step of the pickup chain. It closes without a toast because the
                    // verification step has already shown one.
                    case MSG.MSG_AFFIRM_BUYER_PICKUP_SUCCESS:
                        setResult(RESULT_OK);

                        finish();
                        break;

                    case MSG.MSG_PICK_UP_VERIFICATION_SUCCESS: //验证码验证成功
                        showToast("验证通过");

                        // Chains the next call: once the code checks out, it confirms the pickup
                        // with the order number and seller id. That call's success message is
                        // handled above.
                        BusinessShareFarm.affirmBuyerPickup(ShareOrderDetailsActivity.this, vo.getOrderNo(), vo.getSellerId(), mHandler);
                        break;

                    case MSG.MSG_PICK_UP_VERIFICATION_FIELD: //验证码验证不成功
                        showToast("验证失败");
                        break;

                }
            }
        };
    }

    /**
     * Request code 99 covers both the evaluation and logistics-entry screens. RESULT_OK from
     * either is passed on and closes this screen; any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 99:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);

                    finish();
                }
                break;
        }
    }

    /**
     * Asks for confirmation, then asks the server to delete the order by its number. The reply
     * arrives as MSG_DELETE_ORDER_AGSRV_SUCCESS or MSG_DELETE_ORDER_AGSRV_FIELD.
     */
    private void deleteOrder() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("是否确认删除该订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        BusinessFarmSystem.deleteOrder(ShareOrderDetailsActivity.this, vo.getOrderNo(), mHandler);
                    }
                }).show();
    }

    /**
     * Offers the reasons from R.array.cancelReason as a single-choice list with the first one
     * preselected. The chosen text is sent as the cancel reason together with the order number.
     */
    private void cancelOrder() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("您确定要取消订单吗？")
                .items(R.array.cancelReason)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // With no text, the user gets a toast instead of a request.
                        if (text == null || text == "") {
                            showToast("请选择一个理由！");
                        } else {
                            BusinessFarmSystem.cancelOrder(ShareOrderDetailsActivity.this, vo.getOrderNo(), text.toString(), mHandler);
                        }
                        return true; // allow selection
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * 设置按钮文字
     *
     * @param leftButtonText
     * @param rightButtonText
     */
    private void setButtonText(String leftButtonText, String rightButtonText) {
        // An empty label hides the button. A non-empty one only sets the text and leaves
        // visibility as it was, so this method never makes a hidden button visible again.
        if (StringUtil.isStrEmpty(leftButtonText)) {
            orderDetailsBtnLeft.setVisibility(View.GONE);
        } else {
            orderDetailsBtnLeft.setText(leftButtonText);
        }
        if (StringUtil.isStrEmpty(rightButtonText)) {
            orderDetailsBtnRight.setVisibility(View.GONE);
        } else {
            orderDetailsBtnRight.setText(rightButtonText);
        }
    }

    /**
     * ButterKnife.bind runs after super.onCreate and fills the view fields through the ViewBinder.
     * Code that reads those fields depends on this having run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
