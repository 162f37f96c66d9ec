/*
 * Carries one account kind that can be picked: id, name, type, product plan id and account type
 * code as strings, plus an int image. Every field is set through a plain setter, with no checks or
 * links between fields.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 记一笔 (the account type chosen before adding a farm account); image is a drawable resource id.
 */
public class AddFarmAccVO implements Serializable {

    private String id;
    private String name;
    /**
     * type and accountTypeCode are separate strings, and nothing here derives one from the other.
     */
    private String type;
    private String productPlanId;
    private String accountTypeCode;
    /**
     * Defaults to 0 until set, and 0 is never a valid Android resource id, so an unset image must
     * be checked before it is used as a drawable.
     */
    private int image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductPlanId() {
        return productPlanId;
    }

    public void setProductPlanId(String productPlanId) {
        this.productPlanId = productPlanId;
    }

    public String getAccountTypeCode() {
        return accountTypeCode;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
