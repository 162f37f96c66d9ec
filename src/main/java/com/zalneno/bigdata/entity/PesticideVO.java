/*
 * Holds one pesticide's catalogue details: identity, image path, type as a nested code/name pair,
 * registration number, active ingredient, target, manufacturer and a detail text. PestDetailVO
 * reuses this class for its pesticide list, so these fields also define that list's shape. Every
 * value is stored as given, with no parsing or checks.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农药
 */
public class PesticideVO implements Serializable {

    private String id;
    private String name;
    /**
     * Stored as given; this class does not resolve it to a full location.
     */
    private String imagePath;
    /**
     * Kept as a code/name pair rather than a bare code, so both values arrive together; null until
     * set.
     */
    private PesticideTypeBean pesticideType;
    private String registration;  // 登记证号
    private String ingredient;  // 有效成分
    private String prevention;  // 防治对象
    private String manufacturer;
    /**
     * Free text with no length limit here.
     */
    private String detail;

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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public PesticideTypeBean getPesticideType() {
        return pesticideType;
    }

    public void setPesticideType(PesticideTypeBean pesticideType) {
        this.pesticideType = pesticideType;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Static and Serializable, so it needs no outer instance and serializes along with the
     * pesticide.
     */
    public static class PesticideTypeBean implements Serializable {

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
}
