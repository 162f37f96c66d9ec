/*
 * Collects a name and mobile number for a training sign-in and sends them with the training code
 * from the intent. The submit click checks the input in order (name present, phone present, phone
 * format), shows a toast and stops at the first failure, then calls BusinessTraining.signForApp
 * with mHandler as the reply target. The handler either toasts success and closes with RESULT_OK,
 * or toasts the failure text. setHandler must have assigned mHandler before the click, since the
 * request is handed that object.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

public class SignInInfoActivity extends BaseActivity {

    @Bind(R.id.sign_in_info_tv_name)
    EditText signInInfoTvName;
    @Bind(R.id.sign_in_info_tv_phone)
    EditText signInInfoTvPhone;
    @Bind(R.id.sign_in_info_btn_submit)
    Button signInInfoBtnSubmit;

    private String trainingCode;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_sign_in_info);
        setTitle("签到信息");
    }

    @Override
    public void initMember() {
        // Without the extra, trainingCode stays null and is sent as null to signForApp.
        if (getIntent().hasExtra("trainingCode")){
            trainingCode=(String) getIntent().getSerializableExtra("trainingCode");
        }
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
                    case MSG.MSG_TRAINING_SIGN_SUCCESS:
                        showToast("签到成功");
                        // RESULT_OK lets a caller that started this screen for a result know the
                        // sign-in went through.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_TRAINING_SIGN_FIELD:
                        // The failure message is expected to carry its error text in obj.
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

    @OnClick(R.id.sign_in_info_btn_submit)
    public void onClick() {
        String name=StringUtil.getEditText(signInInfoTvName);
        String phone=StringUtil.getEditText(signInInfoTvPhone);
        if (StringUtil.isStrEmpty(name)){
            showToast("请填写签到用户");
            return;
        }
        if (StringUtil.isStrEmpty(phone)){
            showToast("请填写签到用户手机号");
            return;
        }
        // The phone must be exactly 11 digits starting with 1: 13812345678 passes, while
        // 1381234567 (10 digits) or 23812345678 (leading 2) fails.
        if (!RegexpUtil.isRegexpValidate(phone,"^[1]\\d{10}$")){
            showToast("请填写合法的手机号码");
            return;
        }
        BusinessTraining.signForApp(this,name,phone,trainingCode,mHandler);
    }
}
