/*
 * Signs an ordinary user in with a name and password, then routes them by the account returned.
 * login() checks both fields, shows a progress dialog and hands the SHA-1 of the password to
 * BusinessAccount.login along with mHandler. The handler passes success to callBack, which parses
 * the user, stores it, sets a JPush alias and swaps the Rong IM extension module before moving on.
 * The same handler also runs the push-alias set-and-retry loop, so mHandler must be assigned by
 * setHandler before login or setAlias can post to it.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PointVO;
import com.zalneno.bigdata.entity.UserVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.widget.ExpertExtensionModule;
import com.zalneno.bigdata.widget.MyExtensionModule;
import com.zalneno.bigdata.xml.UserXML;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity {

    /**
     * Package-visible so the generated ViewBinder can assign them; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    EditTextWithClear loginEtUserName;
    EditTextWithClear loginEtUserPwd;
    Button loginBtnLogin;
    TextView loginTvForgotPwd;

    /**
     * Holds the user parsed by the latest successful login; callBack overwrites it each time.
     */
    private UserVO userVO;

    /**
     * Result handler for JPush alias requests; only code 6002 schedules a retry, and every other
     * non-zero code is just logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    LogUtils.e(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.e(logs);
                    if (Utils.isConnected(getApplicationContext())) {
                        // Re-posts the same alias to mHandler after 60 000 ms, and the handler
                        // sets it again. Retries therefore repeat after each timeout while the
                        // device reports a connection, and stop once it is offline.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(Constant.MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        LogUtils.e("No network");
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e(logs);
            }
        }
    };

    @Override
    public void setLayout() {
        setTitle("登录");
        setRightText("注册");
        setContentLayout(R.layout.activity_login);
    }

    @Override
    public void initMember() {
        // Only when started with a "logout" extra is the back icon redirected to MainActivity
        // instead of its default action.
        if (getIntent().hasExtra("logout")) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GotoUtil.gotoActivity(LoginActivity.this, MainActivity.class, true);
                }
            });
        }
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
                // Every message closes the progress dialog, including alias messages that are not
                // tied to a login request.
                dismissDialog();
                switch (msg.what) {
                    case MSG.MSG_LOGIN_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_LOGIN_FAILED:
                        showToast(msg.obj.toString());
                        break;
                    case Constant.MSG_SET_ALIAS:
                        // set the push alias (also used for retries after a timeout)
                        LogUtils.e("Set alias in handler.");
                        JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                        break;
                    default:
                }
            }
        };
    }


    @Override
    public void callBack(Object object) {
        // Reads the body object of the login response; a null result stops the flow with a toast
        // before anything is stored.
        userVO = FastJsonUtil.getBean(object.toString(), "body", "", UserVO.class);
        if (userVO == null) {
            showToast("登录失败：用户信息异常");
            return;
        }
        // The typed name and the SHA-1 of the typed password are copied onto the user before it is
        // passed on or saved, so later screens have them.
        userVO.setLoginName(StringUtil.getEditText(loginEtUserName));
        userVO.setInitialPassword(EncryptUtil.SHA1(StringUtil.getEditText(loginEtUserPwd)));
        // A hasSettingRole of "0" sends the user to LoginSelectTypeActivity with the user object
        // and skips storing and push setup; an empty value or any other value continues below.
        if (!StringUtil.isStrEmpty(userVO.getHasSettingRole()) && userVO.getHasSettingRole().equals("0")) {
            GotoUtil.gotoActivity(this, LoginSelectTypeActivity.class, true, "userVO", userVO);
        } else {

            List<PointVO> pointVOList = FastJsonUtil.getListBean(object.toString(), "body", "rewardPointDetailList", PointVO.class);

            // Only user types "10" and "14" may proceed; any other type, or none, gets a
            // no-permission dialog and stays on this screen with nothing stored.
            if (userVO.getUserType() != null && (userVO.getUserType().equals("10") || userVO.getUserType().equals("14"))) {
                showToast("登录成功");

                UserXML.setUserVO(this, userVO);

                // The alias is the account id with hyphens removed, so "ab-12-cd" becomes
                // "ab12cd".
                setAlias(userVO.getUseraccid().replace("-", ""));

                // Type "10" always completes login here. Type "14" does so only when isAudit is
                // not "3"; otherwise the user goes to SaveExpertInfoActivity with no login date or
                // status recorded.
                if (userVO.getUserType().equals("10") || (userVO.getUserType().equals("14") && !userVO.getIsAudit().equals("3"))) {
                    UserXML.setTodayLogin(this, DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD));
                    UserXML.setLoginStatus(this, "1");
                    if (userVO.getUserType().equals("14")) {
                        setExpertExtensionModule();
                    } else {
                        setMyExtensionModule();
                    }
                    // With more than one tracked activity, the point list is returned to the
                    // caller as result code 1 and this screen finishes; otherwise MainActivity is
                    // opened with the list.
                    if (ActivityTaskManager.getInstance().size() > 1) {
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pointVOList", (Serializable) pointVOList);
                        i.putExtras(bundle);
                        setResult(1, i);
                        finish();
                    } else {
                        GotoUtil.gotoActivity(this, MainActivity.class, true, "pointVOList", pointVOList);
                    }
                } else {
                    setExpertExtensionModule();
                    GotoUtil.gotoActivity(this, SaveExpertInfoActivity.class, true);
                }
            } else {
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("对不起，该用户没有权限！")
                        .positiveText("确定")
                        .show();

            }
        }
    }

    /**
     * Rejects an empty alias, or one failing Utils.isValidTagAndAlias, before posting, so neither
     * JPush nor the retry loop ever sees it.
     */
    private void setAlias(String alias) {
        LogUtils.e(alias);
        if (TextUtils.isEmpty(alias)) {
            LogUtils.e("alias is empty");
            return;
        }
        if (!Utils.isValidTagAndAlias(alias)) {
            LogUtils.e("alias is not valid");
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(Constant.MSG_SET_ALIAS, alias));
    }

    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, RegisterTypeSelectActivity.class, true);
    }

    /**
     * Shared target for the three views wired by the ViewBinder; the view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                login();
                break;
            case R.id.login_tv_forgot_pwd:
                GotoUtil.gotoActivity(this, ForgetPasswordStepOneActivity.class);
                break;
            case R.id.login_tv_login_code:
                GotoUtil.gotoActivity(this, LoginCodeActivity.class, true);
                break;
        }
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

        showDialog("登录中,请稍候...");
        // Only the SHA-1 of the password is sent, and mHandler is handed over so the outcome can
        // come back as MSG_LOGIN_SUCCESS or MSG_LOGIN_FAILED.
        BusinessAccount.login(this, loginName, EncryptUtil.SHA1(loginPwd), mHandler);

    }

    /**
     * Replaces the first DefaultExtensionModule registered with RongExtensionManager by a
     * MyExtensionModule. If the list is null or holds no default module, for instance because an
     * earlier call already replaced it, nothing changes.
     */
    public void setMyExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module :
                    moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);

                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * Same swap as setMyExtensionModule but installing ExpertExtensionModule, used for type "14"
     * users.
     */
    public void setExpertExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module :
                    moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);

                RongExtensionManager.getInstance().registerExtensionModule(new ExpertExtensionModule());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through LoginActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to MainActivity after a logout or when this is the only tracked activity, and
        // otherwise just finishes. Returning false without calling super keeps the default back
        // handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("logout") || ActivityTaskManager.getInstance().size() == 1) {
                GotoUtil.gotoActivity(this, MainActivity.class, true);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
