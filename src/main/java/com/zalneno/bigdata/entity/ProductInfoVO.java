/*
 * Holds one product's detail: pricing, pre-sale and postage flags, sales counts, shelf status, the
 * selling farm, delivery modes, images and per-attribute price rows. Coded attributes such as unit
 * and type reuse the nested CodeNameBean, while the farm, images and price rows have their own
 * nested beans. Every level is Serializable, so the whole object can be serialised together. Flags
 * and prices are mostly strings, so callers compare text and parse numbers themselves.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */
public class ProductInfoVO implements Serializable {

    private String id;
    private String name;
    private String summary;
    /**
     * Base price as text; when priceType says the product has several attributes, the
     * per-attribute rows below hold the prices.
     */
    private String price;
    /**
     * Read together with isPreSale; this class does not choose between it and price.
     */
    private String preSalePrice;
    /**
     * Compared as a String; any value other than "1" falls outside the listed case.
     */
    private String isPreSale;  // 1 预售
    /**
     * When this is "1" the postage value below would not be charged; this class does not enforce
     * that.
     */
    private String isFreePostage;  // 1 包邮
    private String postage;
    private String saleNum;
    /**
     * Primitive int defaulting to 0, kept apart from saleNum, which is text.
     */
    private int buyNumber;
    /**
     * String flag; "1" means agricultureProductPriceList carries the selectable attributes.
     */
    private String priceType;  // 1 有多种属性
    /**
     * Primitive int, so an instance whose status was never set reads 0 and counts as taken off the
     * shelf.
     */
    private int status;  // 0 已下架
    /**
     * The underscore is kept in the getter and setter names getProduct_SN and setProduct_SN.
     */
    private String product_SN;
    private String retentionTime;
    private String orgAccId;
    /**
     * unit and type share the one CodeNameBean, a code plus a display name.
     */
    private CodeNameBean unit;
    private CodeNameBean type;
    private FarmInfoBean farmInfo;
    /**
     * A product may offer several delivery modes, each as a code/name pair.
     */
    private List<CodeNameBean> deliveryMode;
    private List<ProductImageListBean> productImageList;
    /**
     * One row per attribute; it may be null when priceType is not "1".
     */
    private List<AgricultureProductPriceListBean> agricultureProductPriceList;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPreSalePrice() {
        return preSalePrice;
    }

    public void setPreSalePrice(String preSalePrice) {
        this.preSalePrice = preSalePrice;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getIsFreePostage() {
        return isFreePostage;
    }

    public void setIsFreePostage(String isFreePostage) {
        this.isFreePostage = isFreePostage;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProduct_SN() {
        return product_SN;
    }

    public void setProduct_SN(String product_SN) {
        this.product_SN = product_SN;
    }

    public String getRetentionTime() {
        return retentionTime;
    }

    public void setRetentionTime(String retentionTime) {
        this.retentionTime = retentionTime;
    }

    public String getOrgAccId() {
        return orgAccId;
    }

    public void setOrgAccId(String orgAccId) {
        this.orgAccId = orgAccId;
    }

    public CodeNameBean getUnit() {
        return unit;
    }

    public void setUnit(CodeNameBean unit) {
        this.unit = unit;
    }

    public CodeNameBean getType() {
        return type;
    }

    public void setType(CodeNameBean type) {
        this.type = type;
    }

    public FarmInfoBean getFarmInfo() {
        return farmInfo;
    }

    public void setFarmInfo(FarmInfoBean farmInfo) {
        this.farmInfo = farmInfo;
    }

    public List<CodeNameBean> getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(List<CodeNameBean> deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public List<ProductImageListBean> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<ProductImageListBean> productImageList) {
        this.productImageList = productImageList;
    }

    public List<AgricultureProductPriceListBean> getAgricultureProductPriceList() {
        return agricultureProductPriceList;
    }

    public void setAgricultureProductPriceList(List<AgricultureProductPriceListBean> agricultureProductPriceList) {
        this.agricultureProductPriceList = agricultureProductPriceList;
    }

    /**
     * Differs from ProductPlanListVO.CodeNameBean; the two are separate types and are not
     * interchangeable.
     */
    public static class CodeNameBean implements Serializable {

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
     * Seller details shown with the product, with address and phone kept as plain text.
     */
    public static class FarmInfoBean implements Serializable {

        private String logo;
        private String name;
        private String contactNumber;
        private String fullAddress;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }
    }

    public static class ProductImageListBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One selectable attribute with its normal and reduced price, both as text.
     */
    public static class AgricultureProductPriceListBean implements Serializable {

        private String attrName;
        private String price;
        /**
         * Kept as text beside price; nothing here checks that it is lower.
         */
        private String preferentialPrice;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPreferentialPrice() {
            return preferentialPrice;
        }

        public void setPreferentialPrice(String preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }
    }
}
