/*
 * Shows a fixed-title screen with the stored user id and user type on two lines. It has no
 * listeners, handler or server call.
 */
package com.zalneno.bigdata.activity.old;

import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.xml.UserXML;

/**
 * 测试入口: a plain test screen; only the superseded MainPersonalFragment opens it (rl_test, after
 * the login check). It shows who is logged in and does nothing else.
 */
public class AActivity extends BaseActivity {

    private TextView tvInfo;

    @Override
    public void setLayout() {
        setTitle("测试");
        setContentLayout(R.layout.activity_a);
    }

    @Override
    public void initMember() {
        tvInfo = (TextView) findViewById(R.id.a_tv_info);
        // Both values are read from the user store when the screen opens, so it shows whatever is
        // stored at that moment.
        tvInfo.setText("当前用户：" + UserXML.getUserId(this) + "\n用户类型：" + UserXML.getUserType(this));
    }

    @Override
    public void addListener() {
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
    }
}
