// Stand-in for the app's back end: the wallet rules. A user's balance is the user record's "balance";
// a withdrawal needs the user's pay password, an amount within the limits (seed "withdrawLimits": also the
// withdrawals a month) and the balance to cover it: it leaves the balance at once and stays frozen (status "0", in hand) in "withdrawals".
// A withdrawal to WeChat goes to the WeChat account (accountType "WX", as the withdraw form binds it) bound to
// the user in "userInfo3rd" (bound accounts are kept as sent; one a type a user, an account to one user).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Wallet implements AppServer.Rules {

    private final AppServer server;

    Wallet(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object answer(AppServer.Request r) {
        JSONObject body = new JSONObject(true);
        switch (r.path) {
            case "/agsrv/tradrecord/getBalance": {
                BigDecimal balance = balance(user(r.get("userAccId")));
                BigDecimal frozen = BigDecimal.ZERO;
                for (Map<String, Object> w : mine("withdrawals", "userAccId", r.get("userAccId"))) {
                    if ("0".equals(w.get("withdrawStatus"))) {
                        frozen = frozen.add(new BigDecimal(String.valueOf(w.get("withdrawMoney"))));
                    }
                }
                body.put("actualBal", money(balance.add(frozen)));
                body.put("canUseBal", money(balance));
                body.put("freezeMoney", money(frozen));
                return body;
            }
            case "/agsrv/withdraw/cashLimitNew":
                body.putAll(limits());
                return body;
            case "/agsrv/userInfo3rd/get3rdUserInfo": {
                user(r.get("userAccid"));
                List<Map<String, Object>> bound = mine("userInfo3rd", "userAccid", r.get("userAccid"));
                body.put("userInfo3rdList", new JSONArray(new ArrayList<>(bound)));
                for (Map<String, Object> account : bound) {
                    if ("WX".equals(account.get("accountType"))) {
                        JSONObject wx = new JSONObject(true);
                        wx.put("openId", account.get("openid"));
                        wx.put("nickName", account.get("nickname"));
                        wx.put("accountId", account.get("accountId"));
                        body.put("userInfo3rd", wx);
                    }
                }
                return body;
            }
            case "/agsrv/withdraw/withdrawCashNew":
                return withdraw(r);
            case "/agsrv/withdraw/withdrawList": {
                List<Map<String, Object>> list = mine("withdrawals", "userAccId", r.get("userAccId"));
                int limit = number(r.get("limit"), 0);
                int page = Math.max(1, number(r.get("page"), 1));
                List<Map<String, Object>> shown = list;
                if (limit > 0) {
                    shown = Operations.page(list, page, limit);
                }
                body.put("list", new JSONArray(new ArrayList<>(shown)));
                body.put("total", list.size());
                return body;
            }
            default:
                return null;
        }
    }

    private Object withdraw(AppServer.Request r) {
        Map<String, Object> user = user(r.get("userAccId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("payAmt").trim());
        } catch (NumberFormatException e) {
            throw new AppServer.Refusal("100020", "请输入正确的提现金额");
        }
        String way = r.get("withdrawWay");
        if ("1".equals(way) && (r.get("userName").trim().isEmpty() || r.get("accountNumber").trim().isEmpty())) {
            throw new AppServer.Refusal("100021", "请输入支付宝姓名和帐号");
        }
        if ("2".equals(way) && mine("userInfo3rd", "userAccid", r.get("userAccId")).stream().noneMatch(account ->
                "WX".equals(account.get("accountType")) && r.get("openid").equals(account.get("openid")))) {
            throw new AppServer.Refusal("100021", "请先绑定微信");
        }
        Map<String, Object> limits = limits();
        BigDecimal min = new BigDecimal(String.valueOf(limits.get("min")));
        BigDecimal max = new BigDecimal(String.valueOf(limits.get("max")));
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw new AppServer.Refusal("100022", "单笔提现金额需在" + limits.get("min") + "元到" + limits.get("max") + "元之间");
        }
        String month = AppServer.now().substring(0, 7);
        int times = number(String.valueOf(limits.get("times")), 0);
        if (times > 0 && mine("withdrawals", "userAccId", r.get("userAccId")).stream()
                .filter(w -> String.valueOf(w.get("startTime")).startsWith(month)).count() >= times) {
            throw new AppServer.Refusal("100023", "本月提现次数已用完");
        }
        server.accounts.checkPayPassword(user, r.get("paymentPwd"));
        BigDecimal balance = balance(user);
        if (balance.compareTo(amount) < 0) {
            throw new AppServer.Refusal("100015", "余额不足");
        }
        // withdrawals up to the free amount cost nothing; above it the way's rate is taken
        BigDecimal fee = BigDecimal.ZERO;
        if (amount.compareTo(new BigDecimal(String.valueOf(limits.get("freeAmount")))) > 0) {
            fee = amount.multiply(new BigDecimal(String.valueOf(limits.get("2".equals(way) ? "wxScale" : "zfbScale"))))
                    .setScale(2, RoundingMode.HALF_UP);
        }
        user.put("balance", money(balance.subtract(amount)));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", server.newId());
        w.put("userAccId", r.get("userAccId"));
        w.put("withdrawStatus", "0");
        w.put("withdrawWay", way);
        w.put("accountNumber", r.get("accountNumber"));
        w.put("userName", r.get("userName"));
        w.put("wxNickName", r.get("wxNickName"));
        w.put("bankName", "1".equals(way) ? "支付宝" : "2".equals(way) ? "微信" : "");
        w.put("withdrawMoney", money(amount));
        w.put("withdrawProceduresMoney", money(fee));
        w.put("realWithdrawMoney", money(amount.subtract(fee)));
        w.put("startTime", AppServer.now());
        w.put("endTime", "");
        server.collection("withdrawals").add(0, w);
        server.collection("tradeRecords").add(0, new LinkedHashMap<>(Map.of("id", server.newId(), "userAccId", r.get("userAccId"),
                "tradeType", "提现", "amount", "-" + money(amount), "createTime", AppServer.now())));
        return new JSONObject();
    }

    private Map<String, Object> limits() {
        List<Map<String, Object>> all = server.collection("withdrawLimits");
        if (all.isEmpty()) {
            throw new AppServer.Refusal("100404", "没有提现设置");
        }
        return all.get(0);
    }

    private Map<String, Object> user(String id) {
        Map<String, Object> user = server.accounts.user("useraccid", id);
        if (user == null) {
            throw new AppServer.Refusal("100401", "请先登录");
        }
        return user;
    }

    private List<Map<String, Object>> mine(String coll, String field, String userAccId) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> all = server.collection(coll);
        synchronized (all) {
            for (Map<String, Object> rec : all) {
                if (userAccId.equals(rec.get(field))) {
                    found.add(rec);
                }
            }
        }
        return found;
    }

    private static BigDecimal balance(Map<String, Object> user) {
        return new BigDecimal(Operations.isEmpty(user.get("balance")) ? "0" : String.valueOf(user.get("balance")));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
