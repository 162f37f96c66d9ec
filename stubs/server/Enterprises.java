// Stand-in for the app's back end: the farm (co-op) management rules. An enterprise user (userType "50", see
// Accounts) certifies its enterprise (collection "certificates", one a user; the audit state is the user
// record's "isAudit": "2" waiting once submitted, then "1" passed or "0" refused by audit(..)); the enterprise's
// record ("enterprises") holds its basic info, parcels ("landParcels") and planting ("plantInfos"); co-op members
// ("socialMembers", added by addMember(..): no screen of the app makes them) hold the resource ids granted to
// them. Every purchase, storage move, sale and field operation is kept as a message ("farmMessages") with the
// fields its detail screen reads; forecasts, the business analysis and the operation statistics are worked out
// from these records and the catalogues of seed/d-management.json (crops with varieties, fertilizers and
// pesticides, the permission resources, the farm operations).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Enterprises implements AppServer.Rules {

    /** The operations kept as messages: path, message name, then pairs of (request param, detail field). */
    private static final String[][] OPERATIONS = {
            {"/agsrv/purchasesellstockmng/saveAgriProductsProcurement", "农用品采购", "procurementDate", "commonDate",
                    "name", "productName", "specs", "productSpecs", "number", "productNumber", "price", "productPrice",
                    "totalPrice", "productTotalPrice"},
            {"/agsrv/purchasesellstockmng/saveSeedProcurement", "种子采购", "procurementDate", "commonDate",
                    "specs", "feedSpecs", "number", "feednumber", "weight", "feedWeight", "totalPrice", "totalPrice"},
            {"/agsrv/agsstorage/addAgriculturalStorage", "农资出入库", "operationDate", "commonDate",
                    "materialType", "materialType", "operationType", "operationType", "weight", "outinbandWeight",
                    "specs", "outinbandSpecs", "number", "outinbandNumber", "totalPrice", "totalPrice"},
            {"/agsrv/agsprodout/saveAgriculturalProductsOut", "出库销售", "outDate", "commonDate",
                    "number", "productsoutNumber", "weight", "productsoutWeight", "freight", "freight",
                    "totalPrice", "totalPrice", "saleUnitPrice", "saleUnitPrice"},
            {"/agsrv/farmoperation/saveSeedling", "育苗", "operationDate", "commonDate", "bagNumber", "seedlingBagNumber",
                    "acupointPlate", "acupointPlate", "seedlingNumber", "seedlingNumber", "peopleNumber", "peopleNumber",
                    "hours", "hours", "emergenceDate", "emergenceDate", "member", "member"},
            {"/agsrv/farmoperation/saveColonization", "定植", "operationDate", "commonDate", "muNumber", "muNumber",
                    "number", "colonizationNumber", "peopleNumber", "peopleNumber", "hours", "hours", "member", "member"},
            {"/agsrv/farmoperation/saveWateringAndFertilization", "浇水施肥", "operationDate", "commonDate",
                    "muNumber", "muNumber", "type", "waterType", "hours", "hours", "member", "member"},
            {"/agsrv/middletillageweed/saveMiddleTillageWeed", "中耕除草", "dateTime", "commonDate", "muNumber", "muNumber",
                    "peopleNum", "peopleNumber", "member", "member"},
            {"/agsrv/pesticideuse/savePesticideUse", "农药使用", "dateTime", "commonDate", "muNumber", "muNumber",
                    "dosage", "pesticidedosage", "member", "member"},
            {"/agsrv/recovery/saveRecovery", "采收", "dateTime", "commonDate", "muNumber", "muNumber",
                    "weight", "recoveryWeight", "packingSize", "recoveryPackingSize", "batchNo", "recoveryBatchNo",
                    "member", "member"},
    };

    private final AppServer server;
    private JSONArray areas;

    Enterprises(AppServer server) {
        this.server = server;
    }

    /** An audit of the enterprise certification of this user: passed or refused with an opinion. */
    public synchronized void audit(String userAccId, boolean passed, String opinion) {
        Map<String, Object> certificate = find("certificates", "userAccId", userAccId);
        if (certificate == null) {
            throw new IllegalStateException("no certification from " + userAccId);
        }
        certificate.put("auditOpinion", opinion);
        certificate.put("auditTime", AppServer.now());
        server.accounts.user("useraccid", userAccId).put("isAudit", passed ? "1" : "0");
    }

    /** Makes a stored user a member of the enterprise's co-op, with no resources granted yet. */
    public synchronized void addMember(String enterpriseId, Map<String, Object> user) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("enterpriseId", enterpriseId);
        member.put("userAccId", user.get("useraccid"));
        member.put("userName", user.get("userName"));
        member.put("mobilePhone", user.get("usermobilephone"));
        member.put("resources", "");
        server.collection("socialMembers").add(member);
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        for (String[] operation : OPERATIONS) {
            if (operation[0].equals(r.path)) {
                return operation(r, operation);
            }
        }
        String enterpriseId = r.get("enterpriseId");
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/organization/queryCertificateInfo": {
                Map<String, Object> certificate = find("certificates", "userAccId", r.get("userAccId"));
                if (certificate != null) {
                    JSONObject data = new JSONObject(certificate);
                    data.put("isAudit", user(r.get("userAccId")).get("isAudit"));
                    body.put("data", data);
                }
                return body;
            }
            case "/agsrv/organization/enterpriseCertificate":
                return certify(r);
            case "/agsrv/enterpriseinfo/getAllEnterprise": {
                JSONArray list = new JSONArray();
                for (Map<String, Object> member : all("socialMembers", "userAccId", r.get("userAccId"))) {
                    list.add(enterprise((String) member.get("enterpriseId")));
                }
                body.put("enterpriselist", list);
                return body;
            }
            case "/agsrv/agrienterpermissionmng/getUserAgriEnterPermissionList":
                body.put("resourceList", resources(enterpriseId, r.get("userAccId"), true));
                body.put("enterpriseInfo", enterprise(enterpriseId));
                return body;
            case "/agsrv/socialmemberpermissionmng/getEnterSocialMember": {
                List<Map<String, Object>> members = new ArrayList<>();
                for (Map<String, Object> member : all("socialMembers", "enterpriseId", enterpriseId)) {
                    String search = r.get("searchContent");
                    if (String.valueOf(member.get("userName")).contains(search)
                            || String.valueOf(member.get("mobilePhone")).contains(search)) {
                        members.add(member);
                    }
                }
                body.put("socialMemberVOList", page(members, r.get("page"), r.get("limit")));
                return body;
            }
            case "/agsrv/socialmemberpermissionmng/getSocialMemberPermission":
                body.put("resourceList", resources(enterpriseId, r.get("userAccId"), false));
                return body;
            case "/agsrv/socialmemberpermissionmng/saveSocialMemberPermission":
                member(enterpriseId, r.get("userAccId")).put("resources", r.get("resources"));
                return body;
            case "/agsrv/enterpriseinfo/getEnterpriseInfo":
                body.put("organization", enterprise(enterpriseId));
                body.put("landParcelInfoList", all("landParcels", "enterpriseId", enterpriseId));
                body.put("plantInfoList", all("plantInfos", "enterpriseId", enterpriseId));
                return body;
            case "/agsrv/enterpriseinfo/saveEnterpriseInfo": {
                Map<String, Object> enterprise = enterprise(enterpriseId);
                enterprise.put("name", r.get("enterpriseName"));
                enterprise.put("socialCreditCode", r.get("socialCreditCode"));
                enterprise.put("contactName", r.get("contactName"));
                enterprise.put("mobilePhone", r.get("mobilePhone"));
                return body;
            }
            case "/agsrv/landparcelinfo/getAllLandParcelInfo":
                body.put("landParcelInfoVOList", all("landParcels", "enterpriseId", enterpriseId));
                return body;
            case "/agsrv/landparcelinfo/saveLandParcelInfo": {
                required(r, "name", "请填写地块名称");
                Map<String, Object> land = saved("landParcels", "landParcelId", r.get("LandParcelID"), enterpriseId);
                land.put("landParcelName", r.get("name"));
                body.put("landParcelInfoId", land.get("landParcelId"));
                return body;
            }
            case "/agsrv/landparcelinfo/deleteLandParcelInfo":
                remove("landParcels", "landParcelId", r.get("LandParcelID"));
                return body;
            case "/agsrv/plantinfo/savePlantInfo": {
                Map<String, Object> crop = crop(r.get("cropId"));
                Map<String, Object> variety = variety(r.get("varietyId"));
                Map<String, Object> plant = saved("plantInfos", "plantInfoId", r.get("PlantInfoID"), enterpriseId);
                plant.put("cropId", crop.get("id"));
                plant.put("cropName", crop.get("name"));
                plant.put("varietyId", variety.get("id"));
                plant.put("varietyName", variety.get("name"));
                plant.put("plantArea", r.get("plantarea"));
                plant.put("orderNum", r.get("ordernumber"));
                body.put("plantInfoId", plant.get("plantInfoId"));
                return body;
            }
            case "/agsrv/plantinfo/deletePlantInfo":
                remove("plantInfos", "plantInfoId", r.get("PlantInfoID"));
                return body;
            case "/agsrv/fertilizerd/getFertilizerList":
                body.put("fertilizerList", all("fertilizers", "materialType", "FERTILIZER"));
                body.put("pesticidesList", all("fertilizers", "materialType", "PESTICIDE"));
                return body;
            case "/agsrv/message/getAllMessage":
                return messages(r, enterpriseId);
            case "/agsrv/message/getMessageDetail": {
                Map<String, Object> message = find("farmMessages", "messageId", r.get("messageId"));
                if (message == null || !enterpriseId.equals(message.get("enterpriseId"))) {
                    throw new AppServer.Refusal("100404", "没有找到该消息");
                }
                message.put("islook", "1");
                JSONObject detail = new JSONObject((Map<String, Object>) message.get("detail"));
                detail.put("isLook", "1");
                body.put("messageDetailVO", detail);
                return body;
            }
            case "/agsrv/productprediction/produtPredict":
                body.put("productVO", predict(r, enterpriseId));
                return body;
            case "/agsrv/salesestimate/querySalesEstimate": {
                Map<String, Object> variety = variety(r.get("varietyId"));
                BigDecimal output = number(r.get("muNumber")).multiply(number(variety.get("standardOutput")));
                JSONObject estimate = new JSONObject(true);
                estimate.put("projectedOutput", plain(output));
                estimate.put("expectedSales", plain(output.multiply(number(variety.get("standardPrice")))));
                body.put("salesEstimateVO", estimate);
                return body;
            }
            case "/agsrv/businessanalysis/queryBusinessAnalysis":
                body.put("businessAnalysis", analysis(r, enterpriseId));
                return body;
            case "/agsrv/farmoperationstat/farmOperationStat":
                body.put("farmOperationStatVOS", statistics(r, enterpriseId));
                return body;
            default:
                return null;
        }
    }

    private JSONObject certify(AppServer.Request r) {
        Map<String, Object> user = user(r.get("userAccId"));
        if ("1".equals(user.get("isAudit"))) {
            throw new AppServer.Refusal("100301", "企业已认证");
        }
        required(r, "name", "请输入单位名称");
        required(r, "contactName", "请输入联系人");
        required(r, "provinceCode", "请先择所属区域");
        required(r, "socialCreditCode", "请输入社会信用统一代码");
        JSONArray images = new JSONArray();
        for (int i = 0; i < 4; i++) {
            if (!r.get("businessLicenseImgs[" + i + "]").isEmpty()) {
                JSONObject image = new JSONObject();
                image.put("pictureVideoId", r.get("businessLicenseImgs[" + i + "]"));
                images.add(image);
            }
        }
        if (images.isEmpty()) {
            throw new AppServer.Refusal("100302", "请上传资质图片");
        }
        Map<String, Object> certificate = find("certificates", "userAccId", r.get("userAccId"));
        if (certificate == null) {
            certificate = new LinkedHashMap<>();
            certificate.put("userAccId", r.get("userAccId"));
            server.collection("certificates").add(certificate);
        }
        for (String field : new String[]{"name", "contactName", "address", "personalProfile", "businessScope",
                "socialCreditCode"}) {
            certificate.put(field, r.get(field));
        }
        certificate.put("province", area("province", r.get("provinceCode")));
        certificate.put("city", area("city", r.get("cityCode")));
        certificate.put("county", area("county", r.get("countyCode")));
        certificate.put("businessLicenseImgs", images);
        certificate.put("certificateSubmitTime", AppServer.now());
        certificate.remove("auditOpinion");
        certificate.remove("auditTime");
        user.put("isAudit", "2");
        Map<String, Object> enterprise = enterprise(String.valueOf(user.get("enterpriseId")));
        enterprise.put("name", r.get("name"));
        enterprise.put("socialCreditCode", r.get("socialCreditCode"));
        enterprise.put("contactName", r.get("contactName"));
        enterprise.put("mobilePhone", user.get("usermobilephone"));
        return new JSONObject();
    }

    /** The resource tree: all of it for the enterprise's own account, else the member's grants (checked). */
    private JSONArray resources(String enterpriseId, String userAccId, boolean grantedOnly) {
        Map<String, Object> owner = server.accounts.user("useraccid", userAccId);
        boolean isOwner = owner != null && enterpriseId.equals(owner.get("enterpriseId"));
        Map<String, Object> member = isOwner ? null : member(enterpriseId, userAccId);
        List<String> granted = member == null ? new ArrayList<>()
                : Arrays.asList(String.valueOf(member.get("resources")).split(","));
        JSONArray tree = new JSONArray();
        for (Map<String, Object> group : server.collection("permissionResources")) {
            JSONObject copy = new JSONObject(new LinkedHashMap<>(group));
            JSONArray children = new JSONArray();
            for (Object child : (List<?>) group.get("children")) {
                JSONObject resource = new JSONObject(new LinkedHashMap<>((Map<String, Object>) child));
                boolean has = isOwner || granted.contains(resource.getString("id"));
                resource.put("checkStatus", has ? 1 : 0);
                if (has || !grantedOnly) {
                    children.add(resource);
                }
            }
            copy.put("children", children);
            if (!children.isEmpty() || !grantedOnly) {
                tree.add(copy);
            }
        }
        return tree;
    }

    private JSONObject operation(AppServer.Request r, String[] operation) {
        String enterpriseId = r.get("enterpriseId");
        Map<String, Object> operator = server.accounts.user("useraccid", r.get("userAccId"));
        JSONObject detail = new JSONObject(true);
        detail.put("messageType", operation[1]);
        required(r, operation[2], "请选择日期");
        for (int i = 2; i < operation.length; i += 2) {
            detail.put(operation[i + 1], r.get(operation[i]));
        }
        // dates come back as date-times (the detail screens cut the first 10 characters), e.g. 2024-3-5 -> 2024-03-05 00:00:00
        for (String date : new String[]{"commonDate", "emergenceDate"}) {
            if (!String.valueOf(detail.getOrDefault(date, "")).isEmpty()) {
                detail.put(date, day(detail.getString(date)) + " 00:00:00");
            }
        }
        if (!r.get("landParcelInfoId").isEmpty()) {
            detail.put("landParcelName", nameOf("landParcels", "landParcelId", r.get("landParcelInfoId"), "landParcelName"));
        }
        if (!r.get("cropId").isEmpty()) {
            detail.put("cropName", crop(r.get("cropId")).get("name"));
        }
        String varietyId = r.get("varietyId").isEmpty() ? r.get("seedDosageStandardId") : r.get("varietyId");
        if (!varietyId.isEmpty()) {
            Map<String, Object> variety = variety(varietyId);
            detail.put("varietyName", variety.get("name"));
            detail.put("cropName", variety.get("cropName"));
        }
        String materialId = r.get("fertilizerPesticideId").isEmpty() ? r.get("pesticidesStandardId") : r.get("fertilizerPesticideId");
        if (!materialId.isEmpty()) {
            Map<String, Object> material = find("fertilizers", "id", materialId);
            if (material == null) {
                throw new AppServer.Refusal("100404", "没有找到该农资");
            }
            detail.put(r.get("fertilizerPesticideId").isEmpty() ? "pesticidesName" : "fertilizerPesticideName", material.get("name"));
            detail.put("fertilizerPesticideId", materialId);
            detail.put("unit", material.get("unit"));
        }
        detail.put("operateName", operator == null ? "" : operator.get("userName"));
        detail.put("mobilePhone", operator == null ? "" : operator.get("usermobilephone"));
        Map<String, Object> message = new LinkedHashMap<>();
        String id = server.newId();
        message.put("messageId", id);
        message.put("enterpriseId", enterpriseId);
        message.put("messageName", operation[1]);
        message.put("messageDate", r.get(operation[2]));
        message.put("operaterName", detail.get("operateName"));
        message.put("islook", "0");
        message.put("cropId", r.get("cropId").isEmpty() && !varietyId.isEmpty() ? variety(varietyId).get("cropId") : r.get("cropId"));
        message.put("params", new LinkedHashMap<>(r.params));
        message.put("detail", detail);
        server.collection("farmMessages").add(0, message);
        JSONObject body = new JSONObject();
        body.put("messageId", id);
        return body;
    }

    private JSONObject messages(AppServer.Request r, String enterpriseId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> message : all("farmMessages", "enterpriseId", enterpriseId)) {
            boolean read = "1".equals(message.get("islook"));
            if (("1".equals(r.get("type")) && !read) || ("2".equals(r.get("type")) && read)) {
                continue;
            }
            String keyword = r.get("keyword");
            if (!keyword.isEmpty() && !String.valueOf(message.get("messageName")).contains(keyword)
                    && !String.valueOf(message.get("operaterName")).contains(keyword)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String field : new String[]{"messageId", "messageName", "messageDate", "operaterName", "islook"}) {
                row.put(field, message.get(field));
            }
            found.add(row);
        }
        JSONObject body = new JSONObject(true);
        body.put("messageVOList", page(found, r.get("pageNum"), r.get("pageSize")));
        body.put("total", found.size());
        return body;
    }

    private JSONObject predict(AppServer.Request r, String enterpriseId) {
        Map<String, Object> variety = variety(r.get("varietyId"));
        Map<String, Object> fertilizer = find("fertilizers", "id", r.get("FertilizerId"));
        Map<String, Object> pesticide = find("fertilizers", "id", r.get("PesticidesId"));
        if (fertilizer == null || pesticide == null) {
            throw new AppServer.Refusal("100404", "没有找到该农资");
        }
        BigDecimal total = number(r.get("totalnumber"));
        BigDecimal perMu = number(variety.get("standardOutput"));
        boolean byOrder = "1".equals(r.get("isOrderNum"));
        BigDecimal mu = byOrder ? total.divide(perMu, 2, RoundingMode.HALF_UP) : total;
        JSONObject vo = new JSONObject(true);
        vo.put("date", AppServer.now().substring(0, 10));
        vo.put("cropname", variety.get("cropName"));
        vo.put("breedname", variety.get("name"));
        vo.put("unit", byOrder ? "亩" : "公斤");
        vo.put("weight", plain(byOrder ? mu : mu.multiply(perMu)));
        vo.put("totalnumber", r.get("totalnumber"));
        vo.put("feednumber", plain(mu.multiply(number(variety.get("standardDosage")))));
        vo.put("chemicalname", fertilizer.get("name"));
        vo.put("chemicalnumber", plain(mu.multiply(number(fertilizer.get("standardDosage")))));
        vo.put("pesticidename", pesticide.get("name"));
        vo.put("pesticidenumber", plain(mu.multiply(number(pesticide.get("standardDosage")))));
        vo.put("chemicalreserve", plain(stock(enterpriseId, r.get("FertilizerId"))));
        vo.put("pesticidereserve", plain(stock(enterpriseId, r.get("PesticidesId"))));
        return vo;
    }

    /** What is in storage of a fertilizer or pesticide: the weights moved in less those moved out. */
    private BigDecimal stock(String enterpriseId, String materialId) {
        BigDecimal stock = BigDecimal.ZERO;
        for (Map<String, Object> message : all("farmMessages", "enterpriseId", enterpriseId)) {
            Map<String, String> p = params(message);
            if ("农资出入库".equals(message.get("messageName")) && materialId.equals(p.get("fertilizerPesticideId"))) {
                BigDecimal weight = number(p.get("weight"));
                stock = "OUT".equals(p.get("operationType")) ? stock.subtract(weight) : stock.add(weight);
            }
        }
        return stock;
    }

    private JSONObject analysis(AppServer.Request r, String enterpriseId) {
        String cropId = r.get("cropId");
        BigDecimal area = BigDecimal.ZERO, orders = BigDecimal.ZERO;
        for (Map<String, Object> plant : all("plantInfos", "enterpriseId", enterpriseId)) {
            if (cropId.equals(plant.get("cropId"))) {
                area = area.add(number(plant.get("plantArea")));
                orders = orders.add(number(plant.get("orderNum")));
            }
        }
        BigDecimal done = BigDecimal.ZERO, income = BigDecimal.ZERO, pay = BigDecimal.ZERO, feed = BigDecimal.ZERO,
                fertilizer = BigDecimal.ZERO, pesticideMl = BigDecimal.ZERO, pesticideG = BigDecimal.ZERO;
        for (Map<String, Object> message : inPeriod(enterpriseId, r.get("startTime"), r.get("endTime"))) {
            Map<String, String> p = params(message);
            boolean ofCrop = cropId.equals(message.get("cropId"));
            switch (String.valueOf(message.get("messageName"))) {
                case "出库销售":
                    if (ofCrop) {
                        done = done.add(number(p.get("weight")));
                        income = income.add(number(p.get("totalPrice")));
                    }
                    break;
                case "种子采购":
                    if (ofCrop) {
                        feed = feed.add(number(p.get("weight")));
                    }
                    pay = pay.add(number(p.get("totalPrice")));
                    break;
                case "农用品采购":
                    pay = pay.add(number(p.get("totalPrice")));
                    break;
                case "农资出入库":
                    if ("OUT".equals(p.get("operationType"))) {
                        Map<String, Object> material = find("fertilizers", "id", p.get("fertilizerPesticideId"));
                        BigDecimal weight = number(p.get("weight"));
                        if ("FERTILIZER".equals(p.get("materialType"))) {
                            fertilizer = fertilizer.add(weight);
                        } else if (material != null && String.valueOf(material.get("unit")).contains("ml")) {
                            pesticideMl = pesticideMl.add(weight);
                        } else {
                            pesticideG = pesticideG.add(weight);
                        }
                    } else {
                        pay = pay.add(number(p.get("totalPrice")));
                    }
                    break;
                default:
            }
        }
        JSONObject vo = new JSONObject(true);
        vo.put("landArea", plain(area));
        vo.put("allocationOrders", plain(orders));
        vo.put("completeOrderQuantity", plain(done));
        vo.put("totalIncome", plain(income));
        vo.put("totalPay", plain(pay));
        vo.put("totalProfit", plain(income.subtract(pay)));
        vo.put("totalFeedDosage", plain(feed));
        vo.put("totalFertilizerDosage", plain(fertilizer));
        vo.put("totalPesticideDosageml", plain(pesticideMl));
        vo.put("totalPesticideDosageg", plain(pesticideG));
        return vo;
    }

    private JSONArray statistics(AppServer.Request r, String enterpriseId) {
        Map<String, Object> kind = find("farmOperations", "id", r.get("farmOperationId"));
        int times = 0;
        BigDecimal mu = BigDecimal.ZERO;
        for (Map<String, Object> message : inPeriod(enterpriseId, r.get("startTime"), r.get("endTime"))) {
            if (kind != null && kind.get("name").equals(message.get("messageName")) && r.get("cropId").equals(message.get("cropId"))) {
                times++;
                mu = mu.add(number(params(message).get("muNumber")));
            }
        }
        JSONArray list = new JSONArray();
        if (times > 0) {
            list.add(stat("作业次数", String.valueOf(times)));
            list.add(stat("作业亩数", plain(mu)));
        }
        return list;
    }

    private static JSONObject stat(String name, String value) {
        JSONObject stat = new JSONObject(true);
        stat.put("name", name);
        stat.put("value", value);
        return stat;
    }

    /** The enterprise's messages dated from start to end (dates as the app sends them, e.g. 2024-3-5). */
    private List<Map<String, Object>> inPeriod(String enterpriseId, String start, String end) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> message : all("farmMessages", "enterpriseId", enterpriseId)) {
            String date = day(String.valueOf(message.get("messageDate")));
            if (date.compareTo(day(start)) >= 0 && date.compareTo(day(end)) <= 0) {
                found.add(message);
            }
        }
        return found;
    }

    private static String day(String date) {
        String[] parts = date.trim().split("[- ]");
        if (parts.length < 3) {
            throw new AppServer.Refusal("100303", "日期格式不正确");
        }
        return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> params(Map<String, Object> message) {
        return (Map<String, String>) message.get("params");
    }

    private Map<String, Object> enterprise(String enterpriseId) {
        Map<String, Object> enterprise = find("enterprises", "id", enterpriseId);
        if (enterprise == null) {
            if (find("users", "enterpriseId", enterpriseId) == null) {
                throw new AppServer.Refusal("100404", "没有找到该企业");
            }
            enterprise = new LinkedHashMap<>();
            enterprise.put("id", enterpriseId);
            enterprise.put("name", "");
            server.collection("enterprises").add(enterprise);
        }
        return enterprise;
    }

    private Map<String, Object> member(String enterpriseId, String userAccId) {
        for (Map<String, Object> member : all("socialMembers", "enterpriseId", enterpriseId)) {
            if (userAccId.equals(member.get("userAccId"))) {
                return member;
            }
        }
        throw new AppServer.Refusal("100304", "该用户不是本社社员");
    }

    private Map<String, Object> user(String userAccId) {
        Map<String, Object> user = server.accounts.user("useraccid", userAccId);
        if (user == null || !"50".equals(user.get("userType"))) {
            throw new AppServer.Refusal("100005", "该账号不是企业账号");
        }
        return user;
    }

    private Map<String, Object> crop(String cropId) {
        Map<String, Object> crop = find("crops", "id", cropId);
        if (crop == null) {
            throw new AppServer.Refusal("100404", "没有找到该作物");
        }
        return crop;
    }

    /** A variety of a crop of the catalogue, with its crop's id and name. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> variety(String varietyId) {
        for (Map<String, Object> crop : server.collection("crops")) {
            for (Object item : (List<?>) crop.get("variety")) {
                Map<String, Object> variety = (Map<String, Object>) item;
                if (varietyId.equals(variety.get("id"))) {
                    Map<String, Object> found = new LinkedHashMap<>(variety);
                    found.put("cropId", crop.get("id"));
                    found.put("cropName", crop.get("name"));
                    return found;
                }
            }
        }
        throw new AppServer.Refusal("100404", "没有找到该品种");
    }

    /** The record with this id (a new one when the id is empty), owned by the enterprise. */
    private Map<String, Object> saved(String coll, String idField, String id, String enterpriseId) {
        enterprise(enterpriseId);
        if (!id.isEmpty()) {
            Map<String, Object> record = find(coll, idField, id);
            if (record == null) {
                throw new AppServer.Refusal("100404", "没有找到该记录");
            }
            return record;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put(idField, server.newId());
        record.put("enterpriseId", enterpriseId);
        server.collection(coll).add(record);
        return record;
    }

    private void remove(String coll, String idField, String id) {
        Map<String, Object> record = find(coll, idField, id);
        if (record == null) {
            throw new AppServer.Refusal("100404", "没有找到该记录");
        }
        server.collection(coll).remove(record);
    }

    private String nameOf(String coll, String idField, String id, String nameField) {
        Map<String, Object> record = find(coll, idField, id);
        if (record == null) {
            throw new AppServer.Refusal("100404", "没有找到该记录");
        }
        return String.valueOf(record.get(nameField));
    }

    private Map<String, Object> find(String coll, String field, String value) {
        List<Map<String, Object>> found = all(coll, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<Map<String, Object>> all(String coll, String field, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value != null && value.equals(String.valueOf(record.get(field)))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static JSONArray page(List<? extends Map<String, Object>> found, String pageText, String limitText) {
        int limit = Math.max(0, (int) number(limitText).longValue());
        int page = Math.max(1, (int) number(pageText).longValue());
        if (limit == 0) {
            return new JSONArray(new ArrayList<>(found));
        }
        return new JSONArray(new ArrayList<>(Operations.page(found, page, limit)));
    }

    private static void required(AppServer.Request r, String param, String message) {
        if (r.get(param).trim().isEmpty()) {
            throw new AppServer.Refusal("100011", message);
        }
    }

    private static BigDecimal number(Object text) {
        try {
            return new BigDecimal(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A province, city or county of the app's address data ({level}Code, {level}Name), or null for no code. */
    private JSONObject area(String level, String code) {
        if (code.isEmpty()) {
            return null;
        }
        JSONObject area = new JSONObject(true);
        area.put(level + "Code", code);
        area.put(level + "Name", areaName(areas(), code));
        return area;
    }

    private static String areaName(JSONArray list, String code) {
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (code.equals(item.getString("code"))) {
                return item.getString("name");
            }
            for (String below : new String[]{"cities", "counties"}) {
                String name = areaName(item.getJSONArray(below), code);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    private JSONArray areas() {
        if (areas == null) {
            try {
                areas = JSON.parseArray(new String(Files.readAllBytes(new File("src/main/assets/address/address.json").toPath()),
                        StandardCharsets.UTF_8));
            } catch (IOException e) {
                areas = new JSONArray();
            }
        }
        return areas;
    }
}
