// Stand-in for the app's back end: the rules of trainings, on the catalogue of seed/j-training.json
// ("trainings", with their teacher and times) and stored records ("trainingSigns", "trainingAttentions",
// "trainingEvaluations", and the field trainings that users initiate, "siteTrainings", with their sign-ins
// "siteTrainingSigns"); also the catalogue's training videos ("trainingVideos": by type, hot, key word). A
// training is expired once its last time has passed: it can no longer be joined; a training is evaluated once,
// and only by a user who signed up for it. Each training is answered with the asking user's flags (isSign,
// isEvaluate, isAttention, isExpire).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trainings implements AppServer.Rules {

    private static final String[] CRITERIA = {"courseArrange", "teachMethod", "teachMeans", "expressionSkill", "teachInteraction", "organizeWork"};

    private final AppServer server;

    Trainings(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        String user = r.get("userAccId").isEmpty() ? (r.get("useraccId").isEmpty() ? r.get("userId") : r.get("useraccId")) : r.get("userAccId");
        List<Map<String, Object>> found = new ArrayList<>();
        switch (r.path) {
            case "/training/trainingandsign/getTrainingInCity":
                for (Map<String, Object> train : snapshot("trainings")) {
                    if (String.valueOf(train.get("fullAddress")).contains(r.get("cityName"))) {
                        found.add(train);
                    }
                }
                return list(body, "agriTrainings", found, r.get("page"), r.get("num"), user);
            case "/training/trainingandsign/getTrainingByKeywords":
                for (Map<String, Object> train : snapshot("trainings")) {
                    if (String.valueOf(train.get("title")).contains(r.get("keyWords"))) {
                        found.add(train);
                    }
                }
                return list(body, "agriTrainings", found, r.get("page"), r.get("num"), user);
            case "/training/trainingandsign/getTeacherTraining":
                for (Map<String, Object> train : snapshot("trainings")) {
                    Object teacher = train.get("agriTeacher");
                    if (teacher instanceof Map && r.get("teacherId").equals(String.valueOf(((Map<?, ?>) teacher).get("id")))) {
                        found.add(train);
                    }
                }
                return list(body, "agriTrainings", found, r.get("page"), r.get("num"), user);
            case "/admin/agriclasses/getVideoList": {
                // the 最热 tab sends its own code "hot" as the type together with hotVideo: the type is then no filter
                JSONArray rows = new JSONArray();
                for (Map<String, Object> video : snapshot("trainingVideos")) {
                    boolean typed = r.get("videoType").isEmpty() || !r.get("hotVideo").isEmpty() || r.get("videoType").equals(video.get("typeCode"));
                    if (typed && (r.get("hotVideo").isEmpty() || "1".equals(video.get("hotVideo")))
                            && String.valueOf(video.get("name")).contains(r.get("keyWords"))) {
                        rows.add(new JSONObject(new LinkedHashMap<>(video)));
                    }
                }
                body.put("getVideoList", page(rows, r.get("page"), r.get("num")));
                return body;
            }
            case "/training/trainingandsign/getTrainDetail":
                body.put("agriTraining", flagged(train(r.get("trainId")), user));
                return body;
            case "/training/trainingandsign/sign": {
                loggedIn(user);
                Map<String, Object> train = train(r.get("trainingId"));
                if (expired(train)) {
                    throw new AppServer.Refusal("100006", "培训已过期");
                }
                boolean first = find("trainingSigns", user, r.get("trainingId")) == null;
                if (first) {
                    server.collection("trainingSigns").add(record(user, r.get("trainingId"), "userName", r.get("userName")));
                    train.put("attendanceNum", String.valueOf(signs(r.get("trainingId"))));
                }
                body.put("sign", String.valueOf(first));
                return body;
            }
            case "/training/trainingandsign/getMySignsForMobile":
            case "/admin/trainingandevaluate/allEvaluateList": {
                boolean waiting = r.path.startsWith("/admin");
                for (Map<String, Object> train : snapshot("trainings")) {
                    String id = String.valueOf(train.get("id"));
                    boolean evaluated = find("trainingEvaluations", user, id) != null;
                    if (find("trainingSigns", user, id) != null && !(waiting && evaluated)
                            && (r.get("evaluateStatus").isEmpty() || r.get("evaluateStatus").equals(evaluated ? "1" : "0"))) {
                        found.add(train);
                    }
                }
                return list(body, "agriTrainings", found, r.get("page"), r.get("num").isEmpty() ? r.get("limit") : r.get("num"), user);
            }
            case "/training/trainingandattention/toAddAttention": {
                loggedIn(user);
                String target = r.get("teacherId").isEmpty() ? r.get("trainId") : r.get("teacherId");
                if (target.isEmpty()) {
                    throw new AppServer.Refusal("100001", "请选择关注的培训或讲师");
                }
                Map<String, Object> attention = find("trainingAttentions", user, target);
                if (attention != null) {
                    server.collection("trainingAttentions").remove(attention);
                } else {
                    server.collection("trainingAttentions").add(record(user, target, "type", r.get("teacherId").isEmpty() ? "1" : "2"));
                }
                return body;
            }
            case "/training/trainingandattention/attentionStatus": {
                String target = r.get("teacherId").isEmpty() ? r.get("trainId") : r.get("teacherId");
                body.put("isAttend", find("trainingAttentions", user, target) != null ? "1" : "0");
                return body;
            }
            case "/training/trainingandattention/attentionList": {
                JSONArray rows = new JSONArray();
                for (Map<String, Object> attention : snapshot("trainingAttentions")) {
                    if (user.equals(attention.get("userAccId")) && r.get("type").equals(attention.get("type"))) {
                        JSONObject row = new JSONObject(true);
                        if ("1".equals(attention.get("type"))) {
                            row.put("train", flagged(train(String.valueOf(attention.get("targetId"))), user));
                        } else {
                            row.put("agriTeacher", teacher(String.valueOf(attention.get("targetId"))));
                        }
                        rows.add(row);
                    }
                }
                body.put("attentionList", page(rows, r.get("page"), r.get("limit")));
                return body;
            }
            case "/training/trainingandevaluate/evaluateForTrain":
            case "/admin/trainingandevaluate/evaluateForTrain": {
                loggedIn(user);
                train(r.get("trainId"));
                if (find("trainingSigns", user, r.get("trainId")) == null) {
                    throw new AppServer.Refusal("100010", "您没有参加该培训，无法评价");
                }
                if (find("trainingEvaluations", user, r.get("trainId")) != null) {
                    throw new AppServer.Refusal("100011", "您已评价过该培训");
                }
                Map<String, Object> evaluation = record(user, r.get("trainId"), "createTime", AppServer.now());
                evaluation.putAll(r.params);
                server.collection("trainingEvaluations").add(evaluation);
                return body;
            }
            case "/training/trainingandevaluate/getEvaluateDetails":
            case "/admin/trainingandevaluate/getEvaluateDetails": {
                Map<String, Object> evaluation = find("trainingEvaluations", user, r.get("trainId"));
                if (evaluation == null) {
                    throw new AppServer.Refusal("100404", "暂无评价");
                }
                JSONObject train = new JSONObject(true);
                for (String criterion : CRITERIA) {
                    JSONObject choice = new JSONObject(true);
                    choice.put("code", evaluation.get(criterion + "Code"));
                    train.put(criterion, choice);
                }
                for (String field : new String[]{"suggestion", "trainSuggestion", "scoreForExpertTrain", "scoreForTrainContent", "scoreForSponsor"}) {
                    train.put(field, evaluation.get(field));
                }
                body.put("train", train);
                return body;
            }
            case "/admin/attendancemanage/save": {
                loggedIn(r.get("useraccid"));
                if (r.get("title").trim().isEmpty() || r.get("traindate").isEmpty()) {
                    throw new AppServer.Refusal("100001", "请填写培训名称和日期");
                }
                Map<String, Object> training = new LinkedHashMap<>(r.params);
                training.put("id", server.newId());
                training.put("code", "T" + training.get("id"));
                training.put("createTime", AppServer.now());
                server.collection("siteTrainings").add(0, training);
                body.put("training", training);
                return body;
            }
            case "/admin/attendancemanage/signForApp": {
                Map<String, Object> training = null;
                for (Map<String, Object> site : snapshot("siteTrainings")) {
                    if (r.get("traincode").equals(site.get("code"))) {
                        training = site;
                    }
                }
                if (training == null) {
                    throw new AppServer.Refusal("100404", "培训编号不存在");
                }
                if (find("siteTrainingSigns", r.get("phoneNumber"), r.get("traincode")) != null) {
                    throw new AppServer.Refusal("100007", "该手机号已签到");
                }
                server.collection("siteTrainingSigns").add(record(r.get("phoneNumber"), r.get("traincode"), "loginName", r.get("loginName")));
                return body;
            }
            default:
                return null;
        }
    }

    private void loggedIn(String user) {
        if (server.accounts.user("useraccid", user) == null) {
            throw new AppServer.Refusal("100003", "请先登录");
        }
    }

    private Map<String, Object> train(String id) {
        for (Map<String, Object> train : snapshot("trainings")) {
            if (id.equals(String.valueOf(train.get("id")))) {
                return train;
            }
        }
        throw new AppServer.Refusal("100404", "没有找到该培训");
    }

    private Object teacher(String id) {
        for (Map<String, Object> train : snapshot("trainings")) {
            Object teacher = train.get("agriTeacher");
            if (teacher instanceof Map && id.equals(String.valueOf(((Map<?, ?>) teacher).get("id")))) {
                return teacher;
            }
        }
        throw new AppServer.Refusal("100404", "没有找到该讲师");
    }

    /** Past its last time (times as "yyyy-MM-dd" + "HH:mm"). */
    private static boolean expired(Map<String, Object> train) {
        String last = "";
        Object times = train.get("trainingTimes");
        if (times instanceof List) {
            for (Object time : (List<?>) times) {
                Map<?, ?> t = (Map<?, ?>) time;
                String end = t.get("trainDate") + " " + t.get("endTime");
                if (end.compareTo(last) > 0) {
                    last = end;
                }
            }
        }
        return !last.isEmpty() && AppServer.now().compareTo(last) > 0;
    }

    private JSONObject flagged(Map<String, Object> train, String user) {
        String id = String.valueOf(train.get("id"));
        JSONObject shown = new JSONObject(new LinkedHashMap<>(train));
        shown.put("isSign", find("trainingSigns", user, id) != null);
        shown.put("isEvaluate", find("trainingEvaluations", user, id) != null);
        shown.put("isAttention", find("trainingAttentions", user, id) != null);
        shown.put("isExpire", expired(train));
        shown.put("attendanceNum", String.valueOf(signs(id)));
        return shown;
    }

    private JSONObject list(JSONObject body, String key, List<Map<String, Object>> found, String page, String limit, String user) {
        JSONArray rows = new JSONArray();
        for (Map<String, Object> train : found) {
            rows.add(flagged(train, user));
        }
        body.put(key, page(rows, page, limit));
        return body;
    }

    private static JSONArray page(JSONArray rows, String page, String limit) {
        int size = number(limit);
        if (size <= 0) {
            return rows;
        }
        return new JSONArray(new ArrayList<>(Operations.page(rows, Math.max(1, number(page)), size)));
    }

    private int signs(String trainId) {
        int n = 0;
        for (Map<String, Object> sign : snapshot("trainingSigns")) {
            if (trainId.equals(sign.get("targetId"))) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, Object> record(String user, String target, String field, Object value) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userAccId", user);
        record.put("targetId", target);
        record.put(field, value);
        return record;
    }

    private Map<String, Object> find(String coll, String user, String target) {
        for (Map<String, Object> record : snapshot(coll)) {
            if (user.equals(record.get("userAccId")) && target.equals(record.get("targetId"))) {
                return record;
            }
        }
        return null;
    }

    private List<Map<String, Object>> snapshot(String coll) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
