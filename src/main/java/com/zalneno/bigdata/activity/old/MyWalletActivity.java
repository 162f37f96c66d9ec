/*
 * Shows the user's wallet: a header photo taken from locally stored profile data, plus total,
 * usable and frozen balances that are re-fetched from the server on every resume. Both server
 * calls answer through mHandler. A successful balance reply goes to callBack, which parses it into
 * myWalletVO and fills the text views. Tapping withdraw needs a loaded wallet first. It then asks
 * the server whether a pay password exists, opening the withdrawal screen if one does or offering
 * to set one up if not. Once a password is confirmed, the cached flag skips that check on later
 * taps.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPayPassword;
import com.zalneno.bigdata.api.BusinessWallet;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyWalletVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyWalletActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binder and are null before binding and after
     * unbinding.
     */
    TextView tv1;
    TextView tvPrice;
    TextView tvBalance;
    TextView tvFreeze;
    LinearLayout layoutFreeze;
    SimpleDraweeView dvHeader;
    Button btPay;
    Button btWithdraw;

    /**
     * Holds the last parsed balance reply. It stays null until a reply parses, and withdrawal is
     * refused while it is null.
     */
    private MyWalletVO myWalletVO;
    /**
     * Set true once the server reports a pay password exists. After that, every later withdraw tap
     * in this activity goes straight to the withdrawal screen without asking the server again.
     */
    private boolean mHavePayPassword = false;
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_wallet);
        setTitle("我的钱包");
        setRightText("交易记录");
    }

    @Override
    protected void onResume() {
        // Requesting on every resume refreshes the figures whenever the user comes back to this
        // screen, for example after finishing a withdrawal.
        super.onResume();
        //获取钱包余额
        BusinessWallet.getBalance(this, mHandler);
    }

    @Override
    public void initMember() {
        String img;
        // User type "14" takes the photo from the expert profile store. Every other type uses the
        // personal head portrait.
        if (UserXML.getUserType(this).equals("14")) {
            String name = "";
            name = ExpertInfoXML.getExpertName(this);
            img = ExpertInfoXML.getPhoto(this);
        } else {
            String name = "";
            if (! StringUtil.isStrEmpty(UserXML.getUserTrueName(this))) {
                name = UserXML.getUserTrueName(this);
            } else {
                name = UserXML.getLoginName(this);
            }

            img = PersonalInfoXML.getHeadportrait(this);
        }
        FrescoUtil.showImageMid(img, dvHeader);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj carries the raw reply text for success messages and the error text for
                // failure messages.
                switch (msg.what) {
                    case MSG.MSG_GET_BALANCE_SUCCESS:
                        //处理余额服务返回Json
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_BALANCE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_HAVE_PAY_PASSWORD_SUCCESS:
                        // Only the string "0" counts as having no password. Any other value opens
                        // the withdrawal screen with the current wallet object.
                        if (FastJsonUtil.getString(msg.obj.toString(), "havePayPassword").equals("0")) {
                            mHavePayPassword = false;
                            new MaterialDialog.Builder(MyWalletActivity.this)
                                    .title("提示")
                                    .content("您还没有设置过提现密码，是否现在设置？")
                                .positiveText("去设置")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // The extra "type" with value 0 is passed to the
                                            // password-setup screen.
                                            GotoUtil.gotoActivity(MyWalletActivity.this, SetPayPasswordOneActivity.class, "type", 0);
                                        }
                                    })
                                    .show();
                        } else {
                            mHavePayPassword = true;
                            GotoUtil.gotoActivity(MyWalletActivity.this, WithdrawMoneyActivity.class, "myWalletVO", myWalletVO);
                        }
                        break;
                    case MSG.MSG_HAVE_PAY_PASSWORD_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        LogUtils.e(object);
        // If parsing yields null, the text views keep their previous values. myWalletVO also
        // becomes null, so withdrawal stays blocked until a later resume succeeds.
        myWalletVO = FastJsonUtil.getBean(object.toString(), "", MyWalletVO.class);
        if (myWalletVO != null) {
            // Only the total gets the currency prefix. For example, an actual balance of 120.50
            // displays as "￥120.50", while the usable and frozen amounts are shown as returned.
            tvPrice.setText("￥" + myWalletVO.getActualBal());
            tvBalance.setText(myWalletVO.getCanUseBal());
            tvFreeze.setText(myWalletVO.getFreezeMoney());
        }

    }

    @Override
    public void rightOnClick() {
        go(TradeRecordListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Only the withdraw button is acted on here. Clicks from the freeze area and the pay
        // button match no case and do nothing.
        switch (view.getId()) {
            case R.id.bt_withdraw:
                // The wallet must already be loaded because it is handed to the withdrawal screen
                // as the "myWalletVO" extra.
                if (myWalletVO != null) {
                    if (mHavePayPassword) {
                        GotoUtil.gotoActivity(this, WithdrawMoneyActivity.class, "myWalletVO", myWalletVO);
                    } else {
                        //查询是否设置过提现密码
                        BusinessPayPassword.havePayPassword(this, mHandler);
                    }
                } else {
                    showToast("获取余额失败，请重试！");
                }
                break;
        }
    }
}
