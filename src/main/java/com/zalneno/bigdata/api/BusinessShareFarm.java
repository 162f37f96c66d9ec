/*
 * Builds and posts the share-farm HTTP requests: share categories and listings, region lookups,
 * publishing, bringing share products online or offline, creating orders, and the buyer and seller
 * order steps of pickup verification and shipment. Each static method fills a fresh HttpParams,
 * often adding the signed-in user's id from UserXML. It passes those parameters to OkHttpUtil.post
 * along with a fixed endpoint URL, the caller's Handler and a pair of MSG codes for that call. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * Has no fields and only static methods, and each method builds its own parameters, so calls share
 * no state.
 */
public class   BusinessShareFarm {
    /**
     * 获取分享农场分类数据
     */
    public static void shareFarmType(Activity context, Handler handler) {
        HttpParams mParams = new HttpParams();

        String url = "https://api.agriportal.example/agsrv/share/showShareInfo";
        // The empty third argument is the text slot that getRegions, generateOrders and a few
        // others fill with a wait message. The caller's handler must match
        // MSG_SHARE_FARM_TYPE_SUCCESS and MSG_SHARE_FARM_TYPE_FIELD.
        OkHttpUtil.post(context, url, "", mParams, handler, MSG.MSG_SHARE_FARM_TYPE_SUCCESS, MSG.MSG_SHARE_FARM_TYPE_FIELD);
    }

    /**
     * 获取分享农场列表
     */
    public static void shareList(Activity context, int page, int num, String type, String name, Handler handler) {
        HttpParams mParams = new HttpParams();

        String url = "https://api.agriportal.example/agsrv/share/shareList";
        // page and num are ints turned into decimal strings, so page 2 and num 10 go out as "2"
        // and "10". This list uses num for the page size, while the order lists use limit.
        mParams.put("page", String.valueOf(page));
        mParams.put("num", String.valueOf(num));
        // type and name are sent as given, with no null or empty check here, so how blank filters
        // behave is up to the endpoint.
        mParams.put("type", type);
        mParams.put("name", name);
        OkHttpUtil.post(context, url, "", mParams, handler, MSG.MSG_SHARE_FARM_LIST_SUCCESS, MSG.MSG_SHARE_FARM_LIST_FIELD);
    }

    /**
     * 获取分享农场爱心分享
     */
    public static void getLoveShare(Activity context, Handler handler) {
        HttpParams mParams = new HttpParams();

        String url = "https://api.agriportal.example/agsrv/share/getLoveShare";
        // The love-share query is keyed by the stored user id, so it reflects whoever is signed in
        // when the call is made.
        mParams.put("userAccid", UserXML.getUserId(context));
        OkHttpUtil.post(context, url, "", mParams, handler, MSG.MSG_GET_LOVE_SHARE_SUCCESS, MSG.MSG_GET_LOVE_SHARE_FIELD);
    }

    /**
     * 获取省市县数据
     */
    public static void getRegions(Activity context, String productId, boolean isDetail, Handler handler) {
        HttpParams mParams = new HttpParams();

        String url = "https://api.agriportal.example/sysconf/address/getRegions";
        mParams.put("productId", productId);
        // addressType is added only when isDetail is true. When it is false the key is left out,
        // not sent empty.
        if (isDetail) {
            mParams.put("addressType", "details");
        }
        // Unlike most calls here, this one passes a non-empty text ("获取数据中") as the third argument
        // of post.
        OkHttpUtil.post(context, url, "获取数据中", mParams, handler, MSG.MSG_GET_REGIONS_SUCCESS, MSG.MSG_GET_REGIONS_FIELD);
    }

