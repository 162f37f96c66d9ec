package com.zalneno.bigdata.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.mainConsult.ConsultDetailActivity;
import com.zalneno.bigdata.activity.mainConsult.MyConsultFragment;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MainActivity;
import com.zalneno.bigdata.activity.old.MyAddressListActivity;
import com.zalneno.bigdata.activity.old.MyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyWalletActivity;
import com.zalneno.bigdata.activity.old.ProductListActivity;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** B5/B6 and the tabs and pages MainActivity opens: the personal centre, the deal tab, the consult tab, the web page. */
public class MainTabsTest extends AppTest {

    private MainActivity main;

    private <T extends Fragment> T tab(Class<T> type, boolean agreed) {
        if (agreed) {
            UserXML.setAgreement(RuntimeEnvironment.getApplication());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Clicks (the personal tab's bound clicks take one tap per looper turn) and returns the screen opened. */
    private String click(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return opened();
    }

    private String opened() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCentreShowsMyProfileAndCountsAndOpensMyEntries() {
        View out = tab(MainPersonalV2Fragment.class, true).getView();
        assertEquals(View.VISIBLE, out.findViewById(R.id.personal_info_tv_login).getVisibility());
        assertEquals(LoginGuideActivity.class.getName(), click(out, R.id.layout_my_money));

        Map<String, Object> farmer = loggedIn("10");
        View mine = tab(MainPersonalV2Fragment.class, true).getView();
        assertEquals(farmer.get("useraccName"), text(mine, R.id.personal_info_tv_name));
        assertEquals("邀请码：" + farmer.get("inviteCode"), text(mine, R.id.personal_info_tv_nick));
        waitFor("my profile", () -> PersonalInfoXML.getAllHobbiesJson(main).contains("果树"));
        assertEquals(MyWalletActivity.class.getName(), click(mine, R.id.layout_my_money));
        assertEquals(MyAddressListActivity.class.getName(), click(mine, R.id.tv_address));

        // an expert sees the follow counts, made from the follow records (a follow of a person in the video module)
        Map<String, Object> expert = loggedIn("14");
        Map<String, Object> fan = new HashMap<>();
        fan.put("userId", farmer.get("useraccid"));
        fan.put("itemId", expert.get("useraccid"));
        fan.put("itemType", "20");
        fan.put("actionType", "5");
        server.collection("operActions").add(fan);
        View expertView = tab(MainPersonalV2Fragment.class, true).getView();
        assertEquals(View.VISIBLE, expertView.findViewById(R.id.layout_hudong).getVisibility());
        waitFor("my counts", () -> text(expertView, R.id.tv_fensi).equals("粉丝 1"));
        assertEquals("关注 0", text(expertView, R.id.tv_guanzhu));
        assertEquals("升级成为收费咨询专家", text(expertView, R.id.tv_fufei_zhuanjia));
    }

    @Test
    public void dealTabOpensTheMallsAndAsksALoginForMyOwnTrades() {
        View deal = tab(MainDealFragment.class, true).getView();
        assertEquals(ProductListActivity.class.getName(), click(deal, R.id.deal_tv_product));
        assertEquals(LoginGuideActivity.class.getName(), click(deal, R.id.deal_tv_order));

        loggedIn("10");
        assertEquals(MyOrderListActivity.class.getName(), click(tab(MainDealFragment.class, true).getView(), R.id.deal_tv_order));
    }

    @Test
    public void consultTabListsMySessionsAndOpensOne() {
        Map<String, Object> me = loggedIn("10");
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
        main.findViewById(R.id.main_ll_message).performClick();
        EasyRecyclerView list = consult.getView().findViewById(R.id.recycler_view);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        waitFor("my sessions", () -> adapter.getCount() == 1);
        RecyclerView recycler = list.getRecyclerView();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("叶子卷了怎么办", text(row, R.id.tv_msg));
        assertEquals("待回复", text(row, R.id.tv_status));
        assertEquals("免费", text(row, R.id.tv_free));
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s-1", ((MainCosultVO) detail.getSerializableExtra("vo")).id);
    }

    @Test
    public void theAgreementOpensItsWebPageAndIsKeptOnceAgreed() {
        tab(MainHomePageV3Fragment.class, false);
        MaterialDialog agreement = (MaterialDialog) ShadowDialog.getLatestDialog();
        agreement.getActionButton(DialogAction.NEUTRAL).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("使用协议", text(page.getWindow().getDecorView(), R.id.actionbar_tv_title));
        String url = ((Map<?, ?>) open.getSerializableExtra("map")).get("url").toString();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view_wv)).getLastLoadedUrl());
        assertTrue(agreement.isShowing());
        agreement.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("1", UserXML.getAgreement(main));

        // a page without an address says so
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("map", new HashMap<String, String>())).setup();
        assertEquals("页面地址为空", text(ShadowToast.getLatestToast().getView(), R.id.view_toast_tv));
    }
}
