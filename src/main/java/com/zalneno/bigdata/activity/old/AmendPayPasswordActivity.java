/*
 * Lets the user change the payment password. The save button checks the three inputs locally, then
 * passes them with mHandler to BusinessPayPassword.updatePayPassword, and the result comes back as
 * a message to the handler built in setHandler. A success message shows a toast and closes the
 * screen, while a failure message shows the text carried in msg.obj. The forgot link opens
 * SetPayPasswordOneActivity instead, with type 1. ButterKnife.bind in onCreate fills the view
 * fields.
 */
package com.zalneno.bigdata.activity.old;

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
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class AmendPayPasswordActivity extends BaseActivity {

    /**
     * Set by the binder in bind and cleared in unbind.
     */
    EditTextWithClear etOldPassword;
    EditTextWithClear etNewPassword;
    EditTextWithClear etConfirmPassword;
    Button btSave;
    TextView tvForgot;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_amend_pay_password);
        setTitle("修改支付密码");
    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strOldPwd = StringUtil.getEditText(etOldPassword);
                String strNewPwd = StringUtil.getEditText(etNewPassword);
                String strConfirmPwd = StringUtil.getEditText(etConfirmPassword);

                // Checks run in the order old, new, confirm, then match, and the first failure
                // shows one toast and stops. For example, an empty old password together with two
                // different new ones reports only the empty old password.
                if (StringUtil.isStrEmpty(strOldPwd)) {
                    showToast("原密码不能为空");
                    return;
                }
                if (StringUtil.isStrEmpty(strNewPwd)) {
                    showToast("新密码不能为空");
                    return;
                }
                if (StringUtil.isStrEmpty(strConfirmPwd)) {
                    showToast("确认密码不能为空");
                    return;
                }
                if (!StringUtil.isStrEqual(strNewPwd, strConfirmPwd)) {
                    showToast("新密码与确认密码不一致");
                    return;
                }
                // All three values go to the request, including the confirm copy already checked
                // to be equal. The outcome arrives later as a message on mHandler, so the screen
                // stays open until then.
                BusinessPayPassword.updatePayPassword(AmendPayPasswordActivity.this, strOldPwd, strNewPwd, strConfirmPwd, mHandler);
            }
        });

        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the extra "type" = 1 and the true flag through GotoUtil to the
                // password-setting screen.
                GotoUtil.gotoActivity(AmendPayPasswordActivity.this, SetPayPasswordOneActivity.class, true, "type", 1);
            }
        });
    }

    @Override
    public void setHandler() {
        // The save listener hands the request whatever mHandler holds at click time, and replies
        // are only acted on through this handler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_UPDATE_PAY_PASSWORD_SUCCESS:
                        showToast("修改成功");
                        finish();
                        break;
                    // On failure, obj is shown as toast text and the screen stays open so the user
                    // can retry.
                    case MSG.MSG_UPDATE_PAY_PASSWORD_FIELD:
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
        ButterKnife.bind(this);
    }
}
