/*
 * Serializable record of one collected price detail: a collection date, high and low prices each
 * with a limit and a range value, and references to the product's code/name, standard, market,
 * packing and storage mode. Prices and the date are held as strings exactly as supplied, so
 * sorting or charting them needs parsing first. StandardVO, PackingVO and StorageModeVO are other
 * types from this package, while CodeNameBean and MarketBean are nested here. Every reference
 * stays null until its setter runs.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 实时价格详情
 */
public class RealPriceDetailsVO implements Serializable {

    private String id;
    /**
     * The date is plain text, so no parsing or validation of it happens here.
     */
    private String collectDate;
    /**
     * highPrice, highPriceLimit and highPriceRange form one group, and the low fields mirror them.
     * Because all are strings, an absent value is null rather than 0.
     */
    private String highPrice;
    private String highPriceLimit;
    private String highPriceRange;
    private String lowPrice;
    private String lowPriceLimit;
    private String lowPriceRange;
    /**
     * This uses the nested CodeNameBean below, which is a different class from the same-named
     * nested classes in other entities.
     */
    private CodeNameBean produceCode;
    private StandardVO farmProductStandard;
    private MarketBean farmProductMarket;
    private PackingVO farmProductPacking;
    private StorageModeVO farmProductStorageMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getHighPriceLimit() {
        return highPriceLimit;
    }

    public void setHighPriceLimit(String highPriceLimit) {
        this.highPriceLimit = highPriceLimit;
    }

    public String getHighPriceRange() {
        return highPriceRange;
    }

    public void setHighPriceRange(String highPriceRange) {
        this.highPriceRange = highPriceRange;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getLowPriceLimit() {
        return lowPriceLimit;
    }

    public void setLowPriceLimit(String lowPriceLimit) {
        this.lowPriceLimit = lowPriceLimit;
    }

    public String getLowPriceRange() {
        return lowPriceRange;
    }

    public void setLowPriceRange(String lowPriceRange) {
        this.lowPriceRange = lowPriceRange;
    }

    public CodeNameBean getProduceCode() {
        return produceCode;
    }

    public void setProduceCode(CodeNameBean produceCode) {
        this.produceCode = produceCode;
    }

    public StandardVO getFarmProductStandard() {
        return farmProductStandard;
    }

    public void setFarmProductStandard(StandardVO farmProductStandard) {
        this.farmProductStandard = farmProductStandard;
    }

    public MarketBean getFarmProductMarket() {
        return farmProductMarket;
    }

    public void setFarmProductMarket(MarketBean farmProductMarket) {
        this.farmProductMarket = farmProductMarket;
    }

    public PackingVO getFarmProductPacking() {
        return farmProductPacking;
    }

    public void setFarmProductPacking(PackingVO farmProductPacking) {
        this.farmProductPacking = farmProductPacking;
    }

    public StorageModeVO getFarmProductStorageMode() {
        return farmProductStorageMode;
    }

    public void setFarmProductStorageMode(StorageModeVO farmProductStorageMode) {
        this.farmProductStorageMode = farmProductStorageMode;
    }

    /**
     * A code with its name. Although its fields match RealTimePriceVO.CodeNameBean and
     * ShareFarmListVO.CodeNameBean, it is a separate type, so instances cannot be assigned across
     * them.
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
     * Only the market's name is kept for the market reference.
     */
    public static class MarketBean implements Serializable {

        private String marketName;

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }
    }
}
