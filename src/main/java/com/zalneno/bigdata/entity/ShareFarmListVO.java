/*
 * Serializable shared-agriculture product carrying identity and owner, price and stock strings,
 * postage and deposit, status, delivery options, share scope, several code/name classifications,
 * two image lists, per-attribute prices and a SubmitBean. Flags such as isFreePostage,
 * hasPostMethod and hasTakenMethod are strings compared by their text, while status is an int.
 * type() returns one fixed Constant value, so every instance reports the same item kind. All
 * nested types are serializable, so the whole object, including submit, passes as one value.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;
import java.util.List;

/**
 * 共享农业商品
 */
public class ShareFarmListVO implements Serializable, IRecyclerType {

    private String id;
    private String name;
    private String userAccId;
    /**
     * price, productNum, postage, ensureMoney and saleNum are strings, so totals or comparisons
     * need parsing first, and a missing value is null, not 0.
     */
    private String price;
    private String productNum;
    /**
     * Nothing here keeps postage consistent with isFreePostage, so an item with free postage can
     * still carry a postage value.
     */
    private String postage;
    /**
     * This is compared as text against "1" or "0", not as a boolean.
     */
    private String isFreePostage;  // 0 不包邮，1 包邮
    private String ensureMoney;  // 保证金
    private String saleNum;
    /**
     * Because status is an int, an object never given a status holds 0 and reads the same as the
     * first noted state. Values other than 0 and 2 are not named here.
     */
    private int status;  // 0 未上架，2 已下架
    private String introduce;
    private String retentionAddress;  // 自提地址
    /**
     * hasPostMethod and hasTakenMethod are independent strings, so both, either or neither can be
     * "1".
     */
    private String hasPostMethod;  // 1 可邮寄
    private String hasTakenMethod;  // 1 可自提
    /**
     * This description is held separately from the deliveryMode list, and nothing derives one from
     * the other.
     */
    private String deliveryModeDesc;
    /**
     * Its accessors keep the underscore, getProduct_SN and setProduct_SN, so renaming the field
     * means renaming both.
     */
    private String product_SN;
    private String shareScopeFlag;
    /**
     * This is an unparsed string: nothing here reads or checks its content. shareScopeFlag is
     * stored as a separate value.
     */
    private String shareScopeJson;
    /**
     * This field is the product's code/name classification. It is unrelated to the type() method,
     * which returns the fixed list item kind.
     */
    private CodeNameBean type;
    private CodeNameBean unit;
    /**
     * shareType and deliveryMode are lists of the nested CodeNameBean, so an item can carry
     * several of each.
     */
    private List<CodeNameBean> shareType;
    private List<CodeNameBean> deliveryMode;
    /**
     * Both image lists share ImageBean, and each entry holds one image string.
     */
    private List<ImageBean> productImageList;
    private List<ImageBean> agricultureProductDescImageList;
    /**
     * Each entry pairs an attribute with its own price and unit, separate from the top-level price
     * field.
     */
    private List<AgricultureProductPriceListBean> agricultureProductPriceList;
    /**
     * This is null until setSubmit runs, so calling getSubmit().getType() on an unset object
     * throws a NullPointerException.
     */
    private SubmitBean submit;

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

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getIsFreePostage() {
        return isFreePostage;
    }

    public void setIsFreePostage(String isFreePostage) {
        this.isFreePostage = isFreePostage;
    }

    public String getEnsureMoney() {
        return ensureMoney;
    }

    public void setEnsureMoney(String ensureMoney) {
        this.ensureMoney = ensureMoney;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRetentionAddress() {
        return retentionAddress;
    }

    public void setRetentionAddress(String retentionAddress) {
        this.retentionAddress = retentionAddress;
    }

    public String getHasPostMethod() {
        return hasPostMethod;
    }

    public void setHasPostMethod(String hasPostMethod) {
        this.hasPostMethod = hasPostMethod;
    }

    public String getHasTakenMethod() {
        return hasTakenMethod;
    }

    public void setHasTakenMethod(String hasTakenMethod) {
        this.hasTakenMethod = hasTakenMethod;
    }

    public String getDeliveryModeDesc() {
        return deliveryModeDesc;
    }

    public void setDeliveryModeDesc(String deliveryModeDesc) {
        this.deliveryModeDesc = deliveryModeDesc;
    }

    public String getProduct_SN() {
        return product_SN;
    }

    public void setProduct_SN(String product_SN) {
        this.product_SN = product_SN;
    }

    public String getShareScopeFlag() {
        return shareScopeFlag;
    }

    public void setShareScopeFlag(String shareScopeFlag) {
        this.shareScopeFlag = shareScopeFlag;
    }

    public String getShareScopeJson() {
        return shareScopeJson;
    }

    public void setShareScopeJson(String shareScopeJson) {
        this.shareScopeJson = shareScopeJson;
    }

    public CodeNameBean getType() {
        return type;
    }

    public void setType(CodeNameBean type) {
        this.type = type;
    }

    public CodeNameBean getUnit() {
        return unit;
    }

    public void setUnit(CodeNameBean unit) {
        this.unit = unit;
    }

    public List<CodeNameBean> getShareType() {
        return shareType;
    }

    public void setShareType(List<CodeNameBean> shareType) {
        this.shareType = shareType;
    }

    public List<CodeNameBean> getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(List<CodeNameBean> deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public List<ImageBean> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<ImageBean> productImageList) {
        this.productImageList = productImageList;
    }

    public List<ImageBean> getAgricultureProductDescImageList() {
        return agricultureProductDescImageList;
    }

    public void setAgricultureProductDescImageList(List<ImageBean> agricultureProductDescImageList) {
        this.agricultureProductDescImageList = agricultureProductDescImageList;
    }

    public List<AgricultureProductPriceListBean> getAgricultureProductPriceList() {
        return agricultureProductPriceList;
    }

    public void setAgricultureProductPriceList(List<AgricultureProductPriceListBean> agricultureProductPriceList) {
        this.agricultureProductPriceList = agricultureProductPriceList;
    }

    public SubmitBean getSubmit() {
        return submit;
    }

    public void setSubmit(SubmitBean submit) {
        this.submit = submit;
    }

    @Override
    public int type() {
        // This value is fixed for all instances and is independent of the type field.
        return Constant.ITEM_TYPE_SHARE_LIST;
    }

    /**
     * This nested class is separate from the same-named classes in RealPriceDetailsVO and
     * RealTimePriceVO, even though its fields are identical.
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
     * Holds one image string per entry.
     */
    public static class ImageBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Each entry has price and unit as strings, each beside its own attrName.
     */
    public static class AgricultureProductPriceListBean implements Serializable {

        private String attrName;  // 共享 / 出售
        private String price;
        private String unit;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Five strings with no checks between them. num1 and num2 are not described further here, so
     * their use is set by the callers that fill them.
     */
    public static class SubmitBean implements Serializable {

        /**
         * This is held as text, and nothing links it to AgricultureProductPriceListBean.attrName.
         */
        private String type;  // 0 共享，1 出售
        private String date;
        private String num1;
        private String num2;
        private String delivery;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }
    }
}
