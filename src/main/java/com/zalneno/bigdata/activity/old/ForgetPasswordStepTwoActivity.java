/*
 * Handles the second step of password recovery. It takes the number from the "mobilePhone" extra,
 * checks that both password entries are filled and equal, and then submits them. The reply comes
 * back through mHandler: on success it shows a toast and closes the screen, and on failure it
 * shows the server's message.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class ForgetPasswordStepTwoActivity extends BaseActivity {

    EditTextWithClear forgetPdEtPassword;
    EditTextWithClear forgetPdEtConfirmPassword;
    Button forgetPdBtConfirmModification;

    /**
     * Set in initMember from the extra that step one passes. It is null if the screen is opened
     * without that extra, and it is sent unchanged.
     */
    private String mobilePhone;
    private String strPassword;
    private String strConfirmPassword;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_forget_password_step_two);
        setTitle("重置密码");
    }

    @Override
    public void initMember() {
        mobilePhone = (String) getIntent().getSerializableExtra("mobilePhone");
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
                    case MSG.MSG_SET_NEW_PWD_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SET_NEW_PWD_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // finish closes this screen and returns to whatever activity lies below it in the task.
        showToast("密码重置成功!");
        finish();
    }

    @Override
    public void rightOnClick() {

    }

    public void onClick() {
        confirmModification();
    }

    private void confirmModification() {
        strPassword = StringUtil.getEditText(forgetPdEtPassword);
        strConfirmPassword = StringUtil.getEditText(forgetPdEtConfirmPassword);

        if (StringUtil.isStrEmpty(strPassword)) {
            showToast("新密码不能为空");
            return;
        }
        if (StringUtil.isStrEmpty(strConfirmPassword)) {
            showToast("确认新密码不能为空");
            return;
        }
        // Equality is checked only after both entries are non-empty, so an empty pair reports the
        // empty-field message rather than a mismatch. No length or strength rules are applied
        // here.
        if (!StringUtil.isStrEqual(strPassword, strConfirmPassword)) {
            showToast("两次输入的密码不一致");
            return;
        }

        // Both the password and its confirmation are sent, even though they are known to be equal
        // at this point.
        BusinessAccount.setNewPwd(this, mobilePhone, strPassword, strConfirmPassword,
                mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
