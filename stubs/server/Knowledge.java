// Stand-in for the app's back end: the rules of the knowledge screens that the generic routes can't
// express. The technology list is filtered and sorted (sortType 1 newest, 2 most read); experience posts
// ("experiences") are written by logged-in users, take the writer's name and are edited or deleted by their
// writer only; a pesticide's similar pesticides are the others of its type; a like of a farming-service article
// (itemType 4) or an experience (itemType 11) is stored once a user (in "operActions", as the other likes) and
// raises the item's praiseNum, which comes back as totalNum; a farming-information article counts its views.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Knowledge implements AppServer.Rules {

    private final AppServer server;

    Knowledge(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/admin/technology/technologySearchList":
                return technologies(r, body);
            case "/agsrv/mobilelog/browseServiceInfo": {
                Map<String, Object> info = find("agriInfo", r.get("id"));
                if (info != null) {
                    info.put("browseNum", number(info.get("browseNum")) + 1);
                }
                return body;
            }
            case "/agsrv/experience/saveExperienceExchange":
                return saveExperience(r, body);
            case "/agsrv/experience/deleteExperience":
                server.collection("experiences").remove(ownExperience(r));
                return body;
            case "/agsrv/pesticide/getpesticidedetail": {
                Map<String, Object> pesticide = find("pesticides", r.get("id"));
                if (pesticide == null) {
                    throw new AppServer.Refusal("100404", "没有找到该农药");
                }
                JSONArray similar = new JSONArray();
                for (Map<String, Object> other : snapshot("pesticides")) {
                    if (other != pesticide && typeCode(other).equals(typeCode(pesticide))) {
                        similar.add(other);
                    }
                }
                body.put("pesticideList", similar);
                return body;
            }
            case "/agsrv/commonoper/operAction":
                return praise(r, body);
            default:
                return null;
        }
    }

    private JSONObject technologies(AppServer.Request r, JSONObject body) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : snapshot("technologies")) {
            if (String.valueOf(t.get("title")).contains(r.get("keywords"))
                    && (r.get("eClassCode").isEmpty() || r.get("eClassCode").equals(t.get("eClassCode")))
                    && (r.get("rDirectCode").isEmpty() || r.get("rDirectCode").equals(t.get("rDirectCode")))) {
                found.add(t);
            }
        }
        if ("1".equals(r.get("sortType"))) {
            found.sort(Comparator.comparing((Map<String, Object> t) -> String.valueOf(t.get("publishDate"))).reversed());
        } else if ("2".equals(r.get("sortType"))) {
            found.sort(Comparator.comparing((Map<String, Object> t) -> number(t.get("pageView"))).reversed());
        }
        int limit = (int) number(r.get("limit"));
        int page = Math.max(1, (int) number(r.get("page")));
        if (limit > 0) {
            found = Operations.page(found, page, limit);
        }
        body.put("list", new JSONArray(new ArrayList<>(found)));
        return body;
    }

    private JSONObject saveExperience(AppServer.Request r, JSONObject body) {
        Map<String, Object> user = server.accounts.user("useraccid", r.get("userAccId"));
        if (user == null) {
            throw new AppServer.Refusal("100003", "请先登录");
        }
        if (r.get("title").trim().isEmpty() || r.get("content").trim().isEmpty()) {
            throw new AppServer.Refusal("100001", "请填写标题和防治方法");
        }
        Map<String, Object> post = r.get("id").isEmpty() ? new LinkedHashMap<>() : ownExperience(r);
        post.put("title", r.get("title"));
        post.put("controlMethod", r.get("content"));
        post.put("img", r.get("img"));
        post.put("geographicalPosition", r.get("address"));
        if (!post.containsKey("id")) {
            post.put("id", server.newId());
            post.put("userAccId", r.get("userAccId"));
            post.put("userName", user.get("userName"));
            post.put("disPestsWeedsId", r.get("disPestsWeedsId"));
            post.put("praiseNum", "0");
            post.put("createTime", AppServer.now());
            server.collection("experiences").add(0, post);
        }
        body.put("id", post.get("id"));
        return body;
    }

    /** The experience post that the request names, if the request's user wrote it; else a refusal. */
    private Map<String, Object> ownExperience(AppServer.Request r) {
        Map<String, Object> post = find("experiences", r.get("id"));
        if (post == null) {
            throw new AppServer.Refusal("100404", "没有找到该经验");
        }
        if (!r.get("userAccId").equals(post.get("userAccId"))) {
            throw new AppServer.Refusal("100009", "只能修改自己的经验");
        }
        return post;
    }

    /** A like of a farming-service article or an experience; other actions are not ours (null). */
    private Object praise(AppServer.Request r, JSONObject body) {
        String coll = "4".equals(r.get("itemType")) ? "serviceInfos" : "11".equals(r.get("itemType")) ? "experiences" : null;
        if (coll == null || !"2".equals(r.get("actionType"))) {
            return null;
        }
        Map<String, Object> item = find(coll, r.get("itemId"));
        if (item == null) {
            throw new AppServer.Refusal("100404", "没有找到该内容");
        }
        boolean done = false;
        for (Map<String, Object> a : snapshot("operActions")) {
            done |= "2".equals(a.get("actionType")) && r.get("itemType").equals(a.get("itemType"))
                    && r.get("itemId").equals(a.get("itemId")) && r.get("userId").equals(a.get("userId"));
        }
        if (!done) {
            Map<String, Object> a = new LinkedHashMap<>(r.params);
            a.put("createTime", AppServer.now());
            server.collection("operActions").add(a);
            item.put("praiseNum", String.valueOf(number(item.get("praiseNum")) + 1));
        }
        body.put("totalNum", String.valueOf(item.get("praiseNum")));
        return body;
    }

    private static String typeCode(Map<String, Object> pesticide) {
        Object type = pesticide.get("pesticideType");
        return type instanceof Map ? String.valueOf(((Map<?, ?>) type).get("code")) : "";
    }

    private List<Map<String, Object>> snapshot(String coll) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private Map<String, Object> find(String coll, String id) {
        for (Map<String, Object> record : snapshot(coll)) {
            if (!id.isEmpty() && id.equals(String.valueOf(record.get("id")))) {
                return record;
            }
        }
        return null;
    }

    private static long number(Object value) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
