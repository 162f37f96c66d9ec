/*
 * Each method builds form parameters for one shop operation, usually starting with the current
 * user's id from UserXML. It then hands them to OkHttpUtil.post with the caller's Handler and a
 * pair of result codes. Requests go to two path families on one host, agsrv and fsp, so each URL
 * is a full literal that must be edited as a whole. After an order exists, the follow-up calls are
 * keyed by orderNo.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.GenerateOrderVO;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 商城: products, cart quantities, delivery addresses, postage, orders, evaluation and logistics.
 */
public class BusinessFarmSystem {

    /**
     * 商品详情
     */
    public static void getProductInfo(Activity activity, String productId, Handler handler) {
        // Sends the current user id alongside productId; no check is made here on the value
        // UserXML returns.
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/product/getProductInfo", "", params, handler, MSG.MSG_GET_PRODUCT_INFO_SUCCESS, MSG.MSG_GET_PRODUCT_INFO_FIELD);
    }

    /**
     * 加入购物车
     *
     * @param itemQuantity(数量)
     * @param attrName(规格)
     * @param sellerId(卖家id)
     */
    public static void addShoppingCartItem(Activity activity, String productId, String itemQuantity, String attrName, String sellerId,
                                           Handler handler) {
        // Quantity, spec name and seller id go as strings exactly as the caller gives them, and a
        // waiting text is passed, unlike getProductInfo.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("productId", productId);
        params.put("itemQuantity", itemQuantity);
        params.put("attrName", attrName);
        params.put("sellerId", sellerId);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/shoppingcart/addShoppingCartItem", "请稍候...", params, handler, MSG.MSG_ADD_SHOPPING_CART_ITEM_AGSRV_SUCCESS, MSG.MSG_ADD_SHOPPING_CART_ITEM_AGSRV_FIELD);
    }

    /**
     * 修改购物车商品数量
     */
    public static void setShoppingCartItemQuantities(Activity activity, String shoppingCartItemId, String itemQuantity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("shoppingCartItemId", shoppingCartItemId);
        params.put("itemQuantity", itemQuantity);
        // The result codes are literal ints rather than MSG constants, so the Handler must match
        // these exact values to see this reply.
        OkHttpUtil.post(activity, "https://app-server.example/fsp/shoppingcart/setShoppingCartItemQuantities", "", params, handler, 100575, 100576);
    }

    /**
     * 收货地址列表
     */
    public static void getAddressList(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        // Only the user id is sent, so the reply covers that user's saved addresses.
        OkHttpUtil.post(activity, "https://app-server.example/fsp/address/getAddressList", "", params, handler, MSG.MSG_ADDRESS_LIST_SUCCESS, MSG.MSG_ADDRESS_LIST_FIELD);
    }

    /**
     * 保存收货地址 (addressId "" = 新增)
     */
    public static void editAddress(Activity activity, String addressId, String userName, String provinceCode, String cityCode,
                                   String countyCode, String detailAddress, String mobilePhone, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("addressId", addressId);
        params.put("userName", userName);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("countyCode", countyCode);
        params.put("detailAddress", detailAddress);
        params.put("mobilePhone", mobilePhone);
        // Province, city and county go as codes, while the name and phone fields go as typed; the
        // method passes them on without checking.
        OkHttpUtil.post(activity, "https://app-server.example/fsp/address/saveAddress", "请稍候...", params, handler, MSG.MSG_ADDRESS_EDIT_SUCCESS, MSG.MSG_ADDRESS_EDIT_FIELD);
    }

    /**
     * 计算运费
     *
     * @param productJson(商品、数量、地址的JSON数组)
     */
    public static void computePostageForProductJson(Activity activity, String productJson, Handler handler) {
        // Sends only the JSON string, with no user id, so the caller must build the full product,
        // quantity and address array itself.
        HttpParams params = new HttpParams();
        params.put("productJson", productJson);
        OkHttpUtil.post(activity, "https://app-server.example/fsp/postage/computePostageForProductJson", "", params, handler, MSG.MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_SUCCESS, MSG.MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_FIELD);
    }

