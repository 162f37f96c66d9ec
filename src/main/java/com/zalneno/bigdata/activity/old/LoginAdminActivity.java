/*
 * Signs an enterprise administrator in. login() checks the two fields and posts the name, the
 * SHA-1 of the password and fixed channel and mobile-type values through OkHttpUtil, which reports
 * back to mHandler with MSG_S_0 or MSG_F_0. On success the handler copies fields of the response
 * body into AdminXML and UserXML. It then opens either the management details screen or the
 * enterprise authorisation screen and has ActivityTaskManager close the other activities.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.EnterpriseAuthActivity;
import com.zalneno.bigdata.activity.management.ManagementDetailsV2Activity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAdminActivity extends BaseActivity {

    EditTextWithClear loginEtUserName;
    EditTextWithClear loginEtUserPwd;
    Button loginBtnLogin;

    @Override
    public void setLayout() {
        setTitle("企业管理登录");
        setContentLayout(R.layout.activity_login_admin);
    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {
        loginBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

    }

    private void login() {
        String loginName = StringUtil.getEditText(loginEtUserName);
        String loginPwd = StringUtil.getEditText(loginEtUserPwd);

        if (StringUtil.isStrEmpty(loginName)) {
            showToast("请输入用户名");
            return;
        }

        if (StringUtil.isStrEmpty(loginPwd)) {
            showToast("请输入密码");
            return;
        }

        // The request carries the login name, the SHA-1 of the password under p_sha, and the
        // constant string "1" for both loginChannel and mobileType.
        HttpParams params = new HttpParams();

        params.put("loginName", loginName);
        params.put("p_sha", EncryptUtil.SHA1(loginPwd));
        params.put("loginChannel", "1");
        params.put("mobileType", "1");

        // OkHttpUtil takes both message codes, so the handler sees MSG_S_0 with the raw response
        // on success and MSG_F_0 with an object whose text is shown as a toast on failure.
        OkHttpUtil.post(activity, "https://api.example/agsrv/login/enterpriseUserLogin",
                "正在登录",
                params,
                mHandler,
                MSG_S_0,
                MSG_F_0);

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_S_0:
                        showToast("登录成功");

                        // Starts empty, so if parsing throws, isAudit stays empty and the flow
                        // below falls through to EnterpriseAuthActivity; any values stored before
                        // the exception stay saved.
                        String isAudit = "";

                        try {
                            // The body is itself a JSON string, so it is parsed again for each
                            // field read from it.
                            String body = new JSONObject(message.obj.toString()).getString("body");
                            AdminXML.setUserType(activity, "1");
                            isAudit = new JSONObject(body).getString("isAudit");
                            AdminXML.setIsAudit(activity, isAudit);
                            AdminXML.setEnterpriseId(activity, new JSONObject(body).getString("enterpriseId"));
                            AdminXML.setUserAccId(activity, new JSONObject(body).getString("userAccId"));
                            UserXML.setUserId(activity, new JSONObject(body).getString("userAccId"));
                            UserXML.setLOGIN(activity, new JSONObject(body).getString("LOGIN"));
                            UserXML.setSECURELOGIN(activity, new JSONObject(body).getString("SECURELOGIN"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only an isAudit of exactly "1" opens the details screen. After the new
                        // screen starts, ActivityTaskManager closes all activities except one of
                        // the started class.
                        if ("1".equals(isAudit)) {
                            GotoUtil.gotoActivity(activity, ManagementDetailsV2Activity.class);
                            ActivityTaskManager.getInstance().closeAllActivityExceptOne(ManagementDetailsV2Activity.class);
                        } else {
                            GotoUtil.gotoActivity(activity, EnterpriseAuthActivity.class);
                            ActivityTaskManager.getInstance().closeAllActivityExceptOne(EnterpriseAuthActivity.class);
                        }

                        break;
                    case MSG_F_0:
                        showToast(message.obj.toString());
                        break;
                    default:
                }
                // Returning false lets Handler also call its own handleMessage, which does nothing
                // here because it is not overridden.
                return false;
            }
        });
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
