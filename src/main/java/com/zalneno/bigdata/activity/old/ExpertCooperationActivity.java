/*
 * Shows contact details for expert cooperation and acts on taps. The WeChat row copies its id text
 * to the clipboard, and each of the two phone rows opens the dialer with that row's number. The
 * generated binder fills the view fields during onCreate. onViewClicked is the single click target
 * for all three rows and switches on the view id. The right-hand title button just closes the
 * screen.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

public class ExpertCooperationActivity extends BaseActivity {


    TextView cooperationTvWechat;
    LinearLayout cooperationLayoutWechat;
    TextView cooperationTvTelOne;
    LinearLayout cooperationLayoutTelOne;
    TextView cooperationTvTelTwo;
    LinearLayout cooperationLayoutTelTwo;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_expert_cooperation);
        setTitle("专家注册");
        setRightText("个人注册");
    }

    @Override
    public void initMember() {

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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Ids other than the three rows fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cooperation_layout_wechat:
                // This uses the older android.text ClipboardManager, whose setText replaces the
                // clipboard with the text shown in cooperationTvWechat.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setText(cooperationTvWechat.getText());
                showToast("微信号已复制到剪贴板！");
                break;
            case R.id.cooperation_layout_tel_one:
                call(cooperationTvTelOne.getText().toString());
                break;
            case R.id.cooperation_layout_tel_two:
                call(cooperationTvTelTwo.getText().toString());
                break;
        }
    }

    /**
     * 拨号
     *
     * @param phone
     */
    private void call(String phone) {
        // ACTION_DIAL only fills the dialer with the number, so text 400123 becomes tel:400123 and
        // the user still has to press call. NEW_TASK starts the dialer in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
