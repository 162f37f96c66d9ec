// Stand-in for the app's back end: the IM token rule. /fsp/im/getUserRCToken hands a stored user (userId = its
// useraccid) the chat token of that user ("<userId>:<secret>", made once and kept in "imTokens"), so the chat
// stand-in connects as that user; an unknown user is refused. /agsrv/im/addMessageInfo without a consultSessionId
// (a chat message, not a consultation's: those are Consults') is kept in "imMessages" (sendUser, toUser, content,
// msgType); an unknown sender or an empty content is refused.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Im implements AppServer.Rules {

    private final AppServer server;

    Im(AppServer server) {
        this.server = server;
    }

    @Override
    public Object answer(AppServer.Request r) {
        if ("/agsrv/im/addMessageInfo".equals(r.path) && r.get("consultSessionId").isEmpty()) {
            return addMessage(r);
        }
        if (!"/fsp/im/getUserRCToken".equals(r.path)) {
            return null;
        }
        String userId = r.get("userId");
        if (userId.isEmpty() || server.accounts.user("useraccid", userId) == null) {
            throw new AppServer.Refusal("100404", "用户不存在");
        }
        List<Map<String, Object>> tokens = server.collection("imTokens");
        synchronized (tokens) {
            Map<String, Object> found = null;
            for (Map<String, Object> t : tokens) {
                if (userId.equals(t.get("userId"))) {
                    found = t;
                }
            }
            if (found == null) {
                found = new LinkedHashMap<>();
                found.put("userId", userId);
                found.put("token", userId + ":" + UUID.randomUUID().toString().replace("-", ""));
                tokens.add(found);
            }
            JSONObject body = new JSONObject(true);
            body.put("data", found.get("token"));
            return body;
        }
    }

    private JSONObject addMessage(AppServer.Request r) {
        if (r.get("sendUser").isEmpty() || server.accounts.user("useraccid", r.get("sendUser")) == null) {
            throw new AppServer.Refusal("100404", "用户不存在");
        }
        if (r.get("content").isEmpty() || r.get("toUser").isEmpty()) {
            throw new AppServer.Refusal("100400", "消息内容不能为空");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        for (String field : new String[]{"sendUser", "toUser", "content", "msgType"}) {
            message.put(field, r.get(field));
        }
        message.put("sendTime", System.currentTimeMillis());
        server.collection("imMessages").add(message);
        return new JSONObject();
    }
}
