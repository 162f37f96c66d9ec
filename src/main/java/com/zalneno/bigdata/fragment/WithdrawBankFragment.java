/*
 * Withdraws balance to a bound WeChat account, guarded by a six-digit payment password. Balances
 * arrive through fragment arguments, limit and fee texts through cashLimitNew(vo), and the bound
 * account through set3rdUserInfo or a fresh authorization in bindWX, all kept in fields.
 * Submitting checks that an account and an amount exist and then shows the keypad. On completed
 * input, cashLimitNew() posts the hashed password, the amount and openId. Every network and
 * authorization result comes back through mHandler, whose cases update the keypad, toasts or the
 * bound name, or leave the screen.
 */
package com.zalneno.bigdata.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.SetPayPasswordOneActivity;
import com.zalneno.bigdata.activity.old.WithdrawHistoryListActivity;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CashLimitNewVO;
import com.zalneno.bigdata.entity.UserInfo3rdPatyVO;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;
import com.mock.alipay.PasswordKeypad;

import java.util.HashMap;

/**
 * 提现到微信
 */
public class WithdrawBankFragment extends BaseV4Fragment {


    /**
     * Written by the generated view binder in onCreateView and nulled in onDestroyView; they are
     * package-private so the binder can assign them.
     */
    TextView tvBank;
    TextView tvChange;
    TextView tv1;
    EditText etMoney;
    TextView tvAll;
    TextView tvAvailPrice;
    TextView tvFreezePrice;
    Button btSubmit;
    TextView tvInfo;
    private String bankId = "";
    /**
     * Holds the actual balance from the arguments and is what the all button copies into the
     * amount field; empty means that balance was not received.
     */
    private String allPrice = "";

    CashLimitNewVO cashLimitNewVO;


