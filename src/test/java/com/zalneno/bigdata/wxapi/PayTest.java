/*
 * Drives the cashier (WXPayEntryActivity) through WeChat, Alipay and wallet payments under
 * Robolectric, using the server, login and wait helpers inherited from AppTest. Mall orders reach
 * the cashier through orderFromProduct, which clicks from the product page through the order form
 * and returns the intent the form started. The other tests build the PayVO extra themselves for an
 * order number they chose. Each payment is tried once so that it fails and once so that it
 * succeeds, with the succeeding answer set up between the two clicks. Outcomes are read from the
 * next started activity, a toast, the latest dialog or the server's stored data.
 */
package com.zalneno.bigdata.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ProductDetailActivity;
import com.zalneno.bigdata.activity.old.ShopTest;
import com.zalneno.bigdata.activity.old.SubmitOrderActivity;
import com.zalneno.bigdata.activity.old.TradeSuccessActivity;
import com.zalneno.bigdata.activity.farmVideo.TradeSuccessVideoActivity;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A mall order submitted from the product, paid at the cashier, and the payment's result shown. */
public class PayTest extends AppTest {

    /** ButterKnife takes one click a frame and opens the next frame on the main looper: let it run. */
    @org.junit.After
    public void settleClicks() {
        waitFor("the clicks to settle", () -> true);
    }

    /** From the product's [预定] through the order form to the cashier; returns the cashier's intent. */
    private static Intent orderFromProduct(Map<String, Object> user) {
        // The address is stored before the order form opens, because the form's wait below only
        // passes once it shows that address's mobile, 13911112222.
        storeAddress(user);

        // setup() takes the activity through create, start and resume. The title stays empty until
        // the product has loaded, so its length is what the wait checks.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "p1")).setup().get();
        waitFor("the product", () -> ((TextView) detail.findViewById(R.id.product_detail_tv_title)).length() > 0);
        detail.findViewById(R.id.product_detail_bt_reserve).performClick();
        // getNextStartedActivity removes the intent that the reserve click queued, and that intent
        // is handed on to open the order form.
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor("the address", () -> "13911112222".equals(((TextView) submit.findViewById(R.id.tv_submit_order_person_mobile)).getText().toString()));
        submit.findViewById(R.id.btn_submit_order).performClick();
        // peek leaves the intent queued, so the get on the next line still finds it. A get inside
        // the wait would consume it.
        waitFor("the order", () -> shadowOf(submit).peekNextStartedActivity() != null);
        return shadowOf(submit).getNextStartedActivity();
    }

