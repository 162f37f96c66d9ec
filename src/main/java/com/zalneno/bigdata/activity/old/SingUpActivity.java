/*
 * Signs the user up for an activity whose id arrives in the "activityId" intent extra. A click on
 * btn_sign checks that the name and phone are non-empty, showing a toast and stopping at the first
 * missing value. It then hands the id, name, phone and mHandler to BusinessActivity.signActivity.
 * The handler either toasts success and closes the screen, or toasts the failure text carried in
 * obj.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessActivity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class SingUpActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditTextWithClear etName;
    @Bind(R.id.et_tel)
    EditTextWithClear etTel;
    /**
     * Starts empty, but initMember replaces it with whatever the extra holds, which is null when
     * the extra is absent.
     */
    private String activityId="";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_sing_up);
        setTitle("活动报名");
    }

    @Override
    public void initMember() {
        activityId=(String)getIntent().getSerializableExtra("activityId");
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case MSG.MSG_SIGN_ACTIVITY_SUCCESS:
                        showToast("报名成功");
                        // finish sets no result code, so a caller waiting for a result sees the
                        // default.
                        finish();
                        break;
                    case MSG.MSG_SIGN_ACTIVITY_FIELD:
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
        // etName and etTel stay null until this bind, so any code that reads them must run after
        // it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_sign)
    public void onViewClicked(View view) {
        // Only a view with the btn_sign id starts signUp; any other view passed in is ignored.
        if (view.getId() == R.id.btn_sign) {
            signUp();
        }
    }

    private void signUp() {
        // The raw text, including any spaces, is what isStrEmpty checks and what gets sent.
        String name=etName.getText().toString();
        String tel=etTel.getText().toString();
        if (StringUtil.isStrEmpty(name)){
            showToast("请填写报名人");
            return;
        }
        if (StringUtil.isStrEmpty(tel)){
            showToast("请填写联系电话");
            return;
        }
        BusinessActivity.signActivity(this,activityId,name,tel,mHandler);
    }
}
