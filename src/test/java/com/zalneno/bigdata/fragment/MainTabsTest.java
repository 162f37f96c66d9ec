/*
 * Drives MainActivity's personal, deal and consult tabs and the agreement page, reading the screen
 * each click opens from the intents queued on the activity. tab() stores the agreement when asked,
 * grants permissions, builds a new MainActivity into main and returns the first fragment of the
 * requested class. Tests call it again after changing the logged-in user, so each step sees a
 * freshly loaded tab. click(screen, id) and opened() turn a click into the class name of the
 * screen it started. Server collections are seeded before a tab is built, so the tab's first load
 * sees them.
 */
package com.zalneno.bigdata.fragment;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.mainConsult.ConsultDetailActivity;
import com.zalneno.bigdata.activity.mainConsult.MyConsultFragment;
import com.zalneno.bigdata.activity.old.ConsultIssueV2Activity;
import com.zalneno.bigdata.activity.old.ExpertsDetailActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MainActivity;
import com.zalneno.bigdata.activity.old.MyAddressListActivity;
import com.zalneno.bigdata.activity.old.MyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyWalletActivity;
import com.zalneno.bigdata.activity.old.ProductListActivity;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The tabs and pages MainActivity opens: the personal centre, the deal tab, the consult tab, the web page. */
public class MainTabsTest extends AppTest {

    /**
     * Replaced on each tab() call and in the free-consultation test; opened() reads from the
     * activity built last.
     */
    private MainActivity main;

