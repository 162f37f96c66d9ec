// Stand-in for the app's back end: the rules of the home page and the personal centre that the generic routes
// can't express. The unread count of notices (collection "notices") is the number made after the time the app
// sends (the time it last opened the notice list); the manager entry is "1" only for a user in "managers";
// the personal info is the user's "personalInfo" record (else the basics of the stored user) with the hobby
// catalogue ("hobbies"); the personal-centre counts come from the "follows" records (follower userAccId,
// followed followedUserId).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class Home implements AppServer.Rules {

    private final AppServer server;

    Home(AppServer server) {
        this.server = server;
    }

    @Override
    public Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/notice/hotNewsV2": {
                int unread = 0;
                for (Map<String, Object> notice : snapshot("notices")) {
                    if (String.valueOf(notice.get("createAt")).compareTo(r.get("datetime")) > 0) {
                        unread++;
                    }
                }
                body.put("totalNum", unread);
                return body;
            }
            case "/agsrv/userpermission/checkUserPermisson":
                body.put("data", !r.get("userAccId").isEmpty() && find("managers", "userAccId", r.get("userAccId")) != null ? "1" : "0");
                return body;
            case "/agsrv/personalmanage/getPersonalInfoById": {
                Map<String, Object> info = find("personalInfo", "userAccId", r.get("userId"));
                if (info == null) {
                    Map<String, Object> user = server.accounts.user("useraccid", r.get("userId"));
                    if (user == null) {
                        throw new AppServer.Refusal("100404", "用户不存在");
                    }
                    info = new JSONObject(true);
                    info.put("userAccId", user.get("useraccid"));
                    info.put("userName", user.get("userName"));
                    info.put("mobilePhone", user.get("usermobilephone"));
                    info.put("userType", user.get("userType"));
                }
                body.put("personalInfo", info);
                body.put("allHobby", new JSONArray(new java.util.ArrayList<Object>(snapshot("hobbies"))));
                return body;
            }
            case "/agsrv/agriMyVideoInfo/getMyPersonVO": {
                Map<String, Object> user = server.accounts.user("useraccid", r.get("userAccId"));
                if (user == null) {
                    throw new AppServer.Refusal("100404", "用户不存在");
                }
                int follows = 0;
                int fans = 0;
                for (Map<String, Object> follow : snapshot("follows")) {
                    follows += r.get("userAccId").equals(follow.get("userAccId")) ? 1 : 0;
                    fans += r.get("userAccId").equals(follow.get("followedUserId")) ? 1 : 0;
                }
                JSONObject data = new JSONObject(true);
                data.put("id", user.get("useraccid"));
                data.put("followNum", String.valueOf(follows));
                data.put("fansNum", String.valueOf(fans));
                data.put("getPraiseNum", String.valueOf(user.getOrDefault("praiseNum", "0")));
                data.put("subUserType", user.get("subUserType"));
                data.put("auditStatus", user.get("auditStatus"));
                body.put("isExpert", "14".equals(user.get("userType")));
                body.put("consultIsFee", user.getOrDefault("consultIsFee", "0"));
                body.put("data", data);
                return body;
            }
            default:
                return null;
        }
    }

    private List<Map<String, Object>> snapshot(String coll) {
        List<Map<String, Object>> records = server.collection(coll);
        synchronized (records) {
            return new java.util.ArrayList<>(records);
        }
    }

    private Map<String, Object> find(String coll, String field, String value) {
        for (Map<String, Object> record : snapshot(coll)) {
            if (value.equals(String.valueOf(record.get(field)))) {
                return record;
            }
        }
        return null;
    }
}
