/*
 * Holds one channel's code and name; ChannelAdapter shows only the name, and being Serializable,
 * it can be passed in a Bundle or Intent extra.
 */
package com.zalneno.bigdata.view.ChannelView;

import java.io.Serializable;

/**
 * 频道 (a product type shown as a price tab): its code and name, as in the productTypeList of
 * /agsrv/realtimeprice/getProductType.
 */
public class ChannelEntity implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
