// Stand-in for the app's back end: the farm-account rules. The entries of a production plan
// ("farmAccounts": type 0 income, 1 expenditure; accountDate yyyy-M-d as the date picker gives it) are listed by
// month (yyyy-MM, matched as dates) with the month's totals, and summed by account type (names from the seed
// "farmAccountTypes") with each type's share.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FarmAccounts implements AppServer.Rules {

    private final AppServer server;

    FarmAccounts(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/farmaccountmng/saveFarmAccount":
                return save(r);
            case "/agsrv/farmaccountmng/deleteFarmAccount":
                server.collection("farmAccounts").remove(entry(r.get("id")));
                return body;
            case "/agsrv/farmaccountmng/farmAccountDetailed": {
                List<Map<String, Object>> month = month(r, null);
                BigDecimal in = BigDecimal.ZERO;
                BigDecimal out = BigDecimal.ZERO;
                for (Map<String, Object> e : month) {
                    if ("0".equals(String.valueOf(e.get("type")))) {
                        in = in.add(amount(e));
                    } else {
                        out = out.add(amount(e));
                    }
                }
                int limit = number(r.get("limit"), 0);
                int page = Math.max(1, number(r.get("page"), 1));
                List<Map<String, Object>> shown = month;
                if (limit > 0) {
                    shown = Operations.page(month, page, limit);
                }
                body.put("farmAccounts", new JSONArray(new ArrayList<>(shown)));
                body.put("totalIncome", money(in));
                body.put("totalExpenditure", money(out));
                return body;
            }
            case "/agsrv/farmaccountmng/farmAccountStatistics": {
                List<Map<String, Object>> month = month(r, r.get("type"));
                BigDecimal total = BigDecimal.ZERO;
                Map<String, BigDecimal> byType = new LinkedHashMap<>();
                for (Map<String, Object> e : month) {
                    total = total.add(amount(e));
                    byType.merge(String.valueOf(e.get("accountTypeCode")), amount(e), BigDecimal::add);
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<String, BigDecimal> t : byType.entrySet()) {
                    JSONObject s = new JSONObject(true);
                    s.put("accountTypeCode", t.getKey());
                    s.put("accountTypeName", typeName(t.getKey()));
                    s.put("money", money(t.getValue()));
                    s.put("proportion", t.getValue().multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).toPlainString() + "%");
                    list.add(s);
                }
                body.put("farmAccounts", list);
                body.put("totalIncome", money(total));
                body.put("numbers", String.valueOf(month.size()));
                return body;
            }
            default:
                return null;
        }
    }

    private Object save(AppServer.Request r) {
        if (r.get("productPlanId").isEmpty() || r.get("accountTypeCode").isEmpty()) {
            throw new AppServer.Refusal("100030", "请选择记账类型");
        }
        try {
            if (new BigDecimal(r.get("money").trim()).signum() <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new AppServer.Refusal("100031", "请输入正确的金额");
        }
        Map<String, Object> e = r.get("id").isEmpty() ? new LinkedHashMap<>() : entry(r.get("id"));
        for (String field : new String[]{"type", "productPlanId", "accountTypeCode", "accountDate", "money", "remark"}) {
            e.put(field, r.get(field));
        }
        JSONObject type = new JSONObject(true);
        type.put("code", r.get("accountTypeCode"));
        type.put("name", typeName(r.get("accountTypeCode")));
        e.put("accountType", type);
        JSONArray images = new JSONArray();
        for (String image : r.get("images").split(",")) {
            if (!image.isEmpty()) {
                JSONObject i = new JSONObject();
                i.put("image", image);
                images.add(i);
            }
        }
        e.put("farmAccountDescImageList", images);
        if (!e.containsKey("id")) {
            e.put("id", server.newId());
            server.collection("farmAccounts").add(0, e);
        }
        return new JSONObject();
    }

    /** The plan's entries of the month asked for (and of one type, when given), newest date first. */
    private List<Map<String, Object>> month(AppServer.Request r, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : server.collection("farmAccounts")) {
            if (r.get("productPlanId").equals(e.get("productPlanId")) && YearMonth.from(date(e.get("accountDate"))).equals(YearMonth.from(date(r.get("accountDate"))))
                    && (type == null || type.isEmpty() || type.equals(String.valueOf(e.get("type"))))) {
                found.add(e);
            }
        }
        found.sort((a, b) -> date(b.get("accountDate")).compareTo(date(a.get("accountDate"))));
        return found;
    }

    /** A date as the screens send it: "2026-3-8" (the date picker's), "2026-03-08", or a month "2026-03" (its first day). */
    private static LocalDate date(Object text) {
        String[] parts = String.valueOf(text).split("-");
        return LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 1);
    }

    private Map<String, Object> entry(String id) {
        for (Map<String, Object> e : server.collection("farmAccounts")) {
            if (id.equals(String.valueOf(e.get("id")))) {
                return e;
            }
        }
        throw new AppServer.Refusal("100404", "该账目不存在");
    }

    private String typeName(String code) {
        for (Map<String, Object> t : server.collection("farmAccountTypes")) {
            if (code.equals(t.get("code"))) {
                return String.valueOf(t.get("name"));
            }
        }
        return "";
    }

    private static BigDecimal amount(Map<String, Object> e) {
        return new BigDecimal(String.valueOf(e.get("money")));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
