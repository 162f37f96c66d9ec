/*
 * Drives the price screens under Robolectric, from the category and channel tabs down to one
 * price's details, its chart and its daily rows. Each test opens a screen with open, waits for
 * asynchronous loads with waitFor, and reads or taps rows through list, rowText and click. When
 * one screen starts another, Robolectric only records the Intent, so the test takes it with
 * getNextStartedActivity, builds the next screen from it, and hands the outcome back with
 * receiveResult. delivered parcels an Intent first wherever the receiver should get copies of its
 * extras. page and titles read the ViewPager's fragments and tab titles.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.github.mikephil.charting.charts.LineChart;
import com.zalneno.bigdata.entity.RealTimePriceVO;
import com.zalneno.bigdata.entity.TopSortVO;
import com.zalneno.bigdata.view.ChannelView.ChannelActivity;
import com.zalneno.bigdata.view.ChannelView.ChannelAdapter;
import com.zalneno.bigdata.xml.ChannelXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-time prices by category (RealTimePriceTabV2Activity, its pickers) and the category search; prices by
 * my channels (RealTimePriceTabActivity, ChannelActivity); a price list, one price with its chart, its daily data.
 */
public class PriceTest extends AppTest {

    /**
     * setup takes the activity through create, start, postCreate, resume and visible, so its views
     * exist before the test touches them.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * For screens that need no extras, the Intent is a plain explicit one on the application
     * context.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The list inside the EasyRecyclerView (or the RecyclerView) of the id. */
    static RecyclerView list(View root, int id) {
        // Returns null when the id is absent, because recycler rejects a null view, and also when
        // no RecyclerView lies beneath the view.
        return recycler(root.findViewById(id));
    }

    /**
     * Searches depth-first in child order and returns the view itself if it is a RecyclerView,
     * else the first RecyclerView found among its descendants, else null. A view that is neither a
     * RecyclerView nor a ViewGroup ends its branch at once.
     */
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

