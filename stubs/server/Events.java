// Stand-in for the app's back end: the rules of events (activities) and of comments, on stored records
// (collections "activities", "activitySignUps", "comments"; event types come from seed/j-training.json as
// "activityTypes"). An event's state follows its times (即将开始 / 正在进行 / 已结束) unless its publisher cancelled
// it (已取消); sign-ups are refused for a closed, full or already joined event; only the publisher edits, cancels
// or deletes an event.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Events implements AppServer.Rules {

    private static final String[] STATES = {"即将开始", "正在进行", "已结束"};

    private final AppServer server;

    Events(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/activity/getActivityList":
                body.put("activityTypeList", new JSONArray(new ArrayList<>(server.collection("activityTypes"))));
                return body;
            case "/agsrv/activity/searchActivity": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> event : snapshot("activities")) {
                    if (String.valueOf(event.get("activityName")).contains(r.get("keyWord"))
                            && (r.get("typeCode").isEmpty() || r.get("typeCode").equals(event.get("code")))
                            && (r.get("activityState").isEmpty() || stateCode(event).equals(r.get("activityState")))) {
                        found.add(event);
                    }
                }
                return list(body, "subjectActivities", found, r);
            }
            case "/agsrv/activity/showactivity":
                body.put("activity", shown(event(r.get("activityId"))));
                return body;
            case "/agsrv/activitymanage/editorActivity":
                return edit(r, body);
            case "/agsrv/activitymanage/getPublishedActivity": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> event : snapshot("activities")) {
                    if (r.get("userAccId").equals(event.get("userAccId"))) {
                        found.add(event);
                    }
                }
                return list(body, "subjectActivities", found, r);
            }
            case "/agsrv/activitymanage/cancelActivity":
                own(r).put("cancelled", "1");
                return body;
            case "/agsrv/activitymanage/deleteActivity":
                server.collection("activities").remove(own(r));
                return body;
            case "/agsrv/activitymanage/getEnlist": {
                JSONArray enlist = new JSONArray();
                for (Map<String, Object> signUp : snapshot("activitySignUps")) {
                    if (r.get("activityId").equals(signUp.get("activityId"))) {
                        enlist.add(signUp);
                    }
                }
                body.put("enlist", enlist);
                return body;
            }
            case "/agsrv/activitymanage/signActivity":
                return signUp(r, body);
            case "/agsrv/myactivity/getMyActivityStatistics": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> signUp : snapshot("activitySignUps")) {
                    Map<String, Object> event = find("activities", "id", signUp.get("activityId"));
                    if (r.get("userAccId").equals(signUp.get("userAccId")) && !"999".equals(String.valueOf(signUp.get("status")))
                            && event != null) {
                        Map<String, Object> row = new LinkedHashMap<>(event);
                        row.put("contacts", signUp.get("contacts"));
                        row.put("tel", signUp.get("tel"));
                        found.add(row);
                    }
                }
                return list(body, "subjectActivities", found, r);
            }
            case "/agsrv/myactivity/cancelActivity": {
                Map<String, Object> signUp = mySignUp(r.get("activityId"), r.get("userAccId"));
                if (signUp == null) {
                    throw new AppServer.Refusal("100404", "您没有报名该活动");
                }
                signUp.put("status", 999);
                return body;
            }
            case "/agsrv/mobilelog/browseActivity": {
                Map<String, Object> event = find("activities", "id", r.get("id"));
                if (event != null) {
                    event.put("browseNum", number(event.get("browseNum")) + 1);
                }
                return body;
            }
            case "/agsrv/comment/getCommentList": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> comment : snapshot("comments")) {
                    if (r.get("objectId").equals(comment.get("commentObjectId")) && r.get("commentType").equals(comment.get("commentType"))) {
                        found.add(comment);
                    }
                }
                return list(body, "list", found, r);
            }
            case "/agsrv/comment/publishComment": {
                if (r.get("content").trim().isEmpty()) {
                    throw new AppServer.Refusal("100001", "评论内容不能为空");
                }
                Map<String, Object> user = server.accounts.user("useraccid", r.get("userAccId"));
                if (user == null) {
                    throw new AppServer.Refusal("100003", "请先登录");
                }
                Map<String, Object> comment = new LinkedHashMap<>(r.params);
                comment.put("id", server.newId());
                comment.put("mobilePhone", user.get("usermobilephone"));
                comment.put("praiseNum", "0");
                comment.put("createTime", AppServer.now());
                server.collection("comments").add(0, comment);
                return body;
            }
            case "/agsrv/comment/clickPraise": {
                Map<String, Object> comment = find("comments", "id", r.get("commentId"));
                if (comment == null) {
                    throw new AppServer.Refusal("100404", "没有找到该评论");
                }
                comment.put("praiseNum", String.valueOf(number(comment.get("praiseNum")) + 1));
                return body;
            }
            default:
                return null;
        }
    }

    private JSONObject edit(AppServer.Request r, JSONObject body) {
        if (server.accounts.user("useraccid", r.get("userAccId")) == null) {
            throw new AppServer.Refusal("100003", "请先登录");
        }
        Map<String, Object> type = find("activityTypes", "code", r.get("code"));
        if (r.get("activityName").trim().isEmpty() || type == null) {
            throw new AppServer.Refusal("100001", "请填写活动名称和类型");
        }
        Map<String, Object> event = r.get("activityId").isEmpty() ? new LinkedHashMap<>() : own(r);
        event.putAll(r.params);
        event.remove("activityId");
        event.put("type", new JSONObject(type));
        event.put("activityType", type.get("name"));
        event.put("addressDetail", r.get("provinceName") + r.get("cityName") + r.get("countyName") + r.get("address"));
        event.put("subjectActivityDescImageList", r.get("subjectActivityDescImageList").isEmpty()
                ? new JSONArray() : JSON.parseArray(r.get("subjectActivityDescImageList")));
        if (!event.containsKey("id")) {
            event.put("id", server.newId());
            event.put("createTime", AppServer.now());
            server.collection("activities").add(0, event);
        }
        body.put("activityId", event.get("id"));
        return body;
    }

    private JSONObject signUp(AppServer.Request r, JSONObject body) {
        if (server.accounts.user("useraccid", r.get("userAccId")) == null) {
            throw new AppServer.Refusal("100003", "请先登录");
        }
        Map<String, Object> event = event(r.get("activityId"));
        String state = state(event);
        if (!"1".equals(event.get("isRegister")) || "已取消".equals(state) || "已结束".equals(state)) {
            throw new AppServer.Refusal("100006", "该活动无法报名");
        }
        String deadline = String.valueOf(event.get("registerDeadline"));
        if (!deadline.isEmpty() && !"null".equals(deadline) && AppServer.now().compareTo(deadline) > 0) {
            throw new AppServer.Refusal("100006", "报名已截止");
        }
        if (mySignUp(r.get("activityId"), r.get("userAccId")) != null) {
            throw new AppServer.Refusal("100007", "您已报名该活动");
        }
        int signed = 0;
        for (Map<String, Object> signUp : snapshot("activitySignUps")) {
            if (r.get("activityId").equals(signUp.get("activityId")) && !"999".equals(String.valueOf(signUp.get("status")))) {
                signed++;
            }
        }
        if ("1".equals(event.get("isLimit")) && signed >= number(event.get("num"))) {
            throw new AppServer.Refusal("100008", "报名人数已满");
        }
        Map<String, Object> signUp = new LinkedHashMap<>();
        signUp.put("id", server.newId());
        signUp.put("activityId", r.get("activityId"));
        signUp.put("userAccId", r.get("userAccId"));
        signUp.put("contacts", r.get("name"));
        signUp.put("tel", r.get("tel"));
        signUp.put("status", 0);
        signUp.put("createTime", AppServer.now());
        server.collection("activitySignUps").add(signUp);
        return body;
    }

    private Map<String, Object> mySignUp(String activityId, String userAccId) {
        for (Map<String, Object> signUp : snapshot("activitySignUps")) {
            if (activityId.equals(signUp.get("activityId")) && userAccId.equals(signUp.get("userAccId"))
                    && !"999".equals(String.valueOf(signUp.get("status")))) {
                return signUp;
            }
        }
        return null;
    }

    /** The event that the request's publisher owns, or a refusal. */
    private Map<String, Object> own(AppServer.Request r) {
        Map<String, Object> event = event(r.get("activityId"));
        if (!r.get("userAccId").equals(event.get("userAccId"))) {
            throw new AppServer.Refusal("100009", "只有发布者可以管理该活动");
        }
        return event;
    }

    private Map<String, Object> event(String id) {
        Map<String, Object> event = find("activities", "id", id);
        if (event == null) {
            throw new AppServer.Refusal("100404", "没有找到该活动");
        }
        return event;
    }

    /** "已取消", or the state that the times give now. */
    private static String state(Map<String, Object> event) {
        if ("1".equals(event.get("cancelled"))) {
            return "已取消";
        }
        String now = AppServer.now();
        if (now.compareTo(String.valueOf(event.get("startTime"))) < 0) {
            return STATES[0];
        }
        return now.compareTo(String.valueOf(event.get("endTime"))) <= 0 ? STATES[1] : STATES[2];
    }

    private static String stateCode(Map<String, Object> event) {
        String state = state(event);
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i].equals(state)) {
                return String.valueOf(i);
            }
        }
        return "";
    }

    private static JSONObject shown(Map<String, Object> event) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(event));
        shown.put("activityState", state(event));
        return shown;
    }

    private JSONObject list(JSONObject body, String key, List<Map<String, Object>> found, AppServer.Request r) {
        int limit = (int) number(r.get("limit"));
        int page = Math.max(1, (int) number(r.get("page")));
        if (limit > 0) {
            found = Operations.page(found, page, limit);
        }
        JSONArray rows = new JSONArray();
        for (Map<String, Object> record : found) {
            rows.add(record.containsKey("startTime") && record.containsKey("activityName") ? shown(record) : record);
        }
        body.put(key, rows);
        return body;
    }

    private List<Map<String, Object>> snapshot(String coll) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private Map<String, Object> find(String coll, String field, Object value) {
        for (Map<String, Object> record : snapshot(coll)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(record.get(field)))) {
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
