/*
 * Robolectric tests walk the app's entry screens against the fake server inherited through
 * AccountScreens, whose accounts and collections each test seeds or reads back. They cover the
 * agreement dialog, password and enterprise login, registration from the entry, and the role
 * picker and expert profile form reached after login. Each test opens one screen with open, moves
 * forward with next, and drives it with type and click. It waits with waitFor or waitForToast
 * wherever a server reply must land first. Outcomes are checked in values read back through
 * UserXML and AdminXML and in the fake server's records.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.EnterpriseAuthActivity;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The agreement, the login entry and its branches (the account picker among them), and its register link. */
public class EntryTest extends AccountScreens {

    @Test
    public void agreementMustBeAcceptedOnTheMainScreen() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The agreement dialog is expected to be the newest dialog right after the main screen
        // starts; its neutral button opens the agreement text without closing the dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page intent carries its address inside a serializable map under "map", not as a
        // plain string extra.
        assertEquals("https://portal.example/admin/agreementinfo/infoH5Content?type=1",
                ((Map<?, ?>) page.getSerializableExtra("map")).get("url"));
        // The web screen is built from the very intent the main screen started, so the page it
        // loads can be read back.
        WebViewActivity web = org.robolectric.Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertTrue(page(web.findViewById(R.id.web_view_wv)).contains("<h1>使用协议</h1><p>欢迎使用本应用"));
        // Reading the agreement leaves the dialog up, because only the positive button dismisses
        // it and stores the acceptance.
        assertTrue(dialog.isShowing());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Acceptance is stored as the string "1"; the refusal test checks that this value is never
        // written.
        assertEquals("1", UserXML.getAgreement(main));
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // The negative button finishes the main screen instead of only closing the dialog.
        assertTrue(main.isFinishing());
        assertFalse("1".equals(UserXML.getAgreement(main)));
    }

    @Test
    public void passwordLoginFromTheEntryReportsBackToItsCaller() {
        // Seeded with the password's SHA1 digest, not the plain text; the second argument is the
        // login name and the last one is a user type code.
        server.accounts.addUser("13822220001", "13822220001", EncryptUtil.SHA1("pass123"), "10");
        LoginGuideActivity guide = open(LoginGuideActivity.class, new Intent());
        click(guide, R.id.login_guide_btn_password);
        // Peeking leaves the started intent queued for next, and the test keeps it so the result
        // can be handed back to the guide later.
        Intent forLogin = shadowOf(guide).peekNextStartedActivityForResult().intent;
        LoginActivity login = next(guide, LoginActivity.class);
        type(login, R.id.login_et_user_name, "13822220001");
        type(login, R.id.login_et_user_pwd, "pass123");
        click(login, R.id.login_btn_login);

        // The login finishes only after the server replies, so the test waits for it before
        // reading its result code of 1.
        waitFor("the login to finish", login::isFinishing);
        assertEquals(1, shadowOf(login).getResultCode());
        // The two screens are built apart, so the login's result is passed to the guide by hand;
        // the guide then finishes with the same code.
        shadowOf(guide).receiveResult(forLogin, 1, shadowOf(login).getResultIntent());
        assertTrue(guide.isFinishing());
        assertEquals(1, shadowOf(guide).getResultCode());
        assertEquals("1", UserXML.getLoginStatus(guide));
    }

    /** A farmer registered from the entry's register link, over the home screen: no register screen stays open. */
    @Test
    public void registrationFromTheEntryLeavesNoRegisterScreenOpen() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_ll_message).performClick(); // logged out: the login entry
        LoginGuideActivity guide = next(main, LoginGuideActivity.class);
        click(guide, R.id.login_guide_tv_register);
        RegisterTypeSelectActivity types = next(guide, RegisterTypeSelectActivity.class);
        click(types, R.id.register_type_layout_farmer);
        RegisterActivity register = next(types, RegisterActivity.class);
        register(register, "13822220009");

        waitFor("the registration", register::isFinishing);
        // The type selector finishes along with the register form, so no register screen is left
        // over the home screen.
        assertTrue(types.isFinishing());
        assertEquals("1", UserXML.getLoginStatus(main));
    }

    @Test
    public void enterpriseManagerLogsInFromTheEntry() {
        // Only the type code sets the two accounts apart: "50" for the enterprise account and "10"
        // for the farmer.
        server.accounts.addUser("13822220002", "coop1", EncryptUtil.SHA1("pass123"), "50");
        server.accounts.addUser("13822220003", "farmer1", EncryptUtil.SHA1("pass123"), "10");
        LoginGuideActivity guide = open(LoginGuideActivity.class, new Intent());
        click(guide, R.id.login_guide_btn_admin);
        LoginAdminActivity admin = next(guide, LoginAdminActivity.class);

        type(admin, R.id.login_et_user_name, "farmer1");
        type(admin, R.id.login_et_user_pwd, "pass123");
        click(admin, R.id.login_btn_login);
        // The farmer account is refused with a toast, and the admin screen stays open for another
        // try.
        waitForToast("该账号不是企业账号");

        // Only the name is retyped; the password field still holds the one typed for the refused
        // attempt.
        type(admin, R.id.login_et_user_name, "coop1");
        click(admin, R.id.login_btn_login);
        next(admin, EnterpriseAuthActivity.class);
        // The enterprise id stored after login must equal the one the server holds for that
        // account.
        assertEquals(server.accounts.user("loginName", "coop1").get("enterpriseId"), AdminXML.getEnterpriseId(admin));
    }

    @Test
    public void expertRegistrationLeadsToTheOperatorsContacts() {
        RegisterTypeSelectActivity types = open(RegisterTypeSelectActivity.class, new Intent());
        click(types, R.id.register_type_layout_expert);
        RegisterActivity register = next(types, RegisterActivity.class);
        assertEquals("专家用户注册", title(register));
        click(register, R.id.register_bt_register_for_expert);
        ExpertCooperationActivity contacts = next(register, ExpertCooperationActivity.class);

        click(contacts, R.id.cooperation_layout_wechat);
        assertEquals("微信号已复制到剪贴板！", toast());
        ClipboardManager clipboard = (ClipboardManager) contacts.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly what the screen shows in its contact field.
        assertEquals(((android.widget.TextView) contacts.findViewById(R.id.cooperation_tv_wechat)).getText().toString(),
                clipboard.getText().toString());
        assertEquals("zalneno_bigdata", clipboard.getText().toString());
        click(contacts, R.id.cooperation_layout_tel_one);
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        // Tapping the phone row only opens the dialer with the number filled in; it never places a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void accountWithSeveralRolesPicksOneAfterLogin() {
        // With hasSettingRole set to "0", the login stops on the role picker instead of going
        // home.
        server.accounts.addUser("13822220004", "13822220004", EncryptUtil.SHA1("pass123"), "10").put("hasSettingRole", "0");
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("logout", ""));
        type(login, R.id.login_et_user_name, "13822220004");
        type(login, R.id.login_et_user_pwd, "pass123");
        click(login, R.id.login_btn_login);
        LoginSelectTypeActivity select = next(login, LoginSelectTypeActivity.class);
        // The user is not yet marked logged in while a role is still to be picked.
        assertFalse("1".equals(UserXML.getLoginStatus(select)));

        click(select, R.id.login_select_type_btn_expert);
        next(select, MainActivity.class);
        // Picking the expert role stores user type "14" and only then marks the login.
        assertEquals("14", UserXML.getUserType(select));
        assertEquals("1", UserXML.getLoginStatus(select));
    }

    @Test
    public void expertWithoutAProfileCompletesItAfterLoginAndWaitsForTheAudit() {
        Map<String, Object> user = server.accounts.addUser("13822220005", "13822220005", EncryptUtil.SHA1("pass123"), "14");
        // The account starts with audit state "3"; submitting the profile changes it to "2".
        user.put("isAudit", "3");
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("logout", ""));
        type(login, R.id.login_et_user_name, "13822220005");
        type(login, R.id.login_et_user_pwd, "pass123");
        click(login, R.id.login_btn_login);
        SaveExpertInfoActivity form = next(login, SaveExpertInfoActivity.class);
        click(form, R.id.btn_expert_submit);
        // An empty form is refused at its first field, the real name.
        assertEquals("请填写真实姓名", toast());
        edit(form, R.id.rl_expert_true_name, "王专家");
        edit(form, R.id.rl_expert_achievement, "杂交稻高产栽培");
        edit(form, R.id.rl_expert_intro, "从事水稻栽培二十年");
        click(form, R.id.rl_expert_sex);
        pick(0);
        click(form, R.id.rl_expert_title);
        // Titles come from the server, so the picker is awaited before index 2 is taken; that
        // choice is stored as title id t3.
        waitFor("the titles", AccountScreens::pickerShown);
        pick(2);
        click(form, R.id.rl_expert_address);
        pickArea();
        click(form, R.id.btn_expert_submit);
        // With name, sex, title and address given, the form is still refused until an expert field
        // is chosen.
        assertEquals("请选择专家领域", toast());

        click(form, R.id.rl_expert_area);
        // The for-result intent is kept so the area screen's result can be handed back to the
        // form.
        Intent forArea = shadowOf(form).peekNextStartedActivityForResult().intent;
        ExpertInfoAreaActivity area = next(form, ExpertInfoAreaActivity.class);
        click(area, R.id.rl_expert_area);
        // The area picker refuses to open before a class is chosen.
        assertEquals("请先选择专家分类", toast());
        // Classes load asynchronously, so the class row is tapped again on each poll until its
        // picker shows.
        waitFor("the classes", () -> {
            area.findViewById(R.id.rl_expert_classification).performClick();
            return pickerShown();
        });
        pick(0, 0);
        click(area, R.id.rl_expert_area);
        pick(0, 1);
        // Confirming through the title bar's right action sets the area screen's result, which is
        // then delivered by hand.
        area.rightOnClick();
        shadowOf(form).receiveResult(forArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The chosen class and area are shown joined by two spaces.
        assertEquals("杂交稻  栽培技术", ((TextView) form.findViewById(R.id.tv_expert_area)).getText().toString());
        click(form, R.id.rl_expert_company);
        pick(0);
        click(form, R.id.btn_expert_submit);

        next(form, MainActivity.class);
        Map<String, Object> saved = server.collection("expertProfiles").get(0);
        // Seven saved fields are compared as one ordered list, so a mismatch shows all of them at
        // once.
        assertEquals("[王专家, 男, t3, 110000, A11, D2, org1]", java.util.Arrays.asList(saved.get("expertName"), saved.get("expertSex"),
                saved.get("expertTitleId"), saved.get("provinceCode"), saved.get("expertAreaTypeCode"),
                saved.get("expertAreaDirectionCode"), saved.get("organizationId")).toString());
        assertEquals("杂交稻高产栽培", saved.get("achievement"));
        assertEquals("从事水稻栽培二十年", saved.get("expertIntroduce"));
        assertEquals("2", user.get("isAudit"));
        assertEquals("1", UserXML.getLoginStatus(form));
    }
}
