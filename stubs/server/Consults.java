// Stand-in for the app's back end: the expert consultation rules. An expert's detail with related experts; the
// consultation fee order (unpaid until the payment provider's notice marks it paid); a question to one expert,
// which for a charging expert needs a paid, unused order of this user for this expert; the sessions of a user with
// their messages (a session closes once evaluated or expired); the asker's one evaluation of a session, which
// becomes one of the expert's service evaluations; refund applications on paid sessions. Farming
// questions and their answers: a question ends in a question mark, an answer needs text; the counts of answers
// follow what is stored; a user deletes only his own answers; an answer's share card links to its page. Help:
// the solved questions and past chats like a question (by the key terms of the solved ones), the questions put to
// an expert from the help, and the asker's one rating of such a service.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Consults implements AppServer.Rules {

    private final AppServer server;

    Consults(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/myexpert/myExpertSearchType":
            case "/agsrv/myexpert/myExpertSearchTypeByOrg": {
                JSONObject body = new JSONObject(true);
                body.put("typeList", new JSONArray(new ArrayList<>(server.collection("expertTypes"))));
                body.put("organizations", new JSONArray(new ArrayList<>(server.collection("organizations"))));
                return body;
            }
            case "/agsrv/consultexpertmanage/expertDetails":
                return expertDetails(r.get("id"));
            case "/agsrv/expert/getExpertDetails": {
                JSONObject details = expertDetails(r.get("id"));
                JSONObject body = new JSONObject(true);
                body.put("expert", details.get("expertInfo"));
                body.put("expertList", details.get("relevantList"));
                return body;
            }
            case "/agsrv/expertconsultpay/generatedOrder":
                return generatedOrder(r);
            case "/payment/expertpayresult/instantNotifyDispose":
            case "/agsrv/ecpaycallback/wxPayRecallForMobile":
                return paid(r);
            case "/agsrv/expertconsultpay/consultQuestion":
                return consultQuestion(r);
            case "/agsrv/expertconsultpay/getSessionList":
                return sessionList(r);
            case "/agsrv/expertconsultpay/getSessionDetails":
                return sessionDetails(r.get("consultSessionId"));
            case "/agsrv/im/addMessageInfo":
                return addMessage(r);
            case "/agsrv/consultevaluate/saveEvaluate":
                return evaluate(r);
            case "/agsrv/consultrefundmng/consultApplyRefund":
                return applyRefund(r);
            case "/agsrv/consultrefundmng/consultApplyRefundDetail": {
                JSONObject body = new JSONObject();
                body.put("consultRefundApply", find("consultRefundApplies", "id", r.get("consultRefundApplyId"), "没有找到该退款申请"));
                return body;
            }
            case "/agsrv/expertconsultmng/getExpertConsultReplyList":
                return ecardConsults(r);
            case "/agsrv/expertconsultmng/replyConsult":
                return replyEcardConsult(r);
            case "/agsrv/myexpert/saveMyExpert":
                return saveMyExperts(r);
            case "/agsrv/myexpert/myExpertList":
                return myExperts(r);
            case "/agsrv/myexpert/deleteMyExpert":
                return deleteMyExpert(r.get("myExpertId"));
            case "/agsrv/question/getsimilarquestionlist":
                return similarQuestions(r);
            case "/agsrv/question/getSimilarQuestionDetail": {
                Map<String, Object> question = find("hisQuestions", "id", r.get("id"), "没有找到该问题");
                List<Map<String, Object>> messages = new ArrayList<>();
                for (Map<String, Object> message : server.collection("hisMessages")) {
                    if (question.get("id").equals(message.get("hisQuestionId"))) {
                        messages.add(message);
                    }
                }
                JSONObject body = new JSONObject(true);
                body.put("hisQuestionDetail", question);
                body.put("mes", new JSONArray(new ArrayList<>(messages)));
                return body;
            }
            case "/agsrv/question/saveHisQuestion":
                return saveHisQuestion(r);
            case "/agsrv/question/getAssessId":
                return assessId(r);
            case "/agsrv/question/saveServiceAssess":
                return saveServiceAssess(r);
            case "/agsrv/agritech/questionAutoCompleter4Mobile":
                return questions(r, null, "query", "limit", "");
            case "/agsrv/agritech/showNewQuestions":
                return questions(r, null, "", "limit", "offset");
            case "/agsrv/agritech/showmyquestionlist":
                return questions(r, userById(r.get("id")), "", "limit", "offset");
            case "/agsrv/agritech/addQuestion":
                return addQuestion(r);
            case "/agsrv/agritech/modifyQuestion": {
                Map<String, Object> question = find("techQuestions", "id", r.get("id"), "没有找到该问题");
                question.put("content", r.get("content"));
                question.put("noFormaterContent", r.get("noFormaterContent"));
                return new JSONObject();
            }
            case "/agsrv/agritech/deleteQuestion": {
                Map<String, Object> question = find("techQuestions", "id", r.get("id"), "没有找到该问题");
                server.collection("techQuestions").remove(question);
                server.collection("techAnswers").removeIf(answer -> question.get("id").equals(answer.get("questionId")));
                return new JSONObject();
            }
            case "/agsrv/agritech/showDetails":
                return questionDetails(r);
            case "/agsrv/answer/answerQuestion":
                return answerQuestion(r);
            case "/agsrv/agritech/deleteAnswer": {
                Map<String, Object> answer = find("techAnswers", "id", r.get("id"), "没有找到该回答");
                if (!r.get("useraccId").equals(((Map<?, ?>) answer.get("person")).get("userAccId"))) {
                    throw new AppServer.Refusal("130003", "只能删除自己的回答");
                }
                server.collection("techAnswers").remove(answer);
                countAnswers(find("techQuestions", "id", String.valueOf(answer.get("questionId")), "没有找到该问题"));
                return new JSONObject();
            }
            case "/agsrv/answer/fetchAnswerShareData": {
                Map<String, Object> answer = find("techAnswers", "id", r.get("answerId"), "没有找到该回答");
                JSONObject share = new JSONObject();
                share.put("title", answer.get("title"));
                share.put("introduce", answer.get("wordContent"));
                share.put("imagepath", "");
                share.put("url", "http://" + server.address() + "/bigdata/answer/answerShare?renderType=pl_ercode&answerId="
                        + answer.get("id"));
                return share;
            }
            case "/agsrv/answer/showmyanswerlist": {
                String userId = String.valueOf(userById(r.get("id")).get("id"));
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> answer : server.collection("techAnswers")) {
                    if (userId.equals(answer.get("userId"))) {
                        mine.add(answer);
                    }
                }
                JSONObject body = new JSONObject();
                body.put("myAnswers", page(mine, r.get("offset"), r.get("limit")));
                return body;
            }
            default:
                return null;
        }
    }

    /** The question itself: the words after the last full-width colon of "您好，……我遇到的问题是：……". */
    private static String questionPart(Object text) {
        String s = String.valueOf(text);
        return s.substring(s.lastIndexOf('：') + 1).trim();
    }

    /**
     * The first solved question one of whose key terms is in the question, and the past chats (paged) whose
     * question holds one of the key terms found in it.
     */
    private JSONObject similarQuestions(AppServer.Request r) {
        String question = questionPart(r.get("keywords"));
        List<String> terms = new ArrayList<>();
        Map<String, Object> similar = null;
        for (Map<String, Object> solved : server.collection("similarQuestions")) {
            for (String term : String.valueOf(solved.get("keywords")).split(",")) {
                if (!term.trim().isEmpty() && question.contains(term.trim())) {
                    terms.add(term.trim());
                    similar = similar == null ? solved : similar;
                }
            }
        }
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map<String, Object> past : server.collection("hisQuestions")) {
            for (String term : terms) {
                if (questionPart(past.get("content")).contains(term)) {
                    history.add(0, past);
                    break;
                }
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("similarQuestion", similar);
        body.put("hisSimilarQuestion", page(history, r.get("offset"), r.get("limit")));
        return body;
    }

    /** The question a user puts to an expert from the help: kept as a past chat with that expert. */
    private JSONObject saveHisQuestion(AppServer.Request r) {
        user(r.get("userId"));
        Map<String, Object> expert = find("experts", "id", r.get("expertId"), "没有找到该专家");
        if (questionPart(r.get("question")).isEmpty()) {
            throw new AppServer.Refusal("140001", "请输入您的问题");
        }
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", server.newId());
        question.put("userId", r.get("userId"));
        question.put("expertId", expert.get("id"));
        question.put("expertName", expert.get("expertName"));
        question.put("expertImg", expert.get("photo"));
        question.put("content", r.get("question"));
        question.put("startTime", r.get("firstAskTime").isEmpty() ? AppServer.now() : r.get("firstAskTime"));
        server.collection("hisQuestions").add(question);
        JSONObject body = new JSONObject();
        body.put("hisQuestion", question);
        return body;
    }

    /** The rating sheet of a user's chat with an expert that began at the time given (made once). */
    private JSONObject assessId(AppServer.Request r) {
        user(r.get("userId"));
        Map<String, Object> assess = null;
        for (Map<String, Object> one : server.collection("helpAssessments")) {
            if (r.get("userId").equals(one.get("userId")) && r.get("expertId").equals(one.get("expertId"))
                    && r.get("firstAskTime").equals(one.get("firstAskTime"))) {
                assess = one;
            }
        }
        if (assess == null) {
            assess = new LinkedHashMap<>();
            assess.put("id", server.newId());
            assess.put("userId", r.get("userId"));
            assess.put("expertId", r.get("expertId"));
            assess.put("firstAskTime", r.get("firstAskTime"));
            server.collection("helpAssessments").add(assess);
        }
        JSONObject body = new JSONObject();
        body.put("assessId", assess.get("id"));
        return body;
    }

    /** The asker's rating of a help service (its sheet, or a new one): once, 1-5 stars, up to 3 known options. */
    private JSONObject saveServiceAssess(AppServer.Request r) {
        user(r.get("userId"));
        Map<String, Object> assess;
        if (r.get("id").isEmpty()) {
            assess = new LinkedHashMap<>();
            assess.put("id", server.newId());
            assess.put("userId", r.get("userId"));
        } else {
            assess = find("helpAssessments", "id", r.get("id"), "没有找到该评价");
            if (!r.get("userId").equals(assess.get("userId"))) {
                throw new AppServer.Refusal("140002", "您不能评价该服务");
            }
            if (assess.get("score") != null) {
                throw new AppServer.Refusal("140003", "该服务已评价");
            }
        }
        int score = number(r.get("score"), 0);
        if (score < 1 || score > 5) {
            throw new AppServer.Refusal("140004", "请给本次服务打分");
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; !r.get("optCheck[" + i + "]").isEmpty(); i++) {
            names.add(String.valueOf(find("assessOpts", "code", r.get("optCheck[" + i + "]"), "评价选项有误").get("name")));
        }
        if (names.size() > 3) {
            throw new AppServer.Refusal("140005", "最多只能选择3条");
        }
        assess.put("score", String.valueOf(score));
        assess.put("content", r.get("content"));
        assess.put("optsName", String.join(",", names));
        assess.put("assessTime", AppServer.now());
        if (r.get("id").isEmpty()) {
            server.collection("helpAssessments").add(assess);
        }
        return new JSONObject();
    }

    /**
     * Questions, newest first: those whose title holds the query param (when named), or those of the user (when
     * given); paged by the named page param (none: the first `limit`).
     */
    private JSONObject questions(AppServer.Request r, Map<String, Object> user, String query, String limit, String page) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> question : server.collection("techQuestions")) {
            if ((query.isEmpty() || String.valueOf(question.get("title")).contains(r.get(query)))
                    && (user == null || String.valueOf(user.get("id")).equals(question.get("userId")))) {
                found.add(0, question);
            }
        }
        JSONObject body = new JSONObject();
        body.put("questions", page(found, page.isEmpty() ? "1" : r.get(page), r.get(limit)));
        return body;
    }

    private JSONObject addQuestion(AppServer.Request r) {
        Map<String, Object> user = userById(r.get("userId"));
        String title = r.get("title").trim();
        if (title.isEmpty()) {
            throw new AppServer.Refusal("130001", "请输入您的问题");
        }
        if (!title.endsWith("?") && !title.endsWith("？")) {
            throw new AppServer.Refusal("130002", "提问必须以问号结束");
        }
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", server.newId());
        question.put("title", title);
        question.put("content", r.get("content"));
        question.put("noFormaterContent", r.get("noFormaterContent"));
        question.put("createTime", AppServer.now());
        question.put("answerCount", 0);
        question.put("userId", String.valueOf(user.get("id")));
        server.collection("techQuestions").add(question);
        JSONObject body = new JSONObject();
        body.put("question", question);
        return body;
    }

    /** A question with its answers (paged). */
    private JSONObject questionDetails(AppServer.Request r) {
        Map<String, Object> question = find("techQuestions", "id", r.get("id"), "没有找到该问题");
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> answer : server.collection("techAnswers")) {
            if (question.get("id").equals(answer.get("questionId"))) {
                answers.add(answer);
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("question", question);
        body.put("answers", page(answers, r.get("page"), r.get("limit")));
        return body;
    }

    /** A user's answer: stored with its question and the user as its person, and counted on the question. */
    private JSONObject answerQuestion(AppServer.Request r) {
        Map<String, Object> user = userById(r.get("userId"));
        Map<String, Object> question = find("techQuestions", "id", r.get("questionId"), "没有找到该问题");
        if (r.get("noFormatContent").trim().isEmpty()) {
            throw new AppServer.Refusal("130004", "请输入回答内容");
        }
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("userAccId", user.get("useraccid"));
        person.put("userName", user.get("userName"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", server.newId());
        answer.put("questionId", question.get("id"));
        answer.put("title", question.get("title"));
        answer.put("wordContent", r.get("noFormatContent"));
        answer.put("content", r.get("answerContent"));
        answer.put("praiseCount", "0");
        answer.put("createAt", AppServer.now());
        answer.put("createTime", AppServer.now());
        answer.put("userId", String.valueOf(user.get("id")));
        answer.put("person", person);
        server.collection("techAnswers").add(answer);
        countAnswers(question);
        return new JSONObject();
    }

    /** Sets the question's count of answers, and the copy of the question each of its answers carries. */
    private void countAnswers(Map<String, Object> question) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> answer : server.collection("techAnswers")) {
            if (question.get("id").equals(answer.get("questionId"))) {
                answers.add(answer);
            }
        }
        question.put("answerCount", answers.size());
        for (Map<String, Object> answer : answers) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (String field : new String[] {"id", "title", "createTime", "answerCount"}) {
                copy.put(field, question.get(field));
            }
            answer.put("question", copy);
        }
    }

    private static JSONArray page(List<Map<String, Object>> list, String page, String limit) {
        int size = number(limit, 10);
        return new JSONArray(new ArrayList<>(Operations.page(list, Math.max(1, number(page, 1)), size)));
    }

    private Map<String, Object> userById(String id) {
        Map<String, Object> user = server.accounts.user("id", id);
        if (user == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        return user;
    }

    /** The e-card consultations put to this expert: type "0" those still waiting, "1" those replied to. */
    private JSONObject ecardConsults(AppServer.Request r) {
        user(r.get("userAccId"));
        JSONArray list = new JSONArray();
        for (Map<String, Object> consult : server.collection("ecardConsults")) {
            if (r.get("userAccId").equals(consult.get("expertUserAccId"))
                    && r.get("type").equals(consult.get("replyTime") == null ? "0" : "1")) {
                list.add(consult);
            }
        }
        int limit = number(r.get("limit"), 10);
        JSONObject body = new JSONObject();
        body.put("expertConsultList", new JSONArray(Operations.page(list, Math.max(1, number(r.get("page"), 1)), limit)));
        return body;
    }

    /** The expert's reply (text and an optional uploaded image) to a waiting e-card consultation. */
    private JSONObject replyEcardConsult(AppServer.Request r) {
        Map<String, Object> consult = find("ecardConsults", "id", r.get("expertConsultId"), "没有找到该咨询");
        if (consult.get("replyTime") != null) {
            throw new AppServer.Refusal("100002", "该咨询已回复");
        }
        consult.put("replyContent", r.get("replyContent"));
        consult.put("replyTime", AppServer.now());
        List<Map<String, Object>> images = new ArrayList<>();
        if (!r.get("img").isEmpty()) {
            images.add(Map.of("imgId", r.get("img")));
        }
        consult.put("replyImgList", images);
        return new JSONObject();
    }

    /** Adds the experts (by their account ids, comma-separated) to the user's experts, once each. */
    private JSONObject saveMyExperts(AppServer.Request r) {
        String userAccId = String.valueOf(user(r.get("userAccId")).get("useraccid"));
        List<Map<String, Object>> mine = server.collection("myExperts");
        for (String expertAccId : r.get("expertIds").split(",")) {
            Map<String, Object> expert = find("experts", "userAccId", expertAccId.trim(), "没有找到该专家");
            boolean added = false;
            for (Map<String, Object> record : mine) {
                added |= userAccId.equals(record.get("userAccId")) && expert.get("id").equals(record.get("expertId"));
            }
            if (!added) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", server.newId());
                record.put("userAccId", userAccId);
                record.put("expertId", expert.get("id"));
                mine.add(record);
            }
        }
        return new JSONObject();
    }

    /** The user's experts, paged, each with the expert's record under expertInfo. */
    private JSONObject myExperts(AppServer.Request r) {
        String userAccId = String.valueOf(user(r.get("userAccId")).get("useraccid"));
        JSONArray list = new JSONArray();
        for (Map<String, Object> record : server.collection("myExperts")) {
            if (userAccId.equals(record.get("userAccId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", record.get("id"));
                row.put("expertInfo", find("experts", "id", String.valueOf(record.get("expertId")), "没有找到该专家"));
                list.add(row);
            }
        }
        int limit = number(r.get("limit"), 10);
        JSONObject body = new JSONObject();
        body.put("list", new JSONArray(Operations.page(list, Math.max(1, number(r.get("page"), 1)), limit)));
        return body;
    }

    /** Removes an expert (the app sends the expert's id) from my experts. */
    private JSONObject deleteMyExpert(String expertId) {
        if (!server.collection("myExperts").removeIf(record -> expertId.equals(String.valueOf(record.get("expertId"))))) {
            throw new AppServer.Refusal("100404", "没有找到该专家");
        }
        return new JSONObject();
    }

    private JSONObject expertDetails(String id) {
        Map<String, Object> expert = find("experts", "id", id, "没有找到该专家");
        JSONArray relevant = new JSONArray();
        for (Map<String, Object> other : server.collection("experts")) {
            if (other != expert && String.valueOf(other.get("eClassCode")).equals(String.valueOf(expert.get("eClassCode")))) {
                relevant.add(other);
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("expertInfo", expert);
        body.put("relevantList", relevant);
        return body;
    }

    private JSONObject generatedOrder(AppServer.Request r) {
        user(r.get("userAccId"));
        Map<String, Object> expert = find("experts", "id", r.get("expertId"), "没有找到该专家");
        if (!"1".equals(expert.get("consultIsFee"))) {
            throw new AppServer.Refusal("120001", "该专家为免费咨询");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "C" + server.newId());
        order.put("userAccId", r.get("userAccId"));
        order.put("expertId", expert.get("id"));
        order.put("amount", expert.get("consultFee"));
        order.put("paymentMethod", r.get("paymentMethod"));
        order.put("payStatus", "0");
        order.put("createTime", AppServer.now());
        server.collection("consultOrders").add(order);
        JSONObject body = new JSONObject();
        body.put("orderNo", order.get("orderNo"));
        return body;
    }

    /** The payment provider's notice: the order is paid when the trade succeeded for its whole amount. */
    private JSONObject paid(AppServer.Request r) {
        String orderNo = r.get("out_trade_no");
        Map<String, Object> order = find("consultOrders", "orderNo", orderNo, "没有找到该订单");
        boolean success = "TRADE_SUCCESS".equals(r.get("trade_status")) || "SUCCESS".equals(r.get("result_code"));
        if (success && new java.math.BigDecimal(String.valueOf(order.get("amount")))
                .compareTo(new java.math.BigDecimal(r.get("total_fee").isEmpty() ? "-1" : r.get("total_fee"))) == 0) {
            order.put("payStatus", "1");
        }
        return new JSONObject();
    }

    private JSONObject consultQuestion(AppServer.Request r) {
        Map<String, Object> user = user(r.get("userAccId"));
        Map<String, Object> expert = find("experts", "id", r.get("expertId"), "没有找到该专家");
        if (r.get("content").trim().isEmpty()) {
            throw new AppServer.Refusal("120002", "请输入描述问题");
        }
        boolean fee = "1".equals(expert.get("consultIsFee"));
        Map<String, Object> order = null;
        if (fee) {
            order = r.get("orderNo").isEmpty() ? null : find("consultOrders", "orderNo", r.get("orderNo"), "没有找到该订单");
            if (order == null || !"1".equals(order.get("payStatus")) || !user.get("useraccid").equals(order.get("userAccId"))
                    || !expert.get("id").equals(order.get("expertId"))) {
                throw new AppServer.Refusal("120003", "该咨询尚未支付");
            }
            if (order.get("consultSessionId") != null) {
                throw new AppServer.Refusal("120004", "该订单已使用");
            }
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("id", server.newId());
        session.put("expertId", expert.get("id"));
        session.put("expertUserId", expert.get("userAccId"));
        session.put("sessionStartUserId", user.get("useraccid"));
        session.put("isFee", fee ? "1" : "0");
        session.put("orderNo", fee ? order.get("orderNo") : "");
        session.put("sessionStatus", "2");
        session.put("sessionStartTime", AppServer.now());
        session.put("sessionLoseValidTime", "48小时");
        session.put("sessionReplyCount", "0");
        session.put("firstConsultContent", AppServer.now() + "：" + r.get("content"));
        session.put("name", expert.get("expertName"));
        session.put("headImg", expert.get("photo"));
        Object title = expert.get("expertTitle");
        session.put("title", title instanceof Map ? ((Map<?, ?>) title).get("title") : "");
        session.put("isEvaluate", 0);
        server.collection("consultSessions").add(0, session);
        if (order != null) {
            order.put("consultSessionId", session.get("id"));
        }
        message(session, String.valueOf(user.get("useraccid")), String.valueOf(expert.get("userAccId")), r.get("content"), "1");
        for (String img : r.get("imgId").split(",")) {
            if (!img.isEmpty()) {
                message(session, String.valueOf(user.get("useraccid")), String.valueOf(expert.get("userAccId")), img, "2");
            }
        }
        JSONObject body = new JSONObject();
        body.put("consultSessionInfo", session);
        return body;
    }

    private JSONObject sessionList(AppServer.Request r) {
        String userAccId = r.get("userAccId");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> session : server.collection("consultSessions")) {
            if (userAccId.equals(session.get("sessionStartUserId")) || userAccId.equals(session.get("expertUserId"))) {
                mine.add(session);
            }
        }
        int limit = number(r.get("limit"), mine.size());
        JSONObject body = new JSONObject();
        body.put("sessionList", new JSONArray(new ArrayList<>(Operations.page(mine, Math.max(1, number(r.get("page"), 1)), limit))));
        return body;
    }

    private JSONObject sessionDetails(String id) {
        Map<String, Object> session = find("consultSessions", "id", id, "没有找到该咨询");
        Map<String, Object> expert = find("experts", "id", String.valueOf(session.get("expertId")), "没有找到该专家");
        JSONObject body = new JSONObject(true);
        body.put("expertName", expert.get("expertName"));
        body.put("expertUserId", session.get("expertUserId"));
        body.put("expertTitle", session.get("title"));
        Object areas = expert.get("expertAreas");
        StringBuilder area = new StringBuilder();
        if (areas instanceof List) {
            for (Object one : (List<?>) areas) {
                area.append(((Map<?, ?>) ((Map<?, ?>) one).get("expertAreaType")).get("name")).append(' ');
            }
        }
        body.put("areaType", area.toString().trim());
        body.put("keFuTel", "400-000-0000");
        body.put("workTime", "9:00-17:00");
        body.put("sessionStartUserId", session.get("sessionStartUserId"));
        body.put("isFree", "1".equals(session.get("isFee")) ? 0 : 1);
        body.put("sendNum", 3);
        body.put("sessionLoseValidTime", session.get("sessionLoseValidTime"));
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> message : server.collection("consultMessages")) {
            if (id.equals(message.get("consultSessionId"))) {
                messages.add(message);
            }
        }
        body.put("messageList", new JSONArray(new ArrayList<>(messages)));
        return body;
    }

    private JSONObject addMessage(AppServer.Request r) {
        Map<String, Object> session = find("consultSessions", "id", r.get("consultSessionId"), "没有找到该咨询");
        String sender = r.get("sendUser");
        boolean expert = sender.equals(session.get("expertUserId"));
        if (!expert && !sender.equals(session.get("sessionStartUserId"))) {
            throw new AppServer.Refusal("120005", "您不是该咨询的参与者");
        }
        if (List.of("3", "4", "5").contains(String.valueOf(session.get("sessionStatus")))) {
            throw new AppServer.Refusal("120006", "该咨询已关闭");
        }
        if (r.get("content").isEmpty()) {
            throw new AppServer.Refusal("120007", "请输入内容");
        }
        message(session, sender, r.get("toUser"), r.get("content"), r.get("msgType"));
        if ("4".equals(r.get("msgType")) && expert) {
            session.put("sessionStatus", "3");
        } else if (expert) {
            session.put("sessionStatus", "1");
            session.put("sessionReplyCount", String.valueOf(number(String.valueOf(session.get("sessionReplyCount")), 0) + 1));
        } else {
            session.put("sessionStatus", "2");
        }
        return new JSONObject();
    }

    private static final String[] SCORE_NAMES = {"很不满意", "不满意", "一般", "满意", "非常满意"};

    /** The asker's evaluation of a session (once): kept for its page, and shown among the expert's evaluations. */
    private JSONObject evaluate(AppServer.Request r) {
        Map<String, Object> session = find("consultSessions", "id", r.get("consultSessionId"), "没有找到该咨询");
        Map<String, Object> user = user(r.get("userAccId"));
        if (!user.get("useraccid").equals(session.get("sessionStartUserId"))) {
            throw new AppServer.Refusal("120011", "您不是该咨询的提问者");
        }
        if ("1".equals(String.valueOf(session.get("isEvaluate")))) {
            throw new AppServer.Refusal("120012", "该咨询已评价");
        }
        int score = number(r.get("score"), 0);
        if (score < 1 || score > 5) {
            throw new AppServer.Refusal("120013", "请选择评分");
        }
        if (r.get("content").trim().isEmpty()) {
            throw new AppServer.Refusal("120014", "请输入评价内容");
        }
        Map<String, Object> evaluation = new LinkedHashMap<>();
        evaluation.put("id", server.newId());
        evaluation.put("consultSessionId", session.get("id"));
        evaluation.put("userAccId", user.get("useraccid"));
        evaluation.put("score", String.valueOf(score));
        evaluation.put("content", r.get("content").trim());
        evaluation.put("createTime", AppServer.now());
        server.collection("consultEvaluates").add(evaluation);
        session.put("isEvaluate", 1);
        session.put("sessionStatus", "4");

        Map<String, Object> assess = new LinkedHashMap<>(evaluation);
        String phone = String.valueOf(user.get("usermobilephone"));
        assess.put("expertId", session.get("expertId"));
        assess.put("userMobilePhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        assess.put("scoreName", SCORE_NAMES[score - 1]);
        assess.put("optsName", "");
        for (Map<String, Object> message : server.collection("consultMessages")) {
            if (session.get("id").equals(message.get("consultSessionId")) && Integer.valueOf(1).equals(message.get("msgType"))) {
                assess.put("consultContent", message.get("content"));
                break;
            }
        }
        server.collection("serviceAssess").add(0, assess);
        JSONObject body = new JSONObject();
        body.put("evaluate", evaluation);
        return body;
    }

    private JSONObject applyRefund(AppServer.Request r) {
        Map<String, Object> session = find("consultSessions", "id", r.get("consultSessionId"), "没有找到该咨询");
        if (!"1".equals(session.get("isFee"))) {
            throw new AppServer.Refusal("120008", "免费咨询无需退款");
        }
        if (!Operations.isEmpty(session.get("consultRefundApplyId"))) {
            throw new AppServer.Refusal("120009", "已提交过退款申请");
        }
        if (r.get("refundReason").trim().isEmpty()) {
            throw new AppServer.Refusal("120010", "请输入退款原因");
        }
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("id", server.newId());
        apply.put("consultSessionId", session.get("id"));
        apply.put("refundReason", r.get("refundReason"));
        apply.put("auditStatus", 0);
        apply.put("auditOpinion", "");
        apply.put("createTime", AppServer.now());
        JSONArray pictures = new JSONArray();
        for (String img : r.get("imgs").split(",")) {
            if (!img.isEmpty()) {
                JSONObject picture = new JSONObject();
                picture.put("pictureVideoId", img);
                pictures.add(picture);
            }
        }
        apply.put("pictureList", pictures);
        server.collection("consultRefundApplies").add(apply);
        session.put("consultRefundApplyId", apply.get("id"));
        JSONObject body = new JSONObject();
        body.put("consultRefundApply", apply);
        return body;
    }

    private void message(Map<String, Object> session, String from, String to, String content, String type) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", server.newId());
        message.put("consultSessionId", session.get("id"));
        message.put("sendUser", from);
        message.put("toUser", to);
        message.put("content", content);
        message.put("msgType", number(type, 1));
        message.put("createTime", AppServer.now());
        server.collection("consultMessages").add(message);
    }

    private Map<String, Object> user(String userAccId) {
        Map<String, Object> user = server.accounts.user("useraccid", userAccId);
        if (user == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        return user;
    }

    private Map<String, Object> find(String coll, String field, String value, String missing) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value.equals(String.valueOf(record.get(field)))) {
                    return record;
                }
            }
        }
        throw new AppServer.Refusal("100404", missing);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
