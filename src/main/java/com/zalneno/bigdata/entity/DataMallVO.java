/*
 * Describes one data product: id, title, images, introduce, summary, price as the string
 * amount_num, a resource with its type, the selling merchant and a product image list.
 * MerchantBean carries the merchant's id, account id, name, head portrait, phone, full address and
 * an int credit level. ProductImageListBean carries one image name. Every field except creditLevel
 * is a string, so numeric uses such as the price must be parsed first.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 数据商城商品 (a data product); amount_num is the price.
 */
public class DataMallVO implements Serializable {

    private String id;
    private String title;
    /**
     * A single string for the product, separate from productImageList, which holds one name per
     * entry.
     */
    private String images;
    private String introduce;
    private String summary;
    /**
     * Its accessors keep the underscore as getAmount_num and setAmount_num; renaming the field or
     * the accessors alone breaks the bean-style pairing between them.
     */
    private String amount_num;
    /**
     * resource and resourceType are both plain strings; nothing here ties a type value to a
     * resource format.
     */
    private String resource;
    private String resourceType;
    private MerchantBean merchant;
    private List<ProductImageListBean> productImageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAmount_num() {
        return amount_num;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public List<ProductImageListBean> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<ProductImageListBean> productImageList) {
        this.productImageList = productImageList;
    }

    public static class MerchantBean implements Serializable {

        private String id;
        /**
         * Held apart from id, so code that needs the merchant's user account must read this field,
         * not id.
         */
        private String userAccId;
        private String merchantName;
        private String headPortrait;
        private String mobilePhone;
        private String fullAddress;
        /**
         * The only int field in the class; an unset credit level reads as 0.
         */
        private int creditLevel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserAccId() {
            return userAccId;
        }

        public void setUserAccId(String userAccId) {
            this.userAccId = userAccId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(int creditLevel) {
            this.creditLevel = creditLevel;
        }
    }

    public static class ProductImageListBean implements Serializable {

        /**
         * Holds one image name per entry, unlike the outer images field, which is a single string
         * for the whole product.
         */
        private String imageName;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }
    }
}
