/*
 * Static helpers: one maps a product's delivery-mode list to 2, 1 or 0, the other appends "?id="
 * and an id to a base.
 */
package com.zalneno.bigdata.toolkit;

import com.zalneno.bigdata.entity.ProductInfoVO;

public class AppUtils {

    //两种方式都有时返回2，仅有编码为702的方式时返回1，否则返回0
    public static int deliveryMode(ProductInfoVO productVO) {
        if (productVO.getDeliveryMode().size() == 2) {
            return 2;
        } else if (productVO.getDeliveryMode().get(0).getCode().equals("702")) {
            return 1;
        } else return 0;
    }

    public static  String  detailForHTML(String urlType, String id){
        return  urlType+"?id="+id;
    }
}
