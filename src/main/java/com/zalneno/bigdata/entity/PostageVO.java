/*
 * Holds the inputs for a postage query: which product and how many units.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 运费计算参数
 */
public class PostageVO implements Serializable {

    private String productId;
    /**
     * Primitive int that defaults to 0; nothing here stops zero or negative counts.
     */
    private int num;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
