/*
 * Collects recipient details and a quantity for one coin-exchange item and sends the exchange
 * request. initMember reads the item from the intent, stores its activity price and purchase limit
 * in fields, and prepares the form. onViewClicked moves the quantity from 1 up to any purchase
 * limit, keeps the total price in step, and on submit validates the inputs before calling
 * BusinessAccount.saveExchange with mHandler. The handler built in setHandler reacts to the save
 * result with a confirmation dialog or a toast.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CoinPresentVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;

public class CoinPresentSubmitActivity extends BaseActivity {

    EditTextWithClear subEtName;
    EditTextWithClear subEtPhone;
    ImageView subIvMinus;
    TextView subTvNumber;
    ImageView subIvPlus;
    EditTextWithClear subEtAddress;
    TextView subTvPrice;
    TextView subTvSubmit;
    LinearLayout layoutAddress;

    private CoinPresentVO coinPresentVO;
    /**
     * Current quantity; it starts at 1 and the minus button never takes it below 1.
     */
    private int selectNum = 1;
    private String buyLimitSign = "";
    /**
     * Filled only when the limit flag is "1"; otherwise it stays empty and the plus button is
     * unbounded.
     */
    private String perBuyLimitNum = "";
    private String activityPrice = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_coin_present_submit);
        setTitle("确认信息");
    }

    @Override
    public void initMember() {
        Intent intent = getIntent();
        coinPresentVO = (CoinPresentVO) intent.getSerializableExtra("coinPresentVO");

        activityPrice = coinPresentVO.getActivityPrice();
        buyLimitSign = coinPresentVO.getBuyLimitSign();
        if (!StringUtil.isStrEmpty(buyLimitSign) && buyLimitSign.equals("1")) {
            perBuyLimitNum = coinPresentVO.getPerBuyLimitNum();
        }
        // Type 0 items need no postal address, so the address row is hidden and the phone field is
        // labelled for the number to top up.
        if (coinPresentVO.getType() == 0) {
            layoutAddress.setVisibility(View.GONE);
            subEtPhone.setHint("请填写充值号码");
        }
        // The phone field is pre-filled with the number stored for the current user.
        subEtPhone.setText(""+UserXML.getMobilePhone(this));
        subTvNumber.setText("" + selectNum);

        setPriceText(1);
    }

    /**
     * Writes the total cost. With no activity price it multiplies the regular price by num, so
     * price 50 and num 3 show 150.
     */
    private void setPriceText(int num) {
        if (StringUtil.isStrEmpty(activityPrice)) {
            subTvPrice.setText("" + coinPresentVO.getPrice() * num);
        } else {
            subTvPrice.setText("" + Integer.parseInt(coinPresentVO.getActivityPrice()) * selectNum);
        }
    }

    @Override
    public void addListener() {
    }

    @Override
    public void setHandler() {
        // Receives the outcome posted by BusinessAccount.saveExchange, which is given this handler
        // on submit.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // exchange saved
                    case MSG.MSG_SAVE_EXCHANGE_SUCCESS:
                        new MaterialDialog.Builder(CoinPresentSubmitActivity.this)
                                .title("提示")
                                .content("兑换成功！")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Closing the detail activity as well as this one means
                                        // confirming leaves both screens of the exchange.
                                        ActivityTaskManager.getInstance().closeActivity(CoinPresentDetailActivity.class);
                                        finish();
                                    }
                                })
                                .show();
                        break;
                    // request failed
                    case MSG.MSG_SAVE_EXCHANGE_FIELD:
                        // On failure the message object carries the text shown to the user.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub_iv_minus:
                // Quantity 1 is the floor, so minus does nothing there.
                if (selectNum == 1) {
                    break;
                }
                selectNum--;
                subTvNumber.setText("" + selectNum);
                setPriceText(selectNum);
                break;
            case R.id.sub_iv_plus:

                if (!StringUtil.isStrEmpty(buyLimitSign) && buyLimitSign.equals("1")) {
                    // The limit check compares the displayed count with the limit. With a limit of
                    // 3 and 3 shown, plus shows the limit message and the quantity stays 3.
                    if (Integer.parseInt(subTvNumber.getText().toString()) == Integer.parseInt(perBuyLimitNum)) {
                        showSnackbar("每人限制兑换" + perBuyLimitNum + "个");
                    } else {
                        selectNum++;
                        subTvNumber.setText("" + selectNum);
                        setPriceText(selectNum);
                    }
                } else {
                    selectNum++;
                    subTvNumber.setText("" + selectNum);
                    setPriceText(selectNum);
                }
                break;
            case R.id.sub_tv_submit:
                // Checks run in the order name, phone, then address, and only the first missing
                // one is reported. The address is required only for type 1 items.
                if (StringUtil.isEditEmpty(subEtName)) {
                    showToast("请填写收货人");
                } else if (StringUtil.isEditEmpty(subEtPhone)) {
                    showToast("请填写手机号码");
                } else if ((coinPresentVO.getType() == 1) && StringUtil.isEditEmpty(subEtAddress)) {
                    showToast("请填写收货地址");
                } else {
                    // The quantity is sent as the displayed text, and the address text is sent
                    // even for items that hide the address row.
                    BusinessAccount.saveExchange(CoinPresentSubmitActivity.this, coinPresentVO.getId(),
                            subEtName.getText().toString(), subEtPhone.getText().toString(),
                            subTvNumber.getText().toString(), subEtAddress.getText().toString(), mHandler);
                }

                break;
        }
    }
}
