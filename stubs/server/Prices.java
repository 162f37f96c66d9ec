// Stand-in for the app's back end: the market price paths, worked out from the catalogue of seed/h-prices.json
// ("priceTypes": a tree by "pcode", "-1" the top; "priceMarkets": markets with their province/city/county;
// "prices": one record a product, market and day, some with the codes of their "standard", "packing" and
// "storageMode", named in "priceStandards", "pricePackings" and "priceStorageModes"). A price series is one product at
// one market in one standard, packing and storage mode (lists and region figures take, of a product at a market,
// the one of its first record); its current price is its latest day, compared with the day before it. Region figures
// (daily average, up/down and by how much) are the averages of the current mid prices ((high + low) / 2) of the
// series in the region.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Prices implements AppServer.Rules {

    private static final String[] CHOICES = {"standard", "packing", "storageMode"};

    private final AppServer server;

    Prices(AppServer server) {
        this.server = server;
    }

    @Override
    public Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/agrirtp/getTopTwoType":
                body.put("list", types(true));
                return body;
            case "/agsrv/realtimeprice/getProductType": {
                List<Map<String, Object>> tops = types(true);
                StringBuilder heat = new StringBuilder();
                for (Map<String, Object> type : tops) {
                    if ("1".equals(type.get("hot"))) {
                        heat.append(heat.length() > 0 ? "," : "").append(type.get("code"));
                    }
                }
                body.put("productTypeList", tops);
                body.put("heatCode", heat.toString());
                return body;
            }
            case "/agsrv/agrirtp/getProductTypeByKeyWords": {
                if (r.get("keyWords").trim().isEmpty()) {
                    throw new AppServer.Refusal("100001", "请输入搜索关键字");
                }
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> type : types(false)) {
                    if (String.valueOf(type.get("name")).contains(r.get("keyWords").trim())
                            || String.valueOf(type.get("pName")).contains(r.get("keyWords").trim())) {
                        found.add(type);
                    }
                }
                body.put("list", page(found, r.get("page"), r.get("limit")));
                return body;
            }
            case "/agsrv/realtimeprice/getProducePriceStatisticsList":
                return statistics(body, current(r.get("farmProductCode"), "", "", ""), "provinceCode", "provinceName", "", "");
            case "/agsrv/agrirtp/getProducePriceStatisticsList":
                return statistics(body, current(code(r), "", "", ""), "countyCode", "cityName", r.get("page"), r.get("limit"));
            case "/agsrv/realtimeprice/getProducePriceStatisticsDetails":
                body.put("list", byType(current(r.get("farmProductCode"), r.get("provinceCode"), "", ""),
                        "cityName", "cityDataList", false));
                return body;
            case "/agsrv/agrirtp/getProducePriceStatisticsDetails":
                body.put("list", byType(current(code(r), "", "", r.get("countyCode")), "countyName", "countyDataList", true));
                return body;
            case "/agsrv/realtimeprice/getRealPriceList": {
                List<Map<String, Object>> shown = new ArrayList<>();
                for (Series series : current(r.get("minTypeCode"), r.get("provinceCode"), r.get("cityCode"), r.get("countyCode"))) {
                    if (r.get("marketCode").isEmpty() || r.get("marketCode").equals(series.market.get("marketCode"))) {
                        shown.add(series.row());
                    }
                }
                body.put("produceList", page(shown, r.get("offset"), r.get("limit")));
                return body;
            }
            case "/agsrv/realtimeprice/realPriceDetailsForApp":
                return details(r, body);
            case "/agsrv/realtimeprice/detailsListForApp": {
                List<Map<String, Object>> days = seriesOf(price(r.get("id")));
                java.util.Collections.reverse(days);
                JSONArray list = new JSONArray();
                for (Map<String, Object> day : page(days, r.get("offset"), r.get("limit"))) {
                    list.add(point(day));
                }
                body.put("realTimeList", list);
                return body;
            }
            default:
                return null;
        }
    }

    /** The second-level code of an agrirtp request when it names one, else its top-level code. */
    private static String code(AppServer.Request r) {
        return r.get("produceCode").isEmpty() ? r.get("farmProductCode") : r.get("produceCode");
    }

    /** The top-level types, or the ones below them. */
    private List<Map<String, Object>> types(boolean top) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> type : snapshot("priceTypes")) {
            if ("-1".equals(type.get("pcode")) == top) {
                found.add(type);
            }
        }
        return found;
    }

    /** One product at one market: its days in date order. */
    private final class Series {
        final Map<String, Object> type;
        final Map<String, Object> market;
        final List<Map<String, Object>> days;

        Series(Map<String, Object> type, Map<String, Object> market, List<Map<String, Object>> days) {
            this.type = type;
            this.market = market;
            this.days = days;
        }

        Map<String, Object> latest() {
            return days.get(days.size() - 1);
        }

        Map<String, Object> before() {
            return days.size() > 1 ? days.get(days.size() - 2) : null;
        }

        Map<String, Object> row() {
            Map<String, Object> latest = latest();
            JSONObject row = new JSONObject(true);
            row.put("id", latest.get("id"));
            row.put("farmProductName", type.get("name"));
            row.put("produceCode", codeName(type));
            row.put("priceTitle", market.get("marketName"));
            row.put("priceUnit", type.get("priceUnit"));
            row.put("highPrice", number(latest.get("highPrice")));
            row.put("lowPrice", number(latest.get("lowPrice")));
            row.put("date", latest.get("date"));
            return row;
        }
    }

    /**
     * The series of the products under the code (all when empty) at the markets of the region given: of a product at
     * a market, the one of its first record's standard, packing and storage mode.
     */
    private List<Series> current(String code, String provinceCode, String cityCode, String countyCode) {
        List<Series> all = new ArrayList<>();
        for (Map<String, Object> type : snapshot("priceTypes")) {
            if (!under(type, code)) {
                continue;
            }
            for (Map<String, Object> market : snapshot("priceMarkets")) {
                if (!matches(market, "provinceCode", provinceCode) || !matches(market, "cityCode", cityCode)
                        || !matches(market, "countyCode", countyCode)) {
                    continue;
                }
                List<Map<String, Object>> days = new ArrayList<>();
                for (Map<String, Object> price : snapshot("prices")) {
                    if (type.get("code").equals(price.get("typeCode")) && market.get("marketCode").equals(price.get("marketCode"))
                            && (days.isEmpty() || sameChoice(days.get(0), price))) {
                        days.add(price);
                    }
                }
                if (!days.isEmpty()) {
                    days.sort((a, b) -> String.valueOf(a.get("date")).compareTo(String.valueOf(b.get("date"))));
                    all.add(new Series(type, market, days));
                }
            }
        }
        return all;
    }

    private static boolean matches(Map<String, Object> market, String field, String value) {
        return value == null || value.isEmpty() || value.equals(market.get(field));
    }

    /** Whether the type is the one of the code or below it (an empty code: every type). */
    private boolean under(Map<String, Object> type, String code) {
        if (code == null || code.isEmpty()) {
            return true;
        }
        for (Map<String, Object> at = type; at != null; at = find("priceTypes", "code", at.get("pcode"))) {
            if (code.equals(at.get("code"))) {
                return true;
            }
        }
        return false;
    }

    /** Region rows: the average current mid price of the region and its move since the day before. */
    private JSONObject statistics(JSONObject body, List<Series> series, String codeField, String nameField, String page, String limit) {
        Map<Object, List<Series>> regions = new LinkedHashMap<>();
        String updated = "";
        for (Series one : series) {
            regions.computeIfAbsent(one.market.get(codeField), k -> new ArrayList<>()).add(one);
            String date = String.valueOf(one.latest().get("date"));
            updated = date.compareTo(updated) > 0 ? date : updated;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Series> region : regions.values()) {
            double now = 0;
            double then = 0;
            double nowCompared = 0;
            int compared = 0;
            for (Series one : region) {
                now += mid(one.latest());
                if (one.before() != null) {
                    then += mid(one.before());
                    nowCompared += mid(one.latest());
                    compared++;
                }
            }
            Map<String, Object> market = region.get(0).market;
            double change = compared == 0 || then == 0 ? 0 : Math.round((nowCompared - then) / then * 10000) / 100.0;
            JSONObject row = new JSONObject(true);
            row.put(codeField, market.get(codeField));
            if ("provinceCode".equals(codeField)) {
                row.put("provinceName", market.get("provinceName"));
            } else {
                row.put("regionInfo", "" + market.get("provinceName") + market.get(nameField) + market.get("countyName"));
            }
            row.put("perDayPrice", money(now / region.size()));
            row.put("highsLows", change == 0 ? "0" : change < 0 ? "1" : "2");
            row.put("highsLowsRange", money(change));
            rows.add(row);
        }
        body.put("list", page(rows, page, limit));
        body.put("updateTime", updated);
        return body;
    }

    /** The regions (by the name field) with the average current price of each product there. */
    private JSONArray byType(List<Series> series, String nameField, String listKey, boolean withMarkets) {
        Map<Object, Map<Object, List<Series>>> regions = new LinkedHashMap<>();
        for (Series one : series) {
            regions.computeIfAbsent(one.market.get(nameField), k -> new LinkedHashMap<>())
                    .computeIfAbsent(one.type.get("code"), k -> new ArrayList<>()).add(one);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Object, Map<Object, List<Series>>> region : regions.entrySet()) {
            JSONArray rows = new JSONArray();
            for (List<Series> product : region.getValue().values()) {
                double sum = 0;
                StringBuilder markets = new StringBuilder();
                for (Series one : product) {
                    sum += mid(one.latest());
                    markets.append(markets.length() > 0 ? "、" : "").append(one.market.get("marketName"));
                }
                JSONObject row = new JSONObject(true);
                row.put("typeName", product.get(0).type.get("name"));
                row.put("averagePrice", money(sum / product.size()));
                row.put("priceUnit", product.get(0).type.get("priceUnit"));
                if (withMarkets) {
                    row.put("comment", markets.toString());
                }
                rows.add(row);
            }
            JSONObject entry = new JSONObject(true);
            entry.put(nameField, region.getKey());
            entry.put(listKey, rows);
            list.add(entry);
        }
        return list;
    }

    /**
     * One price (or the one of its day in the standard, packing and storage mode asked) with the choices of its
     * product at its market and the days of its series in the period asked: type "0" the week up to its day, "1" the
     * month up to it, else from redateTime to backdateTime.
     */
    private JSONObject details(AppServer.Request r, JSONObject body) {
        Map<String, Object> price = chosen(price(r.get("id")), r);
        List<Map<String, Object>> days = seriesOf(price);
        int at = days.indexOf(price);
        Map<String, Object> before = at > 0 ? days.get(at - 1) : null;
        Map<String, Object> type = find("priceTypes", "code", price.get("typeCode"));
        Map<String, Object> market = find("priceMarkets", "marketCode", price.get("marketCode"));

        JSONObject pl = new JSONObject(true);
        pl.put("id", price.get("id"));
        pl.put("collectDate", price.get("date"));
        for (String side : new String[]{"highPrice", "lowPrice"}) {
            double now = number(price.get(side));
            double then = before == null ? now : number(before.get(side));
            pl.put(side, money(now));
            pl.put(side + "Limit", money(now - then));
            pl.put(side + "Range", money(then == 0 ? 0 : (now - then) / then * 100));
        }
        pl.put("produceCode", codeName(type));
        JSONObject marketBean = new JSONObject();
        marketBean.put("marketName", market == null ? "" : market.get("marketName"));
        pl.put("farmProductMarket", marketBean);
        pl.put("farmProductStandard", choices(body, "standardList", price, "standard", "priceStandards"));
        pl.put("farmProductPacking", choices(body, "packingList", price, "packing", "pricePackings"));
        pl.put("farmProductStorageMode", choices(body, "storageModeList", price, "storageMode", "priceStorageModes"));
        body.put("pl", pl);

        String to = String.valueOf(price.get("date"));
        String from;
        if ("0".equals(r.get("type")) || r.get("type").isEmpty()) {
            from = LocalDate.parse(to).minusDays(6).toString();
        } else if ("1".equals(r.get("type"))) {
            from = LocalDate.parse(to).minusMonths(1).plusDays(1).toString();
        } else {
            if (r.get("redateTime").isEmpty() || r.get("backdateTime").isEmpty() || r.get("redateTime").compareTo(r.get("backdateTime")) > 0) {
                throw new AppServer.Refusal("100002", "请选择正确的起止时间");
            }
            from = r.get("redateTime");
            to = r.get("backdateTime");
        }
        JSONArray list = new JSONArray();
        for (Map<String, Object> day : days) {
            String date = String.valueOf(day.get("date"));
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                list.add(point(day));
            }
        }
        body.put("realTimeList", list);
        return body;
    }

    private Map<String, Object> price(String id) {
        Map<String, Object> price = find("prices", "id", id);
        if (price == null) {
            throw new AppServer.Refusal("100404", "没有找到该价格");
        }
        return price;
    }

    /** The price of the same day in the standard, packing and storage mode the request names (else the price's own). */
    private Map<String, Object> chosen(Map<String, Object> price, AppServer.Request r) {
        Map<String, Object> wanted = new LinkedHashMap<>(price);
        for (String field : CHOICES) {
            if (!r.get(field).isEmpty()) {
                wanted.put(field, r.get(field));
            }
        }
        for (Map<String, Object> day : seriesOf(wanted)) {
            if (day.get("date").equals(price.get("date"))) {
                return day;
            }
        }
        throw new AppServer.Refusal("100404", "没有找到该价格");
    }

    /** Puts under the key the catalogue's entries that the price's product has at its market; returns the price's. */
    private Map<String, Object> choices(JSONObject body, String key, Map<String, Object> price, String field, String catalogue) {
        JSONArray list = new JSONArray();
        for (Map<String, Object> day : snapshot("prices")) {
            Map<String, Object> choice = find(catalogue, "code", day.get(field));
            if (price.get("typeCode").equals(day.get("typeCode")) && price.get("marketCode").equals(day.get("marketCode"))
                    && choice != null && !list.contains(choice)) {
                list.add(choice);
            }
        }
        body.put(key, list);
        return find(catalogue, "code", price.get(field));
    }

    /** The days of the price's series (its product at its market, in its standard, packing and storage), in date order. */
    private List<Map<String, Object>> seriesOf(Map<String, Object> price) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> day : snapshot("prices")) {
            if (price.get("typeCode").equals(day.get("typeCode")) && price.get("marketCode").equals(day.get("marketCode"))
                    && sameChoice(price, day)) {
                days.add(day);
            }
        }
        days.sort((a, b) -> String.valueOf(a.get("date")).compareTo(String.valueOf(b.get("date"))));
        return days;
    }

    private static boolean sameChoice(Map<String, Object> a, Map<String, Object> b) {
        for (String field : CHOICES) {
            if (!Objects.equals(a.get(field), b.get(field))) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject point(Map<String, Object> day) {
        JSONObject point = new JSONObject(true);
        point.put("date", day.get("date"));
        point.put("highPrice", day.get("highPrice"));
        point.put("lowPrice", day.get("lowPrice"));
        return point;
    }

    private static JSONObject codeName(Map<String, Object> type) {
        JSONObject bean = new JSONObject(true);
        bean.put("code", type == null ? "" : type.get("code"));
        bean.put("name", type == null ? "" : type.get("name"));
        return bean;
    }

    private static double mid(Map<String, Object> day) {
        return (number(day.get("highPrice")) + number(day.get("lowPrice"))) / 2;
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** A page of the list (pages count from 1; no limit: all). */
    private static <T> List<T> page(List<T> all, String page, String limit) {
        int size = parse(limit, 0);
        if (size <= 0) {
            return all;
        }
        return new ArrayList<>(Operations.page(all, Math.max(1, parse(page, 1)), size));
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private Map<String, Object> find(String coll, String field, Object value) {
        for (Map<String, Object> record : snapshot(coll)) {
            if (value != null && value.equals(record.get(field))) {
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
}
