/*
 * Exercises the share-farm listings, the paid production standard, consultations, the seller's
 * shop and the data mall with Robolectric against AppTest's fake server. Package-visible static
 * helpers are used by the tests here and elsewhere: text reads a label, tab lays out a horizontal
 * list so a row exists, and rows counts EasyRecyclerView rows. withText finds a dialog's button by
 * its label, and appleTree opens the seeded listing that has images and prices. Tests seed the
 * logged-in user where needed, click through to the next screen and poll with waitFor before
 * checking screens and the server's collections.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.PlantTempVO;
import com.zalneno.bigdata.wxapi.PayTest;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A paid production standard, the share farm (with the seller's shop), consultations, the data mall and its orders. */
public class ShareFarmTest extends AppTest {

    /**
     * A waitFor whose condition is already true still runs whatever waitFor does before checking,
     * so pending work from a test's last click gets one more pass before the next test.
     */
    @org.junit.After
    public void settleClicks() {
        waitFor("the clicks to settle", () -> true);
    }

    /**
     * Throws a ClassCastException if the id names a view that isn't a TextView, and a
     * NullPointerException if the screen has no such view.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The standard's fee, the coins' deduction, then the order at the cashier, which stays unpaid. */
    @Test
    public void aPaidStandardIsOrderedAndPaidAtTheCashier() {
        // Setting pointTotalValue gives the user coins; switching them on lowers the total from
        // ￥98.00 to ￥88.00, with ￥10.00 shown as the deduction.
        Map<String, Object> user = loggedIn("10");
        user.put("pointTotalValue", "1000");
        PlantTempVO standard = new PlantTempVO();
        standard.setPlantId("ps2");
        standard.setName("苹果标准化生产");
        standard.setType("3");
        PlantPayActivity pay = Robolectric.buildActivity(PlantPayActivity.class,
                new Intent().putExtra("PlantTempVO", standard)).setup().get();
        // The price loads asynchronously, so the test waits until the total label is filled before
        // comparing.
        waitFor("the amount", () -> text(pay, R.id.tv_price_total).length() > 0);
        assertEquals("￥98.00", text(pay, R.id.tv_price));
        assertEquals("￥98.00", text(pay, R.id.tv_price_total));

        ((android.widget.Switch) pay.findViewById(R.id.sw_nb)).setChecked(true);
        waitFor("the coins", () -> "￥88.00".equals(text(pay, R.id.tv_price_total)));
        assertEquals("-￥10.00", text(pay, R.id.tv_deduction));
        ((android.widget.Switch) pay.findViewById(R.id.sw_nb)).setChecked(false);
        // Switching the coins off restores the full price, showing that the deduction is undone
        // rather than kept.
        waitFor("no coins", () -> "￥98.00".equals(text(pay, R.id.tv_price_total)));

        click(pay.findViewById(R.id.tv_next));
        // peekNextStartedActivity leaves the intent in place so that getNextStartedActivity can
        // take it on the next line.
        waitFor("the order", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        PayVO payVO = (PayVO) cashier.getSerializableExtra("payVO");
        // Ordering stores the first standard order, whose number must match the PayVO handed to
        // the cashier; its paymentStatus is "0" from the start.
        Map<String, Object> order = server.collection("standardOrders").get(0);
        assertEquals(order.get("orderNo"), payVO.getOrderNO());
        assertEquals("0", order.get("paymentStatus"));

        PayTest.installWeChat();
        WXPayEntryActivity counter = Robolectric.buildActivity(WXPayEntryActivity.class, cashier).setup().get();
        click(counter.findViewById(R.id.activity_checkout_counter_btn_confirm_pay));
        // Confirming at the counter records a prepayId and paymentMethod "1" on the stored order,
        // while paymentStatus stays "0".
        waitFor("the prepay id", () -> order.get("prepayId") != null);
        assertEquals("1", order.get("paymentMethod"));
        assertEquals("0", order.get("paymentStatus"));
    }

    /** A row of a horizontal list, scrolled to and laid out. */
    private static android.view.View tab(androidx.recyclerview.widget.RecyclerView tabs, int position) {
        // scrollToPosition alone creates no holder. Measuring at an exact 1080 by 200 and laying
        // out makes the RecyclerView bind the visible rows, so findViewHolderForAdapterPosition
        // returns one. A position that still falls outside those bounds yields null and a
        // NullPointerException.
        tabs.scrollToPosition(position);
        tabs.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 200);
        return tabs.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The listings (recommended, then by type) and one listing's detail with its evaluations. */
    @Test
    public void listingsAreBrowsedByTypeAndOneIsOpened() {
        // With no consultations left, the detail shows its empty-consultation marker, which is
        // checked at the end.
        server.collection("productConsultations").clear();
        ShareFarmListActivity list = Robolectric.buildActivity(ShareFarmListActivity.class).setup().get();
        EventTest.firstRow(list.findViewById(R.id.recycler_view));
        androidx.recyclerview.widget.RecyclerView tabs = list(list.findViewById(R.id.recycler_tab));
        // Four types load as tabs; the fourth has no listings, and the third's first row is the
        // listing opened below.
        waitFor("the types", () -> tabs.getAdapter().getItemCount() == 4);
        click(tab(tabs, 3)); // 租赁: none
        waitFor("the type's listings", () -> list(list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0);
        click(tab(tabs, 2)); // 认养
        click(EventTest.firstRow(list.findViewById(R.id.recycler_view)));

        ShareFarmDetailActivity detail = EventTest.next(list, ShareFarmDetailActivity.class);
        assertEquals("认养一分菜地", text(detail, R.id.tv_title));
        // Evaluations load after the title: two of them, with a 4.5 score shown.
        waitFor("the evaluations", () -> "评价（2）".equals(text(detail, R.id.tv_tips1)));
        assertEquals("4.5分", text(detail, R.id.tv_pingfen));
        waitFor("the first evaluation", () -> "李四".equals(text(detail, R.id.tv_comment_name)));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_consult_nothing).getVisibility());
        // server.requests records the paths that were called, so the browse log shows up as its
        // path.
        waitFor("the browse log", () -> server.requests.contains("/agsrv/mobilelog/browseProduct"));
    }

