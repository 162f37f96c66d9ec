// Stand-in for the app's back end: the lucky wheel. The wheel's slots are the seed's "prizes" (in slot
// order; prizeGrade 8 is "thanks for taking part"), the activity's settings the seed's "lottery" (its state, the
// draws a user has each day, the draws a share adds, the days a won prize may be claimed in). A draw takes one of
// the user's draws for the day and picks a slot by the prizes' weights; a prize won is kept in "prizesWon" (the
// user's prizes, and the winners shown under the wheel). The rules page and the page a share links to tell
// these settings and the prizes.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Lottery implements AppServer.Rules {

    private final AppServer server;
    private final Random random = new Random();

    Lottery(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/prizeinfo/getPrizeList": {
                body.put("activityState", settings().get("activityState"));
                JSONArray prizes = new JSONArray();
                for (Map<String, Object> p : server.collection("prizes")) {
                    prizes.add(record("index", p.get("index"), "prizeName", p.get("prizeName"),
                            "prizeGrade", p.get("prizeGrade"), "img", p.get("img")));
                }
                body.put("prizeInfoList", prizes);
                JSONArray winners = new JSONArray();
                for (Map<String, Object> won : server.collection("prizesWon")) {
                    winners.add(record("tel", String.valueOf(won.get("tel")).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                            "giftName", won.get("prizeName")));
                }
                body.put("exchangeHistVOS", winners);
                return body;
            }
            case "/admin/lottmage/gotoRule":
            case "/admin/lottmage/gotoShare": {
                Map<String, Object> settings = settings();
                StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                        .append(r.path.endsWith("gotoShare") ? "幸运大转盘" : "活动规则").append("</h3><ul>")
                        .append("<li>每人每天可抽奖").append(settings.get("chancesPerDay")).append("次</li>")
                        .append("<li>每分享一次活动可多抽奖").append(settings.get("chancesPerShare")).append("次</li>")
                        .append("<li>中奖后请在").append(settings.get("claimDays")).append("天内领取奖品</li></ul><h3>活动奖品</h3><ul>");
                for (Map<String, Object> p : server.collection("prizes")) {
                    if (number(p.get("prizeGrade")) != 8) {
                        page.append("<li>").append(p.get("prizeLevelName")).append("：").append(p.get("prizeName")).append("</li>");
                    }
                }
                return new AppServer.Raw("text/html;charset=utf-8", page.append("</ul></body></html>").toString());
            }
            case "/agsrv/turntable/queryLotteryNum":
                body.put("lotteryNum", String.valueOf(today(user(r.get("userAccId"))).get("lotteryNum")));
                return body;
            case "/agsrv/turntable/drawPrize":
                return draw(r);
            case "/admin/lottmage/shareNum": {
                Map<String, Object> chances = today(user(r.get("id")));
                chances.put("lotteryNum", number(chances.get("lotteryNum")) + number(settings().get("chancesPerShare")));
                body.put("lotteryNum", String.valueOf(chances.get("lotteryNum")));
                return body;
            }
            case "/admin/activitymgr/raffleInfo": {
                user(r.get("userAccId"));
                String today = LocalDate.now().toString();
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> won : server.collection("prizesWon")) {
                    if (r.get("userAccId").equals(won.get("userAccId"))) {
                        if ("0".equals(won.get("awardState")) && today.compareTo(String.valueOf(won.get("deadline"))) > 0) {
                            won.put("awardState", "-1");
                        }
                        mine.add(won);
                    }
                }
                int limit = number(r.get("limit"));
                body.put("raffleInfoList", new JSONArray(new ArrayList<>(limit > 0
                        ? Operations.page(mine, Math.max(1, number(r.get("page"))), limit) : mine)));
                return body;
            }
            default:
                return null;
        }
    }

    private Object draw(AppServer.Request r) {
        Map<String, Object> user = user(r.get("userAccId"));
        if (!"0".equals(settings().get("activityState"))) {
            throw new AppServer.Refusal("999001", "抽奖活动未开始");
        }
        Map<String, Object> chances = today(user);
        int left = number(chances.get("lotteryNum"));
        if (left <= 0) {
            throw new AppServer.Refusal("999003", "抽奖机会已用完");
        }
        List<Map<String, Object>> prizes = server.collection("prizes");
        int total = 0;
        for (Map<String, Object> p : prizes) {
            total += number(p.get("weight"));
        }
        if (total <= 0) {
            throw new AppServer.Refusal("999002", "暂无奖品");
        }
        int pick = random.nextInt(total);
        Map<String, Object> prize = null;
        for (Map<String, Object> p : prizes) {
            pick -= number(p.get("weight"));
            if (pick < 0) {
                prize = p;
                break;
            }
        }
        chances.put("lotteryNum", left - 1);
        if (number(prize.get("prizeGrade")) != 8) {
            server.collection("prizesWon").add(0, record("id", server.newId(), "userAccId", r.get("userAccId"),
                    "tel", user.get("usermobilephone"), "prizeName", prize.get("prizeName"),
                    "prizeLevelName", prize.get("prizeLevelName"), "awardState", "0",
                    "deadline", LocalDate.now().plusDays(number(settings().get("claimDays"))).toString(),
                    "provinceName", r.get("provinceName"), "cityName", r.get("cityName"), "createTime", AppServer.now()));
        }
        JSONObject body = new JSONObject(true);
        body.put("index", String.valueOf(prize.get("index")));
        body.put("lotteryNum", String.valueOf(left - 1));
        return body;
    }

    /** The user's draws for today: a new day starts with the day's draws again. */
    private Map<String, Object> today(Map<String, Object> user) {
        String day = LocalDate.now().toString();
        for (Map<String, Object> c : server.collection("lotteryChances")) {
            if (user.get("useraccid").equals(c.get("userAccId"))) {
                if (!day.equals(c.get("day"))) {
                    c.put("day", day);
                    c.put("lotteryNum", number(settings().get("chancesPerDay")));
                }
                return c;
            }
        }
        Map<String, Object> c = record("userAccId", user.get("useraccid"), "day", day,
                "lotteryNum", number(settings().get("chancesPerDay")));
        server.collection("lotteryChances").add(c);
        return c;
    }

    private Map<String, Object> settings() {
        List<Map<String, Object>> all = server.collection("lottery");
        return all.isEmpty() ? record("activityState", "1") : all.get(0);
    }

    private Map<String, Object> user(String id) {
        Map<String, Object> user = server.accounts.user("useraccid", id);
        if (user == null) {
            throw new AppServer.Refusal("100401", "请先登录");
        }
        return user;
    }

    private static JSONObject record(Object... pairs) {
        JSONObject rec = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            rec.put((String) pairs[i], pairs[i + 1]);
        }
        return rec;
    }

    private static int number(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
