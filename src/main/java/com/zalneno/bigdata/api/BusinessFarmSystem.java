package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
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
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/product/getProductInfo", "", params, handler, 100221, 100222);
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
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("productId", productId);
        params.put("itemQuantity", itemQuantity);
        params.put("attrName", attrName);
        params.put("sellerId", sellerId);
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/shoppingcart/addShoppingCartItem", "请稍候...", params, handler, 100223, 100224);
    }

    /**
     * 修改购物车商品数量
     */
    public static void setShoppingCartItemQuantities(Activity activity, String shoppingCartItemId, String itemQuantity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("shoppingCartItemId", shoppingCartItemId);
        params.put("itemQuantity", itemQuantity);
        OkHttpUtil.post(activity, "http://app-server.example/fsp/shoppingcart/setShoppingCartItemQuantities", "", params, handler, 100575, 100576);
    }

    /**
     * 收货地址列表
     */
    public static void getAddressList(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "http://app-server.example/fsp/address/getAddressList", "", params, handler, 100225, 100226);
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
        OkHttpUtil.post(activity, "http://app-server.example/fsp/address/saveAddress", "请稍候...", params, handler, 100227, 100228);
    }

    /**
     * 计算运费
     *
     * @param productJson(商品、数量、地址的JSON数组)
     */
    public static void computePostageForProductJson(Activity activity, String productJson, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("productJson", productJson);
        OkHttpUtil.post(activity, "http://app-server.example/fsp/postage/computePostageForProductJson", "", params, handler, 100233, 100234);
    }

    /**
     * 生成订单
     */
    public static void generateOrder(GenerateOrderVO vo) {
        Activity activity = vo.getActivity();
        HttpParams params = new HttpParams();
        params.put("buyerId", vo.getBuyerId());
        params.put("buyerName", UserXML.getLoginName(activity));
        params.put("buyerLogo", vo.getBuyerLogo());
        params.put("consignee", vo.getConsignee());
        params.put("shippingAddress", vo.getShippingAddress());
        params.put("shippingPhone", vo.getShippingPhone());
        params.put("tip", vo.getTip());
        params.put("paymentType", vo.getPaymentType());
        params.put("orderVOList", JSON.toJSONString(vo.getOrderVOList()));
        params.put("appChannel", "1");
        OkHttpUtil.post(activity, "http://app-server.example/fsp/order/buyerOrderMng/generateOrders", "", params, vo.getHandler(), 10045, 10046);
    }

    /**
     * 买家订单详情
     */
    public static void buyerOrderDetail(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/buyerOrder/buyerOrderDetail", "", params, handler, 100235, 100236);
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
        params.put("cancelReason", cancelReason);
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/buyerOrderMng/cancelOrder", "请稍候...", params, handler, 100241, 100242);
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/buyerOrderMng/deleteOrder", "请稍候...", params, handler, 100243, 100244);
    }

    /**
     * 确认收货
     */
    public static void affirmReceipt(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/buyerOrderMng/affirmReceipt", "请稍候...", params, handler, 100245, 100246);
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
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/evaluatemanage/mobileEvaluateOrder", "提交中...", params, handler, 100249, 100250);
    }

    /**
     * 物流信息
     */
    public static void getLogisticsInfo(Activity activity, String orderNo, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "http://app-server.example/agsrv/sellerOrder/getLogisticsInfo", "加载中...", params, handler, 100253, 100254);
    }
}