    /**
     * Raw balance strings from the fragment arguments; mCanUseBal is filled into the
     * available-balance text.
     */
    private String mActualBal = "";
    private String mCanUseBal = "";//可用余额
    private String mFreezeMoney = "";//冻结金额

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_withdraw_bank);
    }

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created in initMember and given its callback in addListener, so initMember must run first.
     */
    private PasswordKeypad mKeypad;

    /**
     * The current text of each TextView is used as a format pattern, so each must still hold its
     * template with placeholders when this runs. The fee scale is a fraction turned into a
     * percent: a wxScale of "0.5" becomes 50.0 and is shown as "50.0". A non-numeric scale throws
     * NumberFormatException.
     */
    public void cashLimitNew(CashLimitNewVO vo) {
        cashLimitNewVO = vo;
        String availText = String.format(tvAvailPrice.getText().toString(), mCanUseBal);
        tvAvailPrice.setText(availText);
        String freezeText = String.format(tvFreezePrice.getText().toString(), vo.getMin(), vo.getMax());
        tvFreezePrice.setText(freezeText);
        String infoText = String.format(tvInfo.getText().toString(), vo.getTimes(), vo.getFreeAmount(), String.valueOf(Double.parseDouble(vo.getWxScale()) * 100));
        tvInfo.setText(infoText);
    }

    /**
     * Restores an already bound account. The openId set here is what showPassword checks before
     * allowing a withdrawal, and nickname is sent with the request; the account id is stored as
     * unionid.
     */
    public void set3rdUserInfo(UserInfo3rdPatyVO vo) {
        LogUtils.e(vo);
        tvBank.setText(vo.getNickName());
        openId = vo.getOpenId();
        unionid = vo.getAccountId();
        nickname = vo.getNickName();
    }

    @Override
    public void initMember() {
        mActualBal = getArguments().getString("ActualBal");
        mCanUseBal = getArguments().getString("CanUseBal");
        mFreezeMoney = getArguments().getString("FreezeMoney");
        // The all button therefore fills in the actual balance, not the usable one.
        allPrice = mActualBal;
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
    }

    @Override
    public void addListener() {
        mKeypad.setCallback(new com.mock.alipay.Callback() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputCompleted(CharSequence cs) {
                // The password goes into a field first because cashLimitNew() reads it from there.
                paymentPwd = cs.toString();
                cashLimitNew();
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }

            @Override
            public void onForgetPassword() {
                // Sends the user to the pay password setup screen with type 1.
                GotoUtil.gotoActivity(getActivity(), SetPayPasswordOneActivity.class, true, "type", 1);
            }
        });
    }

    @Override
    public void setHandler() {
        // Created here and used as the reply target for every request and for the WeChat callback,
        // so setHandler must run before any of them.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_BANK_CARD_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_BALANCE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_BANK_CARD_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_WITHDRAW_CASH_SUCCESS:
                        //支付密码正确
                        showToast("提现申请成功");
                        mKeypad.setPasswordState(true);
                        break;
                    case MSG.MSG_WITHDRAW_CASH_FIELD:
                        //支付密码错误
                        showToast(msg.obj.toString());
                        // Marks the entered password as rejected and passes the server message to
                        // the keypad.
                        mKeypad.setPasswordState(false, msg.obj.toString());
                        break;
                    // Reply code for a failed cashLimitNew(); msg.obj carries the error text.
                    case MSG_F_0:
                        //提现请求失败
                        mKeypad.setPasswordState(false, msg.obj.toString());
                        showToast(msg.obj.toString());
                        break;
                    // Reply code for a successful cashLimitNew(). Closing the screen and opening
                    // the withdrawal history happen only when the dialog's confirm button is
                    // pressed.
                    case MSG_S_0:
                        //提现请求成功
                        mKeypad.dismiss();
                        new MaterialDialog.Builder(getActivity())
                                .title("提示")
                                .content("提现申请成功")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // finish only schedules the end of the activity, so
                                        // getActivity() still returns it when the history screen
                                        // is started next.
                                        getActivity().finish();
                                        GotoUtil.gotoActivity(getActivity(), WithdrawHistoryListActivity.class);
                                    }
                                })
                                .show();
                        break;
                    // Posted by bindWX after authorization. The bind request reports back through
                    // the two bind cases below, and only success shows the new nickname.
                    case WX_AUTH:
                        //微信授权成功
                        BusinessAccount.bind3rdUserInfo(getActivity(), openId, unionid, "WX", nickname, mHandler);
                        break;
                    case MSG.MSG_BIND_3RD_USER_INFO_SUCCESS:
                        //绑定成功
                        tvBank.setText(nickname);
                        break;
                    case MSG.MSG_BIND_3RD_USER_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    default:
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class builds the view fills the view fields; the matching unbind
        // is in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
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
            case R.id.tv_change://解&绑
                bindWX();
                break;
            case R.id.tv_all:
                // An empty allPrice means the ActualBal argument was missing or blank, so nothing
                // is copied.
                if (StringUtil.isStrEmpty(allPrice)) {
                    showToast("余额获取失败，请重试。");
                    return;
                }
                etMoney.setText(allPrice);
                break;
        }
    }

    /**
     * 输入支付密码
     */
    private void showPassword() {
        // openId is non-empty only after set3rdUserInfo or a completed authorization. The amount
        // is checked only for emptiness, not for its value or limits.
        if (StringUtil.isStrEmpty(openId)){
            showToast("请绑定微信账号");
            return;
        }
        if (StringUtil.isStrEmpty(etMoney.getText().toString())) {
            showToast("请输入提取金额");
            return;
        }

        mKeypad.show(getActivity().getSupportFragmentManager(), "PasswordKeypad");
    }

    private String openId = "";
    private String unionid = "";
    private String nickname = "";
    private static final int WX_AUTH = 1;

    private String bindType = "";//绑定类型，是微信还是支付宝

    /**
     * 微信
     */
    private void bindWX() {
        bindType = "WX";
        final Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // Clearing the stored account first forces a new authorization instead of reusing a cached
        // one.
        weChat.removeAccount(true);
        weChat.SSOSetting(true);  //设置false表示使用SSO授权方式
        weChat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                showToast("授权失败");
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                // The fields are filled before the message is sent, so the WX_AUTH case reads the
                // new account. openId comes from the platform's user id, and unionid and nickname
                // are read by key from the same store.
                openId = platform.getDb().getUserId();
                unionid = weChat.getDb().get("unionid");
                nickname = weChat.getDb().get("nickname");
                Message msg = new Message();
                msg.what = WX_AUTH;
                mHandler.sendMessage(msg);

            }

            @Override
            public void onCancel(Platform platform, int action) {
                showToast("取消授权");
            }
        });
        weChat.authorize();

    }

    private String paymentPwd = "";

    /**
     * Sends the password as its SHA-1 hash, with withdrawWay "2" and the amount text exactly as
     * typed. The reply arrives on mHandler as MSG_S_0 or MSG_F_0.
     */
    public void cashLimitNew() {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(getActivity()));
        params.put("paymentPwd", EncryptUtil.SHA1(paymentPwd));
        params.put("withdrawWay", "2");
        params.put("payAmt", etMoney.getText().toString());
        params.put("openid", openId);
        params.put("wxNickName", nickname);

        OkHttpUtil.post(getActivity(), "https://api.example/agsrv/withdraw/withdrawCashNew", "请稍候...",
                params, mHandler, MSG_S_0, MSG_F_0);
    }
}
