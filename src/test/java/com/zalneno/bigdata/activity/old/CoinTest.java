/*
 * Covers the farm-coin screens: the balance and its history, exchanging a gift from the coin mall,
 * tipping an expert, the daily login reward and the coin rules page. Tests seed a logged-in user
 * and coin records in the shared server's collections, drive the screens through Robolectric,
 * confirm MaterialDialog prompts by pressing their positive button, and read balances back from
 * server.coins. The private helpers cover the repeated navigation: earner supplies a user with 500
 * coins, exchangeForm walks from the coin screen to the submit form for the second gift, and
 * expertHead waits until an expert's header shows a given tip count.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoinTest extends AppTest {

    /** A logged-in user who earned 500 coins. */
    private static String earner() {
        // The user record's useraccid ties the coin entry below to the signed-in user and is
        // returned so tests can query that user's balance.
        String me = String.valueOf(loggedIn("10").get("useraccid"));
        Map<String, Object> earned = new LinkedHashMap<>();
        earned.put("userAccId", me);
        earned.put("pointStatus", "0");
        earned.put("pointValue", "500");
        earned.put("remark", "每日登录");
        earned.put("createTime", "2026-12-01 08:00:00");
        // This single earned entry of 500 is both the balance the coin screen shows and its only
        // history row.
        server.collection("coinPoints").add(earned);
        return me;
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    /** Coins and their history, [兑换] to the mall, the second gift's detail and the exchange form. */
    private static CoinPresentSubmitActivity exchangeForm(MyFarmMoneyActivity coins) {
        click(coins.findViewById(R.id.my_farm_money_layout_rule));
        CoinPresentListActivity mall = next(coins, CoinPresentListActivity.class);
        // Waiting on the first row lets the mall's list fill before its second row is tapped.
        firstRow(mall.findViewById(R.id.coin_present_list_recycler_view));
        click(list(mall.findViewById(R.id.coin_present_list_recycler_view)).getChildAt(1));
        CoinPresentDetailActivity detail = next(mall, CoinPresentDetailActivity.class);
        // Index 1 must be the gift titled 话费十元; the prices and quantities the exchange tests check
        // belong to that gift.
        assertEquals("话费十元", text(detail.getWindow().getDecorView(), R.id.coin_tv_title).getText().toString());
        click(detail.findViewById(R.id.coin_tv_exchange));
        return next(detail, CoinPresentSubmitActivity.class);
    }

    @Test
    public void seeCoinsExchangeAGiftAndSeeTheExchange() {
        String me = earner();
        MyFarmMoneyActivity coins = Robolectric.buildActivity(MyFarmMoneyActivity.class).setup().get();
        // Waiting on the first history row lets the screen load before the balance and the row
        // title are read.
        firstRow(coins.findViewById(R.id.recycler_view));
        assertEquals("500", text(coins.getWindow().getDecorView(), R.id.my_farm_money_tv_number).getText().toString());
        assertEquals("每日登录", ((TextView) list(coins.findViewById(R.id.recycler_view)).getChildAt(0)
                .findViewById(R.id.item_my_farm_money_tv_title)).getText().toString());

        CoinPresentSubmitActivity form = exchangeForm(coins);
        // One tap raises the quantity from 1 to 2, shown later as x2, so a price of 160 means 80
        // coins per item.
        click(form.findViewById(R.id.sub_iv_plus));
        assertEquals("160", text(form.getWindow().getDecorView(), R.id.sub_tv_price).getText().toString());
        ((EditText) form.findViewById(R.id.sub_et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.sub_et_phone)).setText("13800000000");
        click(form.findViewById(R.id.sub_tv_submit));
        // Submitting asks for confirmation in a MaterialDialog, so the test waits until it is
        // showing and then presses its positive button.
        waitFor("the exchange", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // 500 earned minus 2 × 80 leaves 340; afterwards the second gift's stored surplusAmount
        // reads 48.
        assertEquals(340, server.coins.coins(me));
        assertEquals("48", server.collection("coinGifts").get(1).get("surplusAmount"));

        click(coins.findViewById(R.id.my_farm_money_layout_mall));
        MyExchangeListActivity mine = next(coins, MyExchangeListActivity.class);
        // The exchange list opens from the same coin screen and shows the gift's name and the
        // quantity taken.
        View exchange = firstRow(mine.findViewById(R.id.my_exchange_recycler_view));
        assertEquals("话费十元", text(exchange, R.id.my_ex_tv_name).getText().toString());
        assertEquals("x2", text(exchange, R.id.my_ex_tv_num).getText().toString());
    }

    @Test
    public void anExchangeNeedsContactAndEnoughCoins() {
        earner();
        CoinPresentSubmitActivity form = exchangeForm(Robolectric.buildActivity(MyFarmMoneyActivity.class).setup().get());
        // The missing name is reported first and the missing phone next; both refusals are local,
        // so toast() is read at once.
        click(form.findViewById(R.id.sub_tv_submit));
        assertEquals("请填写收货人", toast());
        ((EditText) form.findViewById(R.id.sub_et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.sub_et_phone)).setText("");
        click(form.findViewById(R.id.sub_tv_submit));
        assertEquals("请填写手机号码", toast());
        ((EditText) form.findViewById(R.id.sub_et_phone)).setText("13800000000");
        // Six taps raise the quantity from 1 to 7, and 7 × 80 = 560 exceeds the 500 earned; that
        // refusal arrives later, hence waitFor.
        for (int i = 0; i < 6; i++) {
            click(form.findViewById(R.id.sub_iv_plus));
        }
        click(form.findViewById(R.id.sub_tv_submit));
        waitFor("the refusal", () -> "农金币不足".equals(toast()));
    }

    /** The expert's profile (opened by id) and its header, once the tip totals are shown. */
    private static View expertHead(ExpertsDetailActivity detail, String count) {
        // Row 0 of the detail list is the profile header; its tip count is polled because the
        // totals arrive after the screen is set up.
        View head = row(list(detail.findViewById(R.id.recycler_view)), 0);
        waitFor("the tips", () -> count.equals(text(head, R.id.tv_reward_num).getText().toString()));
        return head;
    }

    @Test
    public void tipAnExpertWithCoinsAndSeeTheTips() {
        String me = earner();
        // Expert e1 is passed as the id extra; the coins it receives are credited to the account
        // u-e1.
        ExpertsDetailActivity detail = Robolectric.buildActivity(ExpertsDetailActivity.class,
                new Intent().putExtra("id", "e1")).setup().get();
        View head = expertHead(detail, "0");
        click(head.findViewById(R.id.iv_reward));
        // The intent is only peeked, not removed, so the next call below still finds it; it is
        // kept to send the tip screen's result back later.
        Intent toTip = shadowOf(detail).peekNextStartedActivity();
        RewardActivity tip = next(detail, RewardActivity.class);
        waitFor("my coins", () -> "我的农币：500农币".equals(text(tip.getWindow().getDecorView(), R.id.tv_my_coin).getText().toString()));
        // Row 1 of the amount choices is the 100-coin option, as the balances show: 500 − 100
        // leaves 400 for the tipper, and u-e1 gains 100.
        click(row(list(tip.findViewById(R.id.recyclerView)), 1));
        click(tip.findViewById(R.id.btn_reward));
        waitFor("the tip", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(400, server.coins.coins(me));
        assertEquals(100, server.coins.coins("u-e1"));

        // Once the tip screen's result code reaches the detail screen, the header must show one
        // tip with a total of 100.
        shadowOf(detail).receiveResult(toTip, shadowOf(tip).getResultCode(), null);
        assertEquals("100", text(expertHead(detail, "1"), R.id.tv_coin_num).getText().toString());
        click(head.findViewById(R.id.layout_history_reward));
        RewardHistoryActivity history = next(detail, RewardHistoryActivity.class);
        View tipRow = firstRow(history.findViewById(R.id.recycler_view));
        assertEquals("咨询打赏", text(tipRow, R.id.tv_type).getText().toString());
        assertEquals("100农币", text(tipRow, R.id.tv_coin).getText().toString());
        // The tipper's phone is shown masked: 139, then four asterisks, then four digits.
        assertTrue(text(tipRow, R.id.tv_tel).getText().toString().matches("139\\*{4}\\d{4}"));
    }

    @Test
    public void aTipNeedsAnAmountAndEnoughCoins() {
        String me = earner();
        Map<String, String> map = new HashMap<>();
        map.put("redType", "0");
        map.put("agriConsultId", "e1");
        // The tip screen is started directly with the map extra naming expert e1, so no navigation
        // is needed for the refusal checks.
        RewardActivity tip = Robolectric.buildActivity(RewardActivity.class, new Intent().putExtra("map", (Serializable) map)).setup().get();
        click(tip.findViewById(R.id.btn_reward));
        // With no amount chosen or typed, the screen refuses locally.
        assertEquals("请输入或选择金额", toast());
        ((EditText) tip.findViewById(R.id.edit_coin)).setText("600");
        click(tip.findViewById(R.id.btn_reward));
        waitFor("the refusal", () -> "农币不足".equals(toast()));
        // 600 exceeds the 500 earned, and the refused tip leaves the balance unchanged.
        assertEquals(500, server.coins.coins(me));
    }

    /** The coin dialogs MainActivity has shown (one per reward), by their text. */
    private static List<String> coinDialogs() {
        List<String> shown = new ArrayList<>();
        // Only dialogs holding the coin-number view are counted, so any other dialog shown during
        // a test is skipped; each entry is the number text and the info text joined by a space.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView number = d.findViewById(R.id.dialog_tv_nb_number);
            if (number != null) {
                shown.add(number.getText() + " " + text(d.getWindow().getDecorView(), R.id.dialog_tv_nb_info).getText());
            }
        }
        return shown;
    }

    @Test
    public void theDayLoginCoinsAreShownOnce() {
        String me = String.valueOf(loggedIn("10").get("useraccid"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Opening the main screen as the logged-in user shows exactly one reward dialog, for 5
        // coins for the day's login.
        waitFor("the login coins", () -> coinDialogs().size() == 1);
        assertEquals("农币+5 每日登录", coinDialogs().get(0));
        assertEquals(5, server.coins.coins(me));

        // the screen notes the day when the reply comes
        UserXML.setTodayLogin(main.get(), "");
        // With the noted day cleared, pausing and resuming asks again; once the reply has noted a
        // day, there must still be one dialog and 5 coins.
        main.pause().resume();
        waitFor("the second reply", () -> !UserXML.getTodayLogin(main.get()).isEmpty());
        assertEquals(1, coinDialogs().size());
        assertEquals(5, server.coins.coins(me));
    }

    @Test
    public void readTheCoinRulesOfMyUserType() throws IOException {
        // Type 14 must reach the rules page as its query.
        loggedIn("14");
        MyFarmMoneyActivity coins = Robolectric.buildActivity(MyFarmMoneyActivity.class).setup().get();
        click(coins.findViewById(R.id.actionbar_tv_right));
        FarmMoneyRuleActivity rules = next(coins, FarmMoneyRuleActivity.class);
        // The URL the web view last loaded is parsed so its query and path can be checked
        // separately.
        URL url = new URL(shadowOf((WebView) rules.findViewById(R.id.activity_farm_money_rule_wv)).getLastLoadedUrl());
        assertEquals("userType=14", url.getQuery());
        // the page the web view loads, as the server serves it at that path
        try (InputStream page = new URL("http://" + server.address() + url.getFile()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<li>每日登录：+10农币</li>"));
        }
    }
}
