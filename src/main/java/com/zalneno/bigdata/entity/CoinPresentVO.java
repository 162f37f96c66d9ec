/*
 * Describes one present that can be exchanged for farm coins. Its display fields are name, image
 * and introduce, and its limit and count fields are raw strings. Price and type are ints. It has
 * only getters and setters: nothing here checks purchase limits, stock or the user's coin balance,
 * so those rules rest with the code that reads these fields.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农币兑换礼品 (a present bought with farm coins); price in coins; type 0 virtual, 1 needs a delivery address.
 */
public class CoinPresentVO implements Serializable {

    private String id;
    private String name;
    private String image;
    private String introduce;
    private String activityPrice;
    /**
     * buyLimitSign and perBuyLimitNum are kept as received strings; any limit check must parse
     * perBuyLimitNum before comparing.
     */
    private String buyLimitSign;
    private String perBuyLimitNum;
    private String exchangeUserNum;
    /**
     * Kept as a string like the other counts, so it must be parsed before any comparison with a
     * wanted quantity.
     */
    private String surplusAmount;
    /**
     * Coin cost as an int, unlike activityPrice which stays a string.
     */
    private int price;
    /**
     * An unset type defaults to 0, so it reads as a virtual present that needs no delivery
     * address.
     */
    private int type;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getBuyLimitSign() {
        return buyLimitSign;
    }

    public void setBuyLimitSign(String buyLimitSign) {
        this.buyLimitSign = buyLimitSign;
    }

    public String getPerBuyLimitNum() {
        return perBuyLimitNum;
    }

    public void setPerBuyLimitNum(String perBuyLimitNum) {
        this.perBuyLimitNum = perBuyLimitNum;
    }

    public String getExchangeUserNum() {
        return exchangeUserNum;
    }

    public void setExchangeUserNum(String exchangeUserNum) {
        this.exchangeUserNum = exchangeUserNum;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