    /**
     * 生成订单
     */
    public static void generateOrder(GenerateOrderVO vo) {
        // The Activity, and later the Handler, come from the value object rather than from
        // parameters, so vo must carry both before this call.
        Activity activity = vo.getActivity();
        HttpParams params = new HttpParams();
        params.put("buyerId", vo.getBuyerId());
        // buyerName is not taken from vo but from the login name stored by UserXML, so it follows
        // the logged-in account even if vo holds another buyer.
        params.put("buyerName", UserXML.getLoginName(activity));
        params.put("buyerLogo", vo.getBuyerLogo());
        params.put("consignee", vo.getConsignee());
        params.put("shippingAddress", vo.getShippingAddress());
        params.put("shippingPhone", vo.getShippingPhone());
        params.put("tip", vo.getTip());
        params.put("paymentType", vo.getPaymentType());
        // fastjson's JSON.toJSONString turns the whole order list into one text field, so the
        // server receives a JSON array in a single parameter.
        params.put("orderVOList", JSON.toJSONString(vo.getOrderVOList()));
        // appChannel is fixed at "1" for every order sent from here.
        params.put("appChannel", "1");
        OkHttpUtil.post(activity, "https://app-server.example/fsp/order/buyerOrderMng/generateOrders", "", params, vo.getHandler(), MSG.MSG_GENERATE_ORDERS_SUCCESS, MSG.MSG_GENERATE_ORDERS_FIELD);
    }

    /**
     * 买家订单详情
     */
    public static void buyerOrderDetail(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        // Both the user id and orderNo are sent, so the lookup is for the logged-in buyer's order.
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/buyerOrder/buyerOrderDetail", "", params, handler, MSG.MSG_BUYER_ORDER_DETAIL_SUCCESS, MSG.MSG_BUYER_ORDER_DETAIL_FIELD);
    }

    /**
     * 取消订单
     *
     * @param cancelReason(取消原因)
     */
    public static void cancelOrder(Activity activity, String orderNo, String cancelReason, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        // cancelReason is sent as given; an empty reason is passed on unchanged.
        params.put("cancelReason", cancelReason);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/buyerOrderMng/cancelOrder", "请稍候...", params, handler, MSG.MSG_CANCEL_ORDER_AGSRV_SUCCESS, MSG.MSG_CANCEL_ORDER_AGSRV_FIELD);
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        // Uses the same user id plus orderNo pair as cancelOrder, with its own code pair.
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/buyerOrderMng/deleteOrder", "请稍候...", params, handler, MSG.MSG_DELETE_ORDER_AGSRV_SUCCESS, MSG.MSG_DELETE_ORDER_AGSRV_FIELD);
    }

    /**
     * 确认收货
     */
    public static void affirmReceipt(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        // Confirms receipt for the logged-in user's order, with a waiting text like the other
        // order actions.
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/buyerOrderMng/affirmReceipt", "请稍候...", params, handler, MSG.MSG_AFFIRM_RECEIPT_SUCCESS, MSG.MSG_AFFIRM_RECEIPT_FIELD);
    }

    /**
     * 评价订单
     *
     * @param accordStore(描述相符评分)
     * @param serviceScore(服务评分)
     * @param isAnonymity(是否匿名 1/0)
     * @param evaluateProductStr(各商品评价的JSON数组)
     */
    public static void mobileEvaluateOrder(Activity activity, String orderNo, String accordStore, String serviceScore, String isAnonymity,
                                           String evaluateProductStr, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        params.put("accordStore", accordStore);
        params.put("serviceScore", serviceScore);
        params.put("isAnonymity", isAnonymity);
        params.put("evaluateProductStr", evaluateProductStr);
        // evaluateProductStr is put in unchanged, so it must already be serialized JSON. The two
        // scores and the 1/0 anonymity flag also go as strings.
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/evaluatemanage/mobileEvaluateOrder", "提交中...", params, handler, MSG.MSG_MOBILE_EVALUATE_ORDER_SUCCESS, MSG.MSG_MOBILE_EVALUATE_ORDER_FIELD);
    }

    /**
     * 物流信息
     */
    public static void getLogisticsInfo(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        // Only orderNo is sent, with no user id, and the request goes to the sellerOrder path.
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/sellerOrder/getLogisticsInfo", "加载中...", params, handler, MSG.MSG_GET_LOGISTICS_INFO_SUCCESS, MSG.MSG_GET_LOGISTICS_INFO_FIELD);
    }
}