    /**
     * Counts only data items when the adapter is a RecyclerArrayAdapter, whose getCount leaves out
     * headers and footers; any other adapter is counted with getItemCount.
     */
    static int count(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** The texts of the row at the position, joined by blanks. */
    static String rowText(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080 by 4000 pixels, so that bound rows get
        // ViewHolders before they are looked up. A row lying beyond those 4000 pixels gets none
        // and yields an empty string.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : texts(holder.itemView).trim();
    }

    static void click(RecyclerView list, int position) {
        // rowText is called here only for its layout pass. Without it, the holder for a freshly
        // bound row may not exist yet, and the next line would throw a NullPointerException.
        rowText(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Concatenates the text of every TextView in depth-first order, each followed by one blank. A
     * TextView is not searched further, and any other non-group view adds nothing. For a row whose
     * TextViews hold 白菜 and 1.20, the result is "白菜 1.20 ", which rowText then trims.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The page of the pager whose argument "code" is the code given. */
    static Fragment page(FragmentActivity screen, String code) {
        // Returns a fragment only when it has arguments, its "code" argument equals the given
        // code, and its view has been created. A page not yet created therefore reads as null,
        // which lets the tests wait on it.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && code.equals(fragment.getArguments().getString("code")) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The intent as the system hands it to the other screen: its extras are copies, not the sender's objects. */
    static Intent delivered(Intent intent) {
        // The Intent is written into a Parcel and read back from position zero, so Serializable
        // and Parcelable extras come out as new objects. The Parcel is recycled even when reading
        // fails.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

        /**
         * Joins the page titles with commas and leaves no trailing comma, so three pages give
         * "全部,白菜,番茄" and an adapter with no pages gives an empty string.
         */
        static String titles(ViewPager pager) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            all.append(pager.getAdapter().getPageTitle(i)).append(i + 1 < pager.getAdapter().getCount() ? "," : "");
        }
        return all.toString();
    }

    @Test
    public void categoriesShowTheRegionsPricesAndACountysDetails() {
        loggedIn("10");
        RealTimePriceTabV2Activity tabs = open(RealTimePriceTabV2Activity.class);
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        // The wait ends only when the pager has three tabs, so the title assertion after it reads
        // the loaded sub-categories.
        waitFor("the sub-categories", () -> pager.getAdapter().getCount() == 3);
        assertEquals("全部,白菜,番茄", titles(pager));
        // The decor view is searched because it spans the whole window, which holds the row of top
        // categories.
        RecyclerView top = list(tabs.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals(3, count(top));
        assertEquals("蔬菜", rowText(top, 0));

        // the "all" page: the vegetables' average by county, with the move since the day before
        waitFor("the page", () -> page(tabs, "") != null);
        // The fragment is fetched again after the wait, because the value read inside the lambda
        // is not kept.
        Fragment all = page(tabs, "");
        RecyclerView regions = list(all.getView(), R.id.price_tab_recycler);
        waitFor("the regions' prices", () -> count(regions) == 2);
        assertEquals("陕西省西安市雁塔区 1.85 +5.71%", rowText(regions, 0));
        assertEquals("北京市北京市朝阳区 1.20 平稳", rowText(regions, 1));
        assertEquals("更新时间：2024-05-03", ((TextView) tabs.findViewById(R.id.tab_tv_update_time)).getText().toString());

        // a county's prices by product
        click(regions, 0);
        RecyclerView county = list(all.getView(), R.id.price_tab_rv_detail);
        // Here getItemCount is used rather than count, so every item the adapter reports is
        // included. Row 0 reads as the county name and row 2 as a product line, whose whitespace
        // is squeezed to single blanks before comparing.
        waitFor("the county's prices", () -> county.getAdapter().getItemCount() == 3);
        assertEquals("陕西省西安市雁塔区 各区县价格", ((TextView) all.getView().findViewById(R.id.price_tab_tv_detail_title)).getText());
        assertEquals("雁塔区", rowText(county, 0));
        assertEquals("番茄 朱雀农产品批发市场 2.60元/斤", rowText(county, 2).replaceAll("\\s+", " "));

        // another top category brings its own sub-categories
        click(top, 1);
        // The tab count stays three after the switch, so the wait compares the whole title string
        // to see the fruits replace the vegetables.
        waitFor("the fruit tabs", () -> "全部,苹果,猕猴桃".equals(titles(pager)));
    }

    @Test
    public void categoryPickersAndSearchReplaceTheTabs() {
        loggedIn("10");
        RealTimePriceTabV2Activity tabs = open(RealTimePriceTabV2Activity.class);
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        waitFor("the sub-categories", () -> pager.getAdapter().getCount() == 3);

        // [more2]: a sub-category of the current one goes right after "全部"
        tabs.findViewById(R.id.more2).performClick();
        // The sub-category picker is built from the Intent the tabs screen recorded, because
        // Robolectric does not start it.
        Intent toSub = shadowOf(tabs).getNextStartedActivity();
        ChannelV2SubclassActivity sub = open(ChannelV2SubclassActivity.class, toSub);
        RecyclerView subs = list(sub.getWindow().getDecorView(), R.id.recycler_right);
        waitFor("the sub-categories", () -> count(subs) == 2);
        click(subs, 1);
        // The picker's result code is asserted as it stands and then handed, with its result
        // Intent, to the tabs screen through receiveResult.
        assertEquals(998, shadowOf(sub).getResultCode());
        shadowOf(tabs).receiveResult(toSub, 998, shadowOf(sub).getResultIntent());
        // The picked sub-category now sits right after 全部, and the pager has moved to it at index
        // 1.
        assertEquals("全部,番茄,白菜", titles(pager));
        assertEquals(1, pager.getCurrentItem());

        // [more]: a category from the two-pane picker becomes the first top category
        tabs.findViewById(R.id.more).performClick();
        Intent toPicker = shadowOf(tabs).getNextStartedActivity();
        ChannelV2Activity picker = open(ChannelV2Activity.class, toPicker);
        RecyclerView left = list(picker.getWindow().getDecorView(), R.id.recycler_left);
        RecyclerView right = list(picker.getWindow().getDecorView(), R.id.recycler_right);
        // Both panes load before any tap: three top categories on the left and the first one's two
        // sub-categories on the right.
        waitFor("the categories", () -> count(left) == 3 && count(right) == 2);
        click(left, 1);
        // The right pane still counts two after the switch, so the wait also checks its first row
        // to see that the fruits have replaced the earlier list.
        waitFor("the fruits", () -> count(right) == 2 && "苹果".equals(rowText(right, 0)));
        click(right, 1);
        assertEquals(999, shadowOf(picker).getResultCode());
        shadowOf(tabs).receiveResult(toPicker, 999, shadowOf(picker).getResultIntent());
        // After a top category is picked, 全部 is the only tab title, and its page must exist before
        // its list can be read.
        waitFor("the kiwi tab", () -> "全部".equals(titles(pager)) && page(tabs, "") != null);
        RecyclerView regions = list(page(tabs, "").getView(), R.id.price_tab_recycler);
        waitFor("the kiwi prices", () -> count(regions) == 1);
        assertEquals("河南省郑州市中牟县 5.50 平稳", rowText(regions, 0));

        // [搜索分类]: an empty keyword is refused, a found category is taken like a picked one
        tabs.findViewById(R.id.actionbar_tv_right).performClick();
        Intent toSearch = shadowOf(tabs).getNextStartedActivity();
        RealTimePriceTabSearchActivity search = open(RealTimePriceTabSearchActivity.class, toSearch);
        // Searching while the keyword field is still empty must be refused with a toast.
        search.findViewById(R.id.price_tab_search_tv_search).performClick();
        assertEquals("请输入搜索关键字", toast());
        ((TextView) search.findViewById(R.id.price_tab_search_et_search)).setText("番");
        search.findViewById(R.id.price_tab_search_tv_search).performClick();
        RecyclerView found = list(search.getWindow().getDecorView(), R.id.recycler_view);
        waitFor("the found categories", () -> count(found) == 1);
        assertEquals("蔬菜--番茄", rowText(found, 0));
        click(found, 0);
        // The result Intent carries the found category as a Serializable TopSortVO under
        // "selectType"; its code is checked before the result reaches the tabs screen.
        assertEquals("0102", ((TopSortVO) shadowOf(search).getResultIntent().getSerializableExtra("selectType")).getCode());
        shadowOf(tabs).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView top = list(tabs.getWindow().getDecorView(), R.id.recyclerView);
        // Like a category taken from the picker, the found one becomes the first top category.
        waitFor("the tomato first", () -> "番茄".equals(rowText(top, 0)));
    }

    @Test
    public void myChannelsShowProvincesThenCitiesAndAreRearranged() {
        RealTimePriceTabActivity tabs = open(RealTimePriceTabActivity.class);
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        // The wait also requires the 01 page's view, since the tab count can be reached before
        // that page exists.
        waitFor("my channels", () -> pager.getAdapter().getCount() == 2 && page(tabs, "01") != null);
        assertEquals("蔬菜,水果", titles(pager));
        Fragment vegetables = page(tabs, "01");
        RecyclerView provinces = list(vegetables.getView(), R.id.price_tab_recycler);
        waitFor("the provinces", () -> count(provinces) == 2);
        // On this screen the rows are provinces; clicking one fills the detail list with its
        // cities.
        assertEquals("陕西省 1.85 +5.71%", rowText(provinces, 0));
        click(provinces, 0);
        RecyclerView cities = list(vegetables.getView(), R.id.price_tab_rv_detail);
        waitFor("the cities", () -> cities.getAdapter().getItemCount() == 3);
        assertEquals("西安市", rowText(cities, 0));
        assertEquals("白菜 1.10元/斤", rowText(cities, 1).replaceAll("\\s+", " "));

        // add 粮油 from the other channels, drag 蔬菜 to the end, go back
        tabs.findViewById(R.id.image_add).performClick();
        Intent toChannels = shadowOf(tabs).getNextStartedActivity();
        // The Intent is parcelled first so ChannelActivity works on copies of its extras rather
        // than the tabs screen's own objects.
        ChannelActivity channels = open(ChannelActivity.class, delivered(toChannels));
        RecyclerView grid = list(channels.getWindow().getDecorView(), R.id.recy);
        assertEquals("粮油", rowText(grid, 4));
        click(grid, 4);
        ((ChannelAdapter) grid.getAdapter()).onItemMove(1, 3);
        channels.findViewById(R.id.actionbar_iv_back).performClick();
        // The result Intent is parcelled too, so the tabs screen reads copies of the new channel
        // list.
        shadowOf(tabs).receiveResult(toChannels, shadowOf(channels).getResultCode(), delivered(shadowOf(channels).getResultIntent()));
        assertEquals("水果,粮油,蔬菜", titles(pager));
        // The saved channel order is checked as well: the codes in tab order, each followed by a
        // comma.
        assertEquals("02,03,01,", ChannelXML.getMyChannel(tabs));
    }

    @Test
    public void aPriceOfTheListOpensWithItsChartAndItsDailyData() {
        RealTimePriceActivityNew prices = open(RealTimePriceActivityNew.class);
        RecyclerView list = list(prices.getWindow().getDecorView(), R.id.recycler_view);
        waitFor("the prices", () -> count(list) > 0);
        // The count and the first row's text are compared as one string so that a failure shows
        // both; the list holds two prices here.
        assertEquals("2 白菜 白菜 朱雀农产品批发市场 最高1.20 最低1.00 元/斤", count(list) + " " + rowText(list, 0).replaceAll("\\s+", " "));
        click(list, 0);
        Intent toDetails = shadowOf(prices).getNextStartedActivity();
        RealTimePriceDetailsActivity details = open(RealTimePriceDetailsActivity.class, toDetails);
        LineChart chart = details.findViewById(R.id.line_chart);
        // The chart counts as ready once it has two data sets. The first has three entries, and
        // the third entry of the second has y equal to 1.0.
        waitFor("the chart", () -> chart.getData() != null && chart.getData().getDataSetCount() == 2);
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(1.0f, chart.getData().getDataSetByIndex(1).getEntryForIndex(2).getY(), 0.001f);
        // The text of the whole details screen is compared at once, in view order, with runs of
        // whitespace squeezed to one blank.
        assertEquals("白菜 2024/05/03 00:00 朱雀农产品批发市场 1.20 0.10 9.09% 1.00 0.10 11.11% 大棵 散装 常温",
                texts(details.getWindow().getDecorView()).trim().replaceAll("\\s+", " "));

        details.findViewById(R.id.price_detail_tv_details_data).performClick();
        // The daily-data screen is built from the Intent that the details screen recorded when its
        // link was clicked.
        RealTimePriceDataDetailsActivity days = open(RealTimePriceDataDetailsActivity.class, shadowOf(details).getNextStartedActivity());
        RecyclerView rows = list(days.getWindow().getDecorView(), R.id.recycler_view);
        waitFor("the days", () -> count(rows) == 3);
        assertEquals("2024/05/03 ￥1.00 - ￥1.20 数据详情", rowText(rows, 0));
    }

    /** The details of the price list's first price, opened from its row. */
    private static RealTimePriceDetailsActivity firstPriceDetails() {
        RealTimePriceActivityNew prices = open(RealTimePriceActivityNew.class);
        RecyclerView list = list(prices.getWindow().getDecorView(), R.id.recycler_view);
        waitFor("the prices", () -> count(list) > 0);
        click(list, 0);
        // Repeats the first steps of the chart test, so each details test starts from the same
        // loaded price.
        RealTimePriceDetailsActivity details = open(RealTimePriceDetailsActivity.class, shadowOf(prices).getNextStartedActivity());
        return details;
    }

    @Test
    public void theNextStandardAndAPickedPackingAndStorageShowTheirOwnPrices() {
        RealTimePriceDetailsActivity details = firstPriceDetails();
        TextView highest = details.findViewById(R.id.price_detail_tv_highest_price);
        // The highest price first reads 1.20. Each later wait on the same TextView shows when a
        // new load has replaced it.
        waitFor("the details", () -> "1.20".equals(highest.getText().toString()));

        // This one-argument click acts on a plain view, not a list row. Tapping the right arrow
        // moves to the next standard, and the chart then has two entries instead of three.
        click(details.findViewById(R.id.price_detail_iv_right));
        waitFor("the next standard's price", () -> "0.95".equals(highest.getText().toString()));
        assertEquals("小棵", ((TextView) details.findViewById(R.id.price_detail_tv_standard)).getText().toString());
        assertEquals(2, ((LineChart) details.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0).getEntryCount());

        click(details.findViewById(R.id.price_detail_tv_bagging));
        // Each picker opens as a PopupWindow whose content view is itself a RecyclerView. The
        // latest popup recorded by the application's shadow is taken, and its second row is
        // clicked.
        click((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1);
        waitFor("the picked packing's price", () -> "1.05".equals(highest.getText().toString()));

        click(details.findViewById(R.id.price_detail_tv_storage));
        click((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1);
        waitFor("the picked storage's price", () -> "1.15".equals(highest.getText().toString()));
    }

    @Test
    public void thePackingAndStorageFieldsOfAPriceOpenTheirPopUps() {
        RealTimePriceDetailsActivity details = firstPriceDetails();
        // Waiting on the market name ensures the details have loaded before any pop-up is opened.
        waitFor("the details", () -> "朱雀农产品批发市场".equals(((TextView) details.findViewById(R.id.price_detail_tv_wholesale_market)).getText().toString()));

        click(details.findViewById(R.id.price_detail_tv_storage));
        PopupWindow storage = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(storage != null && storage.isShowing());
        assertTrue(storage.getContentView() instanceof RecyclerView);
        // The first popup is dismissed so the next check can show that a second, different popup
        // opens and is showing.
        storage.dismiss();

        click(details.findViewById(R.id.price_detail_tv_bagging));
        PopupWindow packing = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(packing != storage && packing.isShowing());
        assertTrue(packing.getContentView() instanceof RecyclerView);
    }

    @Test
    public void aCityPickedByNameNarrowsThePriceList() {
        RealTimePriceActivityNew prices = open(RealTimePriceActivityNew.class);
        RecyclerView list = list(prices.getWindow().getDecorView(), R.id.recycler_view);
        // Two prices are listed before any city is picked.
        waitFor("the prices nearby", () -> count(list) == 2);
        prices.findViewById(R.id.data_mall_tv_search).performClick();
        Intent toCities = shadowOf(prices).getNextStartedActivity();
        // the rows are laid out before the location fix comes, as on a device
        ActivityController<AddressSelectActivity> picker = Robolectric.buildActivity(AddressSelectActivity.class, delivered(toCities)).create();
        // Only create has run at this point. This layout pass binds the city rows, and the
        // remaining lifecycle steps follow on the next line.
        rowText(list(picker.get().getWindow().getDecorView(), R.id.recycler), 0);
        AddressSelectActivity cities = picker.start().postCreate(null).resume().visible().get();
        ((TextView) cities.findViewById(R.id.et_search)).setText("郑州");
        ListView found = cities.findViewById(R.id.listview_search_result);
        assertEquals(1, found.getAdapter().getCount());
        // performItemClick needs a row view, so one is made from the adapter for position 0 with
        // no recycled view.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        shadowOf(prices).receiveResult(toCities, Activity.RESULT_OK, delivered(shadowOf(cities).getResultIntent()));
        // After the city is picked, the list reloads with three prices, 苹果 first, and the search
        // label shows the city's name.
        waitFor("the prices of the city", () -> count(list) == 3);
        assertEquals("郑州市", ((TextView) prices.findViewById(R.id.data_mall_tv_search)).getText().toString());
        assertEquals("苹果", rowText(list, 0).split("\\s+")[0]);
    }

    @Test
    public void aPriceTheServerDoesNotKnowIsRefusedOnScreen() {
        // Only an id is set on the price object, so the details screen has that id alone to load
        // with.
        RealTimePriceVO gone = new RealTimePriceVO();
        gone.setId("p999");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTimePriceDetailsActivity.class).putExtra("RealTimePriceVO", gone);
        open(RealTimePriceDetailsActivity.class, intent);
        // The wait polls for any toast at all, and its text is checked afterwards.
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("没有找到该价格", toast());
    }
}
