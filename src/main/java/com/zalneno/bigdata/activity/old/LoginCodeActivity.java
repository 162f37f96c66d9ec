/*
 * Logs a user in with a phone number and an SMS verification code, then routes them according to
 * the returned account. Clicks enter through onClick, which validates input and calls
 * BusinessAccount. Every reply comes back as a message on mHandler, which first dismisses the
 * dialog and then dispatches by msg.what. A successful login goes to callBack, which stores the
 * user, queues the push alias through the same handler, and either returns a result to the calling
 * screen or opens the next one. The handler also drives the send-code button's disabled and
 * enabled states, and receives the chat token, which getTokenSuccess saves and passes to connect.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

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
import com.zalneno.bigdata.constant.TIME;
import com.zalneno.bigdata.entity.PointVO;
import com.zalneno.bigdata.entity.UserVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.widget.ExpertExtensionModule;
import com.zalneno.bigdata.widget.MyExtensionModule;
import com.zalneno.bigdata.xml.RongCloudXML;
import com.zalneno.bigdata.xml.UserXML;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 验证码登录页
 */
public class LoginCodeActivity extends BaseActivity {
    /**
     * Filled by the generated ViewBinder when onCreate calls ButterKnife.bind, and cleared by its
     * unbind; they are null before binding.
     */
    Button loginCodeBtAuthCode;
    Button loginCodeBtLogin;
    EditTextWithClear loginCodeEtAuthCode;
    EditTextWithClear loginCodeEtMobile;

    /**
     * Last user parsed from a login reply; callBack fills it and passes it on or saves it from
     * there.
     */
    private UserVO userVO;

    @Override
    public void setLayout() {
        setTitle("验证码登录");
        setContentLayout(R.layout.activity_login_code);
    }

