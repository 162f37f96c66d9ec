/*
 * Runs the registration screen. The intent's map picks one of three titles and the account type
 * sent to the server. Button taps go through onClick, either to request a verification code or to
 * validate the form and submit it, and both network calls report back as messages to mHandler. On
 * a successful register-and-login, callBack stores the returned user and routes by userType: "50"
 * leads to enterprise authentication, "10" marks the login and opens or returns to MainActivity,
 * and any other value goes to SaveExpertInfoActivity. Along the way it swaps the chat extension
 * module and posts an alias message.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.EnterpriseAuthActivity;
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
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.widget.ExpertExtensionModule;
import com.zalneno.bigdata.widget.MyExtensionModule;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    /**
     * Read from the intent map in initMember and sent unchanged with the registration request; it
     * also picks the title and the route taken in callBack.
     */
    private String userType = "";
    String openId = "";
    String ID = "";
    String accountType = "";
    private Map<String, String> map;

    EditTextWithClear registerEtUsername;
    EditTextWithClear registerEtMobile;
    Button registerBtAuthCode;
    EditTextWithClear registerEtAuthCode;
    EditTextWithClear registerEtPassword;
    EditTextWithClear registerEtAffirmPassword;
    Button registerBtRegister;
    EditTextWithClear registerEtInviteCode;

    private String mStrUserName;
    private String mStrMobile;
    private String mStrAuthCode;
    private String mStrPassword;
    private String mStrAffirmPassword;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_register);
    }

    @Override
    public void initMember() {
        // The map extra must be present and hold userType, since both are dereferenced here.
        // openId, ID and accountType are copied only when an accountType key exists; otherwise
        // they keep their empty-string defaults for the request.
        map = (Map<String, String>) getIntent().getSerializableExtra("map");
        userType = map.get("userType");
        if (map.containsKey("accountType")) {
            openId = map.get("openId");
            ID = map.get("ID");
            accountType = map.get("accountType");
        }
        // Any userType other than "10" or "14" falls to the third title, so "50" and unknown
        // values share it.
        if (userType.equals("10")) {
            setTitle("普通用户注册");
        } else if (userType.equals("14")) {
            setTitle("专家用户注册");
        } else {
            setTitle("企业用户注册");
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Every network result for this screen arrives here. msg.obj carries countdown text for
        // TIP, an error text for the failure cases, and the raw response for register success.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_SEND_VERIFY_CODE_TIP:
                        // The isFinishing guard stops a countdown tick from touching the button
                        // after the screen has started closing.
                        if (isFinishing()) return;
                        registerBtAuthCode.setClickable(false);
                        registerBtAuthCode.setTextColor(Color.parseColor("#b3b3b3"));
                        registerBtAuthCode.setText(String.valueOf(msg.obj));
                        registerBtAuthCode.setBackgroundResource(R.drawable.shape_bt_auth_code_disable);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_END:
                        if (isFinishing()) return;
                        registerBtAuthCode.setClickable(true);
                        registerBtAuthCode.setTextColor(getResources().getColor(R.color.app_color));
                        registerBtAuthCode.setText("发送验证码");
                        registerBtAuthCode.setBackgroundResource(R.drawable.shape_rect_app_color);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_SUCCESS:
                        // The resend countdown is handed this same handler, and TIP and END are
                        // the cases here that lock and unlock the button.
                        Utils.startForbitSendVerifyCode(RegisterActivity.this, mHandler, TIME.SEND_CHECKCODE_TIME, null);
                        break;
                    case MSG.MSG_SEND_VERIFY_CODE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_REGISTER_AND_LOGIN_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_REGISTER_AND_LOGIN_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The stored login name and initial password come from the form, not the response, and the
        // password is kept as its SHA-1 hash.
        UserVO userVO = FastJsonUtil.getBean(object.toString(), "body", "", UserVO.class);
        userVO.setLoginName(StringUtil.getEditText(registerEtUsername));
        userVO.setInitialPassword(EncryptUtil.SHA1(StringUtil.getEditText(registerEtPassword)));
        UserXML.setUserVO(this, userVO);
        showToast("注册成功");
        // Routing uses the userType this screen was opened with, while the module choice below
        // uses the userType in the server's reply.
        if (userType.equals("50")) {
            AdminXML.setIsAudit(activity, userVO.getIsAudit());//是否审核
            AdminXML.setEnterpriseId(activity, userVO.getEnterpriseId());
            go(EnterpriseAuthActivity.class);
            finish();
        } else {
            List<PointVO> pointVOList = FastJsonUtil.getListBean(object.toString(), "body", "rewardPointDetailList", PointVO.class);
            // Hyphens are stripped before the alias is checked, so "ab-12-cd" becomes "ab12cd";
            // useraccid must be non-null here.
            setAlias(userVO.getUseraccid().replace("-", ""));

            if (userType.equals("10")) {
                UserXML.setTodayLogin(this, DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD));
                UserXML.setLoginStatus(this, "1");

                if (userVO.getUserType().equals("14")) {
                    setExpertExtensionModule();//设置专家模块显示咨商
                } else {
                    setMyExtensionModule();//设置我的模块显示咨询
                }

                // If MainActivity is already in the task, the raw response is saved and this
                // screen just closes. Otherwise the login screen is closed and MainActivity is
                // opened with pointVOList.
                if (ActivityTaskManager.getInstance().hasActivity(MainActivity.class)) {
                    UserXML.setRegisterMoney(this, object.toString());
                    finish();
                } else {
                    ActivityTaskManager.getInstance().closeActivity(LoginActivity.class);
                    GotoUtil.gotoActivity(this, MainActivity.class, true, "pointVOList", pointVOList);
                }
            } else {
                GotoUtil.gotoActivity(this, SaveExpertInfoActivity.class, true);
                setExpertExtensionModule();//设置专家模块显示咨商
            }
        }
    }

    /**
     * Replaces the first DefaultExtensionModule registered with the chat library by a
     * MyExtensionModule. When no default module remains, for example after an earlier swap,
     * nothing changes, so repeated calls do not register a second custom module.
     */
    public void setMyExtensionModule() {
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
     * Same swap as setMyExtensionModule but installs ExpertExtensionModule; whichever of the two
     * runs first while a default module is present decides which one gets installed.
     */
    public void setExpertExtensionModule() {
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

    /**
     * Empty or invalid aliases are only logged. A valid one is posted to mHandler with what set to
     * Constant.MSG_SET_ALIAS and the alias as obj.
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
        mHandler.sendMessage(mHandler.obtainMessage(Constant.MSG_SET_ALIAS, alias));//设置别名
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Shared by the auth-code and register buttons through the view binder; any other id does
     * nothing.
     */
    public void onClick(View vIew) {
        switch ((vIew.getId())) {
            case R.id.register_bt_auth_code://获取验证码
                getAuthCode();
                break;
            case R.id.register_bt_register://提交注册
                getInputContent();
                break;
        }
    }

    /**
     * The pattern accepts exactly eleven digits beginning with 1: "13800000000" passes, while
     * "1380000000" (ten digits) and "23800000000" fail.
     */
    private void getAuthCode() {
        mStrMobile = registerEtMobile.getText().toString();
        if (StringUtil.isStrEmpty(mStrMobile)) {
            showSnackbar("手机号不能为空");
            return;
        }
        if (!RegexpUtil.isRegexpValidate(mStrMobile, "^1\\d{10}$")) {
            showSnackbar("请输入合法手机号");
            return;
        }
        BusinessAccount.sendVerifyCode(this, mStrMobile, mHandler);
    }

    /**
     * Checks run in order, and the first failure shows its message and returns, so only a form
     * with a valid mobile, a six-character code and a non-empty password is submitted. The code
     * check counts characters, not digits, so "12ab56" passes this step.
     */
    private void getInputContent() {
        mStrUserName = registerEtUsername.getText().toString();
        mStrMobile = registerEtMobile.getText().toString();
        mStrAuthCode = registerEtAuthCode.getText().toString();
        mStrPassword = registerEtPassword.getText().toString();
        mStrAffirmPassword = registerEtAffirmPassword.getText().toString();
        if (StringUtil.isStrEmpty(mStrMobile)) {
            showSnackbar("手机号不能为空");
            return;
        }
        if (!RegexpUtil.isRegexpValidate(mStrMobile, "^1\\d{10}$")) {
            showSnackbar("请输入合法手机号");
            return;
        }
        if (StringUtil.isStrEmpty(mStrAuthCode)) {
            showSnackbar("请填写验证码");
            return;
        }
        if (6 != mStrAuthCode.length()) {
            showSnackbar("请输入6位验证码");
            return;
        }
        if (StringUtil.isStrEmpty(mStrPassword)) {
            showSnackbar("请填写密码");
            return;
        }
        // Results are handled in mHandler's REGISTER_AND_LOGIN cases: success goes to callBack and
        // failure shows its text.
        BusinessAccount.userRegisterAndLogin(this, mStrMobile, mStrMobile, mStrPassword, mStrAuthCode, userType, registerEtInviteCode.getText().toString(), openId, ID, accountType, mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through RegisterActivity$$ViewBinder; those
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Bound to register_bt_register_for_expert, which has no field of its own.
     */
    public void onViewClicked() {
        GotoUtil.gotoActivity(this, ExpertCooperationActivity.class);
    }

}
