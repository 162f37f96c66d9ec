// Stand-in for the app's back end: the rules of standard production. Production standards are catalogue
// records (seed "productStandards", each with its phases and farm operations); a standard is held by a user once an
// order of it is paid (collection "standardOrders": plantId, userAccId, orderNo, paymentStatus "0" unpaid, "1"
// paid, "2" paid with coins) — a free standard's order is paid at once (and a plan may be made of a free standard
// without one), a paid one stays unpaid until the cashier pays it. Plans (collection "plans") are made from a held
// standard and carry the current farm operation, which moves on as operations are marked done; farming records
// (collection "farmRecords") belong to a plan. A standard's experts are those of the catalogue its "expertIds" name.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandardPlans implements AppServer.Rules {

    /** The record's scheme lists by the type code of their rows (1 fertilizer, 2 pesticide, ... 9 colonization). */
    private static final String[] SCHEME_LISTS = {"fertilizerSchemeList", "pesticideSchemeList",
            "technicalMethodsSchemeList", "machineryEquipmentSchemeList", "inProductSchemeList",
            "manageItemsRowsSchemeList", "harvestPackagingSchemeList", "processedPackagingSchemeList",
            "colonizationSchemeList"};

    /** Days a bought standard stays valid. */
    static final int VALID_DAYS = 365;

    private final AppServer server;

    StandardPlans(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/planManage/getPlanCountByUser":
                body.put("count", String.valueOf(plansOf(r).size()));
                return body;
            case "/agsrv/baseDataManage/getOpts":
                body.put("orgList", new JSONArray(new ArrayList<Object>(server.collection("planOrgs"))));
                body.put("vegetableCropType", new JSONArray(new ArrayList<Object>(server.collection("vegetableCropTypes"))));
                body.put("fruitKinds", new JSONArray(new ArrayList<Object>(server.collection("fruitKinds"))));
                body.put("plantType", new JSONArray(new ArrayList<Object>(server.collection("plantTypes"))));
                return body;
            case "/agsrv/productStandardManage/queryProductStandard": {
                JSONArray list = new JSONArray();
                for (Map<String, Object> standard : server.collection("productStandards")) {
                    if (matches(standard, "suitCropCode", r.get("suitCropCode"))
                            && matches(standard, "cropTypeCode", r.get("cropTypeCode"))
                            && matches(standard, "provinceName", r.get("provinceName"))
                            && matches(standard, "cityName", r.get("cityName"))) {
                        JSONObject vo = new JSONObject(new LinkedHashMap<>(standard));
                        vo.put("validityStatus", paidOrder(standard.get("id"), r.get("userAccId")) != null ? 0 : 1);
                        list.add(vo);
                    }
                }
                body.put("productStandardList", list);
                return body;
            }
            case "/agsrv/standardpurchase/placeOrder":
                return placeOrder(r);
            case "/agsrv/planManage/addPlan":
                return addPlan(r);
            case "/agsrv/planManage/getPlanList": {
                List<Map<String, Object>> plans = plansOf(r);
                int limit = number(r.get("limit"), 10);
                JSONArray list = new JSONArray();
                for (Map<String, Object> plan : Operations.page(plans, Math.max(1, number(r.get("page"), 1)), limit)) {
                    list.add(planView(plan));
                }
                body.put("list", list);
                return body;
            }
            case "/agsrv/planManage/deletePlan":
                server.collection("plans").remove(plan(r.get("planId")));
                return body;
            case "/agsrv/planManage/getPlanAllList": {
                JSONArray list = new JSONArray();
                for (Map<String, Object> plan : plansOf(r)) {
                    list.add(planSimple(plan));
                }
                body.put("planVoList", list);
                return body;
            }
            case "/agsrv/planManage/getExperts": {
                Map<String, Object> standard = byId("productStandards", r.get("productStandardId"));
                if (standard == null) {
                    throw new AppServer.Refusal("100404", "该生产标准不存在");
                }
                List<Object> experts = experts(standard);
                int limit = number(r.get("limit"), 10);
                body.put("expertInfos", Operations.page(experts, Math.max(1, number(r.get("offset"), 1)), limit));
                return body;
            }
            case "/agsrv/planManage/todayRecommend":
                return todayRecommend(plan(r.get("planId")));
            case "/agsrv/planproduction/productionShow":
                body.put("productPlan", production(plan(r.get("productionId"))));
                return body;
            case "/agsrv/planproduction/operationCompleted":
                return operationCompleted(plan(r.get("productionId")), r.get("farmOperationId"));
            case "/agsrv/farmingManage/farmingSaveNew":
            case "/agsrv/farmingManage/farmingSave":
                return saveRecord(r);
            case "/agsrv/farmingManage/farmingListNew": {
                List<Map<String, Object>> records = new ArrayList<>();
                for (Map<String, Object> record : server.collection("farmRecords")) {
                    if (r.get("productionId").equals(record.get("productionId"))) {
                        records.add(record);
                    }
                }
                int limit = number(r.get("limit"), 10);
                JSONArray list = new JSONArray();
                for (Map<String, Object> record : Operations.page(records, Math.max(1, number(r.get("page"), 1)), limit)) {
                    list.add(recordView(record));
                }
                body.put("operationRecordsVOList", list);
                return body;
            }
            case "/agsrv/farmingManage/farmingDeleteNew":
                if (!server.collection("farmRecords").remove(byId("farmRecords", r.get("farmId")))) {
                    throw new AppServer.Refusal("100404", "没有找到该记录");
                }
                return body;
            case "/admin/expertclassification/primaryClassificationAll":
                body.put("data", new JSONArray(new ArrayList<Object>(server.collection("expertTypes"))));
                return body;
            case "/agsrv/myfarm/saveFarm":
                return saveFarm(r);
            case "/agsrv/myfarm/farmList": {
                JSONArray list = new JSONArray();
                for (Map<String, Object> farm : server.collection("myFarms")) {
                    if (r.get("useraccId").equals(farm.get("useraccId"))) {
                        list.add(new JSONObject(farm));
                    }
                }
                body.put("farmList", list);
                return body;
            }
            case "/agsrv/myfarm/deleteFarm":
                if (!server.collection("myFarms").remove(byId("myFarms", r.get("id")))) {
                    throw new AppServer.Refusal("100404", "没有找到该农场");
                }
                return body;
            default:
                return null;
        }
    }

    /** A farm of the user: the class path's names (one, two, three stage) make its type name. */
    private JSONObject saveFarm(AppServer.Request r) {
        if (r.get("useraccId").isEmpty() || r.get("oneStageCode").isEmpty() || number(r.get("estateNumber"), 0) <= 0) {
            throw new AppServer.Refusal("100014", "请填写正确的规模");
        }
        StringBuilder typeName = new StringBuilder();
        List<?> stages = server.collection("expertTypes");
        for (String field : new String[]{"oneStageCode", "twoStageCode", "threeStageCode"}) {
            Map<?, ?> found = null;
            for (Object stage : stages == null ? new ArrayList<>() : stages) {
                if (r.get(field).equals(String.valueOf(((Map<?, ?>) stage).get("code")))) {
                    found = (Map<?, ?>) stage;
                }
            }
            if (found == null) {
                throw new AppServer.Refusal("100404", "该分类不存在");
            }
            typeName.append(typeName.length() == 0 ? "" : "/").append(found.get("name"));
            Object next = found.get(field.startsWith("one") ? "researchFieldTwoStages" : "researchFieldThreeStageVos");
            stages = next instanceof List ? (List<?>) next : null;
        }
        Map<String, Object> farm = new LinkedHashMap<>(r.params);
        farm.put("id", server.newId());
        farm.put("typeName", typeName.toString());
        farm.put("createAt", AppServer.now());
        server.collection("myFarms").add(0, farm);
        return new JSONObject();
    }

    private JSONObject placeOrder(AppServer.Request r) {
        Map<String, Object> standard = byId("productStandards", r.get("plantId"));
        if (standard == null) {
            throw new AppServer.Refusal("100404", "该生产标准不存在");
        }
        if (paidOrder(standard.get("id"), r.get("userAccId")) != null) {
            throw new AppServer.Refusal("100010", "您已购买该生产标准");
        }
        boolean free = "0".equals(String.valueOf(standard.get("feeType")));
        if (!free && number(r.get("totalPriceReal"), 0) <= 0) {
            throw new AppServer.Refusal("100011", "订单金额有误");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", server.newId());
        order.put("orderNo", "PS" + order.get("id"));
        order.put("plantId", standard.get("id"));
        order.put("userAccId", r.get("userAccId"));
        order.put("totalPriceReal", free ? "0" : standard.get("fee"));
        order.put("isCurrency", r.get("isCurrency"));
        order.put("paymentStatus", free ? "1" : "0");
        order.put("createTime", AppServer.now());
        server.collection("standardOrders").add(0, order);
        JSONObject body = new JSONObject(true);
        body.put("plantOrder", new JSONObject(order));
        return body;
    }

    private JSONObject addPlan(AppServer.Request r) {
        Map<String, Object> plan = r.get("planId").isEmpty() ? null : plan(r.get("planId"));
        String standardId = r.get("productStandardId");
        Map<String, Object> standard = byId("productStandards", standardId);
        if (standard == null) {
            throw new AppServer.Refusal("100404", "该生产标准不存在");
        }
        if (plan == null && !"0".equals(String.valueOf(standard.get("feeType"))) && paidOrder(standardId, r.get("userAccId")) == null) {
            throw new AppServer.Refusal("100012", "请先获取该生产标准");
        }
        if (operation(standard, r.get("farmOperationId")) == null) {
            throw new AppServer.Refusal("100013", "请选择作物阶段");
        }
        if (plan == null) {
            plan = new LinkedHashMap<>();
            plan.put("id", server.newId());
            plan.put("userAccId", r.get("userAccId"));
            plan.put("createTime", AppServer.now());
            server.collection("plans").add(0, plan);
        }
        for (String field : new String[]{"seedDate", "plantSize", "suitOrgId", "productStandardId", "farmOperationId",
                "landId", "enterpriseId"}) {
            plan.put(field, r.get(field));
        }
        plan.put("operationCompleted", "0");
        JSONObject body = new JSONObject(true);
        body.put("planId", plan.get("id"));
        return body;
    }

    private JSONObject todayRecommend(Map<String, Object> plan) {
        Map<String, Object> standard = standardOf(plan);
        JSONObject body = new JSONObject(true);
        body.put("planVo", planSimple(plan));
        body.put("expertInfos", experts(standard));
        body.put("standardMsgList", standard.get("standardMsgList") == null ? new JSONArray() : standard.get("standardMsgList"));
        body.put("farmOperation", operation(standard, plan.get("farmOperationId")));
        body.put("productStandardId", standard.get("id"));
        body.put("operationCompleted", plan.get("operationCompleted"));
        body.put("consultationHotline", standard.get("consultationHotline"));
        body.put("productStandardfeeType", String.valueOf(standard.get("feeType")));
        body.put("provinceName", standard.get("provinceName"));
        body.put("cityName", standard.get("cityName"));
        body.put("countyName", standard.get("countyName"));
        return body;
    }

    /** Marks the plan's current operation done and moves it on to the next one of the standard. */
    private JSONObject operationCompleted(Map<String, Object> plan, String farmOperationId) {
        if (!farmOperationId.equals(plan.get("farmOperationId")) || "1".equals(plan.get("operationCompleted"))) {
            throw new AppServer.Refusal("100014", "该农事不是当前农事");
        }
        List<JSONObject> all = new ArrayList<>();
        for (Object phase : phases(standardOf(plan))) {
            for (Object op : operations((JSONObject) phase)) {
                all.add((JSONObject) op);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            if (farmOperationId.equals(all.get(i).getString("id"))) {
                if (i + 1 < all.size()) {
                    plan.put("farmOperationId", all.get(i + 1).getString("id"));
                } else {
                    plan.put("operationCompleted", "1");
                }
            }
        }
        return new JSONObject();
    }

    private JSONObject saveRecord(AppServer.Request r) {
        Map<String, Object> plan = plan(r.get("productionId"));
        Map<String, Object> record = r.get("id").isEmpty() ? null : byId("farmRecords", r.get("id"));
        if (record == null) {
            record = new LinkedHashMap<>();
            record.put("id", server.newId());
            record.put("productionId", plan.get("id"));
            record.put("createTime", AppServer.now());
            server.collection("farmRecords").add(0, record);
        }
        Object id = record.get("id");
        record.putAll(r.params);
        record.put("id", id);
        return new JSONObject();
    }

    // ---- views of the stored records, with the keys the screens read

    private JSONObject planView(Map<String, Object> plan) {
        Map<String, Object> standard = standardOf(plan);
        JSONObject vo = new JSONObject(true);
        vo.put("id", plan.get("id"));
        vo.put("seedDate", plan.get("seedDate"));
        vo.put("plantSize", plan.get("plantSize"));
        vo.put("fullAddress", "" + standard.get("provinceName") + standard.get("cityName") + standard.get("countyName"));
        vo.put("cropType", codeName(standard.get("cropTypeCode"), standard.get("cropName")));
        JSONObject productStandard = new JSONObject(true);
        productStandard.put("id", standard.get("id"));
        productStandard.put("province", codeName(null, standard.get("provinceName")));
        productStandard.put("city", codeName(null, standard.get("cityName")));
        productStandard.put("county", codeName(null, standard.get("countyName")));
        productStandard.put("phaseMsgInfos", phases(standard));
        vo.put("productStandard", productStandard);
        vo.put("phaseMsgInfo", phaseOf(standard, plan.get("farmOperationId")));
        vo.put("farmOperation", operation(standard, plan.get("farmOperationId")));
        Map<String, Object> org = byId("planOrgs", String.valueOf(plan.get("suitOrgId")));
        if (org != null) {
            vo.put("suitOrg", org);
        }
        Map<String, Object> land = landParcel(plan.get("landId"));
        if (land != null) {
            JSONObject landInfo = new JSONObject(true);
            landInfo.put("id", land.get("landParcelId"));
            landInfo.put("landParcelName", land.get("landParcelName"));
            vo.put("landParcelInfo", landInfo);
        }
        return vo;
    }

    private JSONObject planSimple(Map<String, Object> plan) {
        Map<String, Object> standard = standardOf(plan);
        Map<String, Object> order = paidOrder(standard.get("id"), plan.get("userAccId"));
        JSONObject vo = new JSONObject(true);
        vo.put("id", plan.get("id"));
        vo.put("cropName", standard.get("cropName"));
        vo.put("address", "" + standard.get("provinceName") + standard.get("cityName") + standard.get("countyName"));
        vo.put("seedDate", plan.get("seedDate"));
        vo.put("productStandardId", standard.get("id"));
        int free = "0".equals(String.valueOf(standard.get("feeType"))) ? 0 : 1;
        vo.put("isFree", free);
        vo.put("effectiveAt", order == null ? "" : order.get("createTime"));
        int left = order == null ? 0 : VALID_DAYS - daysSince(String.valueOf(order.get("createTime")));
        vo.put("leaveValidDay", left);
        vo.put("validityStatus", free == 0 || (order != null && left > 0) ? 0 : 1);
        return vo;
    }

    private JSONObject production(Map<String, Object> plan) {
        Map<String, Object> standard = standardOf(plan);
        JSONArray phases = new JSONArray();
        for (Object item : phases(standard)) {
            JSONObject phase = (JSONObject) ((JSONObject) item).clone();
            JSONArray ops = new JSONArray();
            for (Object op : operations(phase)) {
                JSONObject o = (JSONObject) ((JSONObject) op).clone();
                o.put("planId", plan.get("id"));
                o.put("productStandardId", standard.get("id"));
                o.put("phId", phase.get("id"));
                o.put("phaseName", phase.get("phaseName"));
                o.put("isOperation", o.getString("id").equals(plan.get("farmOperationId"))
                        && !"1".equals(plan.get("operationCompleted")));
                if (!o.containsKey("farmOperationPicImageList")) {
                    o.put("farmOperationPicImageList", new JSONArray());
                }
                ops.add(o);
            }
            phase.put("farmOperation", ops);
            phases.add(phase);
        }
        JSONObject productStandard = new JSONObject(true);
        productStandard.put("id", standard.get("id"));
        productStandard.put("phaseMsgInfos", phases);
        JSONObject vo = new JSONObject(true);
        vo.put("productStandard", productStandard);
        String current = String.valueOf(plan.get("farmOperationId"));
        for (Object phase : phases) {
            for (Object op : operations((JSONObject) phase)) {
                if (current.equals(((JSONObject) op).getString("id"))) {
                    vo.put("phaseMsgInfo", phase);
                    vo.put("farmOperation", op);
                }
            }
        }
        return vo;
    }

    private JSONObject recordView(Map<String, Object> record) {
        JSONObject vo = new JSONObject(true);
        vo.putAll(record);
        vo.put("phaseId", record.get("phId"));
        Map<String, Object> plan = byId("plans", String.valueOf(record.get("productionId")));
        if (plan != null) {
            JSONObject op = operation(standardOf(plan), record.get("farmingOperationId"));
            vo.put("farmOperationName", op == null ? "" : op.get("farmName"));
        }
        vo.put("farmOperationId", record.get("farmingOperationId"));
        Map<String, Object> variety = byId("farmVarieties", String.valueOf(record.get("varietyId")));
        vo.put("varietyName", variety == null ? "" : variety.get("name"));
        Map<String, Object> land = landParcel(record.get("landParcelInfoId"));
        if (land != null) {
            vo.put("landId", land.get("landParcelId"));
            vo.put("landName", land.get("landParcelName"));
        }
        JSONArray images = new JSONArray();
        for (String image : String.valueOf(record.get("farmingOperationsimgs")).split(",")) {
            if (!image.isEmpty() && !"null".equals(image)) {
                JSONObject img = new JSONObject();
                img.put("image", image);
                images.add(img);
            }
        }
        vo.put("farmingOperationsimgs", images);
        // the scheme rows sent as a JSON list come back grouped by their type, under the lists the record screens read
        JSONObject schemes = new JSONObject(true);
        Object sent = record.get("schemaList");
        if (sent != null && String.valueOf(sent).startsWith("[")) {
            for (Object row : JSON.parseArray(String.valueOf(sent))) {
                int type = number(((JSONObject) row).getString("type"), 0);
                if (type >= 1 && type <= SCHEME_LISTS.length) {
                    String list = SCHEME_LISTS[type - 1];
                    if (!schemes.containsKey(list)) {
                        schemes.put(list, new JSONArray());
                    }
                    schemes.getJSONArray(list).add(row);
                }
            }
        }
        vo.put("agriculturalOperationSchemeVO", schemes);
        vo.remove("schemaList");
        return vo;
    }

    // ---- helpers

    private List<Map<String, Object>> plansOf(AppServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        String enterprise = r.get("enterpriseId");
        for (Map<String, Object> plan : server.collection("plans")) {
            if (enterprise.isEmpty() ? r.get("userAccId").equals(plan.get("userAccId")) : enterprise.equals(plan.get("enterpriseId"))) {
                found.add(plan);
            }
        }
        return found;
    }

    private Map<String, Object> plan(String id) {
        Map<String, Object> plan = byId("plans", id);
        if (plan == null) {
            throw new AppServer.Refusal("100404", "该生产计划不存在");
        }
        return plan;
    }

    private Map<String, Object> standardOf(Map<String, Object> plan) {
        Map<String, Object> standard = byId("productStandards", String.valueOf(plan.get("productStandardId")));
        if (standard == null) {
            throw new AppServer.Refusal("100404", "该生产标准不存在");
        }
        return standard;
    }

    private Map<String, Object> paidOrder(Object standardId, Object userAccId) {
        for (Map<String, Object> order : server.collection("standardOrders")) {
            if (String.valueOf(standardId).equals(order.get("plantId")) && String.valueOf(userAccId).equals(order.get("userAccId"))
                    && !"0".equals(order.get("paymentStatus"))) {
                return order;
            }
        }
        return null;
    }

    private Map<String, Object> landParcel(Object id) {
        if (id == null || String.valueOf(id).isEmpty()) {
            return null;
        }
        for (Map<String, Object> land : server.collection("landParcels")) {
            if (String.valueOf(id).equals(String.valueOf(land.get("landParcelId")))) {
                return land;
            }
        }
        return null;
    }

    /** The experts of a standard (its "expertIds"), as the expert catalogue holds them. */
    private List<Object> experts(Map<String, Object> standard) {
        List<Object> experts = new ArrayList<>();
        if (standard.get("expertIds") instanceof List) {
            for (Object id : (List<?>) standard.get("expertIds")) {
                Map<String, Object> expert = byId("experts", String.valueOf(id));
                if (expert != null) {
                    experts.add(expert);
                }
            }
        }
        return experts;
    }

    private Map<String, Object> byId(String coll, String id) {
        for (Map<String, Object> record : server.collection(coll)) {
            if (id != null && id.equals(String.valueOf(record.get("id")))) {
                return record;
            }
        }
        return null;
    }

    private static JSONArray phases(Map<String, Object> standard) {
        Object phases = standard.get("phaseMsgInfos");
        return phases instanceof JSONArray ? (JSONArray) phases : new JSONArray();
    }

    private static JSONArray operations(JSONObject phase) {
        JSONArray ops = phase.getJSONArray("farmOperation");
        return ops == null ? new JSONArray() : ops;
    }

    private static JSONObject operation(Map<String, Object> standard, Object id) {
        JSONObject phase = phaseOf(standard, id);
        if (phase != null) {
            for (Object op : operations(phase)) {
                if (String.valueOf(id).equals(((JSONObject) op).getString("id"))) {
                    return (JSONObject) op;
                }
            }
        }
        return null;
    }

    private static JSONObject phaseOf(Map<String, Object> standard, Object operationId) {
        for (Object phase : phases(standard)) {
            for (Object op : operations((JSONObject) phase)) {
                if (String.valueOf(operationId).equals(((JSONObject) op).getString("id"))) {
                    return (JSONObject) phase;
                }
            }
        }
        return null;
    }

    private static JSONObject codeName(Object code, Object name) {
        JSONObject vo = new JSONObject(true);
        vo.put("code", code);
        vo.put("name", name);
        return vo;
    }

    private static boolean matches(Map<String, Object> record, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(String.valueOf(record.get(field)));
    }

    private static int number(String text, int otherwise) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int daysSince(String time) {
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            return (int) ((System.currentTimeMillis() - then) / (24L * 3600 * 1000));
        } catch (ParseException e) {
            return 0;
        }
    }
}
