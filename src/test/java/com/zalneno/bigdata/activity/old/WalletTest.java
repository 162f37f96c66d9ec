/*
 * Robolectric tests that drive the wallet screens: the balance, the Alipay and WeChat withdraw
 * forms, the pay password keypad, the withdrawal history, adding a bank card, and the refusals.
 * They check what the screens show and what the test server holds. Each test seeds a user, often
 * with richUser. It then opens a withdraw form through form(), fills it with fill and enters
 * digits through typePassword, which finds each key with key(). Assertions read the server's
 * collections and the same user map the test seeded, so a withdrawal shows up as a changed
 * "balance" in that map.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.fragment.WithdrawAliPayFragment;
import com.zalneno.bigdata.fragment.WithdrawBankFragment;
import com.zalneno.bigdata.toolkit.EncryptUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Inherits from AppTest the helpers used throughout: loggedIn, waitFor, click, next and toast, and
 * the server whose collections the tests seed and read.
 */
public class WalletTest extends AppTest {

    /** A logged-in user with money in the wallet and the pay password 123456. */
    private static Map<String, Object> richUser() {
        // The tests keep this map and later assert on its "balance", so they rely on the
        // withdrawal changing this same map.
        Map<String, Object> user = loggedIn("10");
        user.put("balance", "200.00");
        // The pay password is kept as its SHA1 digest, so typing 123456 on the keypad matches and
        // 654321 in withdrawalRefusals does not.
        user.put("payPassword", EncryptUtil.SHA1("123456"));
        return user;
    }

    /** From the wallet [提现] to the Alipay form, its limits shown. */
    private static View alipayForm() {
        return form(WithdrawAliPayFragment.class, "200.00");
    }

