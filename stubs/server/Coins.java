// Stand-in for the app's back end: the farm-coin rules. A user's coins are the sum of the user's
// records in "coinPoints" (pointStatus 0 earned, 1 spent). The coin mall's gifts ("coinGifts", seed) are
// exchanged for coins: the stock and the per-person limit must allow the amount and the coins must cover it;
// the coins are spent, the stock falls and the exchange is kept in "coinExchanges". A tip to an expert (the app's
// call names no pay password) moves the coins from the tipper to the expert's user and is kept in "rewards".
// The coins a user type earns (seed "coinRules"): the day's first getAgriCoinInfo earns the daily login coins
// once; the rules page lists them.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Coins implements AppServer.Rules {

    private final AppServer server;

    Coins(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        String me = r.get("userAccId");
        switch (r.path) {
            case "/fsp/agricoinmanage/getCoinPointList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : mine("coinPoints", me)) {
                    if (r.get("pointStatus").isEmpty() || r.get("pointStatus").equals(p.get("pointStatus"))) {
                        list.add(p);
                    }
                }
                body.put("agriCoinRewardPointList", page(list, r));
                body.put("pointTotalValue", String.valueOf(coins(me)));
                return body;
            }
            case "/agsrv/coinMall/coinList":
                body.put("coinList", page(server.collection("coinGifts"), r));
                return body;
            case "/agsrv/coinMall/myExchange":
                body.put("myExchangeList", page(mine("coinExchanges", me), r));
                return body;
            case "/agsrv/coinMall/saveExchange":
                return exchange(r, me);
            case "/agsrv/login/getAgriCoinInfo":
                body.put("rewardPointDetailList", dailyLogin(r.get("userAccId")));
                return body;
            case "/agsrv/agricoin/queryRuleDesc": {
                StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>农币规则</h3><ul>");
                for (Map<String, Object> rule : server.collection("coinRules")) {
                    if (r.get("userType").equals(rule.get("userType"))) {
                        page.append("<li>").append(rule.get("remark")).append("：+").append(rule.get("pointValue")).append("农币</li>");
                    }
                }
                return new AppServer.Raw("text/html;charset=utf-8", page.append("</ul></body></html>").toString());
            }
            case "/admin/rewardadmin/reward":
                return reward(r);
            case "/admin/rewardadmin/queryRewardInfo": {
                int count = 0;
                int money = 0;
                for (Map<String, Object> t : tips(r.get("agriConsultId"))) {
                    count++;
                    money += number(String.valueOf(t.get("money")));
                }
                body.put("count", String.valueOf(count));
                body.put("money", String.valueOf(money));
                return body;
            }
            case "/admin/rewardadmin/rewardList":
                body.put("list", page(tips(r.get("agriConsultId")), r));
                return body;
            default:
                return null;
        }
    }

    private Object exchange(AppServer.Request r, String me) {
        Map<String, Object> gift = null;
        for (Map<String, Object> g : server.collection("coinGifts")) {
            if (r.get("giftId").equals(String.valueOf(g.get("id")))) {
                gift = g;
            }
        }
        if (gift == null) {
            throw new AppServer.Refusal("100404", "该礼品不存在");
        }
        int amount = number(r.get("exchangeAmount"));
        if (amount <= 0) {
            throw new AppServer.Refusal("100040", "请选择兑换数量");
        }
        if (r.get("consigneeName").trim().isEmpty() || r.get("consigneeTel").trim().isEmpty()
                || ("1".equals(String.valueOf(gift.get("type"))) && r.get("consigneeAddress").trim().isEmpty())) {
            throw new AppServer.Refusal("100041", "请填写收货信息");
        }
        int stock = number(String.valueOf(gift.get("surplusAmount")));
        if (amount > stock) {
            throw new AppServer.Refusal("100042", "库存不足");
        }
        if ("1".equals(gift.get("buyLimitSign"))) {
            int had = 0;
            for (Map<String, Object> e : mine("coinExchanges", me)) {
                if (r.get("giftId").equals(e.get("giftId"))) {
                    had += number(String.valueOf(e.get("exchangeAmount")));
                }
            }
            if (had + amount > number(String.valueOf(gift.get("perBuyLimitNum")))) {
                throw new AppServer.Refusal("100043", "每人限制兑换" + gift.get("perBuyLimitNum") + "个");
            }
        }
        String unit = Operations.isEmpty(gift.get("activityPrice")) ? String.valueOf(gift.get("price")) : String.valueOf(gift.get("activityPrice"));
        int cost = number(unit) * amount;
        if (coins(me) < cost) {
            throw new AppServer.Refusal("100044", "农金币不足");
        }
        gift.put("surplusAmount", String.valueOf(stock - amount));
        gift.put("exchangeUserNum", String.valueOf(number(String.valueOf(gift.get("exchangeUserNum"))) + 1));
        server.collection("coinPoints").add(0, record("id", server.newId(), "userAccId", me, "pointStatus", "1",
                "pointValue", String.valueOf(cost), "remark", "兑换" + gift.get("name"), "createTime", AppServer.now()));
        server.collection("coinExchanges").add(0, record("id", server.newId(), "userAccId", me, "giftId", r.get("giftId"),
                "name", gift.get("name"), "exchangeAmount", amount, "pointTotalValue", cost, "consigneeName", r.get("consigneeName"),
                "consigneeTel", r.get("consigneeTel"), "consigneeAddress", r.get("consigneeAddress"), "createAt", AppServer.now()));
        return new JSONObject();
    }

    private Object reward(AppServer.Request r) {
        String me = r.get("rewardUserAccId");
        Map<String, Object> user = server.accounts.user("useraccid", me);
        if (user == null) {
            throw new AppServer.Refusal("100401", "请先登录");
        }
        Map<String, Object> expert = null;
        for (Map<String, Object> e : server.collection("experts")) {
            if (r.get("agriConsultId").equals(String.valueOf(e.get("id")))) {
                expert = e;
            }
        }
        if (expert == null) {
            throw new AppServer.Refusal("100404", "没有找到该专家");
        }
        int money = number(r.get("money"));
        if (money <= 0 || !r.get("money").trim().equals(String.valueOf(money))) {
            throw new AppServer.Refusal("100045", "请输入正确的打赏农币数");
        }
        if (coins(me) < money) {
            throw new AppServer.Refusal("100044", "农币不足");
        }
        String now = AppServer.now();
        server.collection("coinPoints").add(0, record("id", server.newId(), "userAccId", me, "pointStatus", "1",
                "pointValue", String.valueOf(money), "remark", "打赏" + expert.get("expertName"), "createTime", now));
        server.collection("coinPoints").add(0, record("id", server.newId(), "userAccId", String.valueOf(expert.get("userAccId")),
                "pointStatus", "0", "pointValue", String.valueOf(money), "remark", "收到打赏", "createTime", now));
        server.collection("rewards").add(0, record("id", server.newId(), "agriConsultId", r.get("agriConsultId"),
                "rewardUserAccId", me, "mobilePhone", user.get("usermobilephone"), "redType", r.get("redType"),
                "money", String.valueOf(money), "createTime", now));
        return new JSONObject();
    }

    /** The day's login coins of the user's type, earned by the day's first call; the coins earned now. */
    private JSONArray dailyLogin(String me) {
        Map<String, Object> user = server.accounts.user("useraccid", me);
        if (user == null) {
            throw new AppServer.Refusal("100401", "请先登录");
        }
        JSONArray earned = new JSONArray();
        String today = AppServer.now().substring(0, 10);
        for (Map<String, Object> p : mine("coinPoints", me)) {
            if ("login".equals(p.get("action")) && String.valueOf(p.get("createTime")).startsWith(today)) {
                return earned;
            }
        }
        for (Map<String, Object> rule : server.collection("coinRules")) {
            if ("login".equals(rule.get("action")) && String.valueOf(user.get("userType")).equals(rule.get("userType"))) {
                Map<String, Object> p = record("id", server.newId(), "userAccId", me, "pointStatus", "0", "action", "login",
                        "pointValue", String.valueOf(rule.get("pointValue")), "remark", rule.get("remark"), "createTime", AppServer.now());
                server.collection("coinPoints").add(0, p);
                earned.add(p);
            }
        }
        return earned;
    }

    private List<Map<String, Object>> tips(String agriConsultId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : server.collection("rewards")) {
            if (agriConsultId.equals(t.get("agriConsultId"))) {
                found.add(t);
            }
        }
        return found;
    }

    /** The user's coins: earned less spent. */
    public int coins(String me) {
        int total = 0;
        for (Map<String, Object> p : mine("coinPoints", me)) {
            int value = number(String.valueOf(p.get("pointValue")));
            total += "1".equals(p.get("pointStatus")) ? -value : value;
        }
        return total;
    }

    private List<Map<String, Object>> mine(String coll, String me) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> all = server.collection(coll);
        synchronized (all) {
            for (Map<String, Object> rec : all) {
                if (me.equals(rec.get("userAccId"))) {
                    found.add(rec);
                }
            }
        }
        return found;
    }

    private static JSONArray page(List<Map<String, Object>> list, AppServer.Request r) {
        int limit = number(r.get("limit"));
        int page = Math.max(1, number(r.get("page")));
        List<Map<String, Object>> shown = list;
        if (limit > 0) {
            shown = Operations.page(list, page, limit);
        }
        return new JSONArray(new ArrayList<>(shown));
    }

    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            rec.put((String) pairs[i], pairs[i + 1]);
        }
        return rec;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
