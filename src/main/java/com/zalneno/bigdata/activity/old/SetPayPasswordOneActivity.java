/*
 * First step of setting a pay password: the stored mobile number is shown, a verification code is
 * sent to it, and a correct code moves on to SetPayPasswordTwoActivity. Button clicks arrive in
 * onViewClicked. Server replies and countdown ticks arrive as messages on mHandler. The type value
 * from the starting intent is passed on unchanged to the next screen.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPayPassword;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.constant.TIME;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;

public class SetPayPasswordOneActivity extends BaseActivity {

    TextView tvPhone;
    EditTextWithClear etCode;
    Button btCode;
    Button btNext;

    /**
     * Read from the intent's "type" extra and only forwarded; the second screen uses it to choose
     * which password call to make.
     */
    private int type;

    /**
     * Number the code is sent to and checked against; it comes from UserXML, not from user input.
     */
    private String mPhone = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_set_pay_password); // 布局
        setTitle("设置支付密码");
    }

    @Override
    public void initMember() {
        // Because the extra is unboxed, starting this screen without a "type" extra throws here.
        type = (Integer) getIntent().getSerializableExtra("type");

        mPhone = UserXML.getMobilePhone(SetPayPasswordOneActivity.this);
        tvPhone.setText(mPhone);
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
                    case MSG.MSG_PAY_PASSWORD_SEND_CODE_SUCCESS: // verification code sent, start the countdown
                        // Starts the resend countdown of TIME.SEND_CHECKCODE_TIME and hands over
                        // mHandler so the tick and end cases below can update the button.
                        Utils.startForbitSendVerifyCode(SetPayPasswordOneActivity.this, mHandler, TIME.SEND_CHECKCODE_TIME, null);
                        break;

                    case MSG.MSG_PAY_PASSWORD_SEND_CODE_FIELD: // sending the verification code failed
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_PAY_PASSWORD_CHECK_CODE_SUCCESS: // verification code accepted
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_PAY_PASSWORD_CHECK_CODE_FIELD: // verification code rejected
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_SEND_VERIFY_CODE_TIP: // countdown tick
                        // Skips view updates once the activity is finishing, since countdown
                        // messages may still be delivered after it leaves.
                        if (isFinishing()) {
                            break;
                        }
                        // While counting down, the button is not clickable and shows the remaining
                        // count from msg.obj, which blocks resending.
                        btCode.setClickable(false);
                        btCode.setTextColor(Color.parseColor("#b3b3b3"));
                        btCode.setText(String.valueOf(msg.obj));

                        btCode.setBackgroundResource(R.drawable.shape_bt_auth_code_disable);
                        break;

                    case MSG.MSG_SEND_VERIFY_CODE_END: // countdown finished
                        if (isFinishing()) {
                            break;
                        }
                        // Restores the clickable button with its normal text, color and
                        // background.
                        btCode.setClickable(true);

                        btCode.setTextColor(getResources().getColor(R.color.app_color));
                        btCode.setText("发送验证码");

                        btCode.setBackgroundResource(R.drawable.shape_rect_app_color);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Passes type on to the second screen under the same key.
        GotoUtil.gotoActivity(SetPayPasswordOneActivity.this, SetPayPasswordTwoActivity.class, true, "type", type);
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
            case R.id.bt_code:
                getAuthCode();
                break;

            case R.id.bt_next:
                next();
                break;
        }
    }


    /**
     * Only checks that a code was typed; whether it is correct depends on the server reply handled
     * above.
     */
    private void next() {
        String mStrAuthCode = StringUtil.getEditText(etCode);
        if (StringUtil.isStrEmpty(mStrAuthCode)) {
            showToast("请填写验证码");
            return;
        }

        BusinessPayPassword.checkVerifyCode(SetPayPasswordOneActivity.this, mPhone, mStrAuthCode, mHandler);
    }

    private void getAuthCode() {
        BusinessPayPassword.sendVerifyCode(SetPayPasswordOneActivity.this, mPhone, mHandler);
    }
}