    @Override
    public void initMember() {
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
                // dismissDialog runs for every message, including countdown ticks and the alias
                // message, so whatever dialog is open closes on any of them.
                dismissDialog();
                switch (msg.what) {
                    case MSG.MSG_LOGIN_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_LOGIN_FAILED:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_USER_RC_TOKEN_SUCCESS://获取服务端Token
                        getTokenSuccess(msg.obj);
                        break;
                    case MSG.MSG_GET_USER_RC_TOKEN_FIELD://获取服务端Token失败
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_USER_LOGIN_CODE_SEND_SUCCESS:
                        // After the server confirms the code was sent, the countdown helper is
                        // given this handler and the send-code interval from TIME.
                        Utils.startForbitSendVerifyCode(LoginCodeActivity.this, mHandler, TIME.SEND_CHECKCODE_TIME, null);
                        break;
                    case MSG.MSG_USER_LOGIN_CODE_SEND_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_TIP:
                        // The button is restyled only while the activity is not finishing; a
                        // message that arrives after the user has left returns early.
                        if (LoginCodeActivity.this.isFinishing()) {
                            return;
                        }
                        loginCodeBtAuthCode.setClickable(false);
                        loginCodeBtAuthCode.setTextColor(Color.parseColor("#b3b3b3"));
                        loginCodeBtAuthCode.setText(String.valueOf(msg.obj));
                        loginCodeBtAuthCode.setBackgroundResource(R.drawable.shape_bt_auth_code_disable);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_END:
                        if (LoginCodeActivity.this.isFinishing()) {
                            return;
                        }
                        loginCodeBtAuthCode.setClickable(true);
                        loginCodeBtAuthCode.setTextColor(LoginCodeActivity.this.getResources().getColor(R.color.app_color));
                        loginCodeBtAuthCode.setText("发送验证码");
                        loginCodeBtAuthCode.setBackgroundResource(R.drawable.shape_rect_app_color);
                        break;
                    case Constant.MSG_SET_ALIAS:
                        // 调用 Handler 来异步设置别名
                        LogUtils.e("Set alias in handler.");
                        // Making the JPush call from the handler lets the first attempt and the
                        // delayed retry in mAliasCallback go through the same path; the alias is
                        // the string queued by setAlias.
                        JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                        break;
                    default:
                }
            }
        };
    }

    /**
     * 获取token成功
     *
     * @param object 返回的服务端对象
     */
    private void getTokenSuccess(Object object) {
        LogUtils.e("获取服务端Token成功,已保存到XML");
        // The token is read from the reply's "data" key and stored under the current user id from
        // UserXML before connecting.
        String token = FastJsonUtil.getString(object.toString(), "data");
        RongCloudXML.setUserToken(this, UserXML.getUserId(this), token);
        //设置token
        connect(token);
    }

    @Override
    public void callBack(Object object) {
        // Parses the "body" object into a UserVO; when this yields null, the login stops with an
        // error toast.
        userVO = FastJsonUtil.getBean(object.toString(), "body", "", UserVO.class);
        if (userVO == null) {
            showToast("登录失败：用户信息异常");
            return;
        }
        // The login name comes from the mobile field, not the reply, so it is set before the bean
        // is handed to any next screen.
        userVO.setLoginName(StringUtil.getEditText(loginCodeEtMobile));
        // When hasSettingRole is exactly "0", the user is sent to LoginSelectTypeActivity with the
        // bean and nothing is saved here; an empty or other value continues.
        if (!StringUtil.isStrEmpty(userVO.getHasSettingRole()) && userVO.getHasSettingRole().equals("0")) {//账号复用 选择登录的账号类型
            GotoUtil.gotoActivity(this, LoginSelectTypeActivity.class, true, "userVO", userVO);
            return;
        }
        List<PointVO> pointVOList = FastJsonUtil.getListBean(object.toString(), "body", "rewardPointDetailList", PointVO.class);

        // Only user types "10" and "14" may continue; any other type shows a dialog and nothing is
        // saved.
        if (!userVO.getUserType().equals("10") && !userVO.getUserType().equals("14")) {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("对不起，该用户没有权限！")
                    .positiveText("确定")
                    .show();
            return;
        }

        showToast("登录成功");
        UserXML.setUserVO(this, userVO);
        // Hyphens are stripped before the alias is set, so an account id like "ab-12-cd" becomes
        // "ab12cd".
        setAlias(userVO.getUseraccid().replace("-", ""));
        // Type "10", or type "14" with isAudit other than "3", counts as a finished login. A type
        // "14" user whose isAudit is "3" falls to the else branch and is sent to
        // SaveExpertInfoActivity instead.
        if (userVO.getUserType().equals("10") || (userVO.getUserType().equals("14") && !userVO.getIsAudit().equals("3"))) {
//            判断是否需要弹出完善信息页面
            UserXML.setTodayLogin(this, DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD));
            UserXML.setLoginStatus(this, "1");
            if (userVO.getUserType().equals("14"))//专家用户设置监听
                setExpertExtensionModule();
            else//农场用户设置监听
                setMyExtensionModule();
            if (ActivityTaskManager.getInstance().size() > 1) {//大于1：说明是其他页面跳转过来的登录进入
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                // The reward point list goes back as a Serializable extra with result code 1, so
                // the calling activity receives the points from this login.
                bundle.putSerializable("pointVOList", (Serializable) pointVOList);
                i.putExtras(bundle);
                setResult(1, i);
                finish();
            } else {//等于1：说明是启动页过来的登录进入
                GotoUtil.gotoActivity(this, MainActivity.class, true, "pointVOList", pointVOList);
            }
        } else {
            // The expert chat module is registered here too, since only type "14" users reach this
            // branch.
            setExpertExtensionModule();
            GotoUtil.gotoActivity(this, SaveExpertInfoActivity.class, true);
        }
    }

    /**
     * 为JPush设置Alias
     */
    private void setAlias(String alias) {
        // 校验 tag 与 alias 命名
        LogUtils.e(alias);
        // Empty aliases, and those failing Utils.isValidTagAndAlias, are only logged; no message
        // is queued.
        if (TextUtils.isEmpty(alias)) {
            LogUtils.e("alias is empty");
            return;
        }
        if (!Utils.isValidTagAndAlias(alias)) {
            LogUtils.e("alias is not valid");
            return;
        }
        // The alias is posted to mHandler rather than set directly; the MSG_SET_ALIAS case makes
        // the JPush call.
        mHandler.sendMessage(mHandler.obtainMessage(Constant.MSG_SET_ALIAS, alias));
        return;
    }

    /**
     * 回调 Alias : 0 成功 6002 设置别名超时  其他：失败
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
                        // On timeout with a connection, the same alias is queued again after 1000
                        // * 60 = 60000 ms. Without a connection the retry is dropped, and every
                        // other code is only logged.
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
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, RegisterTypeSelectActivity.class, true);
    }

    /**
     * One handler serves all three bound views, told apart by id; the ViewBinder wraps each call
     * in a debouncing listener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_code_bt_auth_code://获取验证码
                getAuthCode();
                break;
            case R.id.login_code_bt_login:
                login();
                break;
            case R.id.login_code_tv_to_psw_login:
                GotoUtil.gotoActivity(this, LoginActivity.class, true);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        String pStrMobile = loginCodeEtMobile.getText().toString();
        if (StringUtil.isStrEmpty(pStrMobile)) {
            showToast("手机号不能为空");
            return;
        }
        // The number must be a 1 followed by exactly ten digits. "1" plus ten digits (11
        // characters) passes, while ten characters, a leading 2 or any space fails.
        if (!RegexpUtil.isRegexpValidate(pStrMobile, "^1\\d{10}$")) {
            showToast("请输入合法手机号");
            return;
        }
        // The request is handed mHandler, which is where this screen handles the send-code success
        // and failure messages.
        BusinessAccount.sendLoginVerifyCode(this, pStrMobile, mHandler);
    }


    /**
     * 登录
     */
    private void login() {
        // Runs the same phone checks as getAuthCode, in the same order. The code is then checked
        // only for emptiness; its length and characters are not checked here.
        String pStrMobile = loginCodeEtMobile.getText().toString();
        String pStrCode = loginCodeEtAuthCode.getText().toString();
        if (StringUtil.isStrEmpty(pStrMobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (!RegexpUtil.isRegexpValidate(pStrMobile, "^1\\d{10}$")) {
            showToast("请输入合法手机号");
            return;
        }
        if (StringUtil.isStrEmpty(pStrCode)) {
            showToast("验证码不能为空");
            return;
        }
        BusinessAccount.loginByPhone(this, pStrMobile, pStrCode, mHandler);
    }

    /**
     * 发送农场消息时的扩展按钮
     */
    public void setMyExtensionModule() {
        // Replaces the first DefaultExtensionModule found in the chat kit's module list with
        // MyExtensionModule. If the list is null or holds no DefaultExtensionModule instance,
        // nothing is registered.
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
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * 发送专家消息时的扩展按钮
     */
    public void setExpertExtensionModule() {
        // Same replacement as setMyExtensionModule, but registers ExpertExtensionModule.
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
                RongExtensionManager.getInstance().registerExtensionModule(new ExpertExtensionModule());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    //------------------------------ 融云 start -------------------------------

    /**
     * 连接融云服务器
     *
     * @param token 用户Token
     */
    private void connect(String token) {
        // Connects only when running in the process named after the package, so other processes of
        // the app don't open their own chat connection.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            // The callbacks only log; a wrong token or an error leaves no retry and no message to
            // the user.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.e("--onTokenIncorrect--");
                }

                @Override
                public void onSuccess(String userid) {
                    LogUtils.e("--onSuccess--" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("--onError--" + errorCode);
                }
            });
        }
    }
    //------------------------------ 融云 end -------------------------------

    /**
     * 按键监听
     *
     * @param keyCode 按键码
     * @param event   事件
     * @return true：自己处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the super implementation is not called: the screen either opens
        // MainActivity or finishes, and false is returned either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
//            ActivityTaskManager实例对象栈里为1，说明当前Activity是最底层的Activity：点击返回直接跳回主页
            if (ActivityTaskManager.getInstance().size() == 1) {
                GotoUtil.gotoActivity(this, MainActivity.class, true);
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