    /** From the wallet (200.00 in all) [提现] to one of the two withdraw forms, its limits and available balance shown. */
    private static View form(Class<? extends Fragment> which, String balance) {
        // The balance arrives after setup(), hence the wait on the price text before withdraw is
        // clicked.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView price = wallet.findViewById(R.id.tv_price);
        waitFor("the balance", () -> "￥200.00".equals(price.getText().toString()));
        click(wallet.findViewById(R.id.bt_withdraw));
        // The withdraw click goes through a pay password check first; the wait only ends once some
        // activity was started, and next takes it as WithdrawMoneyActivity.
        waitFor("the pay password check", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        WithdrawMoneyActivity withdraw = next(wallet, WithdrawMoneyActivity.class);
        View form = null;
        // Both withdraw fragments are in the manager, and the loop keeps the view of the last one
        // of the requested class. If none matches, form stays null and the next line throws a
        // NullPointerException.
        for (Fragment f : withdraw.getSupportFragmentManager().getFragments()) {
            if (which.isInstance(f)) {
                form = f.getView();
            }
        }
        TextView avail = form.findViewById(R.id.tv_avail_price);
        // The available amount is the sign that the limits have loaded; with balance "200.00" the
        // wait is for "可用金额￥200.00".
        waitFor("the limits", () -> avail.getText().toString().equals("可用金额￥" + balance));
        return form;
    }

    private static void fill(View form, String name, String account, String money) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_money)).setText(money);
        // With all fields valid, submit opens the keypad dialog that typePassword drives; an empty
        // name gives a toast instead (withdrawalRefusals).
        click(form.findViewById(R.id.bt_submit));
    }

    /** Types a password on the keypad dialog shown last. */
    private static void typePassword(View form, String digits) {
        // Idling the main looper first lets the submit's posted work add the "PasswordKeypad"
        // fragment, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog keypad = ((DialogFragment) ((FragmentActivity) form.getContext()).getSupportFragmentManager()
                .findFragmentByTag("PasswordKeypad")).getDialog();
        for (char c : digits.toCharArray()) {
            // Each digit's key is searched for afresh in the dialog's decor view; a digit with no
            // key makes key return null and performClick throw.
            key(keypad.getWindow().getDecorView(), String.valueOf(c)).performClick();
        }
    }

    /**
     * Depth-first search returning the first TextView whose text equals the label and that has a
     * click listener. Children are searched in order, and the result is null when nothing matches;
     * a plain "1" label without a listener is skipped.
     */
    private static View key(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void seeBalanceWithdrawToAlipayAndSeeTheWithdrawal() {
        Map<String, Object> user = richUser();
        View form = alipayForm();
        assertEquals("单笔提现金额1元至5000元", ((TextView) form.findViewById(R.id.tv_freeze_price)).getText().toString());
        fill(form, "张三", "zhangsan@example.com", "50");
        typePassword(form, "123456");
        waitFor("the withdrawal", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // 200.00 minus the 50 withdrawn gives 150.00, and the stored amount is written with two
        // decimals, "50.00".
        assertEquals("150.00", user.get("balance"));
        Map<String, Object> stored = server.collection("withdrawals").get(0);
        assertEquals("zhangsan@example.com", stored.get("accountNumber"));
        assertEquals("50.00", stored.get("withdrawMoney"));

        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the success dialog is what opens the history list that next expects.
        done.getActionButton(DialogAction.POSITIVE).performClick();
        WithdrawHistoryListActivity history = next((FragmentActivity) form.getContext(), WithdrawHistoryListActivity.class);
        View row = firstRow(history.findViewById(R.id.recycler_view));
        assertEquals("￥50.00", ((TextView) row.findViewById(R.id.item_withdraw_history_tv_money)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(R.id.item_withdraw_history_tv_state)).getText().toString());
        click(row);
        WithdrawHistoryDetailActivity detail = next(history, WithdrawHistoryDetailActivity.class);
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.tv_name2)).getText().toString());

        // the operator's audit fails it (status "1"): the list and the detail say so
        stored.put("withdrawStatus", "1");
        WithdrawHistoryListActivity again = Robolectric.buildActivity(WithdrawHistoryListActivity.class).setup().get();
        View failed = firstRow(again.findViewById(R.id.recycler_view));
        assertEquals("到账失败", ((TextView) failed.findViewById(R.id.item_withdraw_history_tv_state)).getText().toString());
        click(failed);
        assertEquals("到账失败", ((TextView) next(again, WithdrawHistoryDetailActivity.class).findViewById(R.id.tv_name3)).getText().toString());
    }

    /** The bank-card form (nothing in the app opens it: opened as its result-reading caller would). */
    @Test
    public void addABankCard() {
        // No richUser here: adding a card needs neither a balance nor a pay password.
        Map<String, Object> user = loggedIn("10");
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_card_name)).setText("农业银行");
        ((EditText) add.findViewById(R.id.et_branch_name)).setText("杨凌支行");
        ((EditText) add.findViewById(R.id.et_number)).setText("6228480000000000");
        click(add.findViewById(R.id.bt_add));
        // The activity finishing is taken as the sign that the card was added.
        waitFor("the card to be added", add::isFinishing);
        assertEquals("添加成功", toast());
        Map<String, Object> card = server.collection("bankCards").get(0);
        assertEquals(user.get("useraccid"), card.get("userAccId"));
        assertEquals("6228480000000000 杨凌支行", card.get("cardNumber") + " " + card.get("branchName"));
    }

    @Test
    public void withdrawalRefusals() {
        Map<String, Object> user = richUser();
        View form = alipayForm();
        // The toast is read at once without waitFor, so an empty name must be refused immediately
        // on submit.
        fill(form, "", "zhangsan@example.com", "50");
        assertEquals("请输入支付宝姓名", toast());

        fill(form, "张三", "zhangsan@example.com", "300");
        // 300 exceeds the 200.00 balance, but the wrong password is refused first. Only the right
        // password then reaches "余额不足".
        typePassword(form, "654321");
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        typePassword(form, "123456");
        waitFor("the refusal", () -> "余额不足".equals(toast()));
        assertEquals("200.00", user.get("balance"));
        // No withdrawal record exists for this user after both refusals.
        assertTrue(server.collection("withdrawals").stream().noneMatch(w -> user.get("useraccid").equals(w.get("userAccId"))));

        // the form tells the month's withdrawals (3); they are used up
        for (int i = 0; i < 3; i++) {
            Map<String, Object> done = new HashMap<>();
            done.put("userAccId", user.get("useraccid"));
            // The date is the current time in this format, so the records fall in the current
            // month.
            done.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.collection("withdrawals").add(done);
        }
        ((EditText) form.findViewById(R.id.et_money)).setText("50");
        typePassword(form, "123456");
        waitFor("the refusal", () -> "本月提现次数已用完".equals(toast()));
        assertEquals("200.00", user.get("balance"));
    }

    /** The WeChat stand-in authorises the next authorisation with this account. */
    private static void weChatAccount(String openid, String nickname) {
        Map<String, String> account = new HashMap<>();
        account.put("userID", openid);
        account.put("unionid", "union-" + openid);
        account.put("nickname", nickname);
        // The account is registered under Wechat.NAME, the platform the form's binding asks to
        // authorise.
        ShareSDK.setNextAuthorization(Wechat.NAME, account);
    }

    @Test
    public void bindWeChatAndWithdrawToIt() {
        Map<String, Object> user = richUser();
        View form = form(WithdrawBankFragment.class, "200.00");
        ((EditText) form.findViewById(R.id.et_money)).setText("20");
        // Without a bound WeChat account, submit is refused with a toast before any keypad
        // appears.
        click(form.findViewById(R.id.bt_submit));
        assertEquals("请绑定微信账号", toast());
        weChatAccount("wx-open-1", "老张");
        // tv_change starts the WeChat authorisation. tv_bank then shows the nickname of the
        // account bound, here "老张".
        click(form.findViewById(R.id.tv_change));
        TextView account = form.findViewById(R.id.tv_bank);
        waitFor("the bound account", () -> "老张".equals(account.getText().toString()));
        click(form.findViewById(R.id.bt_submit));
        typePassword(form, "123456");
        waitFor("the withdrawal", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // 200.00 minus 20 gives 180.00.
        assertEquals("180.00", user.get("balance"));
        assertEquals("老张", server.collection("withdrawals").get(0).get("wxNickName"));

        // A freshly opened form, available 180.00, still shows "老张", so the binding outlives the
        // first form.
        TextView shown = form(WithdrawBankFragment.class, "180.00").findViewById(R.id.tv_bank);
        waitFor("the account bound before", () -> "老张".equals(shown.getText().toString()));
    }

    @Test
    public void aWeChatAccountOfAnotherUserIsRefused() {
        // Seeds a WeChat binding of openid wx-open-2 to another user, so binding the same openid
        // for this user is refused.
        Map<String, Object> other = new HashMap<>();
        other.put("userAccid", "u-other");
        other.put("openid", "wx-open-2");
        other.put("accountType", "WX");
        server.collection("userInfo3rd").add(other);
        Map<String, Object> user = richUser();
        View form = form(WithdrawBankFragment.class, "200.00");
        weChatAccount("wx-open-2", "别人");
        click(form.findViewById(R.id.tv_change));
        waitFor("the refusal", () -> "该账号已绑定其他用户".equals(toast()));
        ((EditText) form.findViewById(R.id.et_money)).setText("20");
        click(form.findViewById(R.id.bt_submit));
        typePassword(form, "123456");
        // The failed binding leaves the form unbound, so the withdrawal is refused after the
        // password and the balance stays 200.00.
        waitFor("the refusal", () -> "请先绑定微信".equals(toast()));
        assertEquals("200.00", user.get("balance"));
    }
}
