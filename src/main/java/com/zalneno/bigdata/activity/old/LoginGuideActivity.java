/*
 * Sends a logged-out user to one of the login or registration screens and closes itself as soon as
 * a login has happened. Initial login state is captured in initMember; the password and code
 * logins are started with REQUEST_CODE_LOGIN, and onActivityResult relays their result 1 to the
 * caller. A login finished on some other screen is caught in onResume by comparing the current
 * state with loggedInAtStart. The back key either finishes this screen or, when it is the only
 * tracked screen, opens MainActivity instead.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;

/**
 * 登录引导页: the entry every logged-out branch opens (no extras). It leads to the password login,
 * the SMS-code login, the enterprise login and the registration. The login screens are started for
 * a result: when one finishes with result 1 (its "pointVOList" extras), the same result and data
 * go back to this screen's caller (MainPersonalV2Fragment starts it for a result). A login that
 * ends on another screen (the login screens swap between themselves, or go on to
 * LoginSelectTypeActivity) is seen in onResume, and this screen then closes with result 1 too.
 */
public class LoginGuideActivity extends BaseActivity {

    /**
     * Shared by the password and the code login; onActivityResult checks only this code, so a
     * success from either screen is relayed the same way.
     */
    public static final int REQUEST_CODE_LOGIN = 1;

    private Button btnLoginPassword;
    private Button btnLoginCode;
    private Button btnLoginAdmin;
    private TextView tvRegister;
    /**
     * The login state when this screen opened, so that only a login made from here closes it.
     */
    private boolean loggedInAtStart;

    @Override
    public void setLayout() {
        setTitle("登录");
        setRightText("注册");
        setContentLayout(R.layout.activity_login_guide);
    }

    @Override
    public void initMember() {
        // Read before any login screen can open, so a user who was already logged in when this
        // screen appeared is never closed by onResume.
        loggedInAtStart = Utils.isLogin(this);
        btnLoginPassword = (Button) findViewById(R.id.login_guide_btn_password);
        btnLoginCode = (Button) findViewById(R.id.login_guide_btn_code);
        btnLoginAdmin = (Button) findViewById(R.id.login_guide_btn_admin);
        tvRegister = (TextView) findViewById(R.id.login_guide_tv_register);
    }

    @Override
    public void addListener() {
        btnLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoForResultActivity(LoginGuideActivity.this, LoginActivity.class, REQUEST_CODE_LOGIN);
            }
        });
        btnLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoForResultActivity(LoginGuideActivity.this, LoginCodeActivity.class, REQUEST_CODE_LOGIN);
            }
        });
        btnLoginAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enterprise login closes every other screen itself when it succeeds.
                GotoUtil.gotoActivity(LoginGuideActivity.this, LoginAdminActivity.class);
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register link and the title bar's right text ("注册") lead to the same
                // registration screen.
                rightOnClick();
            }
        });
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, RegisterTypeSelectActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screens answer result 1 (with the reward points) when the login succeeded.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == 1) {
            // The data Intent is passed on unchanged, so the extras the login screen put in reach
            // this screen's caller.
            setResult(1, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged in on a screen that did not report back here (e.g. the login screens swapped,
        // or the account type was chosen on LoginSelectTypeActivity): nothing is left to do here.
        if (!loggedInAtStart && Utils.isLogin(this) && !isFinishing()) {
            // This caller gets result 1 with an empty Intent, so no extras arrive on this path.
            // onActivityResult runs before onResume, so when it has already finished the screen,
            // the isFinishing check above keeps this from setting a second result.
            setResult(1, new Intent());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The bottom-most screen (e.g. after an enterprise logout): back goes to the home.
            if (ActivityTaskManager.getInstance().size() == 1) {
                GotoUtil.gotoActivity(this, MainActivity.class, true);
            } else {
                finish();
            }
            // super.onKeyDown is skipped for back, so the default back handling does not also run
            // after the branch above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
