/*
 * Drives the points lottery wheel under Robolectric against AppTest's server. One test rigs the
 * prize weights so a spin must win the first slot, then follows that prize into the prize list,
 * its claim notice and the winners list. Another starts with no draws, earns one by sharing, and
 * toggles the activity state to raise a notice. The third opens the rules page. Server changes
 * show only on screens built after them, which is why the wheel activity is built more than once.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

public class LotteryTest extends AppTest {

    /** The wheel's result dialog once it is shown, with this text. */
    private static Dialog result(String text) {
        // Each check reads the latest dialog anew, since it may still be absent or may be another
        // dialog without the prize view; only a showing dialog whose prize text is exactly this
        // one ends the wait.
        waitFor("the dialog " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView prize = d == null ? null : d.findViewById(R.id.dialog_lottery_tv_prize_name);
            return prize != null && d.isShowing() && text.equals(prize.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    private static TextView text(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void spinTheWheelWinAPrizeAndSeeIt() {
        Map<String, Object> user = loggedIn("10");
        // the server's draw can only stop on the first slot
        server.collection("prizes").forEach(p -> p.put("weight", "1".equals(p.get("index")) ? 1 : 0));
        IntegralLotteryActivity wheel = Robolectric.buildActivity(IntegralLotteryActivity.class).setup().get();
        // Start is tapped only after the chance count reads one, so the spin cannot race the
        // loading of the day's draws.
        waitFor("the day's draw", () -> "1".equals(text(wheel, R.id.tv_chance_num).getText().toString()));
        click(wheel.findViewById(R.id.integral_lottery_iv_start));
        Dialog won = result("恭喜抽中：\n一亩地全年水溶肥");
        assertEquals("0", text(wheel, R.id.tv_chance_num).getText().toString());

        click(won.findViewById(R.id.dialog_lottery_tv_button_right));
        MyPrizeListActivity prizes = next(wheel, MyPrizeListActivity.class);
        android.view.View row = firstRow(prizes.findViewById(R.id.my_prize_recycler_view));
        assertEquals("一等奖", ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("一亩地全年水溶肥", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The claim deadline is today plus 30 days, printed in ISO form and followed by two
        // spaces; it matches the thirty-day rule that the notice page states below.
        assertEquals(LocalDate.now().plusDays(30) + "  前领取", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("领取奖品", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        click(row);
        PrizeNoticeActivity notice = next(prizes, PrizeNoticeActivity.class);
        assertEquals("领奖须知", text(notice, R.id.actionbar_tv_title).getText().toString());
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        notice.getWindow().getDecorView().findViewsWithText(found, "中奖后请在30天内领取奖品", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        IntegralLotteryActivity again = Robolectric.buildActivity(IntegralLotteryActivity.class).setup().get();
        ListView winners = again.findViewById(R.id.integral_lottery_lv_winners);
        waitFor("the winners", () -> winners.getAdapter() != null && winners.getAdapter().getCount() == 1);
        android.view.View winner = winners.getAdapter().getView(0, null, winners);
        String phone = String.valueOf(user.get("usermobilephone"));
        // The phone is masked by keeping characters 0 to 2 and 7 onward, so an 11-digit number
        // shows its first three and last four digits around four stars.
        assertEquals("恭喜 " + phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) winner.findViewById(R.id.winning_tv_name)).getText().toString());
    }

    @Test
    public void noDrawsLeftUntilAShare() throws IOException {
        // Seeds today's chance record for this user with zero draws, so tapping start must show
        // the share prompt instead of spinning.
        String me = String.valueOf(loggedIn("10").get("useraccid"));
        Map<String, Object> used = new LinkedHashMap<>();
        used.put("userAccId", me);
        used.put("day", LocalDate.now().toString());
        used.put("lotteryNum", 0);
        server.collection("lotteryChances").add(used);
        IntegralLotteryActivity wheel = Robolectric.buildActivity(IntegralLotteryActivity.class).setup().get();
        answered("/agsrv/prizeinfo/getPrizeList", 1);
        click(wheel.findViewById(R.id.integral_lottery_iv_start));
        Dialog none = result("分享活动至微信、QQ，\n免费得抽奖机会！");
        click(none.findViewById(R.id.dialog_lottery_tv_button_left));
        // The wait watches the very map added to the server above. It passes only once the share's
        // reward is written into that same record, raising lotteryNum from 0 to 1.
        waitFor("the draw the share earns", () -> Integer.valueOf(1).equals(used.get("lotteryNum")));
        List<HashMap<String, Object>> shared = ShareSDK.getShareLog();
        assertTrue(page(String.valueOf(shared.get(shared.size() - 1).get("url"))).contains("<h3>幸运大转盘</h3>"));

        // Setting activityState to "1" on the first lottery record makes a newly built wheel raise
        // a MaterialDialog notice. The value is put back to "0" afterwards so the record is left
        // as the other tests expect it.
        server.collection("lottery").get(0).put("activityState", "1");
        Robolectric.buildActivity(IntegralLotteryActivity.class).setup();
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        server.collection("lottery").get(0).put("activityState", "0");
    }

    @Test
    public void readTheWheelRules() throws IOException {
        IntegralLotteryActivity wheel = Robolectric.buildActivity(IntegralLotteryActivity.class).setup().get();
        click(wheel.findViewById(R.id.tv_rule));
        WebViewActivity rules = next(wheel, WebViewActivity.class);
        assertEquals("活动规则", text(rules, R.id.actionbar_tv_title).getText().toString());
        String html = page(shadowOf((WebView) rules.findViewById(R.id.web_view_wv)).getLastLoadedUrl());
        assertTrue(html.contains("<li>每人每天可抽奖1次</li>"));
        assertTrue(html.contains("<li>一等奖：一亩地全年水溶肥</li>"));
    }

    /** The page at this address as the server serves it at its path. */
    private static String page(String address) throws IOException {
        // Only the path and query of the given address are kept and appended to the server's
        // address, so an address with any host is read from the test server. The stream is closed
        // by try-with-resources and decoded as UTF-8.
        try (InputStream page = new URL("http://" + server.address() + new URL(address).getFile()).openStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
