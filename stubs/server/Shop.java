// Stand-in for the app's back end: the shop rules. A product's evaluations ("evaluations", by "productId"
// and "evaType") are listed and averaged here; questions on a shared product are kept in "productConsultations". Mall products ("products") and data-mall items
// ("dataMall") come from seed/g-shop.json. The cart ("cartItems") is kept per user and grouped by supplier; orders
// ("orders") are made from what the app sends, with the prices of the stored products, and move through their
// states (29 to pay, 20 to ship, 21 to receive, 22 done, 24 cancelled); a data-mall order is refused by
// isProductsExpired when a stored item's "expireDate" has passed. WeChat's unified order (/pay/unifiedorder) is
// answered in WeChat's XML with a prepay id for an order that is stored and still to pay (a mall order, or a paid
// production standard's order in "standardOrders", whose getPaymentAmount and updateOrder are answered here too);
// no payment notification reaches this server (the app tells it nothing after paying), so orders stay to pay.
// The share farm: listings ("shareFarms") published, edited, taken off and put back on sale by their seller, their
// sharing scope (checked before a posted order), orders bought or leased (kind "share": a pick-up order waits at 10
// for its pick-up code, then 11; a posted one is shipped by the seller, 20 to 21), evaluations of finished orders,
// and the questions on listings as asked and answered. The data mall: collections of items ("stores"), merchant
// pages, and evaluations of data orders with one follow-up each.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Shop implements AppServer.Rules {

    private static final Map<Integer, String> STATUS = Map.of(29, "待付款", 19, "待付款", 20, "待发货", 21, "待收货",
            22, "已完成", 23, "已评价", 24, "已取消", 10, "待提货", 11, "待评价");

    /** Coins to one yuan when a standard is paid partly with coins. */
    static final String COIN_RATE = "100";

    private final AppServer server;

    Shop(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/product/getProductInfo":
                return productInfo(r.get("productId"));
            case "/agsrv/shoppingcart/addShoppingCartItem":
                return addMallItem(r);
            case "/fsp/shoppingcart/addShoppingCartItem":
                return addDataItem(r);
            case "/fsp/shoppingcart/getShoppingCartItems":
                return body("result", cartGroups(r.get("userAccId")));
            case "/fsp/shoppingcart/getShoppingCartItemCount":
                return body("itemCount", String.valueOf(cart(r.get("userAccId")).size()));
            case "/fsp/shoppingcart/setShoppingCartItemQuantities": {
                int quantity = number(r.get("itemQuantity"));
                if (quantity < 1) {
                    throw new AppServer.Refusal("200001", "商品数量不正确");
                }
                cartItem(r.get("userAccId"), r.get("shoppingCartItemId")).put("itemQuantity", String.valueOf(quantity));
                return new JSONObject();
            }
            case "/fsp/shoppingcart/removeShoppingCartItemList": {
                List<String> ids = Arrays.asList(r.get("shoppingCartItemIds").split(","));
                server.collection("cartItems").removeIf(item -> r.get("userAccId").equals(item.get("userAccId"))
                        && ids.contains(String.valueOf(item.get("shoppingCartItemId"))));
                return new JSONObject();
            }
            case "/fsp/shoppingcart/clearInvalidShoppingCartItems":
                server.collection("cartItems").removeIf(item -> r.get("userAccId").equals(item.get("userAccId"))
                        && !"1".equals(itemStatus(item)));
                return new JSONObject();
            case "/fsp/shoppingcart/removeShoppingByOrderNos": {
                List<String> bought = new ArrayList<>();
                for (String orderNo : r.get("orderNos").split(",")) {
                    Map<String, Object> order = find("orders", "orderNo", orderNo);
                    if (order != null) {
                        for (Object item : (List<?>) order.get("orderItems")) {
                            bought.add(String.valueOf(((Map<?, ?>) item).get("productId")));
                        }
                    }
                }
                server.collection("cartItems").removeIf(item -> r.get("userAccId").equals(item.get("userAccId"))
                        && bought.contains(String.valueOf(item.get("itemId"))));
                return new JSONObject();
            }
            case "/fsp/postage/computePostageForProductJson": {
                BigDecimal postage = BigDecimal.ZERO;
                for (Object one : JSON.parseArray(r.get("productJson"))) {
                    Map<String, Object> product = find("products", "id", ((JSONObject) one).getString("productId"));
                    if (product == null) {
                        product = find("shareFarms", "id", ((JSONObject) one).getString("productId"));
                    }
                    if (product != null && !"1".equals(product.get("isFreePostage"))) {
                        postage = postage.add(new BigDecimal(String.valueOf(product.get("postage"))));
                    }
                }
                return body("data", postage.toPlainString());
            }
            case "/agsrv/productbuy/isProductsExpired": {
                String today = LocalDate.now().toString();
                for (String id : r.get("productIds").split(",")) {
                    Map<String, Object> item = find("dataMall", "id", id);
                    if (item == null || (!Operations.isEmpty(item.get("expireDate")) && today.compareTo(String.valueOf(item.get("expireDate"))) > 0)) {
                        return body("data", "false");
                    }
                }
                return body("data", "true");
            }
            case "/fsp/order/buyerOrderMng/generateOrders":
                return generateOrders(r);
            case "/agsrv/buyerOrder/getBuyerOrderByStatus":
                return orderList(r, "mall", r.get("queryStatus"));
            case "/agsrv/buyerOrder/getBuyerOrderList":
                return orderList(r, "share", r.get("queryStatus"));
            case "/agsrv/sellerOrder/getOrderList4SharePlat":
                return orderList(r, "share", "", "sellerId");
            case "/agsrv/sellerOrder/getSellerOrderByStatus4SharePlat":
                return orderList(r, "share", r.get("queryStatus"), "sellerId");
            case "/fsp/order/buyerOrderMng/getOrderList":
                return orderList(r, "data", "");
            case "/fsp/order/buyerOrderMng/getOrderByStatus":
                return orderList(r, "data", r.get("queryStatus"));
            case "/agsrv/buyerOrder/buyerOrderDetail":
                return body("orderInfo", order(r.get("orderNo"), r.get("userAccId")));
            case "/agsrv/buyerOrderMng/cancelOrder":
            case "/fsp/order/buyerOrderMng/cancelOrder": {
                Map<String, Object> order = order(r.get("orderNo"), r.get("userAccId").isEmpty() ? r.get("buyerId") : r.get("userAccId"));
                if (!isToPay(order)) {
                    throw new AppServer.Refusal("200002", "该订单不能取消");
                }
                setStatus(order, 24);
                order.put("buyerCancelReason", r.get("cancelReason"));
                return new JSONObject();
            }
            case "/agsrv/buyerOrderMng/deleteOrder": {
                Map<String, Object> order = order(r.get("orderNo"), r.get("userAccId"));
                if (isToPay(order) || status(order) == 20 || status(order) == 21 || status(order) == 10) {
                    throw new AppServer.Refusal("200003", "进行中的订单不能删除");
                }
                server.collection("orders").remove(order);
                return new JSONObject();
            }
            case "/agsrv/buyerOrderMng/affirmReceipt": {
                Map<String, Object> order = order(r.get("orderNo"), r.get("userAccId"));
                if (status(order) != 21) {
                    throw new AppServer.Refusal("200004", "该订单还未发货");
                }
                setStatus(order, 22);
                return new JSONObject();
            }
            case "/pay/unifiedorder":
                return unifiedOrder(r.text);
            case "/agsrv/evalution/findProductEvalutionList": {
                List<Map<String, Object>> found = evaluations(r.get("productId"), r.get("evaType"));
                int limit = Math.max(1, number(r.get("limit")));
                JSONObject body = new JSONObject(true);
                body.put("productEvaList", new JSONArray(new ArrayList<>(Operations.page(found, Math.max(1, number(r.get("offset"))), limit))));
                return body;
            }
            case "/agsrv/evalution/findProductEvalutionTypeCount": {
                List<Map<String, Object>> found = evaluations(r.get("productId"), "0");
                BigDecimal sum = BigDecimal.ZERO;
                for (Map<String, Object> one : found) {
                    sum = sum.add(new BigDecimal(String.valueOf(one.get("score"))));
                }
                String average = found.isEmpty() ? "0.0" : sum.divide(new BigDecimal(found.size()), 1, BigDecimal.ROUND_HALF_UP).toPlainString();
                JSONObject body = new JSONObject(true);
                body.put("productEvalateCounts", average + "|" + found.size());
                return body;
            }
            case "/agsrv/datamart/productdetails": {
                Map<String, Object> data = find("dataMall", "id", r.get("commodityId"));
                if (data == null) {
                    throw new AppServer.Refusal("200005", "该商品不存在");
                }
                List<Map<String, Object>> found = evaluations(r.get("commodityId"), "0");
                int sum = 0;
                for (Map<String, Object> one : found) {
                    sum += number(String.valueOf(one.get("score")));
                }
                JSONObject score = new JSONObject(true);
                score.put("allCount", String.valueOf(found.size()));
                score.put("averageScore", found.isEmpty() ? "0" : new BigDecimal(sum).divide(new BigDecimal(found.size()), 0, BigDecimal.ROUND_HALF_UP).toPlainString());
                JSONObject body = new JSONObject(true);
                body.put("commodityInfo", new JSONObject(data));
                body.put("scoreMap", score);
                return body;
            }
            case "/agsrv/consultation/saveConsultation":
                return saveConsultation(r);
            case "/agsrv/standardpurchase/getPaymentAmount":
                return paymentAmount(r);
            case "/agsrv/standardpurchase/updateOrder": {
                Map<String, Object> order = find("standardOrders", "orderNo", r.get("orderNo"));
                if (order == null) {
                    throw new AppServer.Refusal("100404", "该订单不存在");
                }
                order.put("paymentMethod", r.get("paymentMethod"));
                return new JSONObject();
            }
            default:
                return shareFarm(r);
        }
    }

    /** The share farm: listings a user publishes, their orders (bought or leased) and the questions on them. */
    private Object shareFarm(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/shophome/getShopHomeList": {
                Map<String, Object> user = server.accounts.user("useraccid", r.get("userAccId"));
                if (user == null) {
                    throw new AppServer.Refusal("100404", "该用户不存在");
                }
                JSONObject info = new JSONObject(true);
                info.put("userName", user.get("userName"));
                info.put("mobilePhone", user.get("usermobilephone"));
                info.put("headPortrait", Operations.isEmpty(user.get("headPortrait")) ? "" : user.get("headPortrait"));
                return body("personalBaseInfo", info);
            }
            case "/agsrv/sharemanage/getPublishShareBasicData": {
                JSONObject body = new JSONObject(true);
                body.put("shareTypeList", new JSONArray(new ArrayList<>(server.collection("shareTypes"))));
                body.put("unitTypeList", new JSONArray(new ArrayList<>(server.collection("shareUnits"))));
                return body;
            }
            case "/agsrv/sharemanage/publishShareProductMobile":
                return publish(r);
            case "/agsrv/shophome/getActivityListByUser": {
                // the activities the seller published, as the events' rules list them
                AppServer.Request published = new AppServer.Request("/agsrv/activitymanage/getPublishedActivity");
                published.params.putAll(r.params);
                return server.answer(published);
            }
            case "/agsrv/shophome/getShareListByUser": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> listing : server.collection("shareFarms")) {
                    if (r.get("userAccId").equals(listing.get("userAccId")) && number(String.valueOf(listing.get("status"))) == 1) {
                        found.add(listing);
                    }
                }
                return body("shareList", new JSONArray(new ArrayList<>(page(found, r.get("page"), r.get("limit")))));
            }
            case "/agsrv/sharemanage/getUserShare": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> listing : server.collection("shareFarms")) {
                    if (r.get("user").equals(listing.get("userAccId")) && r.get("status").equals(String.valueOf(listing.get("status")))) {
                        found.add(listing);
                    }
                }
                return body("shareList", new JSONArray(new ArrayList<>(page(found, r.get("page"), r.get("limit")))));
            }
            case "/agsrv/sharemanage/offlineAgricultureProduct":
            case "/agsrv/sharemanage/onlineAgricultureProduct": {
                Map<String, Object> listing = listing(r.get("productId"));
                int status = r.path.endsWith("offlineAgricultureProduct") ? 0 : 1;
                if (number(String.valueOf(listing.get("status"))) == status) {
                    throw new AppServer.Refusal("200010", status == 0 ? "该共享已下架" : "该共享已上架");
                }
                listing.put("status", status);
                return new JSONObject();
            }
            case "/sysconf/address/getRegions":
                return body("data", regions(listing(r.get("productId"))));
            case "/agsrv/shared/isAllSharingScope":
                if (!inScope(listing(r.get("productId")), r.get("shippingProvince"), r.get("shippingCity"), r.get("shippingCounty"))) {
                    throw new AppServer.Refusal("200011", "收货地址不在共享范围");
                }
                return new JSONObject();
            case "/agsrv/shared/generateOrders":
                return shareOrders(r);
            case "/agsrv/sellerOrder/pickUpVerification": {
                Map<String, Object> order = find("orders", "orderNo", r.get("orderNo"));
                if (order == null || status(order) != 10 || !r.get("verificationCode").equals(order.get("tickCode"))) {
                    throw new AppServer.Refusal("200012", "提货码不正确");
                }
                return new JSONObject();
            }
            case "/agsrv/sellerOrder/affirmBuyerPickup": {
                Map<String, Object> order = sellerOrder(r.get("orderNo"), r.get("sellerId"));
                if (status(order) != 10) {
                    throw new AppServer.Refusal("200013", "该订单不是待提货订单");
                }
                setStatus(order, 11);
                return new JSONObject();
            }
            case "/agsrv/sellerOrder/affirmShipments": {
                Map<String, Object> order = sellerOrder(r.get("orderNo"), r.get("sellerId"));
                if (status(order) != 20) {
                    throw new AppServer.Refusal("200014", "该订单不是待发货订单");
                }
                Map<String, Object> logistics = new LinkedHashMap<>();
                logistics.put("deliveryCorp", r.get("deliveryCorp"));
                logistics.put("deliveryCorpCode", r.get("deliveryCorpCode"));
                logistics.put("trackingNo", r.get("trackingNo"));
                logistics.put("shipTime", AppServer.now());
                order.put("logistics", logistics);
                setStatus(order, 21);
                return new JSONObject();
            }
            case "/agsrv/sellerOrder/getLogisticsInfo": {
                Map<String, Object> order = find("orders", "orderNo", r.get("orderNo"));
                if (order == null || !(order.get("logistics") instanceof Map)) {
                    throw new AppServer.Refusal("200015", "该订单暂无物流信息");
                }
                // No carrier is asked here: the answer is the shipment the seller recorded.
                JSONObject logistics = new JSONObject(true);
                logistics.putAll((Map<String, Object>) order.get("logistics"));
                logistics.put("logisticsInfoString", "卖家已发货（" + logistics.get("shipTime") + "）");
                return body("logistics", logistics);
            }
            case "/agsrv/evaluatemanage/mobileEvaluateOrder":
                return evaluateOrder(r, order(r.get("orderNo"), r.get("userAccId")), r.get("evaluateProductStr"));
            case "/fsp/evaluate/evaluateOrder":
                return evaluateOrder(r, order(r.get("orderNo"), r.get("useraccId")), r.get("evaluateProductStr"));
            case "/fsp/evaluate/getProductEvaluateByOrderNo": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> one : server.collection("evaluations")) {
                    if (r.get("orderNo").equals(one.get("orderNo"))) {
                        found.add(0, one);
                    }
                }
                return body("getProductEvaluateByOrderNo", new JSONArray(new ArrayList<>(found)));
            }
            case "/fsp/evaluate/getSellerScoreByOrderNo": {
                Map<String, Object> order = find("orders", "orderNo", r.get("orderNo"));
                if (order == null || Operations.isEmpty(order.get("serviceScore"))) {
                    throw new AppServer.Refusal("200021", "该订单还未评价");
                }
                JSONObject seller = new JSONObject(true);
                seller.put("accordStore", number(String.valueOf(order.get("accordStore"))));
                seller.put("serviceScore", number(String.valueOf(order.get("serviceScore"))));
                return body("evaluateSeller", seller);
            }
            case "/fsp/evaluate/addAdditionEvaContent": {
                Map<String, Object> evaluation = find("evaluations", "id", r.get("evaluateProductId"));
                if (evaluation == null) {
                    throw new AppServer.Refusal("100404", "该评价不存在");
                }
                if (Operations.isEmpty(r.get("content"))) {
                    throw new AppServer.Refusal("100001", "请填写追加内容");
                }
                if (!Operations.isEmpty(evaluation.get("additionContent"))) {
                    throw new AppServer.Refusal("200022", "已追加过评价");
                }
                evaluation.put("additionContent", r.get("content"));
                evaluation.put("additionTime", AppServer.now());
                return new JSONObject();
            }
            case "/fsp/store/storemng/isStored":
                return body("data", String.valueOf(!stored(r).isEmpty()));
            case "/fsp/store/storemng/cancelStore": {
                List<Map<String, Object>> found = stored(r);
                if (found.isEmpty()) {
                    throw new AppServer.Refusal("100404", "该收藏不存在");
                }
                server.collection("stores").removeAll(found);
                return new JSONObject();
            }
            case "/agsrv/merchantmanage/showMerchantHome": {
                List<Map<String, Object>> goods = merchantGoods(r.get("merchantId"), false);
                if (goods.isEmpty()) {
                    throw new AppServer.Refusal("100404", "该商家不存在");
                }
                JSONObject body = new JSONObject(true);
                body.put("merchantInfo", goods.get(0).get("merchant"));
                body.put("commodityCount", String.valueOf(goods.size()));
                return body;
            }
            case "/agsrv/datamart/getAllAndHandpick": {
                List<Map<String, Object>> goods = merchantGoods(r.get("merchantId"), "2".equals(r.get("type")));
                int limit = Math.max(1, number(r.get("limit")));
                int from = Math.min(goods.size(), Math.max(0, number(r.get("offset"))));
                return body("goodsList", new JSONArray(new ArrayList<>(goods.subList(from, Math.min(goods.size(), from + limit)))));
            }
            case "/agsrv/myconsultation/getMyConsultation":
                return myConsultations("consultMenId", r);
            case "/agsrv/myconsultation/getMyReply":
                return myConsultations("replyMenId", r);
            case "/agsrv/myconsultation/reply": {
                Map<String, Object> consult = find("productConsultations", "id", r.get("id"));
                if (consult == null) {
                    throw new AppServer.Refusal("100404", "该咨询不存在");
                }
                if (Operations.isEmpty(r.get("replyContent"))) {
                    throw new AppServer.Refusal("100001", "请输入回复内容");
                }
                if (number(String.valueOf(consult.get("replyStatus"))) == 1) {
                    throw new AppServer.Refusal("200016", "该咨询已回复");
                }
                consult.put("replyContent", r.get("replyContent"));
                consult.put("replyTime", AppServer.now());
                consult.put("replyStatus", 1);
                return new JSONObject();
            }
            default:
                return null;
        }
    }

    /** The person's collections ("stores", kept by /fsp/store/storemng/store) of one content. */
    private List<Map<String, Object>> stored(AppServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> store : server.collection("stores")) {
            if (r.get("user").equals(store.get("user")) && r.get("contentId").equals(store.get("contentId"))) {
                found.add(store);
            }
        }
        return found;
    }

    /** A merchant's data-mall items (all, or the handpicked ones). */
    private List<Map<String, Object>> merchantGoods(String merchantId, boolean handpicked) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : server.collection("dataMall")) {
            Object merchant = item.get("merchant");
            if (merchant instanceof Map && merchantId.equals(((Map<?, ?>) merchant).get("id"))
                    && (!handpicked || "1".equals(item.get("handpick")))) {
                found.add(item);
            }
        }
        return found;
    }

    private Map<String, Object> listing(String id) {
        Map<String, Object> listing = find("shareFarms", "id", id);
        if (listing == null) {
            throw new AppServer.Refusal("100404", "该共享不存在");
        }
        return listing;
    }

    private Map<String, Object> sellerOrder(String orderNo, String sellerId) {
        Map<String, Object> order = find("orders", "orderNo", orderNo);
        if (order == null || !sellerId.equals(order.get("sellerId"))) {
            throw new AppServer.Refusal("200008", "订单不存在");
        }
        return order;
    }

    private static <T> List<T> page(List<T> found, String page, String limit) {
        int size = number(limit);
        if (size <= 0) {
            return found;
        }
        return Operations.page(found, Math.max(1, number(page)), size);
    }

    /** A listing as AddShareFarmActivity sends it: new, or the seller's own listing edited (productId). */
    private JSONObject publish(AppServer.Request r) {
        if (find("users", "useraccid", r.get("userId")) == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        List<String> shareTypes = Arrays.asList(r.get("shareType").split(","));
        List<String> modes = Arrays.asList(r.get("deliveryMode").split(","));
        for (String field : new String[]{"name", "type", "shareType", "deliveryMode", "productNum", "mainImage", "introduce"}) {
            if (Operations.isEmpty(r.get(field))) {
                throw new AppServer.Refusal("100001", "请完善共享信息");
            }
        }
        if ((shareTypes.contains("30021") && (Operations.isEmpty(r.get("sharePrice")) || Operations.isEmpty(r.get("securityDeposit"))))
                || (shareTypes.contains("30022") && Operations.isEmpty(r.get("salePrice")))) {
            throw new AppServer.Refusal("100001", "请填写价格");
        }
        Map<String, Object> listing;
        if (r.get("productId").isEmpty()) {
            listing = new LinkedHashMap<>();
            String id = server.newId();
            listing.put("id", "sf-" + id);
            listing.put("product_SN", "SN-sf-" + id);
            listing.put("userAccId", r.get("userId"));
            listing.put("saleNum", "0");
            listing.put("status", 1);
            listing.put("createTime", AppServer.now());
            server.collection("shareFarms").add(0, listing);
        } else {
            listing = listing(r.get("productId"));
            if (!r.get("userId").equals(listing.get("userAccId"))) {
                throw new AppServer.Refusal("200009", "只能编辑自己的共享");
            }
        }
        Map<String, Object> type = find("shareTypes", "code", r.get("type"));
        Map<String, Object> unit = find("shareUnits", "code", r.get("unit"));
        String unitName = unit == null ? "" : String.valueOf(unit.get("name"));
        listing.put("name", r.get("name"));
        listing.put("typeCode", r.get("type"));
        listing.put("type", Map.of("code", r.get("type"), "name", type == null ? "" : type.get("name")));
        listing.put("unit", Map.of("code", r.get("unit"), "name", unitName));
        List<Map<String, Object>> shareType = new ArrayList<>();
        List<Map<String, Object>> prices = new ArrayList<>();
        if (shareTypes.contains("30022")) {
            shareType.add(Map.of("code", "30022", "name", "出售"));
            prices.add(Map.of("attrName", "出售", "price", r.get("salePrice"), "unit", unitName));
        }
        if (shareTypes.contains("30021")) {
            shareType.add(0, Map.of("code", "30021", "name", "共享"));
            prices.add(Map.of("attrName", "共享", "price", r.get("sharePrice"), "unit", unitName));
        }
        listing.put("shareType", shareType);
        listing.put("agricultureProductPriceList", prices);
        listing.put("price", shareTypes.contains("30022") ? r.get("salePrice") : r.get("sharePrice"));
        listing.put("ensureMoney", shareTypes.contains("30021") ? r.get("securityDeposit") : "0");
        listing.put("productNum", r.get("productNum"));
        List<Map<String, Object>> deliveryMode = new ArrayList<>();
        if (modes.contains("702")) {
            deliveryMode.add(Map.of("code", "702", "name", "快递"));
        }
        if (modes.contains("703")) {
            deliveryMode.add(Map.of("code", "703", "name", "自提"));
        }
        listing.put("deliveryMode", deliveryMode);
        listing.put("hasPostMethod", modes.contains("702") ? "1" : "0");
        listing.put("hasTakenMethod", modes.contains("703") ? "1" : "0");
        listing.put("retentionAddress", modes.contains("703") ? r.get("retentionAddress") : "");
        listing.put("deliveryModeDesc", modes.contains("703") ? "自提地址：" + r.get("retentionAddress") : "快递配送");
        listing.put("isFreePostage", r.get("isFreePostage"));
        listing.put("postage", "0".equals(r.get("isFreePostage")) ? r.get("postage") : "0");
        listing.put("shareScopeFlag", r.get("shareScopeFlag"));
        listing.put("shareScopeJson", "1".equals(r.get("shareScopeFlag")) ? null : r.get("agricultureProductShareScopes"));
        listing.put("productImageList", List.of(Map.of("image", r.get("mainImage"))));
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (String picture : r.get("pictures").split(",")) {
            if (!picture.isEmpty()) {
                pictures.add(Map.of("image", picture));
            }
        }
        listing.put("agricultureProductDescImageList", pictures);
        listing.put("introduce", r.get("introduce"));
        return new JSONObject();
    }

    /** A listing's sharing scope as a tree of provinces, cities and counties (none: nationwide). */
    private static JSONArray regions(Map<String, Object> listing) {
        Map<String, JSONObject> provinces = new LinkedHashMap<>();
        if ("0".equals(String.valueOf(listing.get("shareScopeFlag"))) && !Operations.isEmpty(listing.get("shareScopeJson"))) {
            for (Object one : JSON.parseArray(String.valueOf(listing.get("shareScopeJson")))) {
                JSONObject scope = (JSONObject) one;
                JSONObject province = provinces.computeIfAbsent(scope.getString("provinceName"), name -> region(scope.getString("provinceCode"), name));
                if (!Operations.isEmpty(scope.getString("cityName"))) {
                    JSONObject city = null;
                    for (Object c : province.getJSONArray("childrenList")) {
                        if (scope.getString("cityName").equals(((JSONObject) c).getString("name"))) {
                            city = (JSONObject) c;
                        }
                    }
                    if (city == null) {
                        city = region(scope.getString("cityCode"), scope.getString("cityName"));
                        province.getJSONArray("childrenList").add(city);
                    }
                    if (!Operations.isEmpty(scope.getString("countyName"))) {
                        city.getJSONArray("childrenList").add(region(scope.getString("countyCode"), scope.getString("countyName")));
                    }
                }
            }
        }
        return new JSONArray(new ArrayList<>(provinces.values()));
    }

    private static JSONObject region(String code, String name) {
        JSONObject region = new JSONObject(true);
        region.put("code", code);
        region.put("name", name);
        region.put("checked", true);
        region.put("childrenList", new JSONArray());
        return region;
    }

    /** Whether an address (province, city, county names) lies in a listing's sharing scope. */
    private static boolean inScope(Map<String, Object> listing, String province, String city, String county) {
        if (!"0".equals(String.valueOf(listing.get("shareScopeFlag")))) {
            return true;
        }
        JSONArray scopes = Operations.isEmpty(listing.get("shareScopeJson")) ? new JSONArray() : JSON.parseArray(String.valueOf(listing.get("shareScopeJson")));
        for (Object one : scopes) {
            JSONObject scope = (JSONObject) one;
            if (province.equals(scope.getString("provinceName")) && ("true".equals(scope.getString("provinceChecked"))
                    || (city.equals(scope.getString("cityName")) && ("true".equals(scope.getString("cityChecked"))
                    || county.equals(scope.getString("countyName")))))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A share-farm order a seller, as SubmitOrderShareActivity sends it (orderType 3 buy, 2 lease): the price is the
     * listing's of that kind, times the quantity (and, leased, the units), plus its postage when posted to an address
     * in its sharing scope; a pick-up order gets a pick-up code.
     */
    private JSONObject shareOrders(AppServer.Request r) {
        if (find("users", "useraccid", r.get("buyerId")) == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        JSONArray orders = JSON.parseArray(r.get("orderVOList"));
        if (orders == null || orders.isEmpty()) {
            throw new AppServer.Refusal("200006", "订单不能为空");
        }
        String attrName = "2".equals(r.get("orderType")) ? "共享" : "出售";
        JSONArray numbers = new JSONArray();
        for (Object one : orders) {
            JSONObject vo = (JSONObject) one;
            boolean posted = "2".equals(vo.getString("shippingType"));
            Map<String, Object> order = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object itemObject : vo.getJSONArray("orderItemVOList")) {
                JSONObject itemVO = (JSONObject) itemObject;
                Map<String, Object> listing = listing(itemVO.getString("productId"));
                if (number(String.valueOf(listing.get("status"))) != 1) {
                    throw new AppServer.Refusal("200007", "该共享已下架");
                }
                if (r.get("buyerId").equals(listing.get("userAccId"))) {
                    throw new AppServer.Refusal("200017", "不能购买自己发布的共享");
                }
                if (posted ? !"1".equals(listing.get("hasPostMethod")) : !"1".equals(listing.get("hasTakenMethod"))) {
                    throw new AppServer.Refusal("200018", "该共享不支持此交付方式");
                }
                if (posted && !inScope(listing, r.get("shippingProvince"), r.get("shippingCity"), r.get("shippingCounty"))) {
                    throw new AppServer.Refusal("200011", "收货地址不在共享范围");
                }
                String price = null;
                for (Object p : (List<?>) listing.get("agricultureProductPriceList")) {
                    if (attrName.equals(((Map<?, ?>) p).get("attrName"))) {
                        price = String.valueOf(((Map<?, ?>) p).get("price"));
                    }
                }
                if (price == null) {
                    throw new AppServer.Refusal("200019", "该共享不支持" + attrName);
                }
                int quantity = Math.max(1, number(itemVO.getString("quantity")));
                int units = "共享".equals(attrName) ? Math.max(1, number(itemVO.getString("unitMumber"))) : 1;
                BigDecimal postage = posted && "0".equals(listing.get("isFreePostage")) ? new BigDecimal(String.valueOf(listing.get("postage"))) : BigDecimal.ZERO;
                total = total.add(new BigDecimal(price).multiply(new BigDecimal(quantity * units))).add(postage);
                order.put("freightPriceOrigin", postage.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                order.put("freightPriceReal", order.get("freightPriceOrigin"));
                order.put("sellerId", listing.get("userAccId"));
                order.put("pickupAddress", listing.get("retentionAddress"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("productId", listing.get("id"));
                item.put("productName", listing.get("name"));
                item.put("productImg", itemVO.getString("productImg"));
                item.put("commodityType", itemVO.getString("commodityType"));
                item.put("attrName", attrName);
                item.put("price", price);
                item.put("quantity", String.valueOf(quantity));
                item.put("unitMumber", String.valueOf(units));
                item.put("rentDate", itemVO.getString("rentDate"));
                items.add(item);
            }
            String orderNo = "NO" + System.currentTimeMillis() + server.newId();
            order.put("orderNo", orderNo);
            order.put("kind", "share");
            order.put("orderType", r.get("orderType"));
            order.put("buyerId", r.get("buyerId"));
            order.put("buyerName", r.get("buyerName"));
            for (String field : new String[]{"sellerName", "sellerLogo", "sellerPhone", "shippingType", "paymentType", "tip"}) {
                order.put(field, vo.get(field));
            }
            order.put("consignee", posted ? r.get("consignee") : "");
            order.put("shippingPhone", posted ? r.get("shippingPhone") : "");
            order.put("shippingAddress", posted ? String.join(" ", r.get("shippingProvince"), r.get("shippingCity"),
                    r.get("shippingCounty"), r.get("shippingDetail")) : "");
            order.put("totalEnsureMoney", r.get("totalEnsureMoney"));
            order.put("orderItems", items);
            order.put("totalPriceOrigin", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.put("totalPriceReal", order.get("totalPriceOrigin"));
            if (!posted) {
                order.put("tickCode", String.valueOf(100000 + Math.floorMod(orderNo.hashCode(), 900000)));
            }
            order.put("createTime", AppServer.now());
            setStatus(order, 29);
            server.collection("orders").add(0, order);
            numbers.add(orderNo);
        }
        return body("orderNoList", numbers);
    }

    /**
     * A buyer's evaluation of a finished order (done, or picked up): one evaluation a product in "evaluations"
     * (evaType 1 good for 4-5 stars, 2 fair for 3, 3 poor for less), the seller's scores on the order.
     */
    private JSONObject evaluateOrder(AppServer.Request r, Map<String, Object> order, String evaluateProductStr) {
        if (status(order) != 22 && status(order) != 11) {
            throw new AppServer.Refusal("200020", "该订单不能评价");
        }
        for (String score : new String[]{r.get("accordStore"), r.get("serviceScore")}) {
            if (number(score) < 1 || number(score) > 5) {
                throw new AppServer.Refusal("100001", "请给店铺描述和服务态度打分");
            }
        }
        Map<String, Object> buyer = server.accounts.user("useraccid", String.valueOf(order.get("buyerId")));
        for (Object one : JSON.parseArray(evaluateProductStr)) {
            JSONObject vo = (JSONObject) one;
            int score = number(vo.getString("score"));
            if (score < 1 || score > 5 || Operations.isEmpty(vo.getString("content"))) {
                throw new AppServer.Refusal("100001", "请给商品做出评价或评分");
            }
            Map<String, Object> evaluation = new LinkedHashMap<>();
            evaluation.put("id", server.newId());
            evaluation.put("orderNo", order.get("orderNo"));
            evaluation.put("productId", vo.getString("productId"));
            evaluation.put("attrName", vo.getString("atrrName"));
            evaluation.put("evaType", score >= 4 ? "1" : score == 3 ? "2" : "3");
            evaluation.put("score", score);
            evaluation.put("content", vo.getString("content"));
            evaluation.put("evaluatePerson", buyer == null ? "" : buyer.get("userName"));
            evaluation.put("isAnonymity", "1".equals(r.get("isAnonymity")));
            evaluation.put("evaluateTime", AppServer.now());
            server.collection("evaluations").add(0, evaluation);
        }
        order.put("accordStore", r.get("accordStore"));
        order.put("serviceScore", r.get("serviceScore"));
        setStatus(order, 23);
        return new JSONObject();
    }

    /** Questions on shared products asked by (or put to) a user, each with its product as "instance". */
    private JSONObject myConsultations(String field, AppServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> consult : server.collection("productConsultations")) {
            if (r.get("user").equals(consult.get(field))) {
                JSONObject row = new JSONObject(consult);
                Map<String, Object> listing = find("shareFarms", "id", String.valueOf(consult.get("productId")));
                if (listing != null) {
                    row.put("instance", Map.of("name", listing.get("name"),
                            "productImageList", listing.get("productImageList") == null ? List.of() : listing.get("productImageList")));
                }
                found.add(row);
            }
        }
        return body("consultations", new JSONArray(new ArrayList<>(page(found, r.get("page"), r.get("limit")))));
    }

    /** A product's evaluations ("evaluations"), of one type ("evaType"; "0" or none: all). */
    private List<Map<String, Object>> evaluations(String productId, String evaType) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> one : server.collection("evaluations")) {
            if (String.valueOf(one.get("productId")).equals(productId)
                    && (Operations.isEmpty(evaType) || "0".equals(evaType) || evaType.equals(String.valueOf(one.get("evaType"))))) {
                found.add(one);
            }
        }
        return found;
    }

    /** A question on a shared product, kept in "productConsultations" with the asker's and the seller's phones. */
    private JSONObject saveConsultation(AppServer.Request r) {
        if (find("shareFarms", "id", r.get("productId")) == null) {
            throw new AppServer.Refusal("100404", "该商品不存在");
        }
        if (Operations.isEmpty(r.get("consultationTypeCode")) || Operations.isEmpty(r.get("consultContent"))) {
            throw new AppServer.Refusal("100001", "请填写咨询类型和内容");
        }
        Map<String, Object> asker = server.accounts.user("useraccid", r.get("consultMen"));
        Map<String, Object> seller = server.accounts.user("useraccid", r.get("replyMen"));
        Map<String, Object> consult = new LinkedHashMap<>();
        consult.put("id", server.newId());
        consult.put("productId", r.get("productId"));
        consult.put("type", r.get("type"));
        consult.put("consultationTypeCode", r.get("consultationTypeCode"));
        consult.put("consultContent", r.get("consultContent"));
        consult.put("consultMenId", r.get("consultMen"));
        consult.put("consultMen", Map.of("mobilePhone", asker == null ? "" : String.valueOf(asker.get("usermobilephone"))));
        consult.put("replyMenId", r.get("replyMen"));
        consult.put("replyMen", Map.of("mobilePhone", seller == null ? "" : String.valueOf(seller.get("usermobilephone"))));
        consult.put("consultTime", AppServer.now());
        consult.put("replyContent", "");
        consult.put("replyStatus", 0);
        List<Map<String, String>> pictures = new ArrayList<>();
        for (String picture : r.get("pictures").split(",")) {
            if (!picture.isEmpty()) {
                pictures.add(Map.of("pictureVideoId", picture));
            }
        }
        consult.put("pictureList", pictures);
        server.collection("productConsultations").add(0, consult);
        return new JSONObject();
    }

    /** A paid standard's fee, less what the user's coins ("pointTotalValue", COIN_RATE to one yuan) cover when used. */
    private JSONObject paymentAmount(AppServer.Request r) {
        Map<String, Object> standard = find("productStandards", "id", r.get("plantId"));
        if (standard == null) {
            throw new AppServer.Refusal("100404", "该生产标准不存在");
        }
        Map<String, Object> user = server.accounts.user("useraccid", r.get("userAccId"));
        String coins = user == null || Operations.isEmpty(user.get("pointTotalValue")) ? "0" : String.valueOf(user.get("pointTotalValue"));
        BigDecimal fee = new BigDecimal(String.valueOf(standard.get("fee"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal deduction = BigDecimal.ZERO.setScale(2);
        if ("0".equals(r.get("isCurrency"))) {
            deduction = new BigDecimal(coins).divide(new BigDecimal(COIN_RATE), 2, BigDecimal.ROUND_DOWN).min(fee);
        }
        JSONObject body = new JSONObject(true);
        body.put("fee", fee.toPlainString());
        body.put("pointTotalValue", coins);
        body.put("sysDataNbValue", COIN_RATE);
        body.put("actualAmountPaid", deduction.toPlainString());
        body.put("surplusAmount", fee.subtract(deduction).toPlainString());
        return body;
    }

    private JSONObject productInfo(String productId) {
        Map<String, Object> product = find("products", "id", productId);
        if (product == null) {
            throw new AppServer.Refusal("200005", "该商品不存在");
        }
        List<BigDecimal> prices = new ArrayList<>();
        List<BigDecimal> preferential = new ArrayList<>();
        Object priceList = product.get("agricultureProductPriceList");
        if ("1".equals(product.get("priceType")) && priceList instanceof List && !((List<?>) priceList).isEmpty()) {
            for (Object one : (List<?>) priceList) {
                Map<?, ?> price = (Map<?, ?>) one;
                prices.add(new BigDecimal(String.valueOf(price.get("price"))));
                if (!Operations.isEmpty(price.get("preferentialPrice"))) {
                    preferential.add(new BigDecimal(String.valueOf(price.get("preferentialPrice"))));
                }
            }
        } else {
            prices.add(new BigDecimal(String.valueOf(product.get("price"))));
            if (!Operations.isEmpty(product.get("preferentialPrice"))) {
                preferential.add(new BigDecimal(String.valueOf(product.get("preferentialPrice"))));
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("productInfo", new JSONObject(product));
        body.put("lowPrice", prices.stream().min(BigDecimal::compareTo).get().toPlainString());
        body.put("highPrice", prices.stream().max(BigDecimal::compareTo).get().toPlainString());
        body.put("hasPreferentialPrice", preferential.isEmpty() ? "0" : "1");
        if (!preferential.isEmpty()) {
            body.put("lowPreferentialPrice", preferential.stream().min(BigDecimal::compareTo).get().toPlainString());
            body.put("highPreferentialPrice", preferential.stream().max(BigDecimal::compareTo).get().toPlainString());
        }
        return body;
    }

    /** A mall product into the cart: its price is the stored one (of the chosen property, if any). */
    private JSONObject addMallItem(AppServer.Request r) {
        Map<String, Object> product = find("products", "id", r.get("productId"));
        if (product == null) {
            throw new AppServer.Refusal("200005", "该商品不存在");
        }
        int quantity = number(r.get("itemQuantity"));
        if (quantity < 1) {
            throw new AppServer.Refusal("200001", "商品数量不正确");
        }
        String price = String.valueOf(product.get("price"));
        if (!r.get("attrName").isEmpty() && product.get("agricultureProductPriceList") instanceof List) {
            for (Object one : (List<?>) product.get("agricultureProductPriceList")) {
                Map<?, ?> attr = (Map<?, ?>) one;
                if (r.get("attrName").equals(attr.get("attrName"))) {
                    price = String.valueOf(Operations.isEmpty(attr.get("preferentialPrice")) ? attr.get("price") : attr.get("preferentialPrice"));
                }
            }
        }
        Map<?, ?> farm = (Map<?, ?>) product.get("farmInfo");
        Map<String, Object> item = cartEntry(r.get("userAccId"), r.get("productId"), r.get("attrName"), quantity);
        item.put("itemName", product.get("name"));
        item.put("itemSummary", product.get("summary"));
        item.put("itemPrice", price);
        item.put("priceType", product.get("priceType"));
        item.put("postage", product.get("postage"));
        item.put("hasPostMethod", "1");
        item.put("hasTakenMethod", "0");
        item.put("supplierId", product.get("orgAccId"));
        item.put("supplierName", farm == null ? "" : farm.get("name"));
        item.put("supplierLogo", farm == null ? "" : farm.get("logo"));
        item.put("supplierNumber", farm == null ? "" : farm.get("contactNumber"));
        item.put("supplierAddress", farm == null ? "" : farm.get("fullAddress"));
        return new JSONObject();
    }

    /** A data-mall item into the cart, with the stored item's price. */
    private JSONObject addDataItem(AppServer.Request r) {
        Map<String, Object> data = find("dataMall", "id", r.get("itemId"));
        if (data == null) {
            throw new AppServer.Refusal("200005", "该商品不存在");
        }
        Map<?, ?> merchant = (Map<?, ?>) data.get("merchant");
        Map<String, Object> item = cartEntry(r.get("userAccId"), r.get("itemId"), "", Math.max(1, number(r.get("itemQuantity"))));
        item.put("itemName", data.get("title"));
        item.put("itemLogo", data.get("images"));
        item.put("itemSummary", data.get("introduce"));
        item.put("itemPrice", data.get("amount_num"));
        item.put("hasPostMethod", "0");
        item.put("hasTakenMethod", "0");
        item.put("supplierId", merchant.get("id"));
        item.put("supplierName", merchant.get("merchantName"));
        item.put("supplierLogo", merchant.get("headPortrait"));
        item.put("supplierNumber", merchant.get("mobilePhone"));
        item.put("supplierAddress", merchant.get("fullAddress"));
        return new JSONObject();
    }

    /** The user's cart line for this item and property (quantities add up), new if there is none. */
    private Map<String, Object> cartEntry(String userAccId, String itemId, String attrName, int quantity) {
        if (find("users", "useraccid", userAccId) == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        for (Map<String, Object> item : cart(userAccId)) {
            if (itemId.equals(item.get("itemId")) && attrName.equals(item.get("attrName"))) {
                item.put("itemQuantity", String.valueOf(number(String.valueOf(item.get("itemQuantity"))) + quantity));
                return item;
            }
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("shoppingCartItemId", server.newId());
        item.put("userAccId", userAccId);
        item.put("itemId", itemId);
        item.put("attrName", attrName);
        item.put("itemQuantity", String.valueOf(quantity));
        server.collection("cartItems").add(item);
        return item;
    }

    private List<Map<String, Object>> cart(String userAccId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> item : server.collection("cartItems")) {
            if (userAccId.equals(item.get("userAccId"))) {
                mine.add(item);
            }
        }
        return mine;
    }

    private Map<String, Object> cartItem(String userAccId, String id) {
        for (Map<String, Object> item : cart(userAccId)) {
            if (id.equals(item.get("shoppingCartItemId"))) {
                return item;
            }
        }
        throw new AppServer.Refusal("100404", "没有找到该记录");
    }

    /** "1" while the item is still on sale (a product on the shelf, a data item not expired). */
    private String itemStatus(Map<String, Object> item) {
        Map<String, Object> product = find("products", "id", String.valueOf(item.get("itemId")));
        if (product != null) {
            return "0".equals(String.valueOf(product.get("status"))) ? "0" : "1";
        }
        Map<String, Object> data = find("dataMall", "id", String.valueOf(item.get("itemId")));
        if (data == null) {
            return "0";
        }
        return !Operations.isEmpty(data.get("expireDate")) && LocalDate.now().toString().compareTo(String.valueOf(data.get("expireDate"))) > 0 ? "0" : "1";
    }

    private JSONArray cartGroups(String userAccId) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Map<String, Object> item : cart(userAccId)) {
            JSONObject group = groups.computeIfAbsent(String.valueOf(item.get("supplierId")), id -> {
                JSONObject g = new JSONObject(true);
                for (String field : new String[]{"supplierId", "supplierName", "supplierLogo", "supplierNumber", "supplierAddress"}) {
                    g.put(field, item.get(field));
                }
                g.put("shoppingCartItemVOList", new JSONArray());
                return g;
            });
            JSONObject line = new JSONObject(item);
            line.put("status", itemStatus(item));
            group.getJSONArray("shoppingCartItemVOList").add(line);
        }
        return new JSONArray(new ArrayList<>(groups.values()));
    }

    /** One order a seller; each item's price is the stored product's, the total is counted here. */
    private JSONObject generateOrders(AppServer.Request r) {
        if (find("users", "useraccid", r.get("buyerId")) == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        JSONArray orders = JSON.parseArray(r.get("orderVOList"));
        if (orders == null || orders.isEmpty()) {
            throw new AppServer.Refusal("200006", "订单不能为空");
        }
        JSONArray numbers = new JSONArray();
        for (Object one : orders) {
            JSONObject vo = (JSONObject) one;
            Map<String, Object> order = new LinkedHashMap<>();
            String orderNo = "NO" + System.currentTimeMillis() + server.newId();
            order.put("orderNo", orderNo);
            order.put("buyerId", r.get("buyerId"));
            for (String field : new String[]{"sellerId", "sellerName", "sellerLogo", "sellerPhone", "shippingType", "pickupAddress",
                    "paymentType", "tip", "freightPriceOrigin", "freightPriceReal"}) {
                order.put(field, vo.get(field));
            }
            order.put("consignee", r.get("consignee"));
            order.put("shippingPhone", r.get("shippingPhone"));
            order.put("shippingAddress", r.get("shippingAddress"));
            BigDecimal total = new BigDecimal(Operations.isEmpty(vo.get("freightPriceReal")) ? "0" : vo.getString("freightPriceReal"));
            List<Map<String, Object>> items = new ArrayList<>();
            String kind = "mall";
            for (Object itemObject : vo.getJSONArray("orderItemVOList")) {
                JSONObject itemVO = (JSONObject) itemObject;
                Map<String, Object> product = find("products", "id", itemVO.getString("productId"));
                Map<String, Object> data = product == null ? find("dataMall", "id", itemVO.getString("productId")) : null;
                if (product == null && data == null) {
                    throw new AppServer.Refusal("200005", "该商品不存在");
                }
                if (product != null && "0".equals(String.valueOf(product.get("status")))) {
                    throw new AppServer.Refusal("200007", "该农产品已下架");
                }
                kind = product != null ? "mall" : "data";
                String price = product != null ? mallPrice(product, itemVO.getString("attrName")) : String.valueOf(data.get("amount_num"));
                int quantity = Math.max(1, number(itemVO.getString("quantity")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("productId", itemVO.getString("productId"));
                item.put("productName", product != null ? product.get("name") : data.get("title"));
                item.put("productImg", itemVO.getString("productImg"));
                item.put("productDesc", itemVO.getString("productDesc"));
                item.put("commodityType", itemVO.getString("commodityType"));
                item.put("attrName", itemVO.getString("attrName"));
                item.put("price", price);
                item.put("quantity", String.valueOf(quantity));
                items.add(item);
                total = total.add(new BigDecimal(price).multiply(new BigDecimal(quantity)));
            }
            order.put("kind", kind);
            order.put("orderItems", items);
            order.put("totalPriceOrigin", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.put("totalPriceReal", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.put("createTime", AppServer.now());
            order.put("createAt", order.get("createTime"));
            setStatus(order, 29);
            server.collection("orders").add(0, order);
            numbers.add(orderNo);
        }
        return body("orderNoList", numbers);
    }

    private static String mallPrice(Map<String, Object> product, String attrName) {
        if (attrName != null && !attrName.isEmpty() && product.get("agricultureProductPriceList") instanceof List) {
            for (Object one : (List<?>) product.get("agricultureProductPriceList")) {
                Map<?, ?> attr = (Map<?, ?>) one;
                if (attrName.equals(attr.get("attrName"))) {
                    return String.valueOf(Operations.isEmpty(attr.get("preferentialPrice")) ? attr.get("price") : attr.get("preferentialPrice"));
                }
            }
        }
        return String.valueOf(Operations.isEmpty(product.get("preferentialPrice")) ? product.get("price") : product.get("preferentialPrice"));
    }

    private JSONObject orderList(AppServer.Request r, String kind, String queryStatus) {
        return orderList(r, kind, queryStatus, "buyerId");
    }

    /** The orders of one kind whose buyer (or seller: party "sellerId") is the one sent, of a state or all, paged. */
    private JSONObject orderList(AppServer.Request r, String kind, String queryStatus, String party) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : server.collection("orders")) {
            if (kind.equals(order.get("kind")) && r.get(party).equals(order.get(party))
                    && (queryStatus.isEmpty() || queryStatus.equals(String.valueOf(order.get("equalStatus"))))) {
                found.add(order);
            }
        }
        int limit = number(r.get("limit"));
        int page = Math.max(1, number(r.get("page")));
        if (limit > 0) {
            found = Operations.page(found, page, limit);
        }
        return body("orderList", new JSONArray(new ArrayList<>(found)));
    }

    private Map<String, Object> order(String orderNo, String userAccId) {
        Map<String, Object> order = find("orders", "orderNo", orderNo);
        if (order == null || (!userAccId.isEmpty() && !userAccId.equals(order.get("buyerId")))) {
            throw new AppServer.Refusal("200008", "订单不存在");
        }
        return order;
    }

    /** The answer of WeChat's unified order, in WeChat's XML: a prepay id for a stored order that is still to pay. */
    private AppServer.Raw unifiedOrder(String xml) {
        Map<String, String> sent = new LinkedHashMap<>();
        Matcher field = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>").matcher(xml == null ? "" : xml);
        while (field.find()) {
            sent.put(field.group(1), field.group(2) != null ? field.group(2) : field.group(3));
        }
        StringBuilder reply = new StringBuilder("<xml>");
        // The reply rests on the app's own stored orders. An out_trade_no found in neither
        // "orders" nor "standardOrders", or one no longer to pay, gets result_code FAIL. total_fee
        // must also equal the stored totalPriceReal in fen, so "12.50" must come as 1250. WeChat
        // Pay has no view of these records and does not judge a request by them.
        Map<String, Object> order = find("orders", "orderNo", sent.get("out_trade_no"));
        if (order == null) {
            order = find("standardOrders", "orderNo", sent.get("out_trade_no"));
        }
        // Only the presence of appid, mch_id and sign is checked. The signature is never verified
        // and mch_id is never matched to appid. WeChat Pay, by contrast, answers a wrong signature
        // or an appid that does not belong to the mch_id with a failed return.
        if (sent.get("appid") == null || sent.get("mch_id") == null || sent.get("sign") == null) {
            reply.append("<return_code>FAIL</return_code><return_msg>参数格式校验错误</return_msg>");
        } else if (order == null || !isToPay(order)) {
            reply.append("<return_code>SUCCESS</return_code><result_code>FAIL</result_code><err_code_des>")
                    .append(order == null ? "订单不存在" : "该订单已支付或已关闭").append("</err_code_des>");
        } else if (!new BigDecimal(String.valueOf(order.get("totalPriceReal"))).multiply(new BigDecimal(100))
                .setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString().equals(sent.get("total_fee"))) {
            reply.append("<return_code>SUCCESS</return_code><result_code>FAIL</result_code><err_code_des>订单金额不符</err_code_des>");
        } else {
            String prepayId = "wx" + server.newId();
            order.put("prepayId", prepayId);
            // This reply carries no sign field, and it always says trade_type APP whatever
            // trade_type was sent. WeChat Pay signs its answer and echoes the trade type
            // requested.
            reply.append("<return_code>SUCCESS</return_code><return_msg>OK</return_msg><result_code>SUCCESS</result_code>")
                    .append("<appid>").append(sent.get("appid")).append("</appid><mch_id>").append(sent.get("mch_id"))
                    .append("</mch_id><nonce_str>").append(Long.toHexString(System.nanoTime())).append("</nonce_str>")
                    .append("<prepay_id>").append(prepayId).append("</prepay_id><trade_type>APP</trade_type>");
        }
        return new AppServer.Raw("text/xml;charset=utf-8", reply.append("</xml>").toString());
    }

    private static boolean isToPay(Map<String, Object> order) {
        return status(order) == 29 || status(order) == 19 || "0".equals(order.get("paymentStatus"));
    }

    private static int status(Map<String, Object> order) {
        return number(String.valueOf(order.get("equalStatus")));
    }

    static void setStatus(Map<String, Object> order, int status) {
        order.put("equalStatus", status);
        order.put("equalStatusDesc", STATUS.getOrDefault(status, ""));
    }

    Map<String, Object> find(String coll, String field, String value) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value != null && value.equals(String.valueOf(record.get(field)))) {
                    return record;
                }
            }
        }
        return null;
    }

    private static JSONObject body(String key, Object value) {
        JSONObject body = new JSONObject(true);
        body.put(key, value);
        return body;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
