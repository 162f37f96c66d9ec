// Stand-in for the app's back end: the account rules, on stored users (collection "users"). Verify codes are
// issued here (and printed, in place of an SMS), and each is good once for its phone and purpose; registration,
// login by name and password (the app sends the SHA1), login by SMS code, enterprise login, forgotten and changed
// passwords, the bound phone, the pay password and the expert audit state (isAudit / isChangeAudit: "2" while a
// submission waits) work on the stored user. The personal profile ("personalInfo") and the expert profile
// ("expertProfiles") keep what is sent, with the names of its codes taken from the catalogues (educations,
// hobbies, tradeTypes, regions, expertTitles, organizations, expertTypes), as the screens read them back, and so
// does a delivery address ("addresses": its province, city and county, each code and name); a full
// expert form (not "type" 1) or certification documents put the account up for audit. Third-party logins bound
// to an account are in "userInfo3rd" (one account of a platform binds one user); the newest of "versions" is
// the app's current version.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Accounts implements AppServer.Rules {

    private final AppServer server;
    /** issued codes by purpose + ":" + phone */
    private final Map<String, String> codes = new HashMap<>();
    /** phones whose code was checked, by purpose + ":" + phone, for the step that follows the check */
    private final Map<String, Boolean> checked = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(AppServer server) {
        this.server = server;
    }

    /** The last code sent to this phone (what the person reads in the SMS), or null. */
    public synchronized String lastCode(String phone) {
        for (String purpose : new String[]{"register", "login", "password", "phone", "paypassword"}) {
            String code = codes.get(purpose + ":" + phone);
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    /** The stored user with this field value, or null. */
    public Map<String, Object> user(String field, String value) {
        List<Map<String, Object>> users = server.collection("users");
        synchronized (users) {
            for (Map<String, Object> user : users) {
                if (value != null && value.equals(user.get(field))) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The body for an account path, or null when the path is not one of these. */
    @Override
    public synchronized Object answer(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/registre/sendVerifyCode":
                checkSign(r);
                if (user("usermobilephone", r.get("phoneNumber")) != null) {
                    throw new AppServer.Refusal("100002", "该手机号已注册");
                }
                return issue("register", r.get("phoneNumber"));
            case "/agsrv/registre/userRegister":
            case "/agsrv/registre/userRegisterAndLogin":
                return register(r);
            case "/agsrv/login/login":
                return loginBody(passwordUser(r.get("loginName"), r.get("p_sha")));
            case "/agsrv/login/enterpriseUserLogin": {
                Map<String, Object> user = passwordUser(r.get("loginName"), r.get("p_sha"));
                if (!"50".equals(user.get("userType"))) {
                    throw new AppServer.Refusal("100005", "该账号不是企业账号");
                }
                JSONObject body = loginBody(user);
                body.put("userAccId", user.get("useraccid"));
                body.put("SECURELOGIN", user.get("secureLogin"));
                return body;
            }
            case "/agsrv/login/sendLoginVerifyCode":
                checkSign(r);
                known(r.get("phoneNumber"));
                return issue("login", r.get("phoneNumber"));
            case "/agsrv/login/loginByPhone":
                checkSign(r);
                Map<String, Object> byPhone = known(r.get("phoneNumber"));
                use("login", r.get("phoneNumber"), r.get("verifyCode"));
                return loginBody(byPhone);
            case "/agsrv/getPasswordBack/sendVerifyCode":
                known(r.get("phoneNumber"));
                return issue("password", r.get("phoneNumber"));
            case "/agsrv/getPasswordBack/checkVerifyCode":
                use("password", r.get("phoneNumber"), r.get("verifyCode"));
                checked.put("password:" + r.get("phoneNumber"), true);
                return new JSONObject();
            case "/agsrv/getPasswordBack/submitNewPassword": {
                if (checked.remove("password:" + r.get("phoneNumber")) == null) {
                    throw new AppServer.Refusal("100006", "请先验证手机号");
                }
                known(r.get("phoneNumber")).put("password_sha", r.get("shaPassword"));
                return new JSONObject();
            }
            case "/agsrv/account/updatePasswordOld2New": {
                Map<String, Object> user = byId(r.get("useraccId"));
                if (!r.get("oldPassword").equals(user.get("password_sha"))) {
                    throw new AppServer.Refusal("100007", "原密码错误");
                }
                user.put("password_sha", r.get("confirmPassword"));
                return new JSONObject();
            }
            case "/agsrv/account/sendVerifyCode":
                if ("true".equals(r.get("isSend4NewPhone")) && user("usermobilephone", r.get("phoneNumber")) != null) {
                    throw new AppServer.Refusal("100002", "该手机号已注册");
                }
                return issue("phone", r.get("phoneNumber"));
            case "/agsrv/account/checkVerifyCode4NewPhoneNumber":
                use("phone", r.get("phoneNumber"), r.get("verifyCode"));
                checked.put("phone:" + r.get("phoneNumber"), true);
                return new JSONObject();
            case "/agsrv/account/updateMobilePhone": {
                Map<String, Object> user = byId(r.get("useraccid"));
                if (checked.remove("phone:" + r.get("phoneNumber")) == null) {
                    use("phone", r.get("phoneNumber"), r.get("verifyCode"));
                }
                user.put("usermobilephone", r.get("phoneNumber"));
                return new JSONObject();
            }
            case "/agsrv/paypassword/havePayPassword": {
                JSONObject body = new JSONObject();
                body.put("havePayPassword", Operations.isEmpty(byId(r.get("userAccId")).get("payPassword")) ? "0" : "1");
                return body;
            }
            case "/agsrv/paypassword/sendVerifyCode":
                known(r.get("phoneNumber"));
                return issue("paypassword", r.get("phoneNumber"));
            case "/agsrv/paypassword/checkVerifyCode":
                use("paypassword", r.get("phoneNumber"), r.get("verifyCode"));
                checked.put("paypassword:" + r.get("phoneNumber"), true);
                return new JSONObject();
            case "/agsrv/paypassword/setPayPassword":
            case "/agsrv/paypassword/setPayPasswordNew": {
                if (r.get("payPassword").isEmpty() || !r.get("payPassword").equals(r.get("affirmPassword"))) {
                    throw new AppServer.Refusal("100008", "两次输入的密码不一致");
                }
                Map<String, Object> user = byId(r.get("userAccId"));
                if (checked.remove("paypassword:" + user.get("usermobilephone")) == null) {
                    throw new AppServer.Refusal("100006", "请先验证手机号");
                }
                user.put("payPassword", r.get("payPassword"));
                return new JSONObject();
            }
            case "/agsrv/paypassword/updatePayPassword": {
                Map<String, Object> user = byId(r.get("userAccId"));
                checkPayPassword(user, r.get("oldPayPassword"));
                if (!r.get("newPayPassword").equals(r.get("affirmPassword"))) {
                    throw new AppServer.Refusal("100008", "两次输入的密码不一致");
                }
                user.put("payPassword", r.get("newPayPassword"));
                return new JSONObject();
            }
            case "/agsrv/expertmanage/getAuditStatus": {
                Map<String, Object> user = byId(r.get("userAccId"));
                JSONObject body = new JSONObject();
                for (String field : new String[]{"isAudit", "isChangeAudit", "auditOpinion", "changeAuditOpinion"}) {
                    body.put(field, user.get(field) == null ? "" : user.get(field));
                }
                return body;
            }
            case "/agsrv/expertmanage/saveAuthenticationInfo": {
                Map<String, Object> user = byId(r.get("userAccId"));
                if ("2".equals(user.get("isAudit")) || "2".equals(user.get("isChangeAudit"))) {
                    throw new AppServer.Refusal("100016", "正在审核中，无法提交！");
                }
                user.putAll(r.params);
                Map<String, Object> profile = record("expertProfiles", "expertId", r.get("userAccId"));
                profile.put("expertName", r.get("trueName"));
                profile.put("expertTitleId", r.get("expertTitleId"));
                profile.put("expertTitleNum", r.get("titleNumber"));
                profile.put("expertTitleImage", r.get("expertTitleImage"));
                profile.put("idCardNum", r.get("idCardNo"));
                profile.put("idCardImage", r.get("idCardImage"));
                // a passed account has its changes audited apart; any other is audited anew
                user.put("1".equals(user.get("isAudit")) ? "isChangeAudit" : "isAudit", "2");
                return new JSONObject();
            }
            case "/agsrv/personalmanage/editPersonalBaseInfo":
                return editPersonalInfo(r);
            case "/agsrv/expertmanage/saveExpertInfoV2":
                return saveExpertInfo(r);
            case "/fsp/address/saveAddress": {
                Map<String, Object> address = Operations.save(server, server.collection("addresses"), server.route(r.path), r);
                for (String level : new String[]{"province", "city", "county"}) {
                    JSONObject region = named("regions", r.get(level + "Code"));
                    if (region != null) {
                        region.put(level + "Code", region.get("code"));
                        region.put(level + "Name", region.get("name"));
                    }
                    address.put(level, region);
                }
                return new JSONObject(address);
            }
            case "/agsrv/expertmanage/toEditPersonalInfo": {
                JSONObject body = new JSONObject();
                body.put("expertInfo", expertInfo(byId(r.get("expertId"))));
                return body;
            }
            case "/agsrv/userInfo3rd/band3rdUserInfo": {
                byId(r.get("userAccid"));
                for (Map<String, Object> bound : server.collection("userInfo3rd")) {
                    if (r.get("accountType").equals(bound.get("accountType")) && r.get("openid").equals(bound.get("openid"))
                            && !r.get("userAccid").equals(bound.get("userAccid"))) {
                        throw new AppServer.Refusal("100018", "该账号已绑定其他用户");
                    }
                }
                server.collection("userInfo3rd").removeIf(bound -> r.get("userAccid").equals(bound.get("userAccid"))
                        && r.get("accountType").equals(bound.get("accountType")));
                server.collection("userInfo3rd").add(new HashMap<String, Object>(r.params));
                return new JSONObject();
            }
            case "/admin/versionmanage/getNewVersion": {
                Map<String, Object> newest = null;
                for (Map<String, Object> version : server.collection("versions")) {
                    if (newest == null || number(version.get("versionCode")) > number(newest.get("versionCode"))) {
                        newest = version;
                    }
                }
                JSONObject body = new JSONObject();
                body.put("data", newest);
                return body;
            }
            default:
                return null;
        }
    }

    /** The personal profile keeps what is sent; codes are stored with their names, as the profile is read. */
    private JSONObject editPersonalInfo(AppServer.Request r) {
        Map<String, Object> user = byId(r.get("userAccId"));
        Map<String, Object> info = record("personalInfo", "userAccId", r.get("userAccId"));
        info.put("userName", user.get("userName"));
        info.put("mobilePhone", user.get("usermobilephone"));
        info.put("userType", user.get("userType"));
        info.putAll(r.params);
        if (r.params.containsKey("educationCode")) {
            info.put("education", named("educations", r.get("educationCode")));
        }
        if (r.params.containsKey("hobbies")) {
            JSONArray hobbies = new JSONArray();
            for (String code : r.get("hobbies").split(";")) {
                JSONObject hobby = find("hobbies", "hobbyCode", code);
                if (hobby != null) {
                    hobbies.add(hobby);
                }
            }
            info.put("hobbies", hobbies);
        }
        for (Map<String, Object> type : server.collection("tradeTypes")) {
            for (Object child : (List<?>) type.get("childTypes")) {
                if (r.get("typeCode").equals(((Map<?, ?>) child).get("code"))) {
                    info.put("firstIndustryCode", type.get("code"));
                    info.put("firstIndustryName", type.get("name"));
                    info.put("industryCode", ((Map<?, ?>) child).get("code"));
                    info.put("industryName", ((Map<?, ?>) child).get("name"));
                }
            }
        }
        for (String level : new String[]{"province", "city", "county"}) {
            if (r.params.containsKey(level + "Code")) {
                info.put(level, named("regions", r.get(level + "Code")));
            }
        }
        return new JSONObject();
    }

    /** Stores the expert's form; the full form (not "type" 1) needs its required fields and is audited. */
    private JSONObject saveExpertInfo(AppServer.Request r) {
        Map<String, Object> user = byId(r.get("expertId"));
        boolean full = !"1".equals(r.get("type"));
        for (String field : new String[]{"expertName", "expertSex", "expertTitleId", "provinceCode", "expertAreaTypeCode", "organizationId"}) {
            if (full && r.get(field).isEmpty()) {
                throw new AppServer.Refusal("100017", "专家信息不完整");
            }
        }
        Map<String, Object> profile = record("expertProfiles", "expertId", r.get("expertId"));
        profile.putAll(r.params);
        profile.remove("type");
        if (full) {
            user.put("1".equals(user.get("isAudit")) ? "isChangeAudit" : "isAudit", "2");
        }
        return new JSONObject();
    }

    /** The expert's profile as the personal centre reads it (expertInfo). */
    private JSONObject expertInfo(Map<String, Object> user) {
        JSONObject info = find("expertProfiles", "expertId", (String) user.get("useraccid"));
        info = info == null ? new JSONObject() : info;
        info.put("id", user.get("useraccid"));
        info.put("isAudit", user.get("isAudit"));
        info.put("isChangeAudit", user.get("isChangeAudit"));
        info.put("expertTitle", find("expertTitles", "id", info.getString("expertTitleId")));
        info.put("organization", find("organizations", "id", info.getString("organizationId")));
        for (String level : new String[]{"province", "city", "county"}) {
            info.put(level, named("regions", info.getString(level + "Code")));
        }
        String[] types = String.valueOf(info.getOrDefault("expertAreaTypeCode", "")).split(",");
        String[] directions = String.valueOf(info.getOrDefault("expertAreaDirectionCode", "")).split(",");
        JSONArray areas = new JSONArray();
        for (int i = 0; i < types.length && i < directions.length && !types[i].isEmpty(); i++) {
            JSONObject area = new JSONObject();
            area.put("expertAreaType", Map.of("rcode", types[i]));
            area.put("expertAreaDirection", Map.of("code", directions[i]));
            areas.add(area);
        }
        info.put("expertAreas", areas);
        if (!areas.isEmpty()) {
            JSONObject classification = new JSONObject();
            classification.put("pname", classificationName(server.collection("expertTypes"), types[0]));
            classification.put("name", classificationName(server.collection("expertTypes"), directions[0]));
            info.put("expertClassification", classification);
        }
        return info;
    }

    /** The name of a code anywhere in the expert classification tree (stages and directions). */
    private static String classificationName(Object node, String code) {
        if (node instanceof Map) {
            if (code.equals(((Map<?, ?>) node).get("code"))) {
                return String.valueOf(((Map<?, ?>) node).get("name"));
            }
            node = ((Map<?, ?>) node).values();
        }
        if (node instanceof Iterable) {
            for (Object child : (Iterable<?>) node) {
                String name = classificationName(child, code);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    /** The record of a collection with this field value, stored anew (with the field) when there is none. */
    private Map<String, Object> record(String coll, String field, String value) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value.equals(record.get(field))) {
                    return record;
                }
            }
            Map<String, Object> record = new HashMap<>();
            record.put(field, value);
            records.add(record);
            return record;
        }
    }

    /** A copy of the first record of a catalogue with this field value, or null. */
    private JSONObject find(String coll, String field, String value) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value != null && !value.isEmpty() && value.equals(String.valueOf(record.get(field)))) {
                    return new JSONObject(new HashMap<>(record));
                }
            }
        }
        return null;
    }

    /** {code, name} of a catalogue's code (the name empty for a code it lacks), or null for no code. */
    private JSONObject named(String coll, String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        JSONObject found = find(coll, "code", code);
        JSONObject named = new JSONObject();
        named.put("code", code);
        named.put("name", found == null ? "" : found.get("name"));
        return named;
    }

    private static int number(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Refuses a pay password (SHA1, as the app sends it) that is not the user's. */
    public void checkPayPassword(Map<String, Object> user, String payPasswordSha) {
        if (Operations.isEmpty(user.get("payPassword"))) {
            throw new AppServer.Refusal("100009", "请先设置支付密码");
        }
        if (!user.get("payPassword").equals(payPasswordSha)) {
            throw new AppServer.Refusal("100010", "支付密码错误");
        }
    }

    private JSONObject register(AppServer.Request r) {
        String phone = r.get("phoneNumber");
        if (user("usermobilephone", phone) != null || user("loginName", r.get("loginName")) != null) {
            throw new AppServer.Refusal("100002", "该手机号已注册");
        }
        if (r.get("password_sha").isEmpty()) {
            throw new AppServer.Refusal("100011", "请输入密码");
        }
        use("register", phone, r.get("verifyCode"));
        return loginBody(addUser(phone, r.get("loginName").isEmpty() ? phone : r.get("loginName"), r.get("password_sha"), r.get("userType")));
    }

    /** Stores a new user (as registration does) and returns its record. */
    public Map<String, Object> addUser(String phone, String loginName, String passwordSha, String userType) {
        Map<String, Object> user = new HashMap<>();
        String id = server.newId();
        user.put("id", id);
        user.put("useraccid", "u-" + id);
        user.put("loginName", loginName);
        user.put("userName", phone);
        user.put("useraccName", phone);
        user.put("usermobilephone", phone);
        user.put("password_sha", passwordSha);
        user.put("userType", userType);
        user.put("isAudit", "0");
        user.put("hasSettingRole", "1");
        user.put("inviteCode", "I" + id);
        if ("50".equals(userType)) {
            user.put("enterpriseId", "e-" + id);
        }
        user.put("createTime", AppServer.now());
        server.collection("users").add(user);
        return user;
    }

    private Map<String, Object> passwordUser(String loginName, String passwordSha) {
        Map<String, Object> user = user("loginName", loginName);
        if (user == null) {
            user = user("usermobilephone", loginName);
        }
        if (user == null || !passwordSha.equals(user.get("password_sha"))) {
            throw new AppServer.Refusal("100003", "用户名或密码错误");
        }
        return user;
    }

    private JSONObject loginBody(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong());
        user.put("LOGIN", token);
        user.put("secureLogin", sha1(token + user.get("useraccid")));
        JSONObject body = new JSONObject(true);
        for (Map.Entry<String, Object> field : user.entrySet()) {
            if (!field.getKey().equals("password_sha") && !field.getKey().equals("payPassword")) {
                body.put(field.getKey(), field.getValue());
            }
        }
        body.put("rewardPointDetailList", new JSONArray());
        return body;
    }

    private Map<String, Object> known(String phone) {
        Map<String, Object> user = user("usermobilephone", phone);
        if (user == null) {
            throw new AppServer.Refusal("100004", "该手机号未注册");
        }
        return user;
    }

    private Map<String, Object> byId(String userAccId) {
        Map<String, Object> user = user("useraccid", userAccId);
        if (user == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        return user;
    }

    private JSONObject issue(String purpose, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new AppServer.Refusal("100013", "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return new JSONObject();
    }

    private void use(String purpose, String phone, String code) {
        String issued = codes.get(purpose + ":" + phone);
        if (issued == null || !issued.equals(code)) {
            throw new AppServer.Refusal("100014", "验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }

    /** The app signs code requests with chars 10..20 of the SHA1 of the reversed phone number. */
    private static void checkSign(AppServer.Request r) {
        String sign = r.get("sign");
        if (!sign.isEmpty() && !sign.equals(sha1(new StringBuilder(r.get("phoneNumber")).reverse().toString()).substring(10, 20))) {
            throw new AppServer.Refusal("100015", "签名错误");
        }
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
