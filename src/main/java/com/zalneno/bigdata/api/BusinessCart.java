/*
 * Shopping-cart requests for the data mall. Each helper sends the stored user id, so every call
 * acts on the current user's cart, plus its own fields. The reply goes to the caller's handler
 * under the success and failure codes it passes to OkHttpUtil.post.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 购物车(数据商城).
 */
public class BusinessCart {

    /**
     * 加入购物车
     *
     * @param itemId(商品id)
     * @param itemQuantity(数量)
     * @param itemPrice(价格)
     * @param itemIntroduce(描述)
     * @param merchantId(企业id)
     */
    public static void addShoppingCartItem(Activity activity, String itemId, String itemQuantity, String itemPrice, String itemIntroduce,
                                           String merchantId, String merchantName, String merchantLogo, String merchantPhone,
                                           String merchantAddress, Handler handler) {
        HttpParams params = new HttpParams();
        // The item's price, description and merchant details go along with the id and quantity, as
        // the caller supplies them.
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("itemId", itemId);
        params.put("itemQuantity", itemQuantity);
        params.put("itemPrice", itemPrice);
        params.put("itemIntroduce", itemIntroduce);
        params.put("merchantId", merchantId);
        params.put("merchantName", merchantName);
        params.put("merchantLogo", merchantLogo);
        params.put("merchantPhone", merchantPhone);
        params.put("merchantAddress", merchantAddress);
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/addShoppingCartItem", "", params, handler, MSG.MSG_ADD_SHOPPING_CART_ITEM_SUCCESS, MSG.MSG_ADD_SHOPPING_CART_ITEM_FIELD);
    }

    /**
     * 购物车列表
     */
    public static void getShoppingCartItems(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/getShoppingCartItems", "", params, handler, MSG.MSG_GET_SHOPPING_CART_ITEMS_SUCCESS, MSG.MSG_GET_SHOPPING_CART_ITEMS_FIELD);
    }

    /**
     * 购物车商品总数
     */
    public static void getShoppingCartItemCount(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        // Returns only the item count, without the items.
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/getShoppingCartItemCount", "", params, handler, MSG.MSG_GET_SHOPPING_CART_ITEM_COUNT_SUCCESS, MSG.MSG_GET_SHOPPING_CART_ITEM_COUNT_FIELD);
    }

    /**
     * 删除购物车商品
     *
     * @param shoppingCartItemIds(逗号分隔)
     */
    public static void removeShoppingCartItemList(Activity activity, String shoppingCartItemIds, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        // Per the parameter note, several cart item ids go as one comma-separated string.
        params.put("shoppingCartItemIds", shoppingCartItemIds);
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/removeShoppingCartItemList", "请稍候...", params, handler, MSG.MSG_REMOVE_SHOPPING_CART_ITEM_LIST_SUCCESS, MSG.MSG_REMOVE_SHOPPING_CART_ITEM_LIST_FIELD);
    }

    /**
     * 清除失效商品
     */
    public static void clearInvalidShoppingCartItems(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        // Needs no ids: the user id alone picks the cart.
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/clearInvalidShoppingCartItems", "请稍候...", params, handler, MSG.MSG_CLEAR_INVALID_ITEMS_SUCCESS, MSG.MSG_CLEAR_INVALID_ITEMS_FIELD);
    }

    /**
     * 下单后移除购物车中已下单的商品
     */
    public static void removeShoppingByOrderNos(Activity activity, String orderNos, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        // Order numbers go as one string, in whatever form the caller joined them.
        params.put("orderNos", orderNos);
        // This call passes literal numbers in the success and failure slots instead of named MSG
        // codes. A handler must match these exact values.
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/removeShoppingByOrderNos", "", params, handler, 100573, 100574);
    }
}