    /** The rows of an EasyRecyclerView's adapter, without its footers. */
    static int rows(android.app.Activity screen, int id) {
        // Returning -1 while no adapter is set keeps it distinct from an empty list, so a waitFor
        // on a count keeps waiting. The adapter's getCount leaves out footer views.
        Object adapter = list(screen.findViewById(id)).getAdapter();
        return adapter == null ? -1 : ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) adapter).getCount();
    }

    /** A listing's evaluations and consultations, and a question asked on it (refused without a type). */
    @Test
    public void evaluationsAreReadAndAQuestionIsAsked() {
        Map<String, Object> user = loggedIn("10");
        ShareFarmListActivity list = Robolectric.buildActivity(ShareFarmListActivity.class).setup().get();
        click(EventTest.firstRow(list.findViewById(R.id.recycler_view)));
        ShareFarmDetailActivity detail = EventTest.next(list, ShareFarmDetailActivity.class);

        click(detail.findViewById(R.id.rl_comment));
        EvaluateListActivity evaluations = EventTest.next(detail, EvaluateListActivity.class);
        waitFor("the evaluations", () -> rows(evaluations, R.id.evaluate_list_recycler_view) == 2);
        waitFor("the score", () -> "评价（2）  4.5分".equals(text(evaluations, R.id.evaluate_list_tv_header)));

        click(detail.findViewById(R.id.rl_zixun));
        ConsultListActivity consults = EventTest.next(detail, ConsultListActivity.class);
        // The action bar's right action starts the add screen; its intent is taken and the
        // activity built from it directly.
        consults.rightOnClick();
        Intent ask = shadowOf(consults).getNextStartedActivity();
        AddConsultActivity add = Robolectric.buildActivity(AddConsultActivity.class, ask).setup().get();
        ((TextView) add.findViewById(R.id.et_content)).setText("什么时候可以采摘？");
        click(add.findViewById(R.id.btn_submit));
        // Submitting without a type is refused; by then the consultation types have been requested
        // exactly once.
        assertEquals("请选择咨询类型", EventTest.toast());
        answered("/agsrv/consultation/findShareProductConsuType", 1);
        click(add.findViewById(R.id.layout_type));
        // The picker's current choice is confirmed, which fills the type label with "商品咨询".
        PlanTest.submitPicker();
        assertEquals("商品咨询", text(add, R.id.tv_type));
        click(add.findViewById(R.id.btn_submit));
        waitFor("the question", () -> add.isFinishing());
        Map<String, Object> stored = server.collection("productConsultations").get(0);
        assertEquals("什么时候可以采摘？", stored.get("consultContent"));
        // The consultant is stored by the user's useraccid, not by id.
        assertEquals(user.get("useraccid"), stored.get("consultMenId"));

        // Returning RESULT_OK to the list makes it reload, so it then holds the one new
        // consultation.
        shadowOf(consults).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        waitFor("the list", () -> rows(consults, R.id.consult_list_recycler_view) == 1);
    }

    /** The data mall's items and one item's detail with its merchant. */
    @Test
    public void theDataMallIsBrowsedAndAnItemOpened() {
        DataMallListActivity mall = Robolectric.buildActivity(DataMallListActivity.class).setup().get();
        waitFor("the items", () -> rows(mall, R.id.recycler_view) == 2);
        click(EventTest.firstRow(mall.findViewById(R.id.recycler_view)));
        DataDetailActivity detail = EventTest.next(mall, DataDetailActivity.class);
        waitFor("the item", () -> text(detail, R.id.data_detail_tv_title).length() > 0);
        assertEquals("水稻病虫害数据集", text(detail, R.id.data_detail_tv_title));
        assertEquals("99.00", text(detail, R.id.data_detail_tv_price));
        assertEquals("农科数据", text(detail, R.id.data_detail_tv_merchant_name));
    }

    /** The view showing this text under a root (a dialog's buttons), or null. */
    static android.view.View withText(android.view.View root, String text) {
        // Searches depth first, checking a view before its children and children in order, so the
        // first match wins; views that are neither TextViews nor groups end that branch with null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The detail of the seeded listing with images and prices (the second recommended one). */
    static ShareFarmDetailActivity appleTree() {
        ShareFarmListActivity list = Robolectric.buildActivity(ShareFarmListActivity.class).setup().get();
        // Two listings are recommended; the second, row 1, is the apple tree.
        waitFor("the listings", () -> rows(list, R.id.recycler_view) == 2);
        click(row(list(list.findViewById(R.id.recycler_view)), 1));
        ShareFarmDetailActivity detail = next(list, ShareFarmDetailActivity.class);
        assertEquals("认养一棵苹果树", text(detail, R.id.tv_title));
        return detail;
    }

    /** The listing is collected (kept on the server for the person) and shared (the share is recorded). */
    @Test
    public void aListingIsCollectedAndShared() {
        Map<String, Object> user = loggedIn("10");
        ShareFarmDetailActivity detail = appleTree();
        detail.rightOnClick();
        waitFor("the sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏"));
        waitFor("the collection", () -> "收藏成功".equals(toast()));
        // The collect is stored under the user's useraccid, with the listing's id as contentId.
        Map<String, Object> collect = server.collection("collects").get(0);
        assertEquals(user.get("useraccid"), collect.get("user"));
        assertEquals("sf-2", collect.get("contentId"));
        assertEquals("17", collect.get("type"));

        // The share log is cleared so that its first entry is this share.
        cn.sharesdk.framework.ShareSDK.clearShareLog();
        detail.rightOnClick();
        // The test waits for the sheet to show again with its share option, because the latest
        // dialog could still be the earlier one.
        waitFor("the sheet", () -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享") != null);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享"));
        waitFor("the share", () -> !cn.sharesdk.framework.ShareSDK.getShareLog().isEmpty());
        assertTrue(String.valueOf(cn.sharesdk.framework.ShareSDK.getShareLog().get(0).get("url")).endsWith("infoH5ShareContent?id=sf-2"));
        waitFor("the record", () -> !server.collection("shares").isEmpty());
        assertEquals("sf-2", server.collection("shares").get(0).get("itemId"));
    }

    /** The seller's shop, opened from a listing: the seller and the listings they have on sale. */
    @Test
    public void theSellersShopShowsTheirListings() {
        loggedIn("10");
        ShareFarmDetailActivity detail = appleTree();
        click(detail.findViewById(R.id.tv_shop));
        ShareShopActivity shop = next(detail, ShareShopActivity.class);
        waitFor("the seller", () -> "果园老王".equals(text(shop, R.id.tv_name)));
        waitFor("the seller's listings", () -> {
            // The shop's fragment may have no view yet, so the check returns false until that view
            // exists and its list holds the seller's one listing.
            for (androidx.fragment.app.Fragment page : shop.getSupportFragmentManager().getFragments()) {
                if (page instanceof com.zalneno.bigdata.fragment.ShopShareFragment && page.getView() != null) {
                    Object adapter = list(page.getView().findViewById(R.id.recycler_view)).getAdapter();
                    return adapter != null && ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) adapter).getCount() == 1;
                }
            }
            return false;
        });
    }
}
