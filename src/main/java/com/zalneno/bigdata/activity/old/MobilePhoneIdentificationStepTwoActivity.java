/*
 * Runs the second step of changing the phone number: the user types a new number, requests a
 * verification code for it, enters the code and completes. onClick sends taps to getAuthCode or
 * completeUpdate, which validate input and call BusinessAccount, and every result arrives in
 * mHandler. A passed code check there triggers BusinessAccount.updateMobilePhone. A successful
 * update stores the new number through UserXML, closes the step-one activity and finishes this
 * one.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.constant.TIME;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;

public class MobilePhoneIdentificationStepTwoActivity extends BaseActivity {

    EditTextWithClear identificationStepTwoEtMobile;
    EditTextWithClear identificationStepTwoEtAuthCode;
    Button identificationStepTwoBtAuthCode;
    Button identificationStepTwoBtComplete;
    /**
     * Set by completeUpdate and read later by the handler once the check succeeds, so the update
     * request carries the values captured at the tap even if the inputs are edited afterwards.
     */
    private String verifyCode, newMobilePhone;

    @Override
    public void setLayout() {
        setTitle("修改手机号");
        setContentLayout(R.layout.activity_mobile_phone_identification_step_two);
    }

    @Override
    public void initMember() {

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
                    // The three error cases only toast msg.obj's text and keep the screen open for
                    // another try.
                    case MSG.MSG_CHECK_NEW_PHONE_VERIFY_CODE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_UPDATE_MOBILE_PHONE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SEND_PHONE_VERIFY_CODE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_CHECK_NEW_PHONE_VERIFY_CODE_SUCCESS:
                        // Chained request: a successful check for the new number is followed at
                        // once by the update call with the same number and code.
                        BusinessAccount.updateMobilePhone(MobilePhoneIdentificationStepTwoActivity.this, newMobilePhone, verifyCode, mHandler);
                        break;
                    case MSG.MSG_UPDATE_MOBILE_PHONE_SUCCESS:
                        // 手机号更新成功
                        showToast("修改成功");
                        // Saving the number locally means later reads of UserXML.getMobilePhone,
                        // such as the one step one makes, see the new number.
                        UserXML.setMobilePhone(MobilePhoneIdentificationStepTwoActivity.this, newMobilePhone);

                        // Step one is closed through ActivityTaskManager so that finishing this
                        // screen does not bring it back into view.
                        ActivityTaskManager.getInstance().closeActivity(MobilePhoneIdentificationStepOneActivity.class);
                        finish();
                        break;
                    case MSG.MSG_SEND_PHONE_VERIFY_CODE_SUCCESS: // 倒计时逻辑，捕捉消息。
                        // Passes this same handler, which receives the TIP and END cases below, to
                        // Utils.startForbitSendVerifyCode with TIME.SEND_CHECKCODE_TIME.
                        Utils.startForbitSendVerifyCode(MobilePhoneIdentificationStepTwoActivity.this, mHandler,TIME.SEND_CHECKCODE_TIME,null);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_TIP:
                        // This works the same way as in step one. Messages that arrive after the
                        // screen starts closing are ignored. TIP disables the button and shows
                        // msg.obj as its label, and END restores the button.
                        if (isFinishing()) {
                            return;
                        }
                        identificationStepTwoBtAuthCode.setClickable(false);
                        identificationStepTwoBtAuthCode.setTextColor(Color.parseColor("#b3b3b3"));
                        identificationStepTwoBtAuthCode.setText(String.valueOf(msg.obj));
                        identificationStepTwoBtAuthCode.setBackgroundResource(R.drawable.shape_bt_auth_code_disable);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_END:
                        if (isFinishing()) {
                            return;
                        }
                        identificationStepTwoBtAuthCode.setClickable(true);
                        identificationStepTwoBtAuthCode.setTextColor(getResources().getColor(R.color.app_color));
                        identificationStepTwoBtAuthCode.setText("发送验证码");
                        identificationStepTwoBtAuthCode.setBackgroundResource(R.drawable.shape_rect_app_color);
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.identification_step_two_bt_auth_code:
                getAuthCode();
                break;
            case R.id.identification_step_two_bt_complete:
                completeUpdate();
                break;
        }
    }

    /**
     * The checks run in order: empty number, then number format, then empty code. The first
     * failure shows its toast and no request is sent.
     */
    private void completeUpdate() {

        newMobilePhone = StringUtil.getEditText(identificationStepTwoEtMobile);
        verifyCode = StringUtil.getEditText(identificationStepTwoEtAuthCode);
        if (StringUtil.isStrEmpty(newMobilePhone)) {
            showToast("手机号不能为空");
            return;
        }
        // The pattern needs exactly 11 digits starting with 1. For example, 13812345678 passes,
        // while 1381234567 (10 digits) and 23812345678 both fail.
        if (!RegexpUtil.isRegexpValidate(newMobilePhone, "^1\\d{10}$")) {
            showToast("手机号不合法");
            return;
        }
        if (StringUtil.isStrEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return;
        }


        BusinessAccount.checkNewPhoneVerifyCode(this, newMobilePhone, verifyCode, mHandler);
    }

    /**
     * Reads the number into a local variable, leaving newMobilePhone to be set only by
     * completeUpdate. It applies the same empty and format checks before calling
     * BusinessAccount.sendPhoneVerifyCode.
     */
    private void getAuthCode() {

        String mStrNewMobile = StringUtil.getEditText(identificationStepTwoEtMobile);
        if (StringUtil.isStrEmpty(mStrNewMobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (!RegexpUtil.isRegexpValidate(mStrNewMobile, "^1\\d{10}$")) {
            showToast("手机号不合法");
            return;
        }
        BusinessAccount.sendPhoneVerifyCode(this, "true", mStrNewMobile, mHandler);
    }
}
