/*
 * Groups one province name with the list of its cities, where each CitysBean carries only a city
 * name; citys is null until set, so callers must check before walking it.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省份及其城市 (a province with its cities).
 */
public class CityVO implements Serializable {

    private String provinceName;
    private List<CitysBean> citys;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    /**
     * Kept Serializable because the list is serialized along with the province.
     */
    public static class CitysBean implements Serializable {

        private String citysName;

        public String getCitysName() {
            return citysName;
        }

        public void setCitysName(String citysName) {
            this.citysName = citysName;
        }
    }
}
