/*
 * Runs an Alipay withdrawal screen. Balances come in through the fragment arguments, and the
 * limits arrive later through cashLimitNew(CashLimitNewVO). A click on submit first checks the
 * form fields, then opens a six-digit password keypad. When a password is entered, the keypad
 * callback stores it and calls the no-argument cashLimitNew, which posts the request with mHandler
 * and the codes MSG_S_0 and MSG_F_0. The handler then closes the keypad and shows a confirmation
 * dialog, or shows the server error on the keypad.
 */
package com.zalneno.bigdata.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.SetPayPasswordOneActivity;
import com.zalneno.bigdata.activity.old.WithdrawHistoryListActivity;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CashLimitNewVO;
import com.zalneno.bigdata.entity.MyWalletVO;
import com.zalneno.bigdata.entity.UserInfo3rdPatyVO;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;
import com.mock.alipay.Callback;
import com.mock.alipay.PasswordKeypad;

public class WithdrawAliPayFragment extends BaseV4Fragment {

    EditTextWithClear etName;
    EditTextWithClear etAccount;
    EditText etMoney;
    TextView tvAll;
    TextView tvAvailPrice;
    TextView tvFreezePrice;
    Button btSubmit;
    TextView tvInfo;
    /**
     * Amount that the "all" button copies into etMoney. It starts as the ActualBal argument and is
     * replaced when a balance-success message arrives.
     */
    private String allPrice = "";
    private String mActualBal = "";
    private String mCanUseBal = "";
    private String mFreezeMoney = "";
    private PasswordKeypad mKeypad;
    private String paymentPwd = "";
    CashLimitNewVO cashLimitNewVO;
    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_withdraw_alipay);
    }

    @Override
    public void initMember() {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // holding these three keys.
        mActualBal = getArguments().getString("ActualBal");
        mCanUseBal = getArguments().getString("CanUseBal");
        mFreezeMoney = getArguments().getString("FreezeMoney");
        allPrice = mActualBal;
        mKeypad = new PasswordKeypad();
        // The keypad reports completion only after six characters, so onInputCompleted always
        // receives a six-character password.
        mKeypad.setPasswordCount(6);
    }

    /**
     * Each label's current text serves as its format pattern, so this expects the labels to still
     * hold their layout templates. After one call the placeholders have been replaced.
     */
    public void cashLimitNew(CashLimitNewVO cashLimitNewVO){
        this.cashLimitNewVO = cashLimitNewVO;
        String temp = String.format(tvAvailPrice.getText().toString(), mCanUseBal);
        tvAvailPrice.setText(temp);
        temp = String.format(tvFreezePrice.getText().toString(),cashLimitNewVO.getMin(),cashLimitNewVO.getMax());
        tvFreezePrice.setText(temp);
        // The scale is sent as a fraction and shown as a percentage. For example, "0.5" parses to
        // 0.5, times 100 gives 50.0, and String.valueOf makes "50.0". A non-numeric scale throws
        // NumberFormatException.
        temp = String.format(tvInfo.getText().toString(),cashLimitNewVO.getTimes(),cashLimitNewVO.getFreeAmount(),String.valueOf(Double.parseDouble(cashLimitNewVO.getWxScale())*100));
        tvInfo.setText(temp);

    }
    public void set3rdUserInfo(UserInfo3rdPatyVO patyVO) {
        LogUtils.e(patyVO);
    }
    @Override
    public void addListener() {
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {
                // The password is kept in a field because the no-argument cashLimitNew reads it
                // when it builds the request.
                paymentPwd = password.toString();
                cashLimitNew();
            }


            @Override
            public void onForgetPassword() {
                // Opens the set-payment-password screen with extra "type" = 1. The boolean
                // argument is passed straight through to GotoUtil.
                GotoUtil.gotoActivity(getActivity(), SetPayPasswordOneActivity.class,true,"type",1);
            }

            @Override
            public void onPasswordCorrectly() {
                // The keypad is also dismissed in the MSG_S_0 branch, which is where the request's
                // success actually arrives.
                mKeypad.dismiss();
            }

            @Override
            public void onCancel() {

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
                    case MSG.MSG_GET_BALANCE_SUCCESS: {
                        MyWalletVO walletVO = FastJsonUtil.getBean(msg.obj.toString(), "", MyWalletVO.class);
                        if (walletVO != null) {
                            // Replaces the argument balance, so the "all" button then fills in the
                            // server's ActualBal. The label texts are overwritten with literal
                            // strings rather than formatted from the templates.
                            allPrice = walletVO.getActualBal();
                            tvAvailPrice.setText("可用金额￥" + walletVO.getActualBal());
                            tvFreezePrice.setText("暂不可提现金额￥" + walletVO.getFreezeMoney());
                        }
                    }
                    break;
                    case MSG.MSG_GET_BALANCE_FIELD: {
                        showToast(msg.obj.toString());
                    }
                    break;

                    case MSG.MSG_WITHDRAW_CASH_SUCCESS: {
                        showToast("提现申请成功");
                        // Marks the password as accepted, which can lead to onPasswordCorrectly
                        // and close the keypad.
                        mKeypad.setPasswordState(true);
                    }
                    break;
                    case MSG.MSG_WITHDRAW_CASH_FIELD: {
                        showToast(msg.obj.toString());
                        // Sends the server message back to the keypad as the rejection reason, so
                        // the user can retry without reopening it.
                        mKeypad.setPasswordState(false, msg.obj.toString());
                    }
                    break;
                    // withdraw request succeeded
                    case MSG_S_0: {
                        mKeypad.dismiss();
                        new MaterialDialog.Builder(getActivity())
                                .title("提示")
                                .content("提现申请成功")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The dialog's confirm button closes the current activity
                                        // and opens the withdrawal history list.
                                        getActivity().finish();
                                        GotoUtil.gotoActivity(getActivity(), WithdrawHistoryListActivity.class);
                                    }
                                })
                                .show();
                    }
                    break;
                    // withdraw request failed
                    case MSG_F_0: {
                        // Keeps the keypad open in an error state, unlike the success path, which
                        // dismisses it.
                        mKeypad.setPasswordState(false, msg.obj.toString());
                        showToast(msg.obj.toString());
                    }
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView= super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are bound against the root view here and unbound in onDestroyView. This
        // keeps the view references tied to the view's lifecycle.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                showPassword();
                break;
            case R.id.tv_all:
                // allPrice is empty when the ActualBal argument was missing or empty and no
                // balance update has come in yet.
                if(StringUtil.isStrEmpty(allPrice)){
                    showToast("余额获取失败，请重试。");
                }else{
                    etMoney.setText(allPrice);
                }
                break;
        }
    }



    /**
     * Checks run in order: name, then account, then amount. Only the first empty field gets a
     * message, and the keypad opens only when all three are filled.
     */
    private void showPassword() {
        if(StringUtil.isStrEmpty(etName.getText().toString())){
            showToast("请输入支付宝姓名");
            return;
        }
        if(StringUtil.isStrEmpty(etAccount.getText().toString())){
            showToast("请输入支付宝帐号");
            return;
        }
        if(StringUtil.isStrEmpty(etMoney.getText().toString())){
            showToast("请输入提取金额");
            return;
        }
        // The keypad opens in the activity's fragment manager. Input then continues in the
        // callback set up in addListener.
        mKeypad.show(getActivity().getSupportFragmentManager(), "PasswordKeypad");
    }

    public void cashLimitNew() {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(getActivity()));
        // Only the SHA-1 hash of the entered password is sent, never the plain text.
        params.put("paymentPwd", EncryptUtil.SHA1(paymentPwd));
        params.put("withdrawWay","1");
        // The amount goes out exactly as typed. Its format and its limits are not checked here.
        params.put("payAmt",etMoney.getText().toString());
        params.put("accountNumber",etAccount.getText().toString());
        params.put("userName",etName.getText().toString());
        // The progress text is shown while the request runs. The result comes back to mHandler as
        // MSG_S_0 or MSG_F_0, with the message in msg.obj.
        OkHttpUtil.post(getActivity(), "https://ags.example/agsrv/withdraw/withdrawCashNew", "请稍候...", params, mHandler,  MSG_S_0, MSG_F_0);
    }
}
