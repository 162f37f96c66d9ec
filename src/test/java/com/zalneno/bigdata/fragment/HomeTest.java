/*
 * Exercises the home tab inside a freshly built MainActivity: banners, the weather and location
 * header, the mixed home list, the city switch and the notice bell. Each is checked against data
 * and request counts on the test server. home() stores the agreement, grants permissions and
 * records the activity in main, so later getNextStartedActivity calls on main read intents from
 * the latest home screen. list() forces a layout so rows exist as views, and clickRow maps an item
 * type to its adapter position before clicking. Tests that need a second home screen call home()
 * again, replacing main.
 */
package com.zalneno.bigdata.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ActivityListActivity;
import com.zalneno.bigdata.activity.old.ConsultDynamicDetailActivity;
import com.zalneno.bigdata.activity.old.FarmingInfoDetailActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MainActivity;
import com.zalneno.bigdata.activity.old.NoticeListActivity;
import com.zalneno.bigdata.activity.old.ProductDetailActivity;
import com.zalneno.bigdata.activity.old.WebViewBannerShareActivity;
import com.zalneno.bigdata.entity.BannerVO;
import com.zalneno.bigdata.entity.FarmingInfoListVO;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

/** The home tab (MainHomePageV3Fragment of MainActivity) against the replacement server. */
public class HomeTest extends AppTest {

    /**
     * Replaced on each home() call; intents are always read from the activity built last.
     */
    private MainActivity main;

