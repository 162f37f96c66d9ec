// Stand-in for the app's back end: the generic operations that routes/*.json name for each path. A route is
// {"op": list|get|save|update|delete|count|ok, "coll": collection, "key": body key of the answer, ...}:
//   where {param: field}   records whose field equals the param (when the param is sent and not empty)
//   like {param: field}    records whose field contains the param
//   id {param: field}      the record(s) a get/update/delete is about (comma-separated values: several)
//   page, limit            paging param names (default "page" and "limit"; pages count from 1)
//   total                  body key of the count of all matching records (list)
//   fields {param: field}  save: params stored under another field name (the others keep theirs)
//   defaults {field: v}    save: values of fields that the request leaves out
//   set {field: v}         update: fixed values (e.g. a cancelled status), besides the params sent
//   body {..}              ok: fixed body (catalogue answers only)
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Operations {

    private Operations() {
    }

    static Object run(AppServer server, JSONObject route, AppServer.Request request) {
        String op = route.getString("op");
        List<Map<String, Object>> coll = route.containsKey("coll") ? server.collection(route.getString("coll")) : null;
        JSONObject body = new JSONObject(true);
        switch (op) {
            case "ok":
                if (route.containsKey("body")) {
                    body.putAll(route.getJSONObject("body"));
                }
                return body;
            case "list": {
                List<Map<String, Object>> found = select(coll, route, request);
                int limit = number(request.get(route.getString("limit") == null ? "limit" : route.getString("limit")), 0);
                int page = Math.max(1, number(request.get(route.getString("page") == null ? "page" : route.getString("page")), 1));
                List<Map<String, Object>> shown = found;
                if (limit > 0) {
                    shown = page(found, page, limit);
                }
                body.put(route.getString("key"), new JSONArray(new ArrayList<>(shown)));
                if (route.containsKey("total")) {
                    body.put(route.getString("total"), found.size());
                }
                return body;
            }
            case "count":
                body.put(route.getString("key"), select(coll, route, request).size());
                return body;
            case "get": {
                List<Map<String, Object>> found = byId(coll, route, request);
                if (found.isEmpty()) {
                    throw new AppServer.Refusal("100404", "没有找到该记录");
                }
                return keyed(route, new JSONObject(found.get(0)));
            }
            case "save":
                return keyed(route, new JSONObject(save(server, coll, route, request)));
            case "update": {
                List<Map<String, Object>> found = byId(coll, route, request);
                if (found.isEmpty()) {
                    throw new AppServer.Refusal("100404", "没有找到该记录");
                }
                for (Map<String, Object> record : found) {
                    synchronized (record) {
                        copyParams(route, request, record);
                        if (route.containsKey("set")) {
                            record.putAll(route.getJSONObject("set"));
                        }
                    }
                }
                return body;
            }
            case "delete": {
                List<Map<String, Object>> found = byId(coll, route, request);
                if (found.isEmpty()) {
                    throw new AppServer.Refusal("100404", "没有找到该记录");
                }
                coll.removeAll(found);
                return body;
            }
            default:
                throw new IllegalStateException("unknown op " + op + " for " + request.path);
        }
    }

    private static Object keyed(JSONObject route, JSONObject record) {
        String key = route.getString("key");
        if (key == null || key.isEmpty()) {
            return record;
        }
        JSONObject body = new JSONObject(true);
        body.put(key, record);
        return body;
    }

    /** Stores the request as a new record, or updates the record whose id it names. */
    static Map<String, Object> save(AppServer server, List<Map<String, Object>> coll, JSONObject route, AppServer.Request request) {
        List<Map<String, Object>> found = route.containsKey("id") ? byId(coll, route, request) : new ArrayList<>();
        Map<String, Object> record = found.isEmpty() ? new LinkedHashMap<>() : found.get(0);
        synchronized (record) {
            copyParams(route, request, record);
            if (found.isEmpty()) {
                if (route.containsKey("defaults")) {
                    for (Map.Entry<String, Object> entry : route.getJSONObject("defaults").entrySet()) {
                        record.putIfAbsent(entry.getKey(), entry.getValue());
                    }
                }
                String idField = route.containsKey("id") ? (String) route.getJSONObject("id").values().iterator().next() : "id";
                if (isEmpty(record.get(idField))) {
                    record.put(idField, server.newId());
                }
                record.putIfAbsent("createTime", AppServer.now());
                coll.add(0, record);
            }
        }
        return record;
    }

    private static void copyParams(JSONObject route, AppServer.Request request, Map<String, Object> record) {
        JSONObject fields = route.getJSONObject("fields");
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            String field = fields != null && fields.containsKey(param.getKey()) ? fields.getString(param.getKey()) : param.getKey();
            record.put(field, param.getValue());
        }
    }

    static List<Map<String, Object>> select(List<Map<String, Object>> coll, JSONObject route, AppServer.Request request) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (coll) {
            for (Map<String, Object> record : coll) {
                if (matches(record, route.getJSONObject("where"), request, false)
                        && matches(record, route.getJSONObject("like"), request, true)) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static List<Map<String, Object>> byId(List<Map<String, Object>> coll, JSONObject route, AppServer.Request request) {
        List<Map<String, Object>> found = new ArrayList<>();
        JSONObject id = route.getJSONObject("id");
        if (id == null) {
            return found;
        }
        Map.Entry<String, Object> only = id.entrySet().iterator().next();
        String value = request.get(only.getKey());
        if (value.isEmpty()) {
            return found;
        }
        List<String> wanted = List.of(value.split(","));
        synchronized (coll) {
            for (Map<String, Object> record : coll) {
                if (wanted.contains(String.valueOf(record.get(only.getValue())))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static boolean matches(Map<String, Object> record, JSONObject filter, AppServer.Request request, boolean like) {
        if (filter == null) {
            return true;
        }
        for (Map.Entry<String, Object> entry : filter.entrySet()) {
            String wanted = request.get(entry.getKey());
            if (wanted.isEmpty()) {
                continue;
            }
            String have = String.valueOf(record.get(String.valueOf(entry.getValue())));
            if (like ? !have.contains(wanted) : !have.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    /** The records of the given page (counted from 1), limit a page; none past the list's end. */
    static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.min(list.size(), (page - 1) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    static boolean isEmpty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
