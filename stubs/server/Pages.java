// Stand-in for the app's back end: the web pages (H5) that the app's screens load into a WebView. An article
// page shows the stored record its "id" names (technologies, farming information, interviews, farming services,
// common questions); the co-op's chart pages show what Enterprises works out from the enterprise's records: the
// farming-operation statistics of the period sent (per crop and operation), and the business situation of each
// crop over all its records (the "history" page, sent without a period). The pages of one stored record name it
// by their own param: a consultation's thread with an expert (detailId), an expert's paper (literatureInfoId), a
// farming question with its answers (questionId), one answer (answerId), a mall product's description (id) and a
// data-mall item's summary (commodityId).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class Pages implements AppServer.Rules {

    /** The article pages: path, then the collection whose record the "id" param names. */
    private static final String[][] ARTICLES = {
            {"/admin/technology/infoH5Content", "technologies"},
            {"/agsrv/agrinformation/getAgrinfoMationH5Detail", "agriInfo"},
            {"/admin/mastersinterview/getInterviewDetailH5", "interviews"},
            {"/admin/agrisermgr/infoH5Content", "serviceInfos"},
            {"/admin/agrisermgr/infoH5ShareContent", "serviceInfos"},
            {"/admin/complmgr/infoH5ShareContent", "faqs"},
    };

    /** The stored record whose field holds the value sent, else a refusal. */
    private Map<String, Object> record(String collection, String field, String value) {
        Map<String, Object> record = find(collection, field, value);
        if (record == null) {
            throw new AppServer.Refusal("100404", "没有找到该记录");
        }
        return record;
    }

    private Map<String, Object> find(String collection, String field, Object value) {
        synchronized (server.collection(collection)) {
            for (Map<String, Object> record : server.collection(collection)) {
                if (String.valueOf(value).equals(String.valueOf(record.get(field)))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** A paragraph for each of the fields that the record (if any) holds. */
    private static StringBuilder paragraphs(Map<String, Object> record, String... fields) {
        StringBuilder html = new StringBuilder();
        for (String field : fields) {
            if (record != null && !Operations.isEmpty(record.get(field))) {
                html.append("<p>").append(escape(record.get(field))).append("</p>");
            }
        }
        return html;
    }

    /** An answer: who gave it, when, and its text (stored as the HTML it was written in). */
    private static String answer(Map<String, Object> answer) {
        Object person = answer.get("person");
        Object name = person instanceof Map ? ((Map<?, ?>) person).get("niceName") : null;
        if (Operations.isEmpty(name) && person instanceof Map) {
            name = ((Map<?, ?>) person).get("userName");
        }
        return "<div><p>" + escape(Operations.isEmpty(name) ? "匿名" : name) + " " + escape(answer.get("createTime"))
                + "</p>" + (Operations.isEmpty(answer.get("wordContent")) ? "" : answer.get("wordContent")) + "</div>";
    }

    /** The business-analysis figures, in the order of BusinessSituationActivity's result rows. */
    private static final String[][] ANALYSIS = {
            {"landArea", "种植面积"}, {"allocationOrders", "分配订单"}, {"completeOrderQuantity", "完成订单"},
            {"totalIncome", "总收入"}, {"totalPay", "总支出"}, {"totalProfit", "总利润"},
            {"totalFeedDosage", "种子用量"}, {"totalFertilizerDosage", "肥料用量"},
            {"totalPesticideDosageml", "农药用量(ml)"}, {"totalPesticideDosageg", "农药用量(g)"},
    };

    private final AppServer server;

    Pages(AppServer server) {
        this.server = server;
    }

    @Override
    public Object answer(AppServer.Request r) {
        for (String[] article : ARTICLES) {
            if (article[0].equals(r.path)) {
                return article(r, article[1]);
            }
        }
        switch (r.path) {
            case "/agsrv/agrioperationstatismng/getAgriOperationStatisH5":
                return operationStatistics(r);
            case "/agsrv/businessanalysis/getBusinessAnalysisH5":
                return businessAnalysis(r);
            case "/agsrv/consult/consultDetail": {
                Map<String, Object> detail = record("consultFeedDetails", "detailId", r.get("detailId"));
                Map<String, Object> consult = find("consultDynamics", "consultInfoId", detail.get("consultInfoId"));
                return page(consult == null ? "咨询详情" : String.valueOf(consult.get("content")), paragraphs(detail,
                        "expertName"));
            }
            case "/agsrv/literatureinfomng/getExpertLiteratureInfoDetailH5": {
                Map<String, Object> paper = record("literature", "id", r.get("literatureInfoId"));
                Map<String, Object> expert = find("experts", "id", paper.get("expertId"));
                return page(String.valueOf(paper.get("literatureName")), paragraphs(expert, "expertName")
                        .append(paragraphs(paper, "createTime", "content")));
            }
            case "/bigdata/agritech/showQuestionDetail4Mobile": {
                Map<String, Object> question = record("techQuestions", "id", r.get("questionId"));
                StringBuilder html = paragraphs(question, "createTime");
                // the question's content is stored as the HTML it was written in
                html.append(Operations.isEmpty(question.get("content")) ? "" : question.get("content"));
                synchronized (server.collection("techAnswers")) {
                    for (Map<String, Object> answer : server.collection("techAnswers")) {
                        if (String.valueOf(question.get("id")).equals(String.valueOf(answer.get("questionId")))) {
                            html.append(answer(answer));
                        }
                    }
                }
                return page(String.valueOf(question.get("title")), html);
            }
            case "/bigdata/answer/answerShare": {
                Map<String, Object> answer = record("techAnswers", "id", r.get("answerId"));
                Map<String, Object> question = find("techQuestions", "id", answer.get("questionId"));
                return page(String.valueOf((question == null ? answer : question).get("title")), answer(answer));
            }
            case "/agsrv/product/productContent": {
                Map<String, Object> product = record("products", "id", r.get("id"));
                return page(String.valueOf(product.get("name")), paragraphs(product, "summary", "content"));
            }
            case "/agsrv/datamart/productsummary": {
                Map<String, Object> item = record("dataMall", "id", r.get("commodityId"));
                return page(String.valueOf(item.get("title")), paragraphs(item, "summary", "introduce"));
            }
            case "/admin/agreementinfo/infoH5Content": {
                if (!"GET".equals(r.method)) {
                    return null; // the app's posted call reads the agreement as JSON (routes/c-experts.json)
                }
                Map<String, Object> agreement = record("agreements", "type", r.get("type"));
                return page(String.valueOf(agreement.get("title")), paragraphs(agreement, "content"));
            }
            default:
                return null;
        }
    }

    private AppServer.Raw article(AppServer.Request r, String collection) {
        synchronized (server.collection(collection)) {
            for (Map<String, Object> record : server.collection(collection)) {
                if (r.get("id").equals(String.valueOf(record.get("id")))) {
                    StringBuilder html = new StringBuilder("<p>");
                    for (String field : new String[]{"author", "expertName", "publishDate", "updateTime"}) {
                        if (!Operations.isEmpty(record.get(field))) {
                            html.append(escape(record.get(field))).append(' ');
                        }
                    }
                    html.append("</p>");
                    if (!Operations.isEmpty(record.get("briefIntroduction"))) {
                        html.append("<p>").append(escape(record.get("briefIntroduction"))).append("</p>");
                    }
                    // the article's content is stored as the HTML it is published in
                    html.append(Operations.isEmpty(record.get("content")) ? "" : record.get("content"));
                    return page(String.valueOf(record.get("title")), html);
                }
            }
        }
        throw new AppServer.Refusal("100404", "没有找到该记录");
    }

    /** Each operation of each crop done in the period: its count and area, as farmOperationStat gives them. */
    private AppServer.Raw operationStatistics(AppServer.Request r) {
        StringBuilder html = new StringBuilder("<p>").append(escape(r.get("startTime"))).append(" 至 ")
                .append(escape(r.get("endTime"))).append("</p><table>");
        int rows = 0;
        for (Map<String, Object> crop : server.collection("crops")) {
            for (Map<String, Object> operation : server.collection("farmOperations")) {
                AppServer.Request ask = ask(r, "/agsrv/farmoperationstat/farmOperationStat", crop);
                ask.params.put("farmOperationId", String.valueOf(operation.get("id")));
                JSONArray stats = ((JSONObject) server.answer(ask)).getJSONArray("farmOperationStatVOS");
                if (!stats.isEmpty()) {
                    html.append("<tr><td>").append(escape(crop.get("name"))).append("</td><td>")
                            .append(escape(operation.get("name"))).append("</td>");
                    for (Object stat : stats) {
                        html.append("<td>").append(escape(((JSONObject) stat).get("name"))).append(' ')
                                .append(escape(((JSONObject) stat).get("value"))).append("</td>");
                    }
                    html.append("</tr>");
                    rows++;
                }
            }
        }
        return page("农事统计", html.append("</table>").append(rows == 0 ? "<p>暂无数据</p>" : ""));
    }

    /** The business situation of each crop over all the enterprise's records, as queryBusinessAnalysis gives it. */
    private AppServer.Raw businessAnalysis(AppServer.Request r) {
        StringBuilder html = new StringBuilder();
        for (Map<String, Object> crop : server.collection("crops")) {
            AppServer.Request ask = ask(r, "/agsrv/businessanalysis/queryBusinessAnalysis", crop);
            ask.params.put("startTime", "1900-01-01");
            ask.params.put("endTime", "9999-12-31");
            JSONObject analysis = ((JSONObject) server.answer(ask)).getJSONObject("businessAnalysis");
            html.append("<h2>").append(escape(crop.get("name"))).append("</h2><table>");
            for (String[] figure : ANALYSIS) {
                html.append("<tr><td>").append(figure[1]).append("</td><td>").append(escape(analysis.get(figure[0])))
                        .append("</td></tr>");
            }
            html.append("</table>");
        }
        return page("经营情况", html);
    }

    /** The request the page's figures come from: the enterprise and period of the page's request, for a crop. */
    private static AppServer.Request ask(AppServer.Request page, String path, Map<String, Object> crop) {
        AppServer.Request ask = new AppServer.Request(path);
        ask.params.putAll(page.params);
        ask.params.put("cropId", String.valueOf(crop.get("id")));
        return ask;
    }

    private static AppServer.Raw page(String title, CharSequence body) {
        return new AppServer.Raw("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>");
    }

    private static String escape(Object value) {
        return String.valueOf(value == null ? "" : value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
