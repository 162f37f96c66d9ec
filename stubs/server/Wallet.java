// Stand-in for the app's back end: payment from the wallet. The user's stored balance (the user record's
// "balance") pays an order when the pay password (SHA1, as the app sends it) is the user's and the balance covers
// the amount; the payment is kept in "payments", and a stored order of that number becomes paid.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class Wallet implements AppServer.Rules {

    private final AppServer server;

    Wallet(AppServer server) {
        this.server = server;
    }

    @Override
    public Object answer(AppServer.Request r) {
        switch (r.path) {
            case "/agsrv/agrivideoInfoPay/buy":
                return pay(r);
            default:
                return null;
        }
    }

    private synchronized JSONObject pay(AppServer.Request r) {
        Map<String, Object> user = server.accounts.user("useraccid", r.get("userAccId"));
        if (user == null) {
            throw new AppServer.Refusal("100012", "请先登录");
        }
        server.accounts.checkPayPassword(user, r.get("paymentPwd"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("amount"));
        } catch (NumberFormatException e) {
            throw new AppServer.Refusal("300001", "支付金额不正确");
        }
        if (amount.signum() <= 0) {
            throw new AppServer.Refusal("300001", "支付金额不正确");
        }
        BigDecimal balance = new BigDecimal(Operations.isEmpty(user.get("balance")) ? "0" : String.valueOf(user.get("balance")));
        if (balance.compareTo(amount) < 0) {
            throw new AppServer.Refusal("300002", "余额不足");
        }
        user.put("balance", balance.subtract(amount).toPlainString());
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("id", server.newId());
        payment.put("userAccId", r.get("userAccId"));
        payment.put("orderNo", r.get("orderNo"));
        payment.put("amount", amount.toPlainString());
        payment.put("createTime", AppServer.now());
        server.collection("payments").add(payment);
        return new JSONObject();
    }
}
