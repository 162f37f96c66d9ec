/*
 * Second step of setting a pay password: the user types a new password twice, and after local
 * checks it is sent to the server through one of two calls chosen by the type extra. The reply
 * comes back on mHandler. Success shows a toast and closes the screen, and failure shows the
 * server's message.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPayPassword;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class SetPayPasswordTwoActivity extends BaseActivity {

    EditTextWithClear etPassword;
    EditTextWithClear etConfirmPassword;
    Button btConfirm;

    private int type;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_set_pay_password2); // 布局
        setTitle("设置支付密码");
    }

    @Override
    public void initMember() {
        // Uses the same key the first step passes on; a missing extra makes this unboxing throw.
        type = (Integer) getIntent().getSerializableExtra("type");
    }

    @Override
    public void addListener() {
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strPassword = StringUtil.getEditText(etPassword);
                String strConfirmPassword = StringUtil.getEditText(etConfirmPassword);

                // The checks run in order: empty password, empty confirmation, then equality. The
                // first one that fails shows its toast and stops the submit.
                if (StringUtil.isStrEmpty(strPassword)) {
                    showToast("新密码不能为空");
                    return;
                }

                if (StringUtil.isStrEmpty(strConfirmPassword)) {
                    showToast("确认新密码不能为空");
                    return;
                }

                if (!StringUtil.isStrEqual(strPassword, strConfirmPassword)) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                // Type 0 calls setPayPassword and any other value calls setPayPasswordNew; both
                // get the password and its confirmation.
                if (type == 0) {
                    BusinessPayPassword.setPayPassword(SetPayPasswordTwoActivity.this, strPassword, strConfirmPassword, mHandler);
                } else {
                    BusinessPayPassword.setPayPasswordNew(SetPayPasswordTwoActivity.this, strPassword, strConfirmPassword, mHandler);
                }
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
                    case MSG.MSG_SET_PAY_PASSWORD_SUCCESS: // password set
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_SET_PAY_PASSWORD_FIELD: // setting the password failed
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        showToast("密码设置成功!");
        finish();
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
