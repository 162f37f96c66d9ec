/*
 * Completes a multi-role login once the user picks farm or expert; both buttons call loginAs with
 * the matching type string. loginAs writes the role into the UserVO received from the login
 * screen, persists it, and queues the push alias on mHandler. The alias call and its timeout
 * retries go through the MSG_SET_ALIAS case of the handler built in setHandler. The chat extension
 * module is then swapped through replaceDefaultModule before the screen returns or moves on.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.entity.UserVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.ExpertExtensionModule;
import com.zalneno.bigdata.widget.MyExtensionModule;
import com.zalneno.bigdata.xml.UserXML;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.List;
import java.util.Set;

/**
 * 账号复用: choose the account type to log in as. LoginActivity / LoginCodeActivity open it (and
 * finish) with extra "userVO" when the logged-in account has several roles (hasSettingRole "0").
 * The chosen type (10 farm user, 14 expert) is set on the user and the login is finished the way
 * those screens finish it: user saved, JPush alias set, login flag and today's date stored (not
 * for an expert whose audit state is "3": he goes on to SaveExpertInfoActivity), the chat
 * extension module of the role registered, then back to the caller (result 1) or to MainActivity.
 */
public class LoginSelectTypeActivity extends BaseActivity {

    /**
     * Written into UserVO.userType by loginAs and compared there with equals, so only these two
     * values are ever set from this screen.
     */
    public static final String USER_TYPE_FARM = "10";
    public static final String USER_TYPE_EXPERT = "14";

    private TextView tvAccount;
    private Button btnFarm;
    private Button btnExpert;

    private UserVO userVO;

    /**
     * Result of setAliasAndTags. Code 0 is success; 6002, which the log calls a timeout, re-posts
     * the same alias after 60 000 ms, but only while a network is connected; any other code is
     * only logged and never retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtils.e("Set tag and alias success");
                    break;
                case 6002:
                    LogUtils.e("Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (Utils.isConnected(getApplicationContext())) {
                        // 1000 * 60 = 60 000 ms, the 60 s the log line mentions; the retry goes
                        // through the same handler case, so each further timeout schedules another
                        // retry.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(Constant.MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        LogUtils.e("No network");
                    }
                    break;
                default:
                    LogUtils.e("Failed with errorCode = " + code);
            }
        }
    };

    @Override
    public void setLayout() {
        setTitle("选择登录身份");
        setContentLayout(R.layout.activity_login_select_type);
    }

    @Override
    public void initMember() {
        tvAccount = (TextView) findViewById(R.id.login_select_type_tv_account);
        btnFarm = (Button) findViewById(R.id.login_select_type_btn_farm);
        btnExpert = (Button) findViewById(R.id.login_select_type_btn_expert);

        // Without the user there is nothing to save; the screen closes, and loginAs also returns
        // on null in case a button is pressed before the finish takes effect.
        userVO = (UserVO) getIntent().getSerializableExtra("userVO");
        if (userVO == null) {
            showToast("登录失败：用户信息异常");
            finish();
            return;
        }
        // The login name is preferred and the mobile number is the fallback; when both are empty
        // the text becomes "账号 已开通多种身份，请选择本次登录的身份" with no account shown.
        String name = !StringUtil.isStrEmpty(userVO.getLoginName()) ? userVO.getLoginName() : userVO.getUsermobilephone();
        tvAccount.setText("账号" + (StringUtil.isStrEmpty(name) ? "" : " " + name) + " 已开通多种身份，请选择本次登录的身份");
    }

    @Override
    public void addListener() {
        btnFarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAs(USER_TYPE_FARM);
            }
        });
        btnExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAs(USER_TYPE_EXPERT);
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
                    case Constant.MSG_SET_ALIAS:
                        // set the push alias (also used for retries after a timeout)
                        JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Finishes the login with the chosen account type.
     */
    private void loginAs(String userType) {
        if (userVO == null) {
            return;
        }
        userVO.setUserType(userType);
        // "1" records on the saved user that a role has now been chosen.
        userVO.setHasSettingRole("1");

        showToast("登录成功");
        // Saved before the branch below, so the chosen type is stored even for the expert who is
        // sent to SaveExpertInfoActivity without the login flag.
        UserXML.setUserVO(this, userVO);
        if (!StringUtil.isStrEmpty(userVO.getUseraccid())) {
            // Hyphens are removed from the account id, e.g. "ab-12-cd" gives the alias "ab12cd";
            // setAlias still validates it and may drop it.
            setAlias(userVO.getUseraccid().replace("-", ""));
        }

        // A farm user always takes this branch; an expert takes it unless isAudit is "3", so only
        // an expert with "3" reaches the else.
        if (USER_TYPE_FARM.equals(userType) || !"3".equals(userVO.getIsAudit())) {
            UserXML.setTodayLogin(this, DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD));
            UserXML.setLoginStatus(this, "1");
            if (USER_TYPE_EXPERT.equals(userType)) {
                setExpertExtensionModule();
            } else {
                setMyExtensionModule();
            }
            // More than one tracked screen means a caller is left to receive result 1; when this
            // is the only one, MainActivity is opened instead.
            if (ActivityTaskManager.getInstance().size() > 1) {
                setResult(1, new Intent());
                finish();
            } else {
                GotoUtil.gotoActivity(this, MainActivity.class, true);
            }
        } else {
            // The expert chat module is registered here even though the login flag and today's
            // date are not stored on this path.
            setExpertExtensionModule();
            GotoUtil.gotoActivity(this, SaveExpertInfoActivity.class, true);
        }
    }

    private void setAlias(String alias) {
        // An empty alias, or one Utils.isValidTagAndAlias rejects, is only logged; the push alias
        // is then not set at all.
        if (TextUtils.isEmpty(alias) || !Utils.isValidTagAndAlias(alias)) {
            LogUtils.e("alias is not valid");
            return;
        }
        // Sent through the handler so the first attempt and the timeout retries run the same code.
        mHandler.sendMessage(mHandler.obtainMessage(Constant.MSG_SET_ALIAS, alias));
    }

    /**
     * 发送农场消息时的扩展按钮
     */
    public void setMyExtensionModule() {
        replaceDefaultModule(new MyExtensionModule());
    }

    /**
     * 发送专家消息时的扩展按钮
     */
    public void setExpertExtensionModule() {
        replaceDefaultModule(new ExpertExtensionModule());
    }

    private void replaceDefaultModule(IExtensionModule newModule) {
        // Only the first DefaultExtensionModule found is replaced. When the list is null or holds
        // none, newModule is never registered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                // Unregistered first and registered after, so the new module takes the place of
                // the default one rather than being added next to it.
                RongExtensionManager.getInstance().registerExtensionModule(newModule);
            }
        }
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // No role chosen: nothing was saved, back to the login (or to the home when this is the
            // only screen left).
            if (ActivityTaskManager.getInstance().size() == 1) {
                GotoUtil.gotoActivity(this, MainActivity.class, true);
            } else {
                finish();
            }
            // super.onKeyDown is skipped for back; nothing was saved, because saving happens only
            // in loginAs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
