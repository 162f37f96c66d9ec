/*
 * Robolectric tests of the native data-mall screens against the test server. Activities are built
 * directly, tapped with click, followed with next, and polled with waitFor until list rows, texts
 * or toasts settle. Row counts and texts come from helpers shared with ShareFarmTest, while
 * firstTitle and goods read the recycler adapters themselves. buyTheFirstItem sets up an order
 * through the screens, and receivedOrder inserts one as a map into the server's orders collection.
 * Later assertions read that map and list live, because the tests keep the same objects.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ShareFarmTest.rows;
import static com.zalneno.bigdata.activity.old.ShareFarmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.fragment.GoodsAllFragment;
import com.zalneno.bigdata.fragment.GoodsQualityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The data mall: search, category drawer, favourites, merchant page; an item bought; a data-mall order evaluated, then followed up. */
public class DataMallTest extends AppTest {

    @org.junit.After
    public void settleClicks() {
        // Runs after every test; the condition holds at once.
        waitFor("the clicks to settle", () -> true);
    }

    private static String firstTitle(DataMallListActivity mall) {
        // getItem(0) needs at least one row, so callers first wait until rows reports one; the &&
        // in the category wait keeps firstTitle from running sooner.
        return ((DataMallVO) ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>)
                list(mall.findViewById(R.id.recycler_view)).getAdapter()).getItem(0)).getTitle();
    }

    /** A keyword search (refused empty) and a category of the drawer each narrow the list. */
    @Test
    public void theDataMallIsSearchedAndFilteredByCategory() {
        loggedIn("10");
        DataMallListActivity mall = Robolectric.buildActivity(DataMallListActivity.class).setup().get();
        waitFor("the items", () -> rows(mall, R.id.recycler_view) == 2);
        click(mall.findViewById(R.id.data_mall_tv_search));
        // Peeked before next opens the search screen, so the same Intent can be given to
        // receiveResult below.
        Intent asked = shadowOf(mall).peekNextStartedActivity();
        DataSearchActivity search = next(mall, DataSearchActivity.class);
        // An empty keyword must be refused with the 请输入关键字 toast.
        click(search.findViewById(R.id.data_search_btn_search));
        assertEquals("请输入关键字", toast());
        ((EditText) search.findViewById(R.id.data_search_et_search)).setText("水稻");
        click(search.findViewById(R.id.data_search_btn_search));
        assertEquals(DataSearchActivity.RESULT_CODE_DATA_SEARCH, shadowOf(search).getResultCode());
        // The search's result code and Intent go back to the mall, which must narrow to the one
        // rice item.
        shadowOf(mall).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor("the found item", () -> rows(mall, R.id.recycler_view) == 1);
        assertEquals("水稻病虫害数据集", firstTitle(mall));
        repliesHandled(); // the found list's footer asks for a next page; its reply would clear the category's list

        click(mall.findViewById(R.id.data_mall_iv_menu));
        ListView second = mall.findViewById(R.id.listViewSecond);
        second.performItemClick(null, 1, 1); // 价格
        waitFor("the category's items", () -> rows(mall, R.id.recycler_view) == 1 && "2019年玉米价格表".equals(firstTitle(mall)));
        // Picking a category must also empty the search text.
        assertEquals("", text(mall, R.id.data_mall_tv_search));
    }

    /** An item collected and uncollected, and its merchant's page with all and handpicked goods. */
    @Test
    public void anItemIsCollectedAndItsMerchantVisited() {
        Map<String, Object> user = loggedIn("10");
        DataMallListActivity mall = Robolectric.buildActivity(DataMallListActivity.class).setup().get();
        waitFor("the items", () -> rows(mall, R.id.recycler_view) == 2);
        // Row 0 is the item whose contentId the store record below must show as d1.
        click(row(list(mall.findViewById(R.id.recycler_view)), 0));
        DataDetailActivity detail = next(mall, DataDetailActivity.class);
        waitFor("the item", () -> text(detail, R.id.data_detail_tv_title).length() > 0);
        // answered is given the isStored path and a count of 1 before the first tap, which must
        // then collect.
        answered("/fsp/store/storemng/isStored", 1);
        click(detail.findViewById(R.id.detail_bottom_ll_collect));
        waitFor("the collection", () -> "收藏成功".equals(toast()));
        // The server's live list: after the cancel, the same object must be empty without being
        // fetched again.
        List<Map<String, Object>> stores = server.collection("stores");
        assertEquals("d1", stores.get(0).get("contentId"));
        assertEquals(user.get("useraccid"), stores.get(0).get("user"));
        click(detail.findViewById(R.id.detail_bottom_ll_collect));
        waitFor("the cancel", () -> "取消收藏".equals(toast()));
        assertTrue(stores.isEmpty());

        click(detail.findViewById(R.id.data_detail_ll_goto_merchant_home));
        MerchantActivity merchant = next(detail, MerchantActivity.class);
        waitFor("the merchant", () -> "农科数据".equals(text(merchant, R.id.merchant_tv_merchant_name)));
        // goods gives -1 until a fragment has its view and adapter, so this polls until the
        // all-goods list shows 2 rows and the handpicked list 1.
        waitFor("the goods", () -> goods(merchant, GoodsAllFragment.class) == 2 && goods(merchant, GoodsQualityFragment.class) == 1);
        // The detail screen is still usable after the merchant page opened; its summary page must
        // carry the item's HTML.
        click(detail.findViewById(R.id.data_detail_rl_goods_summary));
        assertTrue(page(next(detail, ProductSummaryActivity.class).findViewById(R.id.web_view)).contains("<p>十年田间观测</p>"));
    }

    /** The mall's first item bought from its page: the order submitted, the tips screen it ends on. */
    private static CashierDeskTipsActivity buyTheFirstItem() {
        // Needs a logged-in user, which each caller sets up first; it ends on the tips screen that
        // submitting the order opens.
        DataMallListActivity mall = Robolectric.buildActivity(DataMallListActivity.class).setup().get();
        waitFor("the items", () -> rows(mall, R.id.recycler_view) == 2);
        click(row(list(mall.findViewById(R.id.recycler_view)), 0));
        DataDetailActivity detail = next(mall, DataDetailActivity.class);
        waitFor("the item", () -> text(detail, R.id.data_detail_tv_title).length() > 0);
        click(detail.findViewById(R.id.detail_bottom_tv_buy_now));
        ConfirmOrdersActivity confirm = next(detail, ConfirmOrdersActivity.class);
        click(confirm.findViewById(R.id.confirm_orders_tv_submit));
        return next(confirm, CashierDeskTipsActivity.class);
    }

    /** An item bought from its page; the order submitted, the tips screen tells where to pay for it. */
    @Test
    public void anItemBoughtEndsOnTheOrderTips() {
        loggedIn("10");
        CashierDeskTipsActivity tips = buyTheFirstItem();
        assertEquals("订单已提交，请在电脑上登录商城(http://shops.example)完成支付。", text(tips, R.id.cashier_dest_tv_tips));
        // The submitted order is first in the server's orders and of kind data.
        assertEquals("data", server.collection("orders").get(0).get("kind"));
    }

    /** An unpaid order is cancelled only with the reason chosen in the dialog (none sent unchosen, nor one of a dialog closed before). */
    @Test
    public void anUnpaidOrderIsCancelledOnlyWithTheReasonChosen() {
        loggedIn("10");
        buyTheFirstItem();
        // The server's own map for that order, so its equalStatus can be read after each step.
        Map<String, Object> order = server.collection("orders").get(0);

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor("the orders", () -> rows(orders, R.id.order_list_recycler_view) == 1);
        click(row(list(orders.findViewById(R.id.order_list_recycler_view)), 0));
        OrdersDetailsActivity detail = next(orders, OrdersDetailsActivity.class);
        click(detail.findViewById(R.id.tv_btn_left));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no reason chosen must leave equalStatus at 29.
        click(dialog.findViewById(R.id.dialog_tv_submit));
        repliesHandled();
        assertEquals(29, order.get("equalStatus"));
        click(row(list(dialog.findViewById(R.id.dialog_recycler_view)), 2));
        // Row 2 is chosen but the dialog is closed with its cancel icon, so that choice must not
        // reach the next dialog.
        click(dialog.findViewById(R.id.dialog_iv_cancel));

        click(detail.findViewById(R.id.tv_btn_left));
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.dialog_tv_submit));
        repliesHandled();
        // The second dialog, submitted unchosen, must also leave 29 in place.
        assertEquals(29, order.get("equalStatus"));
        click(row(list(again.findViewById(R.id.dialog_recycler_view)), 1));
        // With row 1 submitted, equalStatus must become 24 and buyerCancelReason must be that
        // row's text.
        click(again.findViewById(R.id.dialog_tv_submit));
        waitFor("the cancel", () -> "已取消".equals(text(detail, R.id.orders_detail_tv_order_status)));
        assertEquals(24, order.get("equalStatus"));
        assertEquals("信息填写错误，重新下单", order.get("buyerCancelReason"));
    }

    private static int goods(Activity merchant, Class<?> page) {
        // Walks the framework FragmentManager, not the AndroidX one, and counts only the first
        // fragment of the class that has a view.
        for (android.app.Fragment fragment : merchant.getFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                Object adapter = list(fragment.getView().findViewById(R.id.recycler_view)).getAdapter();
                // -1 for a missing fragment, view or adapter, so that case is never mistaken for
                // an empty list.
                return adapter == null ? -1 : ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) adapter).getCount();
            }
        }
        return -1;
    }

    /** A data order of the user as the shop holds it once paid and received (payments here stay unpaid: see PayTest). */
    private static Map<String, Object> receivedOrder(Map<String, Object> user, List<Map<String, String>> items) {
        Map<String, Object> order = new HashMap<>();
        // orderNo includes the user's id, so each user's order number differs.
        order.put("orderNo", "NO-data-" + user.get("id"));
        order.put("kind", "data");
        order.put("buyerId", user.get("useraccid"));
        order.put("sellerId", "m1");
        order.put("sellerName", "农科数据");
        order.put("totalPriceOrigin", "99.00");
        order.put("totalPriceReal", "99.00");
        order.put("createAt", "2024-05-01 10:00:00");
        order.put("orderItems", items);
        // equalStatus 22 is the value the evaluation test expects to change to 23.
        order.put("equalStatus", 22);
        // Inserted at index 0 of the live orders list, ahead of any other order.
        server.collection("orders").add(0, order);
        return order;
    }

    /** The online preview of an order's second item asks the mall for that item (here one the mall no longer has). */
    @Test
    public void theOnlinePreviewOfAnOrdersSecondItemAsksForThatItem() {
        Map<String, Object> user = loggedIn("10");
        // The second item's productId d-gone must lead its preview to the 该商品不存在 toast.
        receivedOrder(user, List.of(Map.of("productId", "d1", "productName", "水稻病虫害数据集", "price", "99.00", "quantity", "1"),
                Map.of("productId", "d-gone", "productName", "已下架的数据", "price", "5.00", "quantity", "1")));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor("the orders", () -> rows(orders, R.id.order_list_recycler_view) == 1);
        click(row(list(orders.findViewById(R.id.order_list_recycler_view)), 0));
        android.widget.ExpandableListView items = next(orders, OrdersDetailsActivity.class).findViewById(R.id.expand_list_view);
        // The view for group 1, child 0 is built from the adapter directly with no convertView,
        // rather than found in the laid-out list.
        View second = items.getExpandableListAdapter().getChildView(1, 0, true, null, items);
        click(second.findViewById(R.id.item_orders_details_child_tv_online_preview));
        waitFor("the mall's answer", () -> "该商品不存在".equals(toast()));
    }

    /** A received data-mall order evaluated (the server refuses an empty evaluation), then a follow-up added. */
    @Test
    public void aDataOrderIsEvaluatedAndFollowedUp() {
        Map<String, Object> user = loggedIn("10");
        Map<String, Object> order = receivedOrder(user, List.of(Map.of("productId", "d1", "productName", "水稻病虫害数据集", "price", "99.00", "quantity", "1")));

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor("the orders", () -> rows(orders, R.id.order_list_recycler_view) == 1);
        click(row(list(orders.findViewById(R.id.order_list_recycler_view)), 0));
        OrdersDetailsActivity detail = next(orders, OrdersDetailsActivity.class);
        // its [去评价] opens the evaluation with the order it shows
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("OrderListVO", detail.getIntent().getSerializableExtra("OrderListVO"))).setup().get();
        // Publishing before any star or text must be refused.
        click(evaluate.findViewById(R.id.evaluate_btn_publish));
        waitFor("the refusal", () -> "请给商品做出评价或评分".equals(toast()));
        // Merchant 5, service 4 and product 5 stars plus the product text are set, after which
        // publish must finish the screen.
        click(evaluate.findViewById(R.id.merchant_iv_star5));
        click(evaluate.findViewById(R.id.service_iv_star4));
        click(evaluate.findViewById(R.id.product_iv_star5));
        ((EditText) evaluate.findViewById(R.id.item_evaluate_product_content)).setText("数据很全");
        click(evaluate.findViewById(R.id.evaluate_btn_publish));
        waitFor("the evaluation", () -> evaluate.isFinishing());
        // The order's equalStatus moves from the 22 set in receivedOrder to 23, and the first
        // stored evaluation holds the text.
        assertEquals(23, order.get("equalStatus"));
        Map<String, Object> evaluation = server.collection("evaluations").get(0);
        assertEquals("数据很全", evaluation.get("content"));

        OrderListActivity again = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor("the orders", () -> rows(again, R.id.order_list_recycler_view) == 1);
        click(row(list(again.findViewById(R.id.order_list_recycler_view)), 0));
        OrdersDetailsActivity evaluated = next(again, OrdersDetailsActivity.class);
        EvaluateDetailsActivity details = Robolectric.buildActivity(EvaluateDetailsActivity.class,
                new Intent().putExtra("OrderListVO", evaluated.getIntent().getSerializableExtra("OrderListVO"))).setup().get();
        // findViewById stays null until the evaluation's view is in place, so this waits for it
        // before tapping.
        waitFor("the evaluation", () -> details.findViewById(R.id.item_evaluate_tv_additional_evaluation) != null);
        click(details.findViewById(R.id.item_evaluate_tv_additional_evaluation));
        AdditionalEvaluationActivity more = next(details, AdditionalEvaluationActivity.class);
        click(more.findViewById(R.id.additional_evaluation_button));
        // Checked without waiting, so the refusal of an empty follow-up must come from the screen
        // itself, not a server reply.
        assertEquals("请填写追加内容", toast());
        ((EditText) more.findViewById(R.id.add_evaluation_product_content)).setText("更新也及时");
        click(more.findViewById(R.id.additional_evaluation_button));
        // evaluation is the server's live map, so additionContent shows up in it once the
        // follow-up is stored.
        waitFor("the follow-up", () -> "更新也及时".equals(evaluation.get("additionContent")));
    }
}
