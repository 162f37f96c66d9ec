/*
 * Carries the plant id, name and type of a planting scheme being bought from one page to the next;
 * it is Serializable so it can be passed between pages.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 种植方案购买（页面间传递）
 */
public class PlantTempVO implements Serializable {

    private String plantId;
    private String name;
    private String type;

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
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
}
