/*
 * Drives the account screens end to end against the test server: registering, logging in by
 * password or by SMS code, resetting a forgotten password and changing a password. Each test seeds
 * users in server.accounts, moves through the screens with the inherited open, click, type and
 * next helpers, and then checks both what the server stored and what UserXML keeps on the device.
 * Passwords are compared as EncryptUtil.SHA1 hashes, because the server's records hold them in
 * that form under password_sha. Refusals the screens decide locally are read at once with toast(),
 * while answers that need a server round trip are awaited with waitForToast or waitFor.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;

import java.util.Map;

/** The account screens against the replacement server. */
public class AccountTest extends AccountScreens {

    @Test
    public void registerAsFarmerWithTheCodeTheServerSent() {
        // The guide, type-selection and register screens are reached by taps rather than opened
        // directly, so the farmer choice travels through the app's own navigation.
        LoginGuideActivity guide = open(LoginGuideActivity.class, null);
        click(guide, R.id.login_guide_tv_register);
        RegisterTypeSelectActivity types = next(guide, RegisterTypeSelectActivity.class);
        click(types, R.id.register_type_layout_farmer);
        RegisterActivity register = next(types, RegisterActivity.class);
        // The title confirms that the farmer entry led to the ordinary-user form.
        assertEquals("普通用户注册", title(register));

        register(register, "13812345678");

        next(register, MainActivity.class);
        // The new account is looked up on the server by phone number; userType 10 is the type the
        // farmer path must produce, and the user id saved on the device must equal the server's
        // useraccid.
        Map<String, Object> user = server.accounts.user("usermobilephone", "13812345678");
        assertEquals("10", user.get("userType"));
        assertEquals(EncryptUtil.SHA1("pass123"), user.get("password_sha"));
        assertEquals(user.get("useraccid"), UserXML.getUserId(register));
        assertEquals("1", UserXML.getLoginStatus(register));
    }

    @Test
    public void logInWithPhoneAndPasswordLandsOnTheMainScreen() {
        // The seeded user's login name and phone are both the number typed below, and the stored
        // hash is of pass123.
        server.accounts.addUser("13811110001", "13811110001", EncryptUtil.SHA1("pass123"), "10");
        // the only screen left after a logout
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("logout", ""));
        type(login, R.id.login_et_user_name, "13811110001");
        type(login, R.id.login_et_user_pwd, "pass123");
        click(login, R.id.login_btn_login);

        MainActivity main = next(login, MainActivity.class);
        assertEquals("1", UserXML.getLoginStatus(main));
        assertEquals("13811110001", UserXML.getLoginName(main));
        // The id saved on the device must match the server record found by loginName.
        assertEquals(server.accounts.user("loginName", "13811110001").get("useraccid"), UserXML.getUserId(main));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        server.accounts.addUser("13811110002", "13811110002", EncryptUtil.SHA1("pass123"), "10");
        LoginActivity login = open(LoginActivity.class, null);
        // With both fields empty the screen refuses before sending anything, so its toast can be
        // read at once.
        click(login, R.id.login_btn_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.login_et_user_name, "13811110002");
        type(login, R.id.login_et_user_pwd, "wrong");
        click(login, R.id.login_btn_login);

        waitForToast("用户名或密码错误");
        // After the server's refusal no screen is started, and the stored login status is either
        // absent or anything other than 1.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(UserXML.getLoginStatus(login) == null || !UserXML.getLoginStatus(login).equals("1"));
    }

    @Test
    public void logInWithAnSmsCode() {
        // User type 14 lets the test confirm that an SMS login stores the server's type, not the
        // 10 used by the other tests.
        server.accounts.addUser("13811110003", "13811110003", EncryptUtil.SHA1("pass123"), "14");
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("logout", ""));
        click(login, R.id.login_tv_login_code);
        LoginCodeActivity byCode = next(login, LoginCodeActivity.class);

        type(byCode, R.id.login_code_et_mobile, "13811110003");
        click(byCode, R.id.login_code_bt_auth_code);
        // The code comes from what the server recorded for this number, so the test waits until
        // that request has arrived.
        waitFor("the SMS code", () -> server.accounts.lastCode("13811110003") != null);
        type(byCode, R.id.login_code_et_auth_code, server.accounts.lastCode("13811110003"));
        click(byCode, R.id.login_code_bt_login);

        next(byCode, MainActivity.class);
        assertEquals("14", UserXML.getUserType(byCode));
        assertEquals("1", UserXML.getLoginStatus(byCode));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        server.accounts.addUser("13811110004", "13811110004", EncryptUtil.SHA1("old123"), "10");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_tv_forgot_pwd);
        ForgetPasswordStepOneActivity one = next(login, ForgetPasswordStepOneActivity.class);

        type(one, R.id.forget_pd_et_mobile, "13811110004");
        click(one, R.id.forget_pd_bt_auth_code);
        waitFor("the SMS code", () -> server.accounts.lastCode("13811110004") != null);
        type(one, R.id.forget_pd_et_auth_code, server.accounts.lastCode("13811110004"));
        click(one, R.id.forget_pd_bt_next);
        ForgetPasswordStepTwoActivity two = next(one, ForgetPasswordStepTwoActivity.class);

        type(two, R.id.forget_pd_et_password, "new123");
        // A mismatched confirmation is refused by the screen itself, before the server is asked.
        type(two, R.id.forget_pd_et_confirm_password, "new456");
        click(two, R.id.forget_pd_bt_confirm_modification);
        assertEquals("两次输入的密码不一致", toast());
        type(two, R.id.forget_pd_et_confirm_password, "new123");
        click(two, R.id.forget_pd_bt_confirm_modification);

        waitForToast("密码重置成功!");
        // A successful reset closes the second step, and the server then holds the hash of the new
        // password.
        assertTrue(two.isFinishing());
        assertEquals(EncryptUtil.SHA1("new123"), server.accounts.user("usermobilephone", "13811110004").get("password_sha"));
    }

    @Test
    public void changeThePasswordFromTheAccountScreen() {
        // loggedIn returns the server-side record of the signed-in user; PASSWORD below is that
        // user's current password, which the old-password field must match.
        Map<String, Object> user = loggedIn("10");
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, null);
        click(account, R.id.rl_personal_update_pwd);
        UpdatePasswordActivity update = next(account, UpdatePasswordActivity.class);

        type(update, R.id.update_pwd_et_old_password, "wrong");
        type(update, R.id.update_pwd_et_new_password, "new123");
        type(update, R.id.update_pwd_et_confirm_password, "new123");
        click(update, R.id.update_pwd_bt_confirm_modification);
        // The server refuses a wrong old password, so the test waits for its message instead of
        // reading the toast at once.
        waitForToast("原密码错误");
        type(update, R.id.update_pwd_et_old_password, PASSWORD);
        click(update, R.id.update_pwd_bt_confirm_modification);

        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        assertEquals(EncryptUtil.SHA1("new123"), user.get("password_sha"));
        // After the change the device still keeps a login password.
        assertNotNull(UserXML.getLoginPassword(update));
    }
}