    /** The main screen as the launcher leaves it (agreement given), on its home tab. */
    private MainHomePageV3Fragment home() {
        // Storing the agreement first keeps the agreement dialog, which an unagreed start shows,
        // from covering the tab; the granted permissions spare the location and storage prompts.
        UserXML.setAgreement(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // setup runs create, start and resume, so the fragments are attached by the time the loop
        // below looks for them.
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainHomePageV3Fragment) {
                return (MainHomePageV3Fragment) tab;
            }
        }
        // Reached only when MainActivity attached no home fragment.
        throw new AssertionError("no home tab");
    }

    /** Lays the home list out (so its header and rows are views) and returns it. */
    private RecyclerView list(MainHomePageV3Fragment home) {
        // The EasyRecyclerView wraps the RecyclerView that owns the adapter and the view holders.
        RecyclerView recycler = ((EasyRecyclerView) home.getView().findViewById(R.id.fragment_home_page_list_recycler_view)).getRecyclerView();
        // The 20000 px height is far taller than a screen, so rows further down also get bound
        // view holders; findViewHolderForAdapterPosition gives null for positions not laid out, so
        // call this again after new data arrives.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler;
    }

    private static String text(MainHomePageV3Fragment home, int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    /** Clicks the row of the home list's first item of this type and returns the screen it opens. */
    private Intent clickRow(RecyclerView recycler, int type) {
        // Every item must implement IRecyclerType, or the cast below throws.
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) recycler.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((com.zalneno.bigdata.interfaces.IRecyclerType) adapter.getItem(i)).type() == type) {
                // Positions count the headers first, so item i sits at i plus getHeaderCount():
                // with one header, item 0 is position 1. The view holder exists only if list()
                // laid that position out.
                recycler.findViewHolderForAdapterPosition(i + adapter.getHeaderCount()).itemView.performClick();
                // getNextStartedActivity removes the intent from the queue, so consecutive
                // clickRow calls each see their own screen; it is null if the click opened
                // nothing.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void homeShowsTheServersBannersWeatherAndListsAndOpensTheirEntries() {
        Map<String, Object> user = loggedIn("10");
        Map<String, Object> manager = new HashMap<>();
        manager.put("userAccId", user.get("useraccid"));
        // A managers record for this user is what the management entry's visibility depends on in
        // this test.
        server.collection("managers").add(manager);
        MainHomePageV3Fragment home = home();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list(home).getAdapter();
        // 4 section headers + 1 consultation + 1 hot activity (type 1) + 2 news + 2 shared farms
        waitFor("the home lists", () -> adapter.getCount() == 10 && text(home, R.id.head_tv_weather).equals("晴"));
        assertEquals("12~24 ℃", text(home, R.id.head_tv_temperature));
        // The location text joins the located city and its district.
        assertEquals("西安市雁塔区", text(home, R.id.head_tv_location));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.rl_management).getVisibility());
        // The located city is also sent on: a userLocations record for this user with city 西安市
        // must appear.
        waitFor("the location saved", () -> server.collection("userLocations").stream().anyMatch(l ->
                user.get("useraccid").equals(l.get("userAccId")) && "西安市".equals(l.get("city"))));

        // Laid out again now that all ten items are in, so clickRow finds their view holders.
        RecyclerView recycler = list(home);
        // Type 2 rows are news; the intent carries the clicked item as a serialized
        // FarmingInfoListVO, so its title tells which row was opened.
        Intent news = clickRow(recycler, 2);
        assertEquals(FarmingInfoDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("小麦条锈病防治要点", ((FarmingInfoListVO) news.getSerializableExtra("FarmingInfoListVO")).getTitle());
        // Types 10 and 11 open the consultation detail and the activity list.
        assertEquals(ConsultDynamicDetailActivity.class.getName(), clickRow(recycler, 10).getComponent().getClassName());
        assertEquals(ActivityListActivity.class.getName(), clickRow(recycler, 11).getComponent().getClassName());
    }

    @Test
    public void myCityFollowsTheFixWhenIAgreeAndTheCityIPick() {
        Map<String, Object> user = loggedIn("10");
        // The stored city differs from the located one, which is what brings up the switch
        // question.
        LocationXML.setCity(RuntimeEnvironment.getApplication(), "成都市");
        MainHomePageV3Fragment home = home();
        list(home);
        repliesHandled(); // the day's login-coin dialog, which could otherwise come over the question or the place picker
        // the fix (西安市) differs from the stored city: the person is asked before it changes
        waitFor("the switch question", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialDialog));
        // Filtering by type skips any other dialog still listed; the positive button accepts the
        // switch.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).map(d -> (MaterialDialog) d)
                .findFirst().get().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the weather of the fix", () -> text(home, R.id.head_tv_weather).equals("晴"));
        // Accepting stores the located city in LocationXML and the weather follows it.
        assertEquals("西安市", LocationXML.getCity(main));

        // Clicking the location text opens the place picker as the latest dialog; its list is
        // searched inside the dialog's window.
        home.getView().findViewById(R.id.head_tv_location).performClick();
        ListView picker = findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Province, city and district are picked in this order, each name looked up in the
        // picker's adapter at the time of its click.
        for (String place : new String[]{"四川省", "成都市", "锦江区"}) {
            pick(picker, place);
        }
        // The header shows city and district joined ("成都市" + "锦江区"), the stored city reverts, the
        // weather follows, and the district reaches the server as county.
        assertEquals("成都市锦江区", text(home, R.id.head_tv_location));
        assertEquals("成都市", LocationXML.getCity(main));
        waitFor("the picked city's weather", () -> text(home, R.id.head_tv_weather).equals("多云"));
        assertEquals("15~22 ℃", text(home, R.id.head_tv_temperature));
        waitFor("the picked city to be stored", () -> server.collection("userLocations").stream().anyMatch(l ->
                user.get("useraccid").equals(l.get("userAccId")) && "锦江区".equals(l.get("county"))));
    }

    /**
     * Depth-first, returns the first ListView in child order or null; a subtree that holds one is
     * searched twice, once to test and once to return.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup && findList((ViewGroup) child) != null) {
                return findList((ViewGroup) child);
            }
        }
        return null;
    }

    /**
     * Matches items by String.valueOf, clicks with a null view and the position as id, and fails
     * the test when no item has that text.
     */
    private static void pick(ListView picker, String name) {
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(picker.getAdapter().getItem(i)))) {
                picker.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name + " to pick");
    }

    @Test
    public void bannersOpenWhatTheirTypeNames() {
        // No user is logged in here; the banners still load.
        MainHomePageV3Fragment home = home();
        list(home);
        // The ViewPager is taken as the banner widget's first child; waiting for three pages backs
        // the indexes 0 to 2 used below.
        ViewPager pages = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.headview_home_page_banner)).getChildAt(0);
        waitFor("the banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);

        ((View) pages.getAdapter().instantiateItem(pages, 0)).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1", product.getSerializableExtra("productId"));
        // Building the product screen from the captured intent shows that productId "p1" resolves
        // to a product the server returns.
        ProductDetailActivity shown = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        TextView title = shown.findViewById(R.id.product_detail_tv_title);
        waitFor("the banner's product", () -> "赣南脐橙".equals(title.getText().toString()));

        ((View) pages.getAdapter().instantiateItem(pages, 2)).performClick();   // type 4 opens nothing
        assertNull(shadowOf(main).getNextStartedActivity());

        ((View) pages.getAdapter().instantiateItem(pages, 1)).performClick();
        // Page 1 opens the web page, its banner passed whole as the "bannerVO" extra.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewBannerShareActivity.class.getName(), web.getComponent().getClassName());
        WebViewBannerShareActivity page = Robolectric.buildActivity(WebViewBannerShareActivity.class, web).setup().get();
        assertEquals("春耕服务平台", ((TextView) page.findViewById(R.id.actionbar_tv_title)).getText().toString());
        // The banner's address is both the URL the web view must load and a value the share must
        // carry.
        String url = ((BannerVO) web.getSerializableExtra("bannerVO")).getAddressid();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view_banner_wv)).getLastLoadedUrl());
        // The action bar's right button shares; the last ShareSDK log entry must hold the URL
        // among its values.
        page.findViewById(R.id.actionbar_iv_right).performClick();
        List<HashMap<String, Object>> shares = ShareSDK.getShareLog();
        assertTrue(shares.get(shares.size() - 1).containsValue(url));
    }

    @Test
    public void theBellShowsUnreadNoticesUntilIReadThem() {
        MainHomePageV3Fragment home = home();
        list(home);
        home.getView().findViewById(R.id.head_iv_msg).performClick();   // logged out: the login entry
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in needs a new home screen, since the earlier one was built logged out.
        loggedIn("10");
        MainHomePageV3Fragment again = home();
        list(again);
        ImageView bell = again.getView().findViewById(R.id.head_iv_msg);
        // The drawable is identified by the resource it was created from; icon_home_notice_ture is
        // the unread bell.
        waitFor("the unread count", () -> bell.getDrawable() != null
                && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.icon_home_notice_ture);
        bell.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), open.getComponent().getClassName());
        // The notice list, with its two notices loaded, is the reading the next home screen
        // depends on.
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, open).setup().get();
        EasyRecyclerView rows = notices.findViewById(R.id.notice_list_recycler_view);
        waitFor("the notices", () -> ((RecyclerArrayAdapter<?>) rows.getRecyclerView().getAdapter()).getCount() == 2);

        // once read, a new home page asks from the reading time on, and the bell stays quiet
        long asked = server.requests.stream().filter("/agsrv/notice/hotNewsV2"::equals).count();
        // The count taken before building lets answered check that this screen made one more
        // hotNewsV2 request.
        MainHomePageV3Fragment later = home();
        list(later);
        answered("/agsrv/notice/hotNewsV2", asked + 1);
        ImageView quiet = later.getView().findViewById(R.id.head_iv_msg);
        // A missing drawable also counts as quiet, so the check only rules out the unread icon.
        assertTrue(quiet.getDrawable() == null
                || shadowOf(quiet.getDrawable()).getCreatedFromResId() != R.drawable.icon_home_notice_ture);
    }
}
