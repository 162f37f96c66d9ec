/*
 * Serializable land parcel entry that can serve as a picker option: getPickerViewText returns the
 * parcel name, so the picker's text is that name, or null if it was never set.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 基地信息
 */
public class LandVO implements Serializable, IPickerViewData {
    private String landParcelId;
    private String landParcelName;
    /**
     * Starts at -1, which no real zero-based list position can equal, so it marks that nothing is
     * selected yet.
     */
    private int index = -1;                  // 当前选中下标

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLandParcelId() {
        return landParcelId;
    }

    public void setLandParcelId(String landParcelId) {
        this.landParcelId = landParcelId;
    }

    public String getLandParcelName() {
        return landParcelName;
    }

    public void setLandParcelName(String landParcelName) {
        this.landParcelName = landParcelName;
    }

    @Override
    public String getPickerViewText() {
        return landParcelName;
    }
}
