package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.fragment.MainPersonalV2Fragment;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Issue 10, area A: the jobs of MINE and its account screens (A11-A14, A17, A19-A22). */
public class ProfileTest extends AccountScreens {

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void changeTheBoundPhoneWithCodesToBothNumbers() {
        Map<String, Object> user = loggedIn("10");
        String old = (String) user.get("usermobilephone");
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.rl_personal_mobile_phone);
        MobilePhoneIdentificationStepOneActivity one = next(account, MobilePhoneIdentificationStepOneActivity.class);
        click(one, R.id.identification_bt_auth_code);
        waitFor("the code to the old phone", () -> server.accounts.lastCode(old) != null);
        type(one, R.id.identification_et_auth_code, server.accounts.lastCode(old));
        click(one, R.id.identification_bt_next);
        MobilePhoneIdentificationStepTwoActivity two = next(one, MobilePhoneIdentificationStepTwoActivity.class);

        type(two, R.id.identification_step_two_et_mobile, old);
        click(two, R.id.identification_step_two_bt_auth_code);
        waitForToast("该手机号已注册");
        type(two, R.id.identification_step_two_et_mobile, "13833330001");
        click(two, R.id.identification_step_two_bt_auth_code);
        waitFor("the code to the new phone", () -> server.accounts.lastCode("13833330001") != null);
        type(two, R.id.identification_step_two_et_auth_code, server.accounts.lastCode("13833330001"));
        click(two, R.id.identification_step_two_bt_complete);

        waitForToast("修改成功");
        assertEquals("13833330001", user.get("usermobilephone"));
        assertEquals("13833330001", UserXML.getMobilePhone(two));
    }

    @Test
    public void setThenChangeThePayPassword() {
        Map<String, Object> user = loggedIn("10");
        String phone = (String) user.get("usermobilephone");
        UserXML.setMobilePhone(org.robolectric.RuntimeEnvironment.getApplication(), phone);
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.rl_pay_pwd);
        waitFor("the offer to set one", () -> ShadowDialog.getLatestDialog() != null);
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
        assertEquals(EncryptUtil.SHA1("123456"), user.get("payPassword"));

        // now one is set: the same row opens the change screen
        click(account, R.id.rl_pay_pwd);
        AmendPayPasswordActivity amend = next(account, AmendPayPasswordActivity.class);
        type(amend, R.id.et_old_password, "000000");
        type(amend, R.id.et_new_password, "654321");
        type(amend, R.id.et_confirm_password, "654321");
        click(amend, R.id.bt_save);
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
        Intent forEdit = shadowOf(account).peekNextStartedActivityForResult().intent;
        EditPersonalInfoActivity edit = next(account, EditPersonalInfoActivity.class);
        type(edit, R.id.edit_per_info_edt, "");
        edit.rightOnClick();
        assertEquals("请输入内容!", toast());
        type(edit, R.id.edit_per_info_edt, "老王");
        edit.rightOnClick();

        shadowOf(account).receiveResult(forEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor("the nickname to be saved", () -> "老王".equals(PersonalInfoXML.getNiceName(account)));
        assertEquals("老王", ((TextView) account.findViewById(R.id.tv_person_nickname)).getText().toString());
    }

    @Test
    public void auditStateShowsTheOpinionAndLeadsToTheExpertForm() {
        Map<String, Object> user = loggedIn("14");
        user.put("isAudit", "0");
        user.put("auditOpinion", "证书不清晰");
        AuditStateActivity audit = open(AuditStateActivity.class, new Intent());
        waitFor("the audit state", () -> "审核未通过".equals(((TextView) audit.findViewById(R.id.audit_tv_title)).getText().toString()));
        assertEquals("审核意见：证书不清晰", ((TextView) audit.findViewById(R.id.audit_tv_auditOpinion)).getText().toString());
        click(audit, R.id.audit_tv_update);
        assertEquals(SaveExpertInfoActivity.class.getName(), shadowOf(audit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheUserAndOpensTheLogin() {
        loggedIn("10");
        AccountPersonManagementActivity account = open(AccountPersonManagementActivity.class, new Intent());
        click(account, R.id.btn_person_exit);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(account.isFinishing());
        assertEquals("", UserXML.getUserId(account) == null ? "" : UserXML.getUserId(account));
        LoginActivity login = next(account, LoginActivity.class);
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
        type(add, R.id.edit_address_et_phone, "1383333");
        type(add, R.id.edit_address_tv_area, "山东省 济南市 历下区");
        type(add, R.id.edit_address_et_detail_address, "解放路1号");
        click(add, R.id.edit_address_btn_save);
        type(add, R.id.edit_address_et_phone, "13833330002");
        click(add, R.id.edit_address_btn_save);
        waitForToast("新增地址成功");

        shadowOf(list).receiveResult(forAdd, shadowOf(add).getResultCode(), null);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) recycler(list.findViewById(R.id.my_address_recycler_view)).getAdapter();
        waitFor("the new address in the list", () -> adapter.getCount() == 1);
        AddressVO saved = (AddressVO) adapter.getItem(0);
        assertEquals("解放路1号", saved.getAddress());

        EditAddressActivity edit = open(EditAddressActivity.class, new Intent().putExtra("editAddress", saved));
        type(edit, R.id.edit_address_tv_area, "山东省 济南市 历下区");
        type(edit, R.id.edit_address_et_name, "王六");
        click(edit, R.id.edit_address_btn_save);
        waitForToast("修改地址成功");
        list.onRefresh();
        waitFor("the edited address", () -> adapter.getCount() == 1 && "王六".equals(((AddressVO) adapter.getItem(0)).getUserName()));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheVersionCheckFindsItCurrent() {
        UserXML.setAgreement(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_ll_my).performClick();
        MainPersonalV2Fragment mine = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainPersonalV2Fragment) {
                mine = (MainPersonalV2Fragment) f;
            }
        }
        mine.getView().findViewById(R.id.personal_info_rl_update).performClick();
        waitFor("the version check", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前已经是最新版本", dialog().getContentView().getText().toString());

        mine.getView().findViewById(R.id.personal_info_rl_about).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("版本号: v2.4.1", ((TextView) about.findViewById(R.id.tv_about_us_version)).getText().toString());
    }
}