    /**
     * 获取发布分享的基础数据
     */
    public static void getPublishShareBasicData(Activity context, Handler handler) {
        HttpParams params = new HttpParams();

        String url = "https://api.agriportal.example/agsrv/sharemanage/getPublishShareBasicData";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_SHARE_BASIC_DATA_SUCCESS, MSG.MSG_GET_SHARE_BASIC_DATA_FIELD);
    }

    /**
     * 生成订单
     */
    public static void generateOrders(Activity context, String consignee, String shippingProvince, String shippingCity,
                                      String shippingCounty, String shippingDetail, String shippingPhone, String tip, String totalEnsureMoney, String orderType, String orderVOList, Handler handler) {
        String name;
        String img;
        // The buyer's display name and avatar depend on user type. Type "14" takes both from
        // ExpertInfoXML, and any other type takes them from UserXML and PersonalInfoXML.
        if (UserXML.getUserType(context).equals("14")) {
            name = ExpertInfoXML.getExpertName(context);
            // The avatar is a file URL made from the stored photo id plus the "_m" suffix, so a
            // photo id "p1" gives ".../FileService/show/p1_m".
            img = "https://api.agriportal.example/FileService/show/" + ExpertInfoXML.getPhoto(context) + "_m";
        } else {
            // Falls back to the login name when StringUtil.isStrEmpty reports the stored true name
            // empty, so buyerName still has a value for users without a real name.
            if (!StringUtil.isStrEmpty(UserXML.getUserTrueName(context))) {
                name = UserXML.getUserTrueName(context);
            } else {
                name = UserXML.getLoginName(context);
            }
            img = "https://api.agriportal.example/FileService/show/" + PersonalInfoXML.getHeadportrait(context) + "_m";
        }

        HttpParams mParams = new HttpParams();
        // The buyer id comes from the signed-in user, and the shipping fields that follow are sent
        // exactly as the caller passed them.
        mParams.put("buyerId", UserXML.getUserId(context));
        mParams.put("buyerName", name);
        mParams.put("buyerLogo", img);
        mParams.put("consignee", consignee);
        mParams.put("shippingProvince", shippingProvince);
        mParams.put("shippingCity", shippingCity);
        mParams.put("shippingCounty", shippingCounty);
        mParams.put("shippingDetail", shippingDetail);
        mParams.put("shippingPhone", shippingPhone);
        mParams.put("tip", tip);
        // paymentType and appChannel are fixed at "1" for every order from this method, and
        // callers cannot change them.
        mParams.put("paymentType", "1");
        mParams.put("appChannel", "1");
        mParams.put("totalEnsureMoney", totalEnsureMoney);
        mParams.put("orderType", orderType);
        // orderVOList is sent as a single string, so the caller must serialize the order items
        // before calling.
        mParams.put("orderVOList", orderVOList);
        // This endpoint sits under "shared", not "share" or "sharemanage", and the wait text
        // "请稍候..." is passed as the third argument.
        OkHttpUtil.post(context, "https://api.agriportal.example/agsrv/shared/generateOrders", "请稍候...", mParams, handler, MSG.MSG_SHARE_GENERATE_ORDERS_SUCCESS, MSG.MSG_SHARE_GENERATE_ORDERS_FIELD);
    }

    /**
     * 发布分享
     */
    public static void publishShareProductMobile(Activity context, String productId, String name, String type, String shareType,
                                                 String sharePrice, String salePrice, String unit, String securityDeposit, String productNum,
                                                 String deliveryMode, String retentionAddress, String isFreePostage, String postage, String shareScopeFlag,
                                                 String agricultureProductShareScopes, String mainImage, String introduce, String pictures, Handler handler) {
        HttpParams params = new HttpParams();
        // Only userId is read from local storage. Every other field comes from the caller
        // unchanged, including pictures and agricultureProductShareScopes, which must already be
        // strings in the form the endpoint takes.
        params.put("userId", UserXML.getUserId(context));
        params.put("productId", productId);
        params.put("name", name);
        params.put("type", type);
        params.put("shareType", shareType);
        params.put("sharePrice", sharePrice);
        params.put("salePrice", salePrice);
        params.put("unit", unit);
        params.put("securityDeposit", securityDeposit);
        params.put("productNum", productNum);
        params.put("deliveryMode", deliveryMode);
        params.put("retentionAddress", retentionAddress);
        params.put("isFreePostage", isFreePostage);
        params.put("postage", postage);
        params.put("shareScopeFlag", shareScopeFlag);
        params.put("agricultureProductShareScopes", agricultureProductShareScopes);
        params.put("mainImage", mainImage);
        params.put("introduce", introduce);
        params.put("pictures", pictures);

        String url = "https://api.agriportal.example/agsrv/sharemanage/publishShareProductMobile";
        // Passes "发布中，请稍候..." as the third argument, one of the few calls in this class with
        // non-empty text.
        OkHttpUtil.post(context, url, "发布中，请稍候...", params, handler, MSG.MSG_PUBLISH_SHARE_PRODUCT_SUCCESS, MSG.MSG_PUBLISH_SHARE_PRODUCT_FIELD);
    }

    /**
     * 按状态查询用户分享
     */
    public static void getUserShare(Activity context, String status, int page, int limit, Handler handler) {
        HttpParams params = new HttpParams();
        // The user key here is "user", while other calls send the same stored id as userId,
        // userAccId, buyerId or sellerId.
        params.put("user", UserXML.getUserId(context));
        params.put("status", status);
        // page and limit are ints converted to strings, so page 1 and limit 20 become "1" and
        // "20".
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));

        String url = "https://api.agriportal.example/agsrv/sharemanage/getUserShare";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_USER_SHARE_SUCCESS, MSG.MSG_GET_USER_SHARE_FIELD);
    }

    /**
     * 买家订单列表获取
     */
    public static void getBuyerOrderList(Activity context, String queryStatus, String shippingType, String page, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("buyerId", UserXML.getUserId(context));
        // orderNo is always sent as an empty string, so this call never narrows the list by order
        // number.
        params.put("orderNo", "");
        params.put("page", page);
        params.put("limit", limit);
        params.put("queryStatus", queryStatus);
        params.put("shippingType", shippingType);

        String url = "https://api.agriportal.example/agsrv/buyerOrder/getBuyerOrderList";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_BUYER_ORDER_LIST_SUCCESS, MSG.MSG_GET_BUYER_ORDER_LIST_FIELD);
    }

    /**
     * 获取卖家订单列表
     */
    public static void getSellerOrderList(Activity context, String page, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        // This overload sends only sellerId, page and limit, with no status or shipping filter.
        params.put("sellerId", UserXML.getUserId(context));
        params.put("page", page);
        params.put("limit", limit);

        String url = "https://api.agriportal.example/agsrv/sellerOrder/getOrderList4SharePlat";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_ORDER_LIST_4_SHARE_PLAT_SUCCESS, MSG.MSG_GET_ORDER_LIST_4_SHARE_PLAT_FIELD);
    }

    /**
     * 根据状态获取卖家订单列表
     */
    public static void getSellerOrderList(Activity context, String queryStatus, String shippingType, String page, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("sellerId", UserXML.getUserId(context));
        // Sends the same empty orderNo as the buyer list, adds queryStatus and shippingType, and
        // calls a different endpoint from the shorter overload.
        params.put("orderNo", "");
        params.put("page", page);
        params.put("limit", limit);
        params.put("queryStatus", queryStatus);
        params.put("shippingType", shippingType);

        String url = "https://api.agriportal.example/agsrv/sellerOrder/getSellerOrderByStatus4SharePlat";
        // Both getSellerOrderList overloads use the same MSG_GET_ORDER_LIST_4_SHARE_PLAT pair, so
        // a handler cannot tell from the codes which overload answered.
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_ORDER_LIST_4_SHARE_PLAT_SUCCESS, MSG.MSG_GET_ORDER_LIST_4_SHARE_PLAT_FIELD);
    }

    /**
     * 到店取货单号校验
     */
    public static void pickUpVerification(Activity context, String orderNo, String verificationCode, Handler handler) {
        HttpParams params = new HttpParams();
        // No user id is sent, so the order number and verification code alone make up the check.
        params.put("orderNo", orderNo);
        params.put("verificationCode", verificationCode);

        String url = "https://api.agriportal.example/agsrv/sellerOrder/pickUpVerification";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_PICK_UP_VERIFICATION_SUCCESS, MSG.MSG_PICK_UP_VERIFICATION_FIELD);
    }

    /**
     * 卖家确认买家已自提
     */
    public static void affirmBuyerPickup(Activity context, String orderNo, String sellerId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        // sellerId comes from the caller here, whereas affirmShipments reads it from UserXML.
        params.put("sellerId", sellerId);

        String url = "https://api.agriportal.example/agsrv/sellerOrder/affirmBuyerPickup";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_AFFIRM_BUYER_PICKUP_SUCCESS, MSG.MSG_AFFIRM_BUYER_PICKUP_FIELD);
    }

    /**
     * 获取物流列表
     */
    public static void getLogisticsCompanies(Activity context, Handler handler) {
        HttpParams params = new HttpParams();

        String url = "https://api.agriportal.example/agsrv/sellerOrder/getLogisticsCompanies";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_LOGISTICS_COMPANIES_SUCCESS, MSG.MSG_GET_LOGISTICS_COMPANIES_FIELD);
    }

    /**
     * 根据编号获取分享详情
     */
    public static void getShareDetailByNo(Activity context, String product_SN, Handler handler) {
        HttpParams params = new HttpParams();
        // The key is sent with the exact spelling product_SN, which differs in style from the
        // productId used elsewhere.
        params.put("product_SN", product_SN);

        String url = "https://api.agriportal.example/agsrv/sharemanage/getshareproductdetailbyno";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_SHARE_PRODUCT_DETAIL_BY_NO_SUCCESS, MSG.MSG_GET_SHARE_PRODUCT_DETAIL_BY_NO_FIELD);
    }

    /**
     * 确认发货
     */
    public static void affirmShipments(Activity context, String orderNo, String deliveryCorp, String trackingNo, String deliveryCorpCode, Handler handler) {
        HttpParams params = new HttpParams();
        // The seller is always the signed-in user. The caller supplies both the carrier name in
        // deliveryCorp and its code in deliveryCorpCode, for example from an entry loaded by
        // getLogisticsCompanies.
        params.put("sellerId", UserXML.getUserId(context));
        params.put("orderNo", orderNo);
        params.put("deliveryCorp", deliveryCorp);
        params.put("trackingNo", trackingNo);
        params.put("deliveryCorpCode", deliveryCorpCode);

        String url = "https://api.agriportal.example/agsrv/sellerOrder/affirmShipments";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_AFFIRM_SHIPMENTS_SUCCESS, MSG.MSG_AFFIRM_SHIPMENTS_FIELD);
    }

    /**
     * 获取用户分享产品列表
     */
    public static void getShareListByUser(Activity context, String userAccId, int mCurPageNum, int mCurPageSize, Handler handler) {
        HttpParams params = new HttpParams();
        // The user is passed in, not read from UserXML, so this can list the shares of any user,
        // not only the signed-in one.
        params.put("userAccId", userAccId);
        params.put("page", String.valueOf(mCurPageNum));
        params.put("limit", String.valueOf(mCurPageSize));

        String url = "https://api.agriportal.example/agsrv/shophome/getShareListByUser";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_SHARE_LIST_BY_USER_SUCCESS, MSG.MSG_GET_SHARE_LIST_BY_USER_FIELD);
    }

    /**
     * 获取用户活动列表
     */
    public static void getActivityListByUser(Activity context, String userAccId, int mCurPageNum, int mCurPageSize, Handler handler) {
        HttpParams params = new HttpParams();
        // Takes the same three parameters as getShareListByUser and differs only in endpoint and
        // MSG pair.
        params.put("userAccId", userAccId);
        params.put("page", String.valueOf(mCurPageNum));
        params.put("limit", String.valueOf(mCurPageSize));

        String url = "https://api.agriportal.example/agsrv/shophome/getActivityListByUser";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_ACTIVITY_LIST_BY_USER_SUCCESS, MSG.MSG_GET_ACTIVITY_LIST_BY_USER_FIELD);
    }

    /**
     * 上线农产品
     */
    public static void onlineAgricultureProduct(Activity context, String productId, Handler handler) {
        HttpParams params = new HttpParams();
        // The online and offline calls send the same single productId key and differ only in URL
        // and MSG pair.
        params.put("productId", productId);

        String url = "https://api.agriportal.example/agsrv/sharemanage/onlineAgricultureProduct";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_ONLINE_AGRICULTURE_PRODUCT_SUCCESS, MSG.MSG_ONLINE_AGRICULTURE_PRODUCT_FIELD);
    }

    /**
     * 下线农产品
     */
    public static void offlineAgricultureProduct(Activity context, String productId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);

        String url = "https://api.agriportal.example/agsrv/sharemanage/offlineAgricultureProduct";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_OFFLINE_AGRICULTURE_PRODUCT_SUCCESS, MSG.MSG_OFFLINE_AGRICULTURE_PRODUCT_FIELD);
    }

    /**
     * 获取分享产品详情数据
     */
    public static void getShareProductDetail(Activity context, String productId, String type, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("type", type);
        // Adds the signed-in user's id next to productId and type, so the detail request carries
        // the current user.
        params.put("userAccId", UserXML.getUserId(context));

        String url = "https://api.agriportal.example/agsrv/sharemanage/getShareProductDetail";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_SHARE_PRODUCT_DETAIL_SUCCESS, MSG.MSG_GET_SHARE_PRODUCT_DETAIL_FIELD);
    }

    /**
     * 省市县是否在分享配置范围内
     */
    public static void isAllSharingScope(Activity context, String productId, String shippingProvince, String shippingCity, String shippingCounty, Handler handler) {
        HttpParams params = new HttpParams();
        // Sends the product and the three address parts as passed, paired with
        // MSG_IS_ALL_SHARING_SCOPE_SUCCESS and MSG_IS_ALL_SHARING_SCOPE_FIELD.
        params.put("productId", productId);
        params.put("shippingProvince", shippingProvince);
        params.put("shippingCity", shippingCity);
        params.put("shippingCounty", shippingCounty);

        String url = "https://api.agriportal.example/agsrv/shared/isAllSharingScope";
        OkHttpUtil.post(context, url, "请稍等...", params, handler, MSG.MSG_IS_ALL_SHARING_SCOPE_SUCCESS, MSG.MSG_IS_ALL_SHARING_SCOPE_FIELD);
    }
}