    private <T extends Fragment> T tab(Class<T> type, boolean agreed) {
        // With agreed false nothing is stored, so the agreement dialog comes up, as the agreement
        // test needs.
        if (agreed) {
            UserXML.setAgreement(RuntimeEnvironment.getApplication());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // A new activity per call, so a login made since the last call is used when the tab loads.
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        // Fails when MainActivity attached no fragment of that class.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Clicks (the personal tab's bound clicks take one tap per looper turn) and returns the screen opened. */
    private String click(View screen, int id) {
        // This two-argument click idles the main looper itself before reading the started intent;
        // the one-argument click used on other screens is a different method.
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return opened();
    }

    private String opened() {
        // getNextStartedActivity removes the intent, so each started screen is read once; if
        // nothing was started the call chain throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCentreShowsMyProfileAndCountsAndOpensMyEntries() {
        // Logged out: the login prompt is visible and the wallet entry leads to the login guide.
        View out = tab(MainPersonalV2Fragment.class, true).getView();
        assertEquals(View.VISIBLE, out.findViewById(R.id.personal_info_tv_login).getVisibility());
        assertEquals(LoginGuideActivity.class.getName(), click(out, R.id.layout_my_money));

        Map<String, Object> farmer = loggedIn("10");
        View mine = tab(MainPersonalV2Fragment.class, true).getView();
        // A tab built after login shows the seeded user's name and invite code.
        assertEquals(farmer.get("useraccName"), text(mine, R.id.personal_info_tv_name));
        assertEquals("邀请码：" + farmer.get("inviteCode"), text(mine, R.id.personal_info_tv_nick));
        // The profile load is checked through PersonalInfoXML, whose stored hobbies must come to
        // include "果树".
        waitFor("my profile", () -> PersonalInfoXML.getAllHobbiesJson(main).contains("果树"));
        assertEquals(MyWalletActivity.class.getName(), click(mine, R.id.layout_my_money));
        assertEquals(MyAddressListActivity.class.getName(), click(mine, R.id.tv_address));

        // an expert sees the follow counts, made from the follow records (a follow of a person in the video module)
        Map<String, Object> expert = loggedIn("14");
        Map<String, Object> fan = new HashMap<>();
        // userId is the follower (the farmer) and itemId the followed (the user held as expert),
        // so the expert's fans count reads 1 and follows 0.
        fan.put("userId", farmer.get("useraccid"));
        fan.put("itemId", expert.get("useraccid"));
        fan.put("itemType", "20");
        fan.put("actionType", "5");
        server.collection("operActions").add(fan);
        View expertView = tab(MainPersonalV2Fragment.class, true).getView();
        // The interaction counts are shown for the expert.
        assertEquals(View.VISIBLE, expertView.findViewById(R.id.layout_hudong).getVisibility());
        waitFor("my counts", () -> text(expertView, R.id.tv_fensi).equals("粉丝 1"));
        assertEquals("关注 0", text(expertView, R.id.tv_guanzhu));
        assertEquals("升级成为收费咨询专家", text(expertView, R.id.tv_fufei_zhuanjia));
    }

    @Test
    public void dealTabOpensTheMallsAndAsksALoginForMyOwnTrades() {
        View deal = tab(MainDealFragment.class, true).getView();
        // The product mall opens without a login, while the order list asks for one.
        assertEquals(ProductListActivity.class.getName(), click(deal, R.id.deal_tv_product));
        assertEquals(LoginGuideActivity.class.getName(), click(deal, R.id.deal_tv_order));

        loggedIn("10");
        // After logging in, a fresh deal tab opens the order list itself.
        assertEquals(MyOrderListActivity.class.getName(), click(tab(MainDealFragment.class, true).getView(), R.id.deal_tv_order));
    }

    @Test
    public void consultTabListsMySessionsAndOpensOne() {
        Map<String, Object> me = loggedIn("10");
        // One session started by this user and one by another; only the first may be listed, hence
        // the count of 1 below.
        for (String[] s : new String[][]{{"s-1", (String) me.get("useraccid"), "10:20：叶子卷了怎么办"}, {"s-2", "u-other", "别人的"}}) {
            Map<String, Object> session = new HashMap<>();
            session.put("id", s[0]);
            session.put("sessionStartUserId", s[1]);
            session.put("firstConsultContent", s[2]);
            session.put("name", "王专家");
            session.put("isFee", "0");
            session.put("sessionStatus", "2");
            server.collection("consultSessions").add(session);
        }
        MyConsultFragment consult = tab(MyConsultFragment.class, true);
        // main_ll_message switches MainActivity to the consult tab, which starts its load.
        main.findViewById(R.id.main_ll_message).performClick();
        EasyRecyclerView list = consult.getView().findViewById(R.id.recycler_view);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        waitFor("my sessions", () -> adapter.getCount() == 1);
        RecyclerView recycler = list.getRecyclerView();
        // Laid out at 1080x1920 so position 0 has a view holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the content without its leading "10:20：" time.
        assertEquals("叶子卷了怎么办", text(row, R.id.tv_msg));
        // sessionStatus "2" shows as awaiting reply and isFee "0" as free.
        assertEquals("待回复", text(row, R.id.tv_status));
        assertEquals("免费", text(row, R.id.tv_free));
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked session travels as the MainCosultVO extra "vo", identified by its id "s-1".
        assertEquals("s-1", ((MainCosultVO) detail.getSerializableExtra("vo")).id);
    }

    @Test
    public void aFreeConsultationKeepsEachMessageSentAndShowsInTheConsultTab() {
        loggedIn("10");
        // Kept as a controller so the same MainActivity can be paused and stopped while the
        // consultation runs in other activities, then restarted.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        main = start.get();
        MyConsultFragment tab = (MyConsultFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(MyConsultFragment.class::isInstance).findFirst().get();
        // Captured before leaving, so the final check reads this same list.
        RecyclerView sessions = list(tab.getView().findViewById(R.id.recycler_view));
        start.pause().stop();

        // the free expert e1, asked from the profile; the chat opens with the question
        Map<String, Object> e1 = server.collection("experts").stream().filter(e -> "e1".equals(e.get("id"))).findFirst().get();
        Map<String, Object> map = new HashMap<>();
        map.put("ExpertVO", JSON.parseObject(JSON.toJSONString(e1), ExpertNewVO.class));
        ExpertsDetailActivity detail = Robolectric.buildActivity(ExpertsDetailActivity.class,
                new Intent(main, ExpertsDetailActivity.class).putExtra("map", (java.io.Serializable) map)).setup().get();
        click(detail.findViewById(R.id.expert_details_consultation));
        ConsultIssueV2Activity ask = next(detail, ConsultIssueV2Activity.class);
        ((EditText) ask.findViewById(R.id.consult_issue_et_issue)).setText("秧苗发黄怎么办");
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        // Asking shows a MaterialDialog; its positive button leads into the chat.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ConsultDetailActivity chat = next(ask, ConsultDetailActivity.class);
        RecyclerView messages = list(chat.findViewById(R.id.recycler_view));
        // The question itself is the first chat row.
        waitFor("the question", () -> adapter(messages).getCount() == 1);

        // two messages: each row keeps its own text
        ((EditText) chat.findViewById(R.id.et_msg)).setText("叶片也卷了");
        chat.findViewById(R.id.tv_send).performClick();
        waitFor("the first message", () -> adapter(messages).getCount() == 2);
        ((EditText) chat.findViewById(R.id.et_msg)).setText("根部发黑");
        chat.findViewById(R.id.tv_send).performClick();
        waitFor("the second message", () -> adapter(messages).getCount() == 3);
        // Rows follow the adapter's headers, so the question is at header and the two sent
        // messages at header + 1 and header + 2.
        int header = adapter(messages).getHeaderCount();
        assertEquals("叶片也卷了", text(row(messages, header + 1), R.id.tv_msg2));
        assertEquals("根部发黑", text(row(messages, header + 2), R.id.tv_msg2));

        // back on the main screen, the consult tab shows the consultation
        start.restart().resume();
        click(main.findViewById(R.id.main_ll_message));
        waitFor("the consultation in the tab", () -> adapter(sessions).getCount() == 1);
        // The listed content is the question prefixed with a sentence naming the user's location.
        assertEquals("您好，我是来自陕西省西安市雁塔区的用户，我遇到的问题是：秧苗发黄怎么办", text(row(sessions, 0), R.id.tv_msg));
    }

    @Test
    public void theAgreementOpensItsWebPageAndIsKeptOnceAgreed() {
        // Built without a stored agreement, so the latest dialog is the agreement; its neutral
        // button opens the terms page.
        tab(MainHomePageV3Fragment.class, false);
        MaterialDialog agreement = (MaterialDialog) ShadowDialog.getLatestDialog();
        agreement.getActionButton(DialogAction.NEUTRAL).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // The title is looked up through the window's decor view.
        assertEquals("使用协议", text(page.getWindow().getDecorView(), R.id.actionbar_tv_title));
        // The URL sits in the "map" extra under "url"; the web view must load that same address.
        String url = ((Map<?, ?>) open.getSerializableExtra("map")).get("url").toString();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view_wv)).getLastLoadedUrl());
        // Reading the terms leaves the dialog open; only the positive button stores "1" as the
        // agreement.
        assertTrue(agreement.isShowing());
        agreement.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("1", UserXML.getAgreement(main));

        // a page without an address says so
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("map", new HashMap<String, String>())).setup();
        // The toast uses a custom view whose view_toast_tv holds the message.
        assertEquals("页面地址为空", text(ShadowToast.getLatestToast().getView(), R.id.view_toast_tv));
    }
}
