/*
 * Runs the first step of changing the account's phone number: the current number is read from
 * stored user data and shown masked, the user requests a verification code for it and types it in,
 * and a passed check moves on to the second step. Button taps arrive through onClick, which either
 * asks BusinessAccount to send a code or validates input and asks it to check the code. Results
 * come back as messages to mHandler, which toasts error texts, switches the send button between
 * its disabled and normal look, and on a passed check calls callBack to open
 * MobilePhoneIdentificationStepTwoActivity.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.constant.TIME;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;

public class MobilePhoneIdentificationStepOneActivity extends BaseActivity {

    TextView identificationTvMobile;
    EditTextWithClear identificationEtAuthCode;
    Button identificationBtAuthCode;
    Button identificationBtNext;

    /**
     * Read from UserXML in initMember and never edited on this screen, so both the send and the
     * check requests use it unchanged.
     */
    private String mStrMobile;
    private String mStrAuthCode;

    @Override
    public void setLayout() {
        setTitle("修改手机号");
        setContentLayout(R.layout.activity_mobile_phone_identification_step_one);
    }

    @Override
    public void initMember() {
        // For an 11-digit number such as 13812345678, the mask below leaves 138****5678 on screen.
        mStrMobile = UserXML.getMobilePhone(this);
        // Mask every digit between the first three and the last four
        identificationTvMobile.setText(mStrMobile.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*"));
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
                switch (msg.what) {
                    // The error cases only toast msg.obj's text and leave the screen open for
                    // another try.
                    case MSG.MSG_SEND_PHONE_VERIFY_CODE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_TIP:
                        // Messages can still arrive after the screen starts closing; returning
                        // early avoids restyling a button that is on its way out.
                        if (isFinishing()) {
                            return;
                        }
                        // While disabled, the button's label is replaced by msg.obj, so each such
                        // message updates the shown text; the END case below restores the
                        // clickable look and the original label.
                        identificationBtAuthCode.setClickable(false);
                        identificationBtAuthCode.setTextColor(Color.parseColor("#b3b3b3"));
                        identificationBtAuthCode.setText(String.valueOf(msg.obj));
                        identificationBtAuthCode.setBackgroundResource(R.drawable.shape_bt_auth_code_disable);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_END:
                        if (isFinishing()) {
                            return;
                        }
                        identificationBtAuthCode.setClickable(true);
                        identificationBtAuthCode.setTextColor(getResources().getColor(R.color.app_color));
                        identificationBtAuthCode.setText("发送验证码");
                        identificationBtAuthCode.setBackgroundResource(R.drawable.shape_rect_app_color);
                        break;
                    case MSG.MSG_CHECK_PHONE_VERIFY_CODE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_CHECK_PHONE_VERIFY_CODE_SUCCESS:
                        // Only a passed check advances; callBack does not use its argument and
                        // simply opens step two.
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SEND_PHONE_VERIFY_CODE_SUCCESS:
                        // After a send succeeds, this same handler is passed to
                        // Utils.startForbitSendVerifyCode along with TIME.SEND_CHECKCODE_TIME.
                        Utils.startForbitSendVerifyCode(MobilePhoneIdentificationStepOneActivity.this, mHandler,TIME.SEND_CHECKCODE_TIME,null);
                        break;

                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        GotoUtil.gotoActivity(this, MobilePhoneIdentificationStepTwoActivity.class);
    }

    @Override
    public void rightOnClick() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.identification_bt_auth_code:
                getAuthCode();
                break;
            case R.id.identification_bt_next:
                next();
                break;
        }
    }

    /**
     * Reads the typed code and stops with a toast if the stored number or the code is empty;
     * otherwise it sends both to BusinessAccount.checkPhoneVerifyCode, whose answer returns as a
     * handler message.
     */
    private void next() {
        mStrAuthCode = StringUtil.getEditText(identificationEtAuthCode);
        if (StringUtil.isStrEmpty(mStrMobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (StringUtil.isStrEmpty(mStrAuthCode)) {
            showToast("请填写验证码");
            return;
        }
        BusinessAccount.checkPhoneVerifyCode(this, mStrMobile, mStrAuthCode, mHandler);
    }

    private void getAuthCode() {
        if (StringUtil.isStrEmpty(mStrMobile)) {
            showToast("手机号不能为空");
            return;
        }
        // The second argument here is an empty string, unlike the "true" passed when step two
        // sends a code to a new number.
        BusinessAccount.sendPhoneVerifyCode(this, "", mStrMobile, mHandler);

    }
}
