/*
 * Exercises the ordering screens under Robolectric, reading orders straight from AppTest's server.
 * Data-mall items are turned into DataMallVO extras for ConfirmOrdersActivity. Mall orders are
 * seeded as JSON objects, which the list and detail screens then change in place. The tests keep
 * hold of each seeded object and assert its fields after every action, while mine() filters the
 * server's orders down to the logged-in buyer. Order list screens are rebuilt whenever a changed
 * order must be reread.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.entity.DataMallVO;
import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.entity.MyOrderListVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Mall orders listed, cancelled, tracked, received and deleted; data-mall orders checked for expiry and made. */
public class OrderTest extends AppTest {

    /** ButterKnife takes one click a frame and opens the next frame on the main looper: let it run. */
    @org.junit.After
    public void settleClicks() {
        // The condition is already true, so the call serves only to let queued work take its turn
        // inside waitFor.
        waitFor("the clicks to settle", () -> true);
    }

    private static DataMallVO dataItem(String id) {
        // Looks the item up by id in the server's dataMall list and converts it with a fastjson
        // write-and-read round trip, so the map's keys must match DataMallVO's properties. An
        // unknown id fails the test with the id as its message.
        for (Map<String, Object> item : server.collection("dataMall")) {
            if (id.equals(item.get("id"))) {
                return JSON.parseObject(JSON.toJSONString(item), DataMallVO.class);
            }
        }
        throw new AssertionError(id);
    }

    private static List<Map<String, Object>> mine(Map<String, Object> user) {
        // A copy is filtered so that removeIf never deletes from the server's own list. The result
        // keeps only orders whose buyerId equals the user's useraccid.
        List<Map<String, Object>> orders = new java.util.ArrayList<>(server.collection("orders"));
        orders.removeIf(order -> !user.get("useraccid").equals(order.get("buyerId")));
        return orders;
    }

