// Stand-in for the app's back end: what a person keeps for themself. Collections ("collects": what a detail
// screen stores, listed by store type, cancelled), followed enterprises (the enterprises are catalogue data, seed
// "enterprises"; each answer carries the person's follow state isConcern "1"/"0"), feedback with pictures
// ("feedbacks": the uploaded names sent as "a;b;" come back as feedBackImgs; replyStatus 0 until the back office
// replies) and the history of the questions sent to a group of experts ("groupQuestions", with the experts of the
// question's crop type and research direction it reached).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Personal implements AppServer.Rules {

    private final AppServer server;

    Personal(AppServer server) {
        this.server = server;
    }

    @Override
    public Object answer(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/storemng/store":
                return store(r);
            case "/agsrv/storemng/getUserStores":
                return page(r, "storeList", mine(server.collection("collects"), "user", r.get("user"), "type", r.get("type")), "page");
            case "/agsrv/storemng/cancelStore": {
                List<Map<String, Object>> found = mine(server.collection("collects"), "user", r.get("user"), "contentId", r.get("contentId"));
                found.removeIf(c -> !r.get("type").isEmpty() && !r.get("type").equals(c.get("type")));
                if (found.isEmpty()) {
                    throw new AppServer.Refusal("100404", "该收藏不存在");
                }
                server.collection("collects").removeAll(found);
                return new JSONObject();
            }
            case "/agsrv/enterprise/myEnterpriseList":
                return enterprises(r.get("userAccId"));
            case "/agsrv/enterprise/concernEnterprise":
                return concern(r);
            case "/agsrv/feedback/addFeedBack":
                return addFeedback(r);
            case "/agsrv/feedback/getMyFBs":
                return page(r, "feedBacks", mine(server.collection("feedbacks"), "userAccId", r.get("userAccId"), "", ""), "page");
            case "/agsrv/feedback/getFBInfo": {
                for (Map<String, Object> feedback : server.collection("feedbacks")) {
                    if (r.get("feedBackId").equals(feedback.get("id"))) {
                        JSONObject body = new JSONObject();
                        body.put("feedBack", feedback);
                        return body;
                    }
                }
                throw new AppServer.Refusal("100404", "该反馈不存在");
            }
            case "/agsrv/question/getGroupMessage":
                return page(r, "groupMessageList", groupMessages(r.get("userAccId")), "offset");
            default:
                return null;
        }
    }

    /** Stores a collection once for its person, content and type (storing it again renews it). */
    private Object store(AppServer.Request r) {
        List<Map<String, Object>> collects = server.collection("collects");
        List<Map<String, Object>> found = mine(collects, "user", r.get("user"), "contentId", r.get("contentId"));
        found.removeIf(c -> !r.get("type").equals(c.get("type")));
        collects.removeAll(found);
        Map<String, Object> collect = new LinkedHashMap<>(r.params);
        collect.put("id", server.newId());
        collect.put("createTime", AppServer.now());
        collects.add(0, collect);
        return new JSONObject();
    }

    private Object enterprises(String user) {
        JSONArray list = new JSONArray();
        for (Map<String, Object> enterprise : new ArrayList<>(server.collection("enterprises"))) {
            JSONObject shown = new JSONObject(true);
            shown.putAll(enterprise);
            shown.put("isConcern", follows(user, String.valueOf(enterprise.get("id"))).isEmpty() ? "0" : "1");
            list.add(shown);
        }
        JSONObject body = new JSONObject();
        body.put("enterpriseList", list);
        return body;
    }

    private Object concern(AppServer.Request r) {
        boolean known = false;
        for (Map<String, Object> enterprise : server.collection("enterprises")) {
            known |= r.get("enterpriseId").equals(String.valueOf(enterprise.get("id")));
        }
        if (!known) {
            throw new AppServer.Refusal("100404", "该企业不存在");
        }
        List<Map<String, Object>> follows = follows(r.get("userAccId"), r.get("enterpriseId"));
        if ("1".equals(r.get("isConcern")) && follows.isEmpty()) {
            Map<String, Object> follow = new LinkedHashMap<>();
            follow.put("userAccId", r.get("userAccId"));
            follow.put("enterpriseId", r.get("enterpriseId"));
            follow.put("createTime", AppServer.now());
            server.collection("enterpriseFollows").add(follow);
        } else if ("0".equals(r.get("isConcern"))) {
            server.collection("enterpriseFollows").removeAll(follows);
        }
        return new JSONObject();
    }

    private List<Map<String, Object>> follows(String user, String enterpriseId) {
        return mine(server.collection("enterpriseFollows"), "userAccId", user, "enterpriseId", enterpriseId);
    }

    private Object addFeedback(AppServer.Request r) {
        if (r.get("fbContent").trim().isEmpty()) {
            throw new AppServer.Refusal("100001", "请填写反馈内容");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("id", server.newId());
        feedback.put("userAccId", r.get("userAccId"));
        feedback.put("fbContent", r.get("fbContent"));
        JSONArray imgs = new JSONArray();
        for (String name : r.get("imgs").split(";")) {
            if (!name.isEmpty()) {
                JSONObject img = new JSONObject();
                img.put("imgID", name);
                imgs.add(img);
            }
        }
        feedback.put("feedBackImgs", imgs);
        feedback.put("replyStatus", 0);
        feedback.put("createTime", AppServer.now());
        server.collection("feedbacks").add(0, feedback);
        return new JSONObject();
    }

    /** The person's group questions, each with the experts of its crop type and research direction. */
    private List<Map<String, Object>> groupMessages(String user) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> question : mine(server.collection("groupQuestions"), "userAccId", user, "", "")) {
            List<String> names = new ArrayList<>();
            for (Map<String, Object> expert : server.collection("experts")) {
                if (String.valueOf(expert.get("eClassCode")).equals(question.get("typeCode"))
                        && String.valueOf(expert.get("rDirectCode")).equals(question.get("areaCode"))) {
                    names.add(String.valueOf(expert.get("expertName")));
                }
            }
            Map<String, Object> message = new LinkedHashMap<>(question);
            message.put("createAt", question.get("createTime"));
            message.put("sendCount", String.valueOf(names.size()));
            message.put("expertsName", String.join("、", names));
            message.put("imgs", String.valueOf(question.getOrDefault("imgs", "")).replace(';', ',').replaceAll(",$", ""));
            shown.add(message);
        }
        return shown;
    }

    /** The records whose field equals the value (and whose second field equals the second value, when named). */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> coll, String field, String value,
                                                  String field2, String value2) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (coll) {
            for (Map<String, Object> record : coll) {
                if (value.equals(record.get(field)) && (field2.isEmpty() || value2.equals(String.valueOf(record.get(field2))))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static Object page(AppServer.Request r, String key, List<Map<String, Object>> found, String pageField) {
        int limit = number(r.get("limit"), 10);
        JSONObject body = new JSONObject();
        body.put(key, new JSONArray(new ArrayList<>(Operations.page(found, Math.max(1, number(r.get(pageField), 1)), limit))));
        return body;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
