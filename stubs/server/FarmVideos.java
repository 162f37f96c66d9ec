// Stand-in for the app's back end: the farm-video rules. Videos (collection "videos") are published
// by their authors; what a viewer sees of one is worked out from the stored actions: likes and follows
// ("operActions", as /agsrv/commonoper/operAction records them: actionType 2 like, 5 follow of a user, 1 browse),
// favourites ("collects"), comments ("videoComments") and paid orders ("videoOrders"). A paid video is bought
// from the wallet: the pay password must be the user's and the balance (the user's "balance") must cover it.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FarmVideos implements AppServer.Rules {

    private static final String VIDEO = "19";
    private static final String PERSON = "20";

    private final AppServer server;

    FarmVideos(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        String me = r.get("userAccId");
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/agrivideoInfo/getUserIsSelectVideoHobbies":
                body.put("isSelect", find("videoHobbies", "userAccId", me).isEmpty() ? "0" : "1");
                return body;
            case "/agsrv/agrivideoInfo/saveVideoHobbies":
                if (r.get("types").isEmpty()) {
                    throw new AppServer.Refusal("100010", "请至少选择一个兴趣");
                }
                server.collection("videoHobbies").removeAll(find("videoHobbies", "userAccId", me));
                server.collection("videoHobbies").add(record("userAccId", me, "types", r.get("types")));
                return body;
            case "/agsrv/agrivideoInfo/getVideoList": {
                List<Object> list = new ArrayList<>();
                List<String> hobbies = hobbies(me);
                for (Map<String, Object> v : server.collection("videos")) {
                    if (match(v, "secondTypeCode", r.get("secondType")) && match(v, "userAccId", r.get("personId"))
                            && match(v, "videoType", r.get("videoType"))
                            && (!r.get("secondType").isEmpty() || !r.get("personId").isEmpty() || hobbies.isEmpty()
                            || hobbies.contains(String.valueOf(v.get("secondTypeCode"))))) {
                        list.add(view(v, me));
                    }
                }
                return page(body, list, r);
            }
            case "/agsrv/agrivideoInfo/queryDetail":
                body.put("data", view(video(r.get("id")), me));
                return body;
            case "/agsrv/agrivideoInfo/getUploadSignature":
                body.put("signature", "vod-" + me + "-" + server.newId());
                return body;
            case "/agsrv/agrivideoInfo/saveVideo":
                return saveVideo(r, me);
            case "/agsrv/agrivideoInfo/deleteVideo": {
                Map<String, Object> v = video(r.get("id"));
                if (!me.equals(v.get("userAccId"))) {
                    throw new AppServer.Refusal("100011", "只能删除自己的作品");
                }
                server.collection("videos").remove(v);
                return body;
            }
            case "/agsrv/agrivideoInfo/saveComment": {
                if (r.get("content").trim().isEmpty()) {
                    throw new AppServer.Refusal("100012", "请输入评论内容");
                }
                Map<String, Object> v = video(r.get("objectId"));
                Map<String, Object> c = record("id", server.newId(), "objectId", v.get("id"), "objectTitle", v.get("title"), "videoType", v.get("videoType"),
                        "userAccId", me, "userName", userName(me), "content", r.get("content"), "createTime", AppServer.now());
                server.collection("videoComments").add(0, c);
                body.put("comment", c);
                return body;
            }
            case "/agsrv/agriMyVideoInfo/getMyPersonVO": {
                String id = r.get("personId").isEmpty() ? me : r.get("personId");
                Map<String, Object> user = server.accounts.user("useraccid", id);
                if (user == null) {
                    throw new AppServer.Refusal("100404", "用户不存在");
                }
                JSONObject person = person(id, me);
                JSONObject data = new JSONObject(true);
                data.put("id", id);
                data.put("followNum", String.valueOf(person.get("followNum")));
                data.put("fansNum", String.valueOf(person.get("fansNum")));
                data.put("getPraiseNum", String.valueOf(user.getOrDefault("praiseNum", "0")));
                data.put("subUserType", user.get("subUserType"));
                data.put("auditStatus", user.get("auditStatus"));
                body.put("person", person);
                body.put("isExpert", "14".equals(user.get("userType")));
                body.put("consultIsFee", user.getOrDefault("consultIsFee", "0"));
                body.put("data", data);
                return body;
            }
            case "/agsrv/agriMyVideoInfo/getFansList":
            case "/agsrv/agriMyVideoInfo/getFollowList": {
                boolean fans = r.path.endsWith("getFansList");
                String of = r.get("personId").isEmpty() ? me : r.get("personId");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> a : actions("5", PERSON)) {
                    if (of.equals(a.get(fans ? "itemId" : "userId"))) {
                        list.add(person(String.valueOf(a.get(fans ? "userId" : "itemId")), me));
                    }
                }
                return page(body, list, r);
            }
            case "/agsrv/agriMyVideoInfo/getPraiseVideoList":
            case "/agsrv/agriMyVideoInfo/getBuyVideoList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> v : server.collection("videos")) {
                    if (r.path.endsWith("getPraiseVideoList") ? acted(me, "2", VIDEO, v.get("id")) : paid(me, v.get("id"))) {
                        list.add(view(v, me));
                    }
                }
                return page(body, list, r);
            }
            case "/agsrv/agrivideoInfoPay/generatedOrder": {
                Map<String, Object> v = video(r.get("videoId"));
                if (bought(me, v)) {
                    throw new AppServer.Refusal("100013", "您已购买该视频");
                }
                Map<String, Object> order = record("orderNo", "V" + server.newId(), "videoId", v.get("id"),
                        "userAccId", me, "price", v.get("price"), "status", "0", "createTime", AppServer.now());
                server.collection("videoOrders").add(order);
                body.put("order", order);
                return body;
            }
            case "/agsrv/agrivideoInfoPay/buy":
                return buy(r, me);
            case "/agsrv/storemng/isStore":
                body.put("data", String.valueOf(!stored(r).isEmpty()));
                return body;
            case "/agsrv/commonoper/operAction":
                if ("1".equals(r.get("actionType")) || !acted(r.get("userId"), r.get("actionType"), r.get("itemType"), r.get("itemId"))) {
                    Map<String, Object> a = new LinkedHashMap<>(r.params);
                    a.put("createTime", AppServer.now());
                    server.collection("operActions").add(a);
                }
                return body;
            case "/agsrv/commonoper/operActionCancel":
                for (Map<String, Object> a : actions(r.get("actionType"), r.get("itemType"))) {
                    if (r.get("userId").equals(a.get("userId")) && r.get("itemId").equals(a.get("itemId"))) {
                        server.collection("operActions").remove(a);
                    }
                }
                return body;
            default:
                return null;
        }
    }

    private Object saveVideo(AppServer.Request r, String me) {
        Map<String, Object> v = r.get("id").isEmpty() ? new LinkedHashMap<>() : video(r.get("id"));
        if (!v.isEmpty() && !me.equals(v.get("userAccId"))) {
            throw new AppServer.Refusal("100011", "只能修改自己的作品");
        }
        for (String field : new String[]{"title", "videoId", "coverImg"}) {
            if (r.get(field).isEmpty() && Operations.isEmpty(v.get(field))) {
                throw new AppServer.Refusal("100014", "title".equals(field) ? "请输入标题" : "videoId".equals(field) ? "请上传视频" : "请上传封面");
            }
        }
        v.putAll(r.params);
        v.put("playUrl", "http://api.example/FileService/show/" + v.get("videoId"));
        v.putIfAbsent("price", "0");
        if (Operations.isEmpty(v.get("id"))) {
            v.put("id", server.newId());
            v.put("createTime", AppServer.now());
            server.collection("videos").add(0, v);
        }
        JSONObject body = new JSONObject(true);
        body.put("data", view(v, me));
        return body;
    }

    private Object buy(AppServer.Request r, String me) {
        Map<String, Object> order = null;
        for (Map<String, Object> o : find("videoOrders", "orderNo", r.get("orderNo"))) {
            order = o;
        }
        if (order == null || !me.equals(order.get("userAccId"))) {
            throw new AppServer.Refusal("100404", "订单不存在");
        }
        if ("1".equals(order.get("status"))) {
            throw new AppServer.Refusal("100013", "您已购买该视频");
        }
        Map<String, Object> user = server.accounts.user("useraccid", me);
        server.accounts.checkPayPassword(user, r.get("paymentPwd"));
        BigDecimal price = new BigDecimal(String.valueOf(order.get("price")));
        BigDecimal balance = new BigDecimal(Operations.isEmpty(user.get("balance")) ? "0" : String.valueOf(user.get("balance")));
        if (balance.compareTo(price) < 0) {
            throw new AppServer.Refusal("100015", "余额不足");
        }
        user.put("balance", balance.subtract(price).toPlainString());
        order.put("status", "1");
        server.collection("tradeRecords").add(0, record("id", server.newId(), "userAccId", me, "tradeType", "视频购买",
                "amount", "-" + price.toPlainString(), "orderNo", order.get("orderNo"), "createTime", AppServer.now()));
        return new JSONObject();
    }

    /** A video as a viewer sees it: its author, counts and the viewer's own like / purchase. */
    private JSONObject view(Map<String, Object> v, String me) {
        JSONObject view = new JSONObject(new LinkedHashMap<>(v));
        JSONObject type = new JSONObject(true);
        type.put("code", v.get("secondTypeCode"));
        for (Map<String, Object> t : find("videoTypes", "code", String.valueOf(v.get("secondTypeCode")))) {
            type.put("name", t.get("name"));
        }
        view.put("secondType", type);
        view.put("person", person(String.valueOf(v.get("userAccId")), me));
        view.put("praiseNum", String.valueOf(count("operActions", "itemId", v.get("id"), "actionType", "2")));
        view.put("collectNum", String.valueOf(count("collects", "contentId", v.get("id"), "type", VIDEO)));
        view.put("evaluationNum", String.valueOf(count("videoComments", "objectId", v.get("id"), null, null)));
        view.put("isPraise", acted(me, "2", VIDEO, v.get("id")) ? "1" : "0");
        view.put("isBuy", bought(me, v) ? "1" : "0");
        return view;
    }

    private JSONObject person(String id, String me) {
        Map<String, Object> user = server.accounts.user("useraccid", id);
        JSONObject p = new JSONObject(true);
        p.put("userAccId", id);
        p.put("userName", userName(id));
        p.put("headPortrait", user == null ? "" : user.get("headPortrait"));
        p.put("isFollow", acted(me, "5", PERSON, id) ? "1" : "0");
        p.put("fansNum", count("operActions", "itemId", id, "actionType", "5"));
        p.put("followNum", count("operActions", "userId", id, "actionType", "5"));
        p.put("videoNum", count("videos", "userAccId", id, null, null));
        return p;
    }

    private String userName(String id) {
        Map<String, Object> user = server.accounts.user("useraccid", id);
        return user == null ? "" : String.valueOf(user.get("userName"));
    }

    private Map<String, Object> video(String id) {
        for (Map<String, Object> v : find("videos", "id", id)) {
            return v;
        }
        throw new AppServer.Refusal("100404", "视频不存在");
    }

    private List<String> hobbies(String me) {
        List<String> all = new ArrayList<>();
        for (Map<String, Object> h : find("videoHobbies", "userAccId", me)) {
            all.addAll(List.of(String.valueOf(h.get("types")).split(",")));
        }
        return all;
    }

    private boolean bought(String me, Map<String, Object> v) {
        return me.equals(v.get("userAccId")) || new BigDecimal(String.valueOf(v.get("price"))).signum() <= 0 || paid(me, v.get("id"));
    }

    private boolean paid(String me, Object videoId) {
        for (Map<String, Object> o : find("videoOrders", "userAccId", me)) {
            if (String.valueOf(videoId).equals(String.valueOf(o.get("videoId"))) && "1".equals(o.get("status"))) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> stored(AppServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : find("collects", "contentId", r.get("contentId"))) {
            if (r.get("user").equals(s.get("user")) && r.get("type").equals(s.get("type"))) {
                found.add(s);
            }
        }
        return found;
    }

    private List<Map<String, Object>> actions(String actionType, String itemType) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : find("operActions", "actionType", actionType)) {
            if (itemType.equals(a.get("itemType"))) {
                found.add(a);
            }
        }
        return found;
    }

    private boolean acted(String userId, String actionType, String itemType, Object itemId) {
        for (Map<String, Object> a : actions(actionType, itemType)) {
            if (userId.equals(a.get("userId")) && String.valueOf(itemId).equals(a.get("itemId"))) {
                return true;
            }
        }
        return false;
    }

    private int count(String coll, String field, Object value, String field2, String value2) {
        int n = 0;
        for (Map<String, Object> rec : find(coll, field, String.valueOf(value))) {
            if (field2 == null || value2.equals(rec.get(field2))) {
                n++;
            }
        }
        return n;
    }

    private List<Map<String, Object>> find(String coll, String field, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> all = server.collection(coll);
        synchronized (all) {
            for (Map<String, Object> rec : all) {
                if (value.equals(String.valueOf(rec.get(field)))) {
                    found.add(rec);
                }
            }
        }
        return found;
    }

    private static boolean match(Map<String, Object> rec, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(String.valueOf(rec.get(field)));
    }

    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            rec.put((String) pairs[i], pairs[i + 1]);
        }
        return rec;
    }

    private static JSONObject page(JSONObject body, List<Object> list, AppServer.Request r) {
        int limit = r.get("limit").isEmpty() ? 0 : Integer.parseInt(r.get("limit"));
        int page = r.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
        List<Object> shown = list;
        if (limit > 0) {
            shown = Operations.page(list, page, limit);
        }
        body.put("list", new JSONArray(new ArrayList<>(shown)));
        body.put("total", list.size());
        return body;
    }
}
