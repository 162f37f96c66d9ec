// Stand-in for the app's back end: the rules of the home page and the personal centre that the generic routes
// can't express. The unread count of notices (collection "notices") is the number made after the time the app
// sends (the time it last opened the notice list); the manager entry is "1" only for a user in "managers";
// the personal info is the user's "personalInfo" record (else the basics of the stored user) with the hobby
// catalogue ("hobbies").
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
