/*
 * Shows the amount due for a plant order and places that order. initMember and every toggle of
 * swNb ask BusinessPlan for the amounts with the current isCurrency flag, and the handler fills
 * the price views and stores the remaining amount and the fee. A tap on tvNext then calls
 * placeOrder. Its reply either opens TradeSuccessActivity or builds a PayVO for
 * WXPayEntryActivity. plantId, isCurrency, totalPriceReal and goodPrice carry state between these
 * steps.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.PaymentAmountVO;
import com.zalneno.bigdata.entity.PlantOrderVO;
import com.zalneno.bigdata.entity.PlantTempVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

public class PlantPayActivity extends BaseActivity {
    TextView tvNb;
    Switch swNb;
    RelativeLayout layout;
    TextView tvPrice;
    TextView tvDeduction;
    TextView tvName;
    TextView tvPriceTotal;
    TextView tvNext;

    private String plantId = "";    //田块id
    private String isCurrency = "1";    //是否使用农币  开关打开时为0，关闭时为1
    private String totalPriceReal = ""; //计算值  剩余支付金额
    private String goodPrice = ""; //应付金额
    private PlantTempVO vo;
    /**
     * Reused on each coin-paid reply: its type and productName entries are overwritten, and the
     * whole map is passed to TradeSuccessActivity.
     */
    private Map<String, Object> map = new HashMap<>();
    private String type = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_plant_pay);
        setTitle("支付方式");
    }

    @Override
    public void initMember() {
        // The PlantTempVO extra is dereferenced at once, so this screen must be started with one
        // under that key. Its plant id and type are then used for the amount request, the order
        // and the success screen.
        vo= (PlantTempVO) getIntent().getSerializableExtra("PlantTempVO");
        plantId=vo.getPlantId();
        type=vo.getType();
        //获取支付金额信息
        BusinessPlan.getPaymentAmount(this, plantId, isCurrency, mHandler);

        //关闭选择生产类型页面
        ActivityTaskManager.getInstance().closeActivity(SelectProductionActivityV2.class);
    }

    @Override
    public void addListener() {
        swNb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle asks the server again with the new flag. The remaining amount is
                // cleared until the 100543 reply arrives with the new totals.
                totalPriceReal = "";
                if (isChecked) {
                    isCurrency = "0";
                } else {
                    isCurrency = "1";
                }
                //获取支付金额信息
                BusinessPlan.getPaymentAmount(PlantPayActivity.this, plantId, isCurrency, mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    //下单成功
                    case MSG.MSG_PLACE_ORDER_SUCCESS:
                        //解析PlantOrderVO
                        PlantOrderVO plantVO = FastJsonUtil.getBean(msg.obj.toString(), "plantOrder", PlantOrderVO.class);
                        // Status "2" takes the coin-paid path. Any other status, including null,
                        // goes to WXPayEntryActivity with the amount still to pay.
                        if ("2".equals(plantVO.getPaymentStatus())) {
                            //农币支付成功
                            //关闭选择生产类型页面
                            ActivityTaskManager.getInstance().closeActivity(SelectProductionActivityV2.class);
                            //自动跳交易完成页面
                            map.put("type", type);
                            map.put("productName", vo.getName());
                            GotoUtil.gotoActivity(PlantPayActivity.this, TradeSuccessActivity.class, true, "map", map);
                        } else {
                            PayVO payVO = new PayVO();
                            // The price passed on is totalPriceReal, the remaining amount from the
                            // last amount reply, not goodPrice, which holds the full fee sent with
                            // the order.
                            payVO.setPrice(totalPriceReal);
                            payVO.setOrderNO(plantVO.getOrderNo());
                            payVO.setType(3);
                            payVO.setGoodsName(vo.getName());
                            GotoUtil.gotoActivity(PlantPayActivity.this, WXPayEntryActivity.class, true, "payVO", payVO);
                        }
                        break;
                    case MSG.MSG_PLACE_ORDER_FIELD:
                        //下单失败
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_PAYMENT_AMOUNT_SUCCESS:
                        //获取支付金额信息
                        PaymentAmountVO paymentAmountvo = FastJsonUtil.getBean(msg.obj.toString(), "", PaymentAmountVO.class);
                        //设置页面中应该显示的数据
                        tvNb.setText("目前剩余" + paymentAmountvo.getPointTotalValue() + "农币，兑换汇率1:" + paymentAmountvo.getSysDataNbValue() + "（人民币：农币）");
                        tvPrice.setText("￥" + paymentAmountvo.getFee());
                        // An empty deduction shows as 0.00. For example, a fee of 50.00 with no
                        // deduction shows ￥50.00 and -￥0.00, while the total line shows whatever
                        // surplus the server returned.
                        tvDeduction.setText("-￥" + (StringUtil.isStrEmpty(paymentAmountvo.getActualAmountPaid()) ? "0.00" : paymentAmountvo.getActualAmountPaid()));
                        //总支付金额
                        tvPriceTotal.setText("￥" + paymentAmountvo.getSurplusAmount());
                        // This is the only place this value is filled in. Until an amount reply
                        // arrives after the last toggle, onViewClicked does not place an order.
                        totalPriceReal = paymentAmountvo.getSurplusAmount();
                        // goodPrice keeps the full fee, and onViewClicked sends it to placeOrder
                        // together with isCurrency.
                        goodPrice=paymentAmountvo.getFee();
                        break;
                    // A failed amount request only shows a toast. If it followed a toggle,
                    // totalPriceReal stays empty, so tapping tvNext does nothing until a later
                    // request succeeds.
                    case MSG.MSG_GET_PAYMENT_AMOUNT_FIELD:
                        //获取支付金额失败
                        showToast(msg.obj.toString());
                        break;
                }

            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views have to be in the content view by then,
        // or the required lookups fail.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // The order request carries the full fee and the current coin flag, and its replies are
        // handled by the handler's place-order cases.
        if (!StringUtil.isStrEmpty(totalPriceReal)) {
            //执行下单动作
            BusinessPlan.placeOrder(this, plantId, goodPrice, isCurrency, mHandler);
        }

    }
}
