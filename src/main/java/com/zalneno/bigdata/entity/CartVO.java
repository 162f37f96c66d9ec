/*
 * Groups cart items under one supplier, with the supplier's id, name, logo, number and address.
 * Both the supplier and each item carry their own check flag. Prices, quantities and postage stay
 * as strings, so any total is computed by the caller and nothing here enforces consistency between
 * the flags.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车 (the cart items of one supplier).
 */
public class CartVO implements Serializable {

    private String supplierId;
    private String supplierName;
    private String supplierLogo;
    private String supplierNumber;
    private String supplierAddress;
    /**
     * The supplier-level flag is independent of the items' flags. Code that toggles all items, or
     * that reacts to the last item being unchecked, must update this flag itself.
     */
    private boolean check;
    /**
     * Null until set, so a supplier with no items may have a null list rather than an empty one.
     */
    private List<ShoppingCartItemVOListBean> shoppingCartItemVOList;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public String getSupplierNumber() {
        return supplierNumber;
    }

    public void setSupplierNumber(String supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ShoppingCartItemVOListBean> getShoppingCartItemVOList() {
        return shoppingCartItemVOList;
    }

    public void setShoppingCartItemVOList(List<ShoppingCartItemVOListBean> shoppingCartItemVOList) {
        this.shoppingCartItemVOList = shoppingCartItemVOList;
    }

    /**
     * One line in the cart. shoppingCartItemId and itemId are separate fields, and the class does
     * not link them.
     */
    public static class ShoppingCartItemVOListBean implements Serializable {

        private String shoppingCartItemId;
        private String itemId;
        private String itemName;
        private String itemLogo;
        private String itemSummary;
        /**
         * Price and quantity are text. With price "12.50" and quantity "3", new
         * BigDecimal(price).multiply(new BigDecimal(quantity)) gives 37.50 exactly, while a
         * product of doubles can pick up binary rounding error.
         */
        private String itemPrice;
        private String itemQuantity;
        private String itemUnit;
        private String attrName;
        private String priceType;
        /**
         * Postage is text as well and is never added to the price here.
         */
        private String postage;
        /**
         * These two availability markers are strings, not booleans, and the class defines none of
         * their values.
         */
        private String hasPostMethod;
        private String hasTakenMethod;
        /**
         * status is an unparsed string, and nothing here stops an item from being checked whatever
         * its status.
         */
        private String status;
        /**
         * Starts false for every item. It changes only through setCheck and is never derived from
         * the supplier's flag.
         */
        private boolean check;

        public String getShoppingCartItemId() {
            return shoppingCartItemId;
        }

        public void setShoppingCartItemId(String shoppingCartItemId) {
            this.shoppingCartItemId = shoppingCartItemId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemLogo() {
            return itemLogo;
        }

        public void setItemLogo(String itemLogo) {
            this.itemLogo = itemLogo;
        }

        public String getItemSummary() {
            return itemSummary;
        }

        public void setItemSummary(String itemSummary) {
            this.itemSummary = itemSummary;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(String itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
