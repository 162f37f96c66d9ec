/*
 * Runs a shared-farming product's orders through Robolectric: a buyer submits one from the
 * listing, the seller checks a pick-up code and ships a posted order, and the buyer tracks,
 * receives and evaluates. Orders are maps in the server's orders collection. paidOrder seeds one
 * at a given equalStatus, and the tests check how the app moves it: 10 to 11 on a valid pick-up
 * code, 20 to 21 on shipping, 21 to 22 on receipt and 22 to 23 on evaluation, while a fresh
 * submission starts at 29. The detail helper waits for exactly one row in a list and opens it.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ShareFarmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** A shared-farming product bought, and its orders handled by buyer and seller. */
public class ShareOrderTest extends AppTest {

    /**
     * Same settling step as ShopTest's, run after every test so no queued click spills into the
     * next test.
     */
    @org.junit.After
    public void settleClicks() {
        waitFor("the clicks to settle", () -> true);
    }

    /** Bought from the listing (its sharing scope shown); posting outside the scope is refused, picking it up is ordered. */
    @Test
    public void aListingIsBoughtForPickUpAndPostingOutsideItsScopeIsRefused() {
        Map<String, Object> user = loggedIn("10");
        // Saves an address for this user; the submit screen later shows its phone number.
        storeAddress(user);

        ShareFarmDetailActivity detail = ShareFarmTest.appleTree();
        click(detail.findViewById(R.id.layout_gxfw));
        ShareSelectCityActivity scope = next(detail, ShareSelectCityActivity.class);
        android.widget.ListView provinces = scope.findViewById(R.id.lv1);
        // This listing's scope holds exactly one province.
        waitFor("the sharing scope", () -> provinces.getAdapter().getCount() == 1);
        assertEquals("陕西省", ((com.zalneno.bigdata.entity.ShareCitysVO) provinces.getAdapter().getItem(0)).getName());

        click(detail.findViewById(R.id.bt_buy));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Buying from the sheet before a delivery way is picked is refused with a toast.
        click(sheet.findViewById(R.id.bt_buy));
        assertEquals("请选择交付方式", toast());
        // Picks posting, which opens the submit screen with the stored address.
        click(sheet.findViewById(R.id.tv_post));
        click(sheet.findViewById(R.id.bt_buy));
        SubmitOrderShareActivity submit = next(detail, SubmitOrderShareActivity.class);
        waitFor("the address", () -> "13911112222".equals(text(submit, R.id.tv_mobile)));
        waitFor("the postage", () -> "（含运费12.00元）".equals(text(submit, R.id.tv_postage)));
        // Posted: 200.00 for the product plus 12.00 postage gives 212.00.
        assertEquals("￥ 212.00", text(submit, R.id.tv_total_price));
        click(submit.findViewById(R.id.btn_submit));
        // The stored address lies outside the listing's scope, so the submission is refused and no
        // order is stored.
        waitFor("the scope check", () -> "很抱歉，您的收货地址不在共享范围".equals(toast()));
        assertTrue(server.collection("orders").isEmpty());

        click(submit.findViewById(R.id.tv_take));
        // Switching to pick-up drops the postage: 200.00.
        assertEquals("￥ 200.00", text(submit, R.id.tv_total_price));
        click(submit.findViewById(R.id.btn_submit));
        // peek leaves the intent queued so the wait can poll; the get below then takes it.
        waitFor("the cashier", () -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(submit).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), cashier.getComponent().getClassName());
        PayVO payVO = (PayVO) cashier.getSerializableExtra("payVO");
        Map<String, Object> order = server.collection("orders").get(0);
        // The cashier is handed the number of the order just stored.
        assertEquals(order.get("orderNo"), payVO.getOrderNO());
        assertEquals("200.00", order.get("totalPriceReal"));
        // "1" is pick-up, the choice made above; paidOrder uses "2" for posted orders.
        assertEquals("1", order.get("shippingType"));
        assertEquals("u-grower", order.get("sellerId"));
        assertEquals(29, order.get("equalStatus"));
        // The pick-up code is six digits.
        assertTrue(String.valueOf(order.get("tickCode")).matches("\\d{6}"));
    }

    /**
     * A share order as the shop holds it once paid (WeChat and Alipay tell the shop's back end, not the app: the
     * stand-ins here tell no one, so the test puts the paid order in place).
     */
    private static Map<String, Object> paidOrder(Map<String, Object> buyer, Map<String, Object> seller, String shippingType, int status) {
        Map<String, Object> order = new HashMap<>();
        // Built from the shipping type, status and buyer id, so both orders seeded in one test
        // differ: shipping type "1" with status 10 gives "NO-110" followed by the id.
        order.put("orderNo", "NO-" + shippingType + status + buyer.get("id"));
        order.put("kind", "share");
        order.put("buyerId", buyer.get("useraccid"));
        order.put("sellerId", seller.get("useraccid"));
        order.put("sellerName", seller.get("userName"));
        order.put("shippingType", shippingType);
        order.put("pickupAddress", "杨陵区果园路8号");
        order.put("totalPriceReal", "200.00");
        order.put("freightPriceReal", "0.00");
        // The code the seller test enters as the valid one.
        order.put("tickCode", "246810");
        order.put("createTime", "2024-05-01 10:00:00");
        order.put("orderItems", java.util.List.of(Map.of("productId", "sf-2", "productName", "认养一棵苹果树",
                "attrName", "出售", "price", "200", "quantity", "1", "commodityType", "认养")));
        // The order is a HashMap and the items immutable lists and maps, because the app changes
        // only the order's own fields such as equalStatus and logistics.
        order.put("equalStatus", status);
        // At the head of the collection, ahead of any seeded orders.
        server.collection("orders").add(0, order);
        return order;
    }

    /** The order detail opened from the first row of an order list. */
    private static ShareOrderDetailsActivity detail(Activity list, int recyclerId) {
        // Waits for the adapter to be set and to hold exactly one data row, footers apart.
        waitFor("the orders", () -> list(list.findViewById(recyclerId)).getAdapter() != null
                && ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list(list.findViewById(recyclerId)).getAdapter()).getCount() == 1);
        // Tapping the row opens the order's detail screen.
        click(row(list(list.findViewById(recyclerId)), 0));
        return next(list, ShareOrderDetailsActivity.class);
    }

    /** The seller: a pick-up code checked (a wrong one refused) and the pick-up confirmed; a posted order shipped. */
    @Test
    public void theSellerChecksAPickUpCodeAndShipsAnOrder() {
        Map<String, Object> buyer = loggedIn("10");
        // The seller logs in last, so the sales list is theirs.
        Map<String, Object> seller = loggedIn("10");
        Map<String, Object> pickUp = paidOrder(buyer, seller, "1", 10);
        MyShareSellOrderListActivity sales = Robolectric.buildActivity(MyShareSellOrderListActivity.class).setup().get();
        ShareOrderDetailsActivity detail = detail(sales, R.id.my_share_sell_order_recycler_view);
        assertEquals("验证提货码", text(detail, R.id.order_details_btn_right));
        // The wrong code first, then the right one; each pass opens the dialog again and expects
        // its own toast.
        for (String code : new String[]{"111111", "246810"}) {
            click(detail.findViewById(R.id.order_details_btn_right));
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.getInputEditText().setText(code);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            String expected = "111111".equals(code) ? "验证失败" : "验证通过";
            waitFor("the check", () -> expected.equals(toast()));
        }
        // Only the valid code moves the pick-up order from 10 to 11.
        waitFor("the pick-up", () -> Integer.valueOf(11).equals(pickUp.get("equalStatus")));

        Map<String, Object> posted = paidOrder(buyer, seller, "2", 20);
        // A second sales list, built after the posted order exists, so it loads it.
        MyShareSellOrderListActivity toShip = Robolectric.buildActivity(MyShareSellOrderListActivity.class).setup().get();
        answered("/agsrv/sellerOrder/getOrderList4SharePlat", 2); // the first tab's list, which would fill the second tab if it came late
        ((com.google.android.material.tabs.TabLayout) toShip.findViewById(R.id.my_share_sell_order_tab)).getTabAt(1).select(); // 待发货
        ShareOrderDetailsActivity shipping = detail(toShip, R.id.my_share_sell_order_recycler_view);
        click(shipping.findViewById(R.id.order_details_btn_right));
        SelectLogisticsActivity logistics = next(shipping, SelectLogisticsActivity.class);
        click(logistics.findViewById(R.id.bt_submit));
        // Submitting without a carrier and a tracking number is refused.
        assertEquals("请完善信息", toast());
        click(logistics.findViewById(R.id.layout_name));
        MaterialDialog carriers = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's list callback as if row 0 were chosen, passing an unattached View as
        // the clicked row.
        carriers.onItemSelected(carriers, new android.view.View(logistics), 0, "顺丰速运", false); // the first row: 顺丰速运
        ((EditText) logistics.findViewById(R.id.et_no)).setText("SF1234567");
        click(logistics.findViewById(R.id.bt_submit));
        waitFor("the shipment", () -> "发货成功".equals(toast()));
        // Shipping moves the order from 20 to 21 and stores the tracking number under logistics.
        assertEquals(21, posted.get("equalStatus"));
        assertEquals("SF1234567", ((Map<?, ?>) posted.get("logistics")).get("trackingNo"));
    }

    /** The buyer: a shipped order tracked and received, then evaluated (refused without the seller's scores). */
    @Test
    public void theBuyerTracksReceivesAndEvaluatesAnOrder() {
        Map<String, Object> seller = loggedIn("10");
        // The buyer logs in last, so the bought list is theirs.
        Map<String, Object> buyer = loggedIn("10");
        Map<String, Object> order = paidOrder(buyer, seller, "2", 21);
        // A mutable logistics map, so the tracking screen finds the carrier and number on the
        // order.
        order.put("logistics", new HashMap<>(Map.of("deliveryCorp", "顺丰速运", "trackingNo", "SF1234567", "shipTime", "2024-05-02 09:00:00")));
        MyShareBuyOrderListActivity bought = Robolectric.buildActivity(MyShareBuyOrderListActivity.class).setup().get();
        ShareOrderDetailsActivity detail = detail(bought, R.id.my_share_buy_order_recycler_view);
        // On a shipped order the left button opens the tracking and the right button confirms
        // receipt.
        click(detail.findViewById(R.id.order_details_btn_left));
        LogisticsQueryActivity track = next(detail, LogisticsQueryActivity.class);
        waitFor("the tracking", () -> "SF1234567".equals(text(track, R.id.logistics_tv_number)));
        assertEquals("顺丰速运", text(track, R.id.logistics_tv_name));

        click(detail.findViewById(R.id.order_details_btn_right));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the receipt", () -> "已确认收货".equals(toast()));
        assertEquals(22, order.get("equalStatus"));

        // Round-trips the stored map through fastjson to make the ShareOrderVO the evaluation
        // screen takes as its extra.
        com.zalneno.bigdata.entity.ShareOrderVO done = com.alibaba.fastjson.JSON.parseObject(
                com.alibaba.fastjson.JSON.toJSONString(order), com.zalneno.bigdata.entity.ShareOrderVO.class);
        EvaluateShareOrderActivity evaluate = Robolectric.buildActivity(EvaluateShareOrderActivity.class,
                new Intent().putExtra("ShareOrderVO", done)).setup().get();
        click(evaluate.findViewById(R.id.evaluate_btn_publish));
        // With no stars set, the description rating is the first check.
        assertEquals("请对商品描述符合度打分", toast());
        for (int id : new int[]{R.id.rating_bar_describe, R.id.rating_bar_service, R.id.item_evaluation_rating_bar}) {
            android.view.View stars = evaluate.findViewById(id);
            // An ACTION_UP far past the bar's width sets its highest rating, which gives the
            // stored score of 5 below.
            stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10000, 5, 0));
        }
        ((EditText) evaluate.findViewById(R.id.item_evaluation_content)).setText("苹果又大又甜");
        click(evaluate.findViewById(R.id.evaluate_btn_publish));
        waitFor("the evaluation", () -> "评价成功".equals(toast()));
        // Evaluating moves the order from 22 to 23 and stores the evaluation under the product.
        assertEquals(23, order.get("equalStatus"));
        Map<String, Object> stored = server.collection("evaluations").get(0);
        assertEquals("苹果又大又甜", stored.get("content"));
        assertEquals("sf-2", stored.get("productId"));
        assertEquals(5, stored.get("score"));
    }
}
