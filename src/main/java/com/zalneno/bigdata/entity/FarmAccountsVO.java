/*
 * Models one income or expense entry of a farm account: its date, amount, the production plan it
 * belongs to, a remark, an account type and a list of attached images. The type flag and the
 * drawable id are primitives, while the account type and the images are nested Serializable beans.
 * Because of this, the whole entry can go through Java serialization as long as its lists hold
 * only these beans.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 农事账目 (one farm account entry); type 0 income, 1 expense; img is a drawable resource id set by the app.
 */
public class FarmAccountsVO implements Serializable {

    private String id;
    private String accountDate;
    private String money;
    private String productPlanId;
    private String remark;
    /**
     * An int defaults to 0, so an entry whose type was never set reads as income.
     */
    private int type;
    /**
     * Stays 0 until the app assigns a drawable, so code that shows the icon depends on that
     * assignment having happened.
     */
    private int img;
    private AccountTypeBean accountType;
    private List<FarmAccountDescImageListBean> farmAccountDescImageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProductPlanId() {
        return productPlanId;
    }

    public void setProductPlanId(String productPlanId) {
        this.productPlanId = productPlanId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public AccountTypeBean getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountTypeBean accountType) {
        this.accountType = accountType;
    }

    public List<FarmAccountDescImageListBean> getFarmAccountDescImageList() {
        return farmAccountDescImageList;
    }

    public void setFarmAccountDescImageList(List<FarmAccountDescImageListBean> farmAccountDescImageList) {
        this.farmAccountDescImageList = farmAccountDescImageList;
    }

    /**
     * Pairs an account type code with its name; both are free text and either may be null.
     */
    public static class AccountTypeBean implements Serializable {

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

    /**
     * Wraps one image name so the images can be held as a list of objects; the list itself stays
     * null when no images were set.
     */
    public static class FarmAccountDescImageListBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
