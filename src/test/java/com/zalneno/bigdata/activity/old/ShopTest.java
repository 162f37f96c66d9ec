/*
 * Walks the mall flow through Robolectric: the product list and a product's detail, adding two to
 * the cart, checking out the cart, and submitting an order to an address added on the way. It also
 * shows an unknown product refused. product builds the detail screen and waits until it is loaded
 * or refused. Results are checked on the server's cartItems and orders collections as well as on
 * the screens.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A mall product opened from a home banner, put in the cart, and the cart checked out. */
public class ShopTest extends AppTest {

    /** ButterKnife takes one click a frame and opens the next frame on the main looper: let it run. */
    @org.junit.After
    public void settleClicks() {
        waitFor("the clicks to settle", () -> true);
    }

    /** The text of the latest toast (ToastUtil shows its text in a view of its own). */
        static ProductDetailActivity product(String id) {
        // The wait passes on the title or on any toast, so callers get the screen either loaded or
        // refused; the unknown-product test relies on the toast.
        Intent intent = new Intent().putExtra("productId", id);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.product_detail_tv_title);
        waitFor("the product", () -> title.getText().length() > 0
                || toast() != null);
        return detail;
    }

    @Test
    public void productIsShownPutInTheCartAndCheckedOut() {
        Map<String, Object> user = loggedIn("10");
        ProductListActivity all = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        // The list holds exactly one product.
        waitFor("the products", () -> ExpertTest.adapter(list(all.findViewById(R.id.recycler_view))).getCount() == 1);
        ProductDetailActivity detail = product("p1");
        assertEquals("赣南脐橙", ((TextView) detail.findViewById(R.id.product_detail_tv_title)).getText().toString());
        // The description's HTML is loaded into the web view.
        assertTrue(page(detail.findViewById(R.id.product_detail_webview)).contains("<p>当季现摘</p>"));
        assertEquals("￥ 20.00元/箱", ((TextView) detail.findViewById(R.id.product_detail_tv_preferentialPrice)).getText().toString());
        assertEquals("快递：5.00/元", ((TextView) detail.findViewById(R.id.product_detail_tv_express)).getText().toString());

        // Plus raises the quantity from 1 to 2, which the cart stores as "2".
        detail.findViewById(R.id.product_detail_iv_plus).performClick();
        waitFor("the click to settle", () -> true); // ButterKnife takes one click a frame
        detail.findViewById(R.id.product_detail_bt_add_cart).performClick();
        // Waits for any toast, so a refusal fails on the text check below rather than timing out.
        waitFor("the cart reply", () -> toast() != null);
        assertEquals("已加入购物车", toast());
        List<Map<String, Object>> cart = server.collection("cartItems");
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).get("itemQuantity"));
        assertEquals(user.get("useraccid"), cart.get(0).get("userAccId"));

        detail.findViewById(R.id.product_detail_layout_cart).performClick();
        // The cart icon starts CartActivity; its intent is taken off the queue and built.
        Intent toCart = shadowOf(detail).getNextStartedActivity();
        CartActivity cartScreen = Robolectric.buildActivity(CartActivity.class, toCart).setup().get();
        android.widget.ExpandableListView list = cartScreen.findViewById(R.id.expand_list_view);
        waitFor("the cart", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        // With no item checked, checking out starts nothing.
        cartScreen.findViewById(R.id.cart_tv_clearing).performClick();
        assertEquals(null, shadowOf(cartScreen).getNextStartedActivity());
        waitFor("the click to settle", () -> true);
        // Checking the shop's group box checks its items: 2 × 20.00 gives 40.00.
        list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.item_cart_group_checkbox).performClick();
        waitFor("the click to settle", () -> true);
        assertEquals("40.00", ((TextView) cartScreen.findViewById(R.id.cart_tv_total_price)).getText().toString());
        cartScreen.findViewById(R.id.cart_tv_clearing).performClick();
        Intent submit = shadowOf(cartScreen).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(true, submit.hasExtra("cartList"));

        // the order, sent to an address added on the way as a new user does, then picked
        SubmitOrderActivity form = Robolectric.buildActivity(SubmitOrderActivity.class, submit).setup().get();
        TextView address = form.findViewById(R.id.tv_submit_order_show_address);
        waitFor("no address yet", () -> "请选择收货地址".equals(address.getText().toString()));
        click(form.findViewById(R.id.ll_submit_order_address));
        // peek keeps the request intent for receiveResult later, while next builds the address
        // list.
        Intent forAddress = shadowOf(form).peekNextStartedActivityForResult().intent;
        MyAddressListActivity addresses = next(form, MyAddressListActivity.class);
        click(addresses.findViewById(R.id.my_address_btn_add));
        // The same again for the add-address form, one level down.
        Intent forAdd = shadowOf(addresses).peekNextStartedActivityForResult().intent;
        EditAddressActivity add = next(addresses, EditAddressActivity.class);
        ((TextView) add.findViewById(R.id.edit_address_et_name)).setText("李四");
        ((TextView) add.findViewById(R.id.edit_address_et_phone)).setText("13855556666");
        click(add.findViewById(R.id.edit_address_tv_area));
        AccountScreens.pickArea();
        ((TextView) add.findViewById(R.id.edit_address_et_detail_address)).setText("长安街1号");
        click(add.findViewById(R.id.edit_address_btn_save));
        waitFor("the address saved", add::isFinishing);
        // Passing the form's result code back makes the address list reload and show the new
        // address.
        shadowOf(addresses).receiveResult(forAdd, shadowOf(add).getResultCode(), null);
        androidx.recyclerview.widget.RecyclerView rows = list(addresses.findViewById(R.id.my_address_recycler_view));
        waitFor("the new address", () -> rows.getAdapter().getItemCount() == 1);
        // Tapping the address sets the list's result, which the line below hands to the order
        // form.
        click(row(rows, 0));
        shadowOf(form).receiveResult(forAddress, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("北京市 北京市 东城区 长安街1号", address.getText().toString());
        click(form.findViewById(R.id.btn_submit_order));
        // A started activity means the order went through.
        waitFor("the order", () -> shadowOf(form).peekNextStartedActivity() != null);
        // A copy, so removeIf leaves the server's collection untouched; only this buyer's orders
        // remain.
        List<Map<String, Object>> orders = new java.util.ArrayList<>(server.collection("orders"));
        orders.removeIf(order -> !user.get("useraccid").equals(order.get("buyerId")));
        assertEquals(1, orders.size());
        assertEquals("北京市 北京市 东城区 长安街1号", orders.get(0).get("shippingAddress"));
    }

    @Test
    public void aProductThatIsNotStoredIsRefused() {
        // No product is stored under this id, so product returns once the refusal toast shows.
        ProductDetailActivity detail = product("nope");
        assertEquals("该商品不存在", ((TextView) detail.findViewById(R.id.product_detail_tv_loading)).getText().toString());
    }
}
