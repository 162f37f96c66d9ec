/*
 * Builds the unified-order request body. The fields go into a TreeMap, so they iterate in key-name
 * order. Each field is written both into a key=value& string for signing and into a CDATA element.
 * The uppercase MD5 of that string, with the key appended, becomes the sign element.
 */
package com.zalneno.bigdata.wxapi;

import com.zalneno.bigdata.toolkit.EncryptUtil;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 微信统一下单: the XML order that WXPayEntryActivity posts to WeChat's unified-order address, signed with MD5
 * over the fields in name order and the API key (the placeholders of WXPayEntryActivity).
 */
public class WXPay {

    public static String getWeChatOrder(String orderNo, BigDecimal price, String notifyUrl) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", "YOUR_WECHAT_APP_ID");
        fields.put("mch_id", "YOUR_WECHAT_MCH_ID");
        // A UUID without its dashes gives a fresh 32-character nonce on every call.
        fields.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        fields.put("body", "订单" + orderNo);
        fields.put("out_trade_no", orderNo);
        // 金额以分为单位
        fields.put("total_fee", price.multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
        fields.put("spbill_create_ip", "127.0.0.1");
        fields.put("notify_url", notifyUrl);
        fields.put("trade_type", "APP");
        StringBuilder signed = new StringBuilder();
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            xml.append('<').append(field.getKey()).append("><![CDATA[").append(field.getValue()).append("]]></").append(field.getKey()).append('>');
        }
        signed.append("key=YOUR_WECHAT_API_KEY");
        xml.append("<sign>").append(EncryptUtil.MD5(signed.toString()).toUpperCase()).append("</sign></xml>");
        return xml.toString();
    }
}
