/*
 * Covers the MINE tab and the account screens it leads to: phone binding, pay password, personal
 * and expert profiles, certification, WeChat login binding, update offers, logout and delivery
 * addresses. The map returned by loggedIn is read after each action to see what the server stored.
 * It is also written before an action to set server state, such as an expert's audit flags. Each
 * test clicks a row, then takes the started screen with next and fills it with type. It checks
 * toasts and the records in server.collection. Several tests then clear the local preference files
 * and open MINE again, to show the values come back from the server.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.fragment.MainPersonalV2Fragment;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** MINE and its account screens, the authorised logins among them. */
public class ProfileTest extends AccountScreens {

    /**
     * The cast throws if the latest dialog is not a MaterialDialog. Where the dialog appears
     * later, callers first wait for instanceof, as setThenChangeThePayPassword does.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The main screen (agreement accepted) on its MINE tab. */
    private static MainPersonalV2Fragment mine() {
        // The agreement is set before the main screen is built, so it is already in place when
        // MainActivity is created.
        UserXML.setAgreement(RuntimeEnvironment.getApplication());
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_ll_my).performClick();
        repliesHandled(); // the day's login coins show in a dialog of their own
        // Returns the first MINE fragment the manager holds, and fails with an AssertionError if
        // the tab never created one.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainPersonalV2Fragment) {
                return (MainPersonalV2Fragment) f;
            }
        }
        throw new AssertionError("no MINE tab");
    }

    /** MINE -> [账户管理]: the account screen of the user's type. */
    private static <T extends Activity> T accountScreen(MainPersonalV2Fragment mine, Class<T> screen) {
        // The account row opens a different screen for a plain user than for an expert. The caller
        // names the class it expects, and next resolves the started screen as that class.
        mine.getView().findViewById(R.id.personal_info_ll_account_manager).performClick();
        return next(mine.getActivity(), screen);
    }

    @Test
    public void changeTheBoundPhoneWithCodesToBothNumbers() {
        Map<String, Object> user = loggedIn("10");
        // The old number comes from the server's record of the user. The same map is checked after
        // the change.
        String old = (String) user.get("usermobilephone");
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.rl_personal_mobile_phone);
        MobilePhoneIdentificationStepOneActivity one = next(account, MobilePhoneIdentificationStepOneActivity.class);
        click(one, R.id.identification_bt_auth_code);
        // The code sent to the old phone is read from the server's account records once it has
        // been issued.
        waitFor("the code to the old phone", () -> server.accounts.lastCode(old) != null);
        type(one, R.id.identification_et_auth_code, server.accounts.lastCode(old));
        click(one, R.id.identification_bt_next);
        MobilePhoneIdentificationStepTwoActivity two = next(one, MobilePhoneIdentificationStepTwoActivity.class);

        // Entering the number already bound to the account is refused before any code goes out.
        type(two, R.id.identification_step_two_et_mobile, old);
        click(two, R.id.identification_step_two_bt_auth_code);
        waitForToast("该手机号已注册");
        type(two, R.id.identification_step_two_et_mobile, "13833330001");
        click(two, R.id.identification_step_two_bt_auth_code);
        waitFor("the code to the new phone", () -> server.accounts.lastCode("13833330001") != null);
        type(two, R.id.identification_step_two_et_auth_code, server.accounts.lastCode("13833330001"));
        click(two, R.id.identification_step_two_bt_complete);

        waitForToast("修改成功");
        // The change shows both in the server's record and in the phone's stored number.
        assertEquals("13833330001", user.get("usermobilephone"));
        assertEquals("13833330001", UserXML.getMobilePhone(two));
    }

    @Test
    public void aNewPhoneThatIsEmptyOrMalformedIsRefusedBeforeAnyRequest() {
        loggedIn("10");
        MobilePhoneIdentificationStepTwoActivity two = open(MobilePhoneIdentificationStepTwoActivity.class, new Intent());
        // Requests are counted from this point, so the final check covers only what this screen
        // sends.
        int before = server.requests.size();
        click(two, R.id.identification_step_two_bt_auth_code);
        assertEquals("手机号不能为空", toast());
        click(two, R.id.identification_step_two_bt_complete);
        assertEquals("手机号不能为空", toast());
        // A ten-digit number that fails the phone format check, used to trigger the
        // malformed-number refusal on both buttons.
        type(two, R.id.identification_step_two_et_mobile, "2381234567");
        click(two, R.id.identification_step_two_bt_auth_code);
        assertEquals("手机号不合法", toast());
        click(two, R.id.identification_step_two_bt_complete);
        assertEquals("手机号不合法", toast());
        type(two, R.id.identification_step_two_et_mobile, "13833330009");
        click(two, R.id.identification_step_two_bt_complete);
        assertEquals("验证码不能为空", toast());

        // the first request that reaches the server is the code for a well-formed number
        click(two, R.id.identification_step_two_bt_auth_code);
        waitFor("the code to the new phone", () -> server.accounts.lastCode("13833330009") != null && server.requests.size() > before);
        // None of the refused clicks reached the server. Only the code request for the well-formed
        // number did.
        assertEquals("[/agsrv/account/sendVerifyCode]", server.requests.subList(before, server.requests.size()).toString());
    }

    @Test
    public void setThenChangeThePayPassword() {
        Map<String, Object> user = loggedIn("10");
        String phone = (String) user.get("usermobilephone");
        // The stored phone is set to the server record's number before the account screen opens,
        // so the code check below looks up that number.
        UserXML.setMobilePhone(org.robolectric.RuntimeEnvironment.getApplication(), phone);
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.rl_pay_pwd);
        // With no pay password yet, the row first offers to set one in a MaterialDialog. The test
        // waits for it because it appears asynchronously.
        waitFor("the offer to set one", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        SetPayPasswordOneActivity one = next(account, SetPayPasswordOneActivity.class);
        click(one, R.id.bt_code);
        waitFor("the SMS code", () -> server.accounts.lastCode(phone) != null);
        type(one, R.id.et_code, server.accounts.lastCode(phone));
        click(one, R.id.bt_next);
        SetPayPasswordTwoActivity two = next(one, SetPayPasswordTwoActivity.class);
        type(two, R.id.et_password, "123456");
        type(two, R.id.et_confirm_password, "123456");
        click(two, R.id.bt_confirm);
        waitForToast("密码设置成功!");
        // The server keeps the SHA1 of the password rather than the digits.
        assertEquals(EncryptUtil.SHA1("123456"), user.get("payPassword"));

        // now one is set: the same row opens the change screen
        click(account, R.id.rl_pay_pwd);
        AmendPayPasswordActivity amend = next(account, AmendPayPasswordActivity.class);
        type(amend, R.id.et_old_password, "000000");
        type(amend, R.id.et_new_password, "654321");
        type(amend, R.id.et_confirm_password, "654321");
        click(amend, R.id.bt_save);
        // A wrong old password is refused by the server, and the stored hash stays unchanged until
        // the next save.
        waitForToast("支付密码错误");
        type(amend, R.id.et_old_password, "123456");
        click(amend, R.id.bt_save);
        waitForToast("修改成功");
        assertEquals(EncryptUtil.SHA1("654321"), user.get("payPassword"));
    }

    @Test
    public void editTheNickname() {
        loggedIn("10");
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.rl_personal_nickname);
        // peek leaves the intent in the queue, so next can still open the edit screen. The kept
        // copy matches the request in receiveResult.
        Intent forEdit = shadowOf(account).peekNextStartedActivityForResult().intent;
        EditPersonalInfoActivity edit = next(account, EditPersonalInfoActivity.class);
        type(edit, R.id.edit_per_info_edt, "");
        // An empty nickname is refused with a toast when the right-hand action is taken.
        edit.rightOnClick();
        assertEquals("请输入内容!", toast());
        type(edit, R.id.edit_per_info_edt, "老王");
        edit.rightOnClick();

        shadowOf(account).receiveResult(forEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The new name is saved after the server replies, so the test waits for the stored value
        // before checking the label.
        waitFor("the nickname to be saved", () -> "老王".equals(PersonalInfoXML.getNiceName(account)));
        assertEquals("老王", ((TextView) account.findViewById(R.id.tv_person_nickname)).getText().toString());
    }

    @Test
    public void personalDetailsAreSavedAndShownAgainAfterTheNextLogin() {
        Map<String, Object> user = loggedIn("10");
        AccountPersonManagementActivity account = accountScreen(mine(), AccountPersonManagementActivity.class);
        click(account, R.id.rl_personal_sex);
        pick(1);
        waitFor("the sex", () -> "女".equals(text(account, R.id.tv_person_sex)));
        click(account, R.id.rl_personal_birthday);
        pick(90, 4, 0);
        waitFor("the birthday", () -> "1990-05-01".equals(text(account, R.id.tv_person_birthday)));
        click(account, R.id.rl_personal_education);
        pick(2);
        waitFor("the education", () -> "高中".equals(text(account, R.id.tv_person_education)));
        click(account, R.id.rl_personal_industry);
        // The trade types come from the server, so the picker is shown only after they arrive.
        waitFor("the trade types", AccountScreens::pickerShown);
        pick(1, 0);
        waitFor("the trade", () -> "养殖业 生猪养殖".equals(text(account, R.id.tv_person_industry)));
        click(account, R.id.rl_personal_address);
        pickArea();
        waitFor("the area", () -> "北京市 北京市 东城区".equals(text(account, R.id.tv_person_address)));
        click(account, R.id.rl_personal_hobby);
        Intent forHobbies = shadowOf(account).peekNextStartedActivityForResult().intent;
        HobbyActivity hobbies = next(account, HobbyActivity.class);
        hobbies.rightOnClick();
        assertEquals("请至少选择一项", toast());
        ((ViewGroup) hobbies.findViewById(R.id.hobby_flow_layout)).getChildAt(1).performClick();
        hobbies.rightOnClick();
        shadowOf(account).receiveResult(forHobbies, shadowOf(hobbies).getResultCode(), shadowOf(hobbies).getResultIntent());
        // The hobby label can carry surrounding blanks, hence the trim.
        waitFor("the hobbies", () -> "蔬菜".equals(text(account, R.id.tv_person_hobby).trim()));
        Map<String, Object> saved = server.collection("personalInfo").stream()
                .filter(info -> user.get("useraccid").equals(info.get("userAccId"))).findFirst().get();
        // The server record holds codes, not the names shown on screen. Sex, education, trade and
        // county are stored as codes, and hobbies as a JSON array of code and name pairs.
        assertEquals("[0, 1990-05-01, 1403, T21, 110101, [{\"hobbyCode\":\"h2\",\"hobbyName\":\"蔬菜\"}]]", Arrays.asList(saved.get("userSex"),
                saved.get("userBirthday"), saved.get("educationCode"), saved.get("typeCode"), saved.get("countyCode"), saved.get("hobbies")).toString());

        // the next login on a new phone: the profile comes back from the server
        SharedPreferencesUtil.cleanXml(account, "PersonalInfo");
        MainPersonalV2Fragment mine = mine();
        // The profile reload is asynchronous. The test waits until the education code is stored
        // locally again before opening the account screen.
        waitFor("the profile", () -> "1403".equals(PersonalInfoXML.getEducationCode(account)));
        AccountPersonManagementActivity again = accountScreen(mine, AccountPersonManagementActivity.class);
        // Reloaded, the address reads as two names rather than the three shown when it was picked,
        // and the list of values is compared in one string.
        assertEquals("[女, 1990-05-01, 高中, 养殖业 生猪养殖, 北京市 东城区, 蔬菜]", Arrays.asList(text(again, R.id.tv_person_sex),
                text(again, R.id.tv_person_birthday), text(again, R.id.tv_person_education), text(again, R.id.tv_person_industry),
                text(again, R.id.tv_person_address), text(again, R.id.tv_person_hobby).trim()).toString());
    }

    @Test
    public void auditStateShowsTheOpinionAndLeadsToTheExpertForm() {
        Map<String, Object> user = loggedIn("14");
        // The audit flag and opinion are set on the server's record before the screen asks for
        // them.
        user.put("isAudit", "0");
        user.put("auditOpinion", "证书不清晰");
        AuditStateActivity audit = open(AuditStateActivity.class, new Intent());
        // The screen fills after the server replies, so the test waits for the rejected-audit
        // title before reading the opinion.
        waitFor("the audit state", () -> "审核未通过".equals(((TextView) audit.findViewById(R.id.audit_tv_title)).getText().toString()));
        assertEquals("审核意见：证书不清晰", ((TextView) audit.findViewById(R.id.audit_tv_auditOpinion)).getText().toString());
        click(audit, R.id.audit_tv_update);
        // The update action starts the expert form. The check reads only the started component's
        // class name.
        assertEquals(SaveExpertInfoActivity.class.getName(), shadowOf(audit).getNextStartedActivity().getComponent().getClassName());
    }

    /** MINE of an expert, once the expert's profile has come from the server. */
    private static MainPersonalV2Fragment expertMine(Map<String, Object> user) {
        MainPersonalV2Fragment mine = mine();
        // Waits until the locally stored audit flag equals the one in the server record, which
        // shows the expert profile has loaded.
        waitFor("the expert profile", () -> user.get("isAudit").equals(ExpertInfoXML.getIsAudit(mine.getActivity())));
        return mine;
    }

    @Test
    public void expertProfileEditsAreSavedAndShownAgain() {
        Map<String, Object> user = loggedIn("14");
        user.put("isAudit", "1");
        AccountExpertManagementActivity account = accountScreen(expertMine(user), AccountExpertManagementActivity.class);
        click(account, R.id.rl_expert_sex);
        pick(1);
        waitFor("the sex", () -> "女".equals(ExpertInfoXML.getExpertSex(account)));
        click(account, R.id.rl_expert_title);
        waitFor("the titles", AccountScreens::pickerShown);
        pick(1);
        waitFor("the title", () -> "高级农艺师".equals(ExpertInfoXML.getExpertTitleName(account)));
        click(account, R.id.rl_expert_company);
        pick(1);
        waitFor("the organisation", () -> "市农技站".equals(ExpertInfoXML.getOrganizationName(account)));
        Map<String, Object> saved = server.collection("expertProfiles").stream()
                .filter(profile -> user.get("useraccid").equals(profile.get("expertId"))).findFirst().get();
        // The server record holds the title and organisation by id, not by the names shown.
        assertEquals("[女, t2, org2]", Arrays.asList(saved.get("expertSex"), saved.get("expertTitleId"), saved.get("organizationId")).toString());
        // Editing these fields leaves the audit flag as it was.
        assertEquals("1", user.get("isAudit"));

        // the next login on a new phone: the profile comes back from the server
        SharedPreferencesUtil.cleanXml(account, "ExpertInfo");
        AccountExpertManagementActivity again = accountScreen(expertMine(user), AccountExpertManagementActivity.class);
        assertEquals("[女, 高级农艺师, 市农技站]", Arrays.asList(text(again, R.id.tv_expert_sex), text(again, R.id.tv_expert_title),
                text(again, R.id.tv_expert_company)).toString());
    }

    @Test
    public void certificationDocumentsNeedNameTitleAndOneWholeGroup() throws IOException {
        Map<String, Object> user = loggedIn("14");
        user.put("isAudit", "1");
        AccountExpertManagementActivity account = accountScreen(expertMine(user), AccountExpertManagementActivity.class);
        click(account, R.id.rl_expert_authentication);
        AuthenticationInfoActivity auth = next(account, AuthenticationInfoActivity.class);
        click(auth, R.id.btn_expert_submit);
        // A submit with nothing changed is refused first. The checks that follow show the order of
        // the refusals: name, then title, then a complete group.
        assertEquals("无修改信息!", toast());
        edit(auth, R.id.rl_expert_title_number, "ZC-001");
        click(auth, R.id.btn_expert_submit);
        assertEquals("请输入真实姓名", toast());
        edit(auth, R.id.rl_expert_true_name, "王专家");
        click(auth, R.id.btn_expert_submit);
        assertEquals("请选择专家职称", toast());
        click(auth, R.id.rl_expert_title);
        waitFor("the titles", AccountScreens::pickerShown);
        pick(0);
        click(auth, R.id.btn_expert_submit);
        assertEquals("专家职称信息与身份信息两组至少填写一组", toast());

        // the certificate's photo completes the title group
        click(auth, R.id.rl_expert_title_photo);
        // A three-byte temporary file stands in for the photo. Only its path goes to the screen.
        File photo = File.createTempFile("certificate", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        // The picked image is handed back the way ImagePicker returns it: its result code plus an
        // ArrayList of ImageItem under its result extra.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(item))));
        // The upload shows a dialog while it runs. The test waits until that dialog has closed
        // before submitting.
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        // documents sent from another phone meanwhile wait for their audit: the server refuses these
        user.put("isChangeAudit", "2");
        click(auth, R.id.btn_expert_submit);
        waitForToast("正在审核中，无法提交！");
        // With no other change pending, the same submit is accepted.
        user.put("isChangeAudit", "0");
        click(auth, R.id.btn_expert_submit);
        waitForToast("提交成功");
        assertTrue(auth.isFinishing());
        // After a successful submit, the record holds the name, the title id and the certificate
        // number, and the change audit is marked "2", the same value that blocked the earlier
        // submit.
        assertEquals("[王专家, t1, ZC-001, 2]", Arrays.asList(user.get("trueName"), user.get("expertTitleId"), user.get("titleNumber"),
                user.get("isChangeAudit")).toString());
    }

    @Test
    public void bindWechatForLoginFromTheAccountScreen() {
        loggedIn("10");
        // A third-party login record ties the WeChat id "wx-taken" to another account, so binding
        // it must be refused.
        server.collection("userInfo3rd").add(new HashMap<>(Map.of("userAccid", "u-other", "openid", "wx-taken", "accountType", "WX")));
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.rl_auth_login);
        AuthLoginListActivity logins = next(account, AuthLoginListActivity.class);
        // The binding state is read only after the screen's request for third-party logins has
        // been answered once.
        answered("/agsrv/userInfo3rd/get3rdUserInfo", 1);
        assertEquals("未绑定", text(logins, R.id.auth_login_tv_wechat_state));

        // The next WeChat authorisation returns the already-bound id, which the server refuses.
        ShareSDK.setNextAuthorization(Wechat.NAME, Map.of("userID", "wx-taken", "nickname", "别人"));
        click(logins, R.id.auth_login_ll_wechat);
        waitForToast("该账号已绑定其他用户");
        ShareSDK.setNextAuthorization(Wechat.NAME, Map.of("userID", "wx-mine", "nickname", "老王"));
        click(logins, R.id.auth_login_ll_wechat);
        waitForToast("绑定成功");
        waitFor("the bound WeChat", () -> "已绑定（老王）".equals(text(logins, R.id.auth_login_tv_wechat_state)));
        // Once bound, the row only reports the binding in a toast.
        click(logins, R.id.auth_login_ll_wechat);
        assertEquals("已绑定微信", toast());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedOnOpeningAndFromMine() {
        // A version record newer than the installed one, so both the start-up check and the MINE
        // check offer an update.
        server.collection("versions").add(new HashMap<>(Map.of("versionCode", 52, "versionName", "2.5.0", "content", "行情频道改版",
                "downloadUrl", "", "isForcedUpdate", "否")));
        MainPersonalV2Fragment mine = mine();
        // The offer is recognised by its content view rather than by dialog type, since other
        // dialogs can show first.
        waitFor("the offer on opening", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_update_tv_content) != null);
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        String content = ((TextView) offer.findViewById(R.id.view_update_tv_content)).getText().toString();
        assertTrue(content, content.contains("2.5.0") && content.contains("行情频道改版"));
        offer.findViewById(R.id.view_update_iv_cancel).performClick();
        // The cancel icon closes the offer.
        assertFalse(offer.isShowing());

        mine.getView().findViewById(R.id.personal_info_rl_update).performClick();
        // A second offer from MINE is a new dialog, which the identity check against the first one
        // proves.
        waitFor("the offer from MINE", () -> ShadowDialog.getLatestDialog() != offer
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_update_tv_content) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logOutClearsTheUserAndOpensTheLogin() {
        loggedIn("10");
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.btn_person_exit);
        // Logging out asks for confirmation first. The positive button carries it out.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(account.isFinishing());
        // A null or empty user id both count as logged out.
        assertEquals("", UserXML.getUserId(account) == null ? "" : UserXML.getUserId(account));
        LoginActivity login = next(account, LoginActivity.class);
        // The login screen is started with the "logout" extra.
        assertTrue(login.getIntent().hasExtra("logout"));
    }

    @Test
    public void addThenEditADeliveryAddress() {
        loggedIn("10");
        MyAddressListActivity list = open(MyAddressListActivity.class, new Intent());
        click(list, R.id.my_address_btn_add);
        Intent forAdd = shadowOf(list).peekNextStartedActivityForResult().intent;
        EditAddressActivity add = next(list, EditAddressActivity.class);
        type(add, R.id.edit_address_et_name, "王五");
        // A seven-digit phone number, so the first save is refused and the form stays open for the
        // corrected number.
        type(add, R.id.edit_address_et_phone, "1383333");
        type(add, R.id.edit_address_tv_area, "山东省 济南市 历下区");
        type(add, R.id.edit_address_et_detail_address, "解放路1号");
        click(add, R.id.edit_address_btn_save);
        type(add, R.id.edit_address_et_phone, "13833330002");
        click(add, R.id.edit_address_btn_save);
        waitForToast("新增地址成功");

        // The list screen only needs the result code to reload; no result intent is passed.
        shadowOf(list).receiveResult(forAdd, shadowOf(add).getResultCode(), null);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list(list.findViewById(R.id.my_address_recycler_view)).getAdapter();
        // The reload is asynchronous, so the test waits for the single new address before reading
        // it.
        waitFor("the new address in the list", () -> adapter.getCount() == 1);
        AddressVO saved = (AddressVO) adapter.getItem(0);
        assertEquals("解放路1号", saved.getAddress());

        // The edit form is opened directly with the saved address as its "editAddress" extra.
        EditAddressActivity edit = open(EditAddressActivity.class, new Intent().putExtra("editAddress", saved));
        // The area is typed again before saving, along with the new name.
        type(edit, R.id.edit_address_tv_area, "山东省 济南市 历下区");
        type(edit, R.id.edit_address_et_name, "王六");
        click(edit, R.id.edit_address_btn_save);
        waitForToast("修改地址成功");
        // The list reloads only when refreshed, so the refresh is triggered by hand before waiting
        // for the edited name.
        list.onRefresh();
        waitFor("the edited address", () -> adapter.getCount() == 1 && "王六".equals(((AddressVO) adapter.getItem(0)).getUserName()));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheVersionCheckFindsItCurrent() {
        MainPersonalV2Fragment mine = mine();
        mine.getView().findViewById(R.id.personal_info_rl_update).performClick();
        // With no newer version on the server, the check answers in a MaterialDialog. The test
        // waits until that dialog is showing before reading its text.
        waitFor("the version check", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前已经是最新版本", dialog().getContentView().getText().toString());

        mine.getView().findViewById(R.id.personal_info_rl_about).performClick();
        AboutUsActivity about = next(mine.getActivity(), AboutUsActivity.class);
        // The about screen shows the installed version name after the "v" prefix.
        assertEquals("版本号: v2.4.1", ((TextView) about.findViewById(R.id.tv_about_us_version)).getText().toString());
    }
}
