/*
 * Holds a pest or disease detail as two text blocks plus a list of picture entries. Each
 * PictureListBean carries only an id, so this class does not turn those ids into files or
 * addresses.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 病虫害详情
 */
public class PestDetail2VO implements Serializable {

    private String diseasePestLaw;  // 病症规律
    private String preventMethod;  // 防治方法
    /**
     * Null until set; code that iterates it must handle null as well as an empty list.
     */
    private List<PictureListBean> pictureList;

    public String getDiseasePestLaw() {
        return diseasePestLaw;
    }

    public void setDiseasePestLaw(String diseasePestLaw) {
        this.diseasePestLaw = diseasePestLaw;
    }

    public String getPreventMethod() {
        return preventMethod;
    }

    public void setPreventMethod(String preventMethod) {
        this.preventMethod = preventMethod;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * A single-id wrapper, which keeps room for a list of objects rather than bare Strings.
     */
    public static class PictureListBean implements Serializable {

        private String pictureVideoId;

        public String getPictureVideoId() {
            return pictureVideoId;
        }

        public void setPictureVideoId(String pictureVideoId) {
            this.pictureVideoId = pictureVideoId;
        }
    }
}