    @Test
    public void dataProductIsBoughtWhileItIsNotExpired() {
        Map<String, Object> user = loggedIn("10");
        // Item d2 is refused at submit with the expiry toast and leaves no order for this user,
        // while d1 below goes through.
        ConfirmOrdersActivity expired = Robolectric.buildActivity(ConfirmOrdersActivity.class,
                new Intent().putExtra("DataMallVO", dataItem("d2"))).setup().get();
        expired.findViewById(R.id.confirm_orders_tv_submit).performClick();
        waitFor("the expiry check", () -> "部分商品已过期，请重新购买".equals(ShopTest.toast()));
        assertEquals(0, mine(user).size());

        ConfirmOrdersActivity confirm = Robolectric.buildActivity(ConfirmOrdersActivity.class,
                new Intent().putExtra("DataMallVO", dataItem("d1"))).setup().get();
        confirm.findViewById(R.id.confirm_orders_tv_submit).performClick();
        // peek leaves the started intent queued, so the next line can take it and check that it
        // opens the cashier screen.
        waitFor("the order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(CashierDeskTipsActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> orders = mine(user);
        assertEquals(1, orders.size());
        assertEquals("data", orders.get(0).get("kind"));
        assertEquals("99.00", orders.get(0).get("totalPriceReal"));
        assertEquals(user.get("useraccid"), orders.get(0).get("buyerId"));
    }

    /** A guest's order is refused; once logged in, the same screen makes one order of the item. */
    @Test
    public void anOrderRefusedToAGuestIsMadeOnceAfterLogin() {
        // The same screen is reused after login. Exactly one order with one line item may result,
        // so the refused attempt must have left nothing behind.
        ConfirmOrdersActivity confirm = Robolectric.buildActivity(ConfirmOrdersActivity.class,
                new Intent().putExtra("DataMallVO", dataItem("d1"))).setup().get();
        confirm.findViewById(R.id.confirm_orders_tv_submit).performClick();
        waitFor("the refusal", () -> "请先登录".equals(toast()));

        Map<String, Object> user = loggedIn("10");
        confirm.findViewById(R.id.confirm_orders_tv_submit).performClick();
        waitFor("the order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        List<Map<String, Object>> orders = mine(user);
        assertEquals(1, orders.size());
        assertEquals(1, ((List<?>) orders.get(0).get("orderItems")).size());
    }

    @Test
    public void mallOrderIsListedAndCancelled() {
        Map<String, Object> user = loggedIn("10");
        // Emptying the orders makes the seeded order row 0 of the list. It is seeded at status 29,
        // the state in which cancelling is accepted below.
        server.collection("orders").clear();
        com.alibaba.fastjson.JSONObject order = JSON.parseObject("{\"kind\":\"mall\",\"orderNo\":\"NO-1\",\"equalStatus\":29,"
                + "\"equalStatusDesc\":\"待付款\",\"totalPriceReal\":\"25.00\",\"sellerName\":\"橙香农场\","
                + "\"orderItems\":[{\"productId\":\"p1\",\"productName\":\"赣南脐橙\",\"price\":\"20.00\",\"quantity\":\"1\"}]}");
        order.put("buyerId", user.get("useraccid"));
        server.collection("orders").add(order);

        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // onDetailClick(0) is retried on every check until the list has a row 0 and the tap starts
        // the detail screen.
        waitFor("the orders", () -> {
            list.onDetailClick(0);
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("NO-1", ((MyOrderListVO) detailIntent.getSerializableExtra("MyOrderListVO")).getOrderNo());

        // Cancelling with a reason changes the same JSON object held here: the status goes from 29
        // to 24 and the reason is stored as buyerCancelReason.
        list.onCancelClick(0, "不想要了");
        waitFor("the cancel", () -> "订单已取消".equals(ShopTest.toast()));
        assertEquals(24, order.get("equalStatus"));
        assertEquals("不想要了", order.get("buyerCancelReason"));

        // A second cancel of the order, now at status 24, is refused with a toast.
        list.onCancelClick(0, "again");
        waitFor("the refusal", () -> "该订单不能取消".equals(ShopTest.toast()));
    }

    /** A shipped mall order tracked and its receipt confirmed, then deleted once done. */
    @Test
    public void aShippedMallOrderIsTrackedReceivedAndDeleted() {
        Map<String, Object> user = loggedIn("10");
        // the order as the shop holds it once paid and shipped by the farm (payments here stay unpaid: see PayTest)
        com.alibaba.fastjson.JSONObject order = JSON.parseObject("{\"kind\":\"mall\",\"orderNo\":\"NO-2\",\"equalStatus\":21,"
                + "\"totalPriceReal\":\"25.00\",\"sellerName\":\"橙香农场\",\"logistics\":{\"deliveryCorp\":\"中通快递\",\"trackingNo\":\"ZT42\"},"
                + "\"orderItems\":[{\"productId\":\"p1\",\"productName\":\"赣南脐橙\",\"price\":\"20.00\",\"quantity\":\"1\"}]}");
        order.put("buyerId", user.get("useraccid"));
        // Inserting at index 0 makes this order row 0 without clearing the collection.
        server.collection("orders").add(0, order);

        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitFor("the orders", () -> {
            list.onDetailClick(0);
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        OrderDetailsActivity detail = next(list, OrderDetailsActivity.class);
        // For this status-21 order, the left button opens logistics tracking and the right one
        // confirms receipt, which moves the status to 22.
        click(detail.findViewById(R.id.order_details_btn_left));
        LogisticsQueryActivity track = next(detail, LogisticsQueryActivity.class);
        waitFor("the tracking", () -> "ZT42".equals(((android.widget.TextView) track.findViewById(R.id.logistics_tv_number)).getText().toString()));

        click(detail.findViewById(R.id.order_details_btn_right));
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the receipt", () -> "已确认收货".equals(toast()));
        assertEquals(22, order.get("equalStatus"));

        // A fresh list rereads the order at status 22. There the detail's left button deletes the
        // order after confirmation and removes the object from the server.
        MyOrderListActivity done = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitFor("the orders", () -> {
            done.onDetailClick(0);
            return shadowOf(done).peekNextStartedActivity() != null;
        });
        OrderDetailsActivity received = next(done, OrderDetailsActivity.class);
        click(received.findViewById(R.id.order_details_btn_left));
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> "订单已删除".equals(toast()));
        assertEquals(false, server.collection("orders").contains(order));
    }
}
