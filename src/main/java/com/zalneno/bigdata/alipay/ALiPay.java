/*
 * Three static steps make the payment request. getOrderInfo joins the order fields into one
 * &-separated string of key="value" pairs, sign signs exactly that string and returns the
 * signature as Base64 text, and getSignType gives the matching sign_type pair. The order text has
 * to be signed unchanged, because any later edit would no longer match the signature. No state is
 * kept, and the merchant constants are read on every call.
 */
package com.zalneno.bigdata.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单: builds the order text of the mobile payment and signs it (RSA, SHA1) with the
 * merchant's private key. The merchant account and key are placeholders: without a real key the
 * signature is empty and the payment cannot go through.
 */
public class ALiPay {

    // 商户PID
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    // 商户收款账号
    public static final String SELLER = "YOUR_ALIPAY_SELLER";
    // 商户私钥, pkcs8格式
    public static final String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE";

    /**
     * SHA-1 digest with an RSA signature; getSignType reports this as RSA.
     */
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * 创建订单信息
     *
     * @param orderNo(商户订单号)
     * @param subject(商品名称)
     * @param price(金额)
     * @param notifyUrl(服务器异步通知地址)
     */
    public static String getOrderInfo(String orderNo, String subject, String price, String notifyUrl) {
        // Each value is wrapped in double quotes and the pairs are joined with &; subject fills
        // both subject and body.
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"").append(PARTNER).append("\"");
        sb.append("&seller_id=\"").append(SELLER).append("\"");
        sb.append("&out_trade_no=\"").append(orderNo).append("\"");
        sb.append("&subject=\"").append(subject).append("\"");
        sb.append("&body=\"").append(subject).append("\"");
        sb.append("&total_fee=\"").append(price).append("\"");
        sb.append("&notify_url=\"").append(notifyUrl).append("\"");
        // The remaining fields are the same for every order.
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        sb.append("&it_b_pay=\"30m\"");
        sb.append("&return_url=\"m.alipay.com\"");
        return sb.toString();
    }

    /**
     * 对订单信息签名; "" when there is no usable private key.
     */
    public static String sign(String content) {
        byte[] key = Base64.decode(RSA_PRIVATE);
        // A failed decode or a null content yields "" without any attempt to sign.
        if (key == null || content == null) {
            return "";
        }
        try {
            // The decoded bytes must form a PKCS#8 encoded RSA private key, or generatePrivate
            // throws and the catch below returns "".
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(privateKey);
            // The UTF-8 bytes are signed, matching the _input_charset declared in the order text.
            signature.update(content.getBytes("UTF-8"));
            return Base64.encode(signature.sign());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 签名方式
     */
    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
