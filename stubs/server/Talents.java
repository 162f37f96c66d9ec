// Stand-in for the app's back end: talent demands ("talentDemands") and labour supplies ("talentSupplies") that
// people post, edit and delete, listed (everyone's, narrowed by title, city, county and a price range; or one
// person's own) and read one by one. The talent titles are catalogue data (seed "talentTitles"); a post keeps
// the title and region codes it is sent and answers them with their names (regions from the region list that
// ships with the app, src/main/assets/region.txt).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Talents implements AppServer.Rules {

    private static final String[] FIELDS = {"userAccId", "content", "contactPeople", "peopleNum", "price", "address",
            "tel", "startTime", "endTime", "demandCode", "provinceCode", "cityCode", "countyCode"};

    private final AppServer server;
    private final Map<String, String> regions = new HashMap<>();

    Talents(AppServer server) {
        this.server = server;
        File file = new File(System.getProperty("bigdata.regions", "src/main/assets/region.txt"));
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\\|");
                if (parts.length == 3 && !line.startsWith("#")) {
                    regions.put(parts[0].trim(), parts[1].trim());
                }
            }
        } catch (IOException e) {
            // no region names: posts answer their region codes alone
        }
    }

    @Override
    public Object answer(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/talentdemandservice/getTalentTitles": {
                JSONObject body = new JSONObject();
                body.put("data", new JSONArray(new ArrayList<>(server.collection("talentTitles"))));
                return body;
            }
            case "/agsrv/talentdemand/editDemand":
                return save(server.collection("talentDemands"), r, r.get("demandId"));
            case "/agsrv/talentsupply/editSupply":
                return save(server.collection("talentSupplies"), r, r.get("supplyId"));
            case "/agsrv/talentdemandservice/getDemandList":
                return list(server.collection("talentDemands"), r, false, "demandList");
            case "/agsrv/talentsupplyservice/getSupplyList":
                return list(server.collection("talentSupplies"), r, false, "supplyList");
            case "/agsrv/talentdemand/getMyDemands":
                return list(server.collection("talentDemands"), r, true, "demandList");
            case "/agsrv/talentsupply/getMySupplies":
                return list(server.collection("talentSupplies"), r, true, "supplyList");
            case "/agsrv/talentdemandservice/getDemandInfo": {
                Map<String, Object> post = find(server.collection("1".equals(r.get("type")) ? "talentSupplies" : "talentDemands"), r.get("id"));
                JSONObject body = new JSONObject();
                body.put("talentDemand", shown(post));
                return body;
            }
            case "/agsrv/talentdemand/deleteTalentDemand":
                server.collection("talentDemands").remove(find(server.collection("talentDemands"), r.get("id")));
                return new JSONObject();
            case "/agsrv/talentsupply/deleteTalentSupply":
                server.collection("talentSupplies").remove(find(server.collection("talentSupplies"), r.get("id")));
                return new JSONObject();
            case "/admin/farmgangstatistics/saveFarmGangOperation":
                Map<String, Object> operation = new LinkedHashMap<>(r.params);
                operation.put("createTime", AppServer.now());
                server.collection("farmGangOperations").add(operation);
                return new JSONObject();
            default:
                return null;
        }
    }

    /** A new post, or the poster's own post with this id edited. */
    private Object save(List<Map<String, Object>> coll, AppServer.Request r, String id) {
        Map<String, Object> post;
        if (id.isEmpty()) {
            post = new LinkedHashMap<>();
            post.put("id", server.newId());
            coll.add(0, post);
        } else {
            post = find(coll, id);
            if (!r.get("userAccId").equals(post.get("userAccId"))) {
                throw new AppServer.Refusal("100403", "只能修改自己发布的信息");
            }
        }
        synchronized (post) {
            for (String field : FIELDS) {
                post.put(field, r.get(field));
            }
            post.put("updateTime", AppServer.now());
        }
        return new JSONObject();
    }

    private Object list(List<Map<String, Object>> coll, AppServer.Request r, boolean mine, String key) {
        List<Object> found = new ArrayList<>();
        synchronized (coll) {
            for (Map<String, Object> post : coll) {
                if (mine ? r.get("userAccId").equals(post.get("userAccId")) : matches(post, r)) {
                    found.add(shown(post));
                }
            }
        }
        int limit = number(r.get("limit"), 10);
        JSONObject body = new JSONObject();
        body.put(key, new JSONArray(Operations.page(found, Math.max(1, number(r.get("page"), 1)), limit)));
        return body;
    }

    private static boolean matches(Map<String, Object> post, AppServer.Request r) {
        for (String[] filter : new String[][]{{"titleCode", "demandCode"}, {"cityCode", "cityCode"}, {"countyCode", "countyCode"}}) {
            if (!r.get(filter[0]).isEmpty() && !r.get(filter[0]).equals(post.get(filter[1]))) {
                return false;
            }
        }
        double price = decimal(String.valueOf(post.get("price")), 0);
        return price >= decimal(r.get("lowPrice"), Double.NEGATIVE_INFINITY)
                && price <= decimal(r.get("highPrice"), Double.POSITIVE_INFINITY);
    }

    /** A post as the app reads it: the title and regions with their names, and the whole address. */
    private JSONObject shown(Map<String, Object> post) {
        JSONObject shown = new JSONObject(true);
        synchronized (post) {
            shown.putAll(post);
        }
        String title = "";
        for (Map<String, Object> t : server.collection("talentTitles")) {
            if (String.valueOf(t.get("code")).equals(post.get("demandCode"))) {
                title = String.valueOf(t.get("name"));
            }
        }
        shown.put("demand", codeName(String.valueOf(post.get("demandCode")), title));
        StringBuilder whole = new StringBuilder();
        for (String level : new String[]{"province", "city", "county"}) {
            String code = String.valueOf(post.get(level + "Code"));
            String name = regions.getOrDefault(code, "");
            shown.put(level, codeName(code, name));
            whole.append(name);
        }
        shown.put("fullAddress", whole.append(post.get("address")).toString());
        return shown;
    }

    private static JSONObject codeName(String code, String name) {
        JSONObject value = new JSONObject(true);
        value.put("code", code);
        value.put("name", name);
        return value;
    }

    private static Map<String, Object> find(List<Map<String, Object>> coll, String id) {
        synchronized (coll) {
            for (Map<String, Object> post : coll) {
                if (id.equals(String.valueOf(post.get("id")))) {
                    return post;
                }
            }
        }
        throw new AppServer.Refusal("100404", "该信息不存在或已删除");
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double decimal(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