    /**
     * Registers a package named com.tencent.mm with Robolectric's PackageManager, so lookups for
     * that package find it. It must run before the pay click that needs WeChat.
     */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void orderPaidWithWeChatShowsTheSuccess() {
        Map<String, Object> user = loggedIn("10");
        Intent cashier = orderFromProduct(user);
        // The list is copied so that removeIf filters the copy and leaves the server's collection
        // untouched.
        List<Map<String, Object>> orders = new java.util.ArrayList<>(server.collection("orders"));
        // Only the orders whose buyerId equals the logged-in user's useraccid are kept, so orders
        // from other users do not count.
        orders.removeIf(order -> !user.get("useraccid").equals(order.get("buyerId")));
        assertEquals(1, orders.size());
        // 25.00 is also the amount the cashier must show below, so the stored total and the
        // displayed amount are checked against each other.
        assertEquals("25.00", orders.get(0).get("totalPriceReal"));
        assertEquals(29, orders.get(0).get("equalStatus"));
        PayVO payVO = (PayVO) cashier.getSerializableExtra("payVO");
        // The cashier's PayVO is tied to the stored order only through the order number.
        assertEquals(orders.get(0).get("orderNo"), payVO.getOrderNO());

        installWeChat();
        // The controller is kept so that newIntent can deliver WeChat's answer to this same
        // activity through onNewIntent.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, cashier).setup();
        WXPayEntryActivity pay = controller.get();
        assertEquals("25.00", ((TextView) pay.findViewById(R.id.activity_checkout_counter_tv_money_need_pay)).getText().toString());

        // unpaid: WeChat answers cancelled
        pay.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("WeChat", () -> shadowOf(pay).peekNextStartedActivity() != null);
        // The intent the cashier started for WeChat is taken off the queue and handed back as the
        // answer WeChat delivers.
        controller.newIntent(shadowOf(pay).getNextStartedActivity());
        assertTrue(server.requests.contains("/pay/unifiedorder"));
        // After the cancelled answer no further activity was started, because the WeChat intent
        // was already consumed on the line above.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The answer is set before the second click; the first round ran without setting it.
        WXAPIFactory.setNextPayResult(0);
        pay.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("WeChat", () -> shadowOf(pay).peekNextStartedActivity() != null);
        controller.newIntent(shadowOf(pay).getNextStartedActivity());
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(TradeSuccessActivity.class.getName(), success.getComponent().getClassName());
        TradeSuccessActivity shown = Robolectric.buildActivity(TradeSuccessActivity.class, success).setup().get();
        // This passes unless the success screen finished itself during setup while not being the
        // task root.
        assertTrue(shown.isTaskRoot() || !shown.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidUnlessPaid() {
        Map<String, Object> user = loggedIn("10");
        Intent cashier = orderFromProduct(user);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, cashier).setup().get();
        // Alipay has to be chosen before paying. The first attempt runs with no result status set
        // and must end in the 支付失败 toast without opening a screen.
        pay.findViewById(R.id.activity_checkout_counter_ck_alipay).performClick();
        pay.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("Alipay", () -> "支付失败".equals(ShopTest.toast()));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());

        // "9000" is set before the second click, and with it the cashier is expected to open
        // TradeSuccessActivity.
        PayTask.setNextResultStatus("9000");
        pay.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("Alipay", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(TradeSuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatIsRefusedForAnOrderThatIsNotStored() {
        loggedIn("10");
        // WeChat is installed as in the paid test, so what differs here is the order number, which
        // no stored order has.
        installWeChat();
        PayVO payVO = new PayVO();
        payVO.setType(5);
        payVO.setOrderNO("NO-unknown");
        payVO.setPrice("3.00");
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("payVO", payVO)).setup().get();
        pay.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("the refusal", () -> "订单不存在".equals(ShopTest.toast()));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    /** Clicks the keys of a password in the keypad dialog. */
    private static void type(Dialog keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each search starts from the dialog's decor view, so a key is found wherever it sits
            // in the keypad's layout.
            click(keypad.getWindow().getDecorView(), String.valueOf(digit));
            // Clicks are taken one per frame (see settleClicks), so each key waits before the next
            // one is pressed.
            waitFor("the key", () -> true);
        }
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given text exactly,
     * so "1" does not match "10". It returns false when nothing matched; type ignores that result,
     * so a digit with no key is passed over.
     */
    private static boolean click(View view, String text) {
        // Requiring a click listener skips plain labels that show the same text as a key.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void walletPaysWithThePayPasswordAndMovesTheBalance() {
        Map<String, Object> user = loggedIn("10");
        // The password is stored as the SHA1 of 123456, so typing 123456 pays and typing 654321
        // gets 支付密码错误.
        user.put("payPassword", EncryptUtil.SHA1("123456"));
        user.put("balance", "10.00");
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", "V-1");
        order.put("userAccId", user.get("useraccid"));
        order.put("price", "3.00");
        order.put("status", "0");
        // Stores a 3.00 video order for this user; the PayVO below names it by orderNo V-1 and the
        // same price.
        server.collection("videoOrders").add(order);
        PayVO payVO = new PayVO();
        payVO.setType(5);
        payVO.setOrderNO("V-1");
        payVO.setPrice("3.00");
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("payVO", payVO)).setup().get();
        // Choosing the wallet option makes the pay click open the password keypad instead of a
        // payment app.
        pay.findViewById(R.id.cb_qb).performClick();
        pay.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("the keypad", () -> pay.getSupportFragmentManager().findFragmentByTag("PasswordKeypad") != null);
        // The same keypad dialog is used for both attempts, so after the refusal it is still there
        // for the right password.
        Dialog keypad = ((com.mock.alipay.PasswordKeypad) pay.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog();
        type(keypad, "654321");
        waitFor("the refusal", () -> "支付密码错误".equals(ShopTest.toast()));
        // After the wrong password the balance is still 10.00: nothing was taken.
        assertEquals("10.00", user.get("balance"));

        type(keypad, "123456");
        waitFor("the payment", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(TradeSuccessVideoActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // 10.00 − 3.00 = 7.00. The balance is compared as a string, so it must be written with two
        // decimals.
        assertEquals("7.00", user.get("balance"));
    }
}
