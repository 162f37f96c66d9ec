/*
 * Groups everything about one diagnosed pest or disease: picture file names, a bundle of
 * descriptive text in AgrDiseaseBean, a list of experts and a list of pesticides. The pesticide
 * list reuses the top-level PesticideVO, while the other nested types are static classes declared
 * here. All of them are Serializable, so the whole graph can be serialized together. No field is
 * computed or checked; the lists and the nested bean are null until set and are shared by
 * reference.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 病虫害诊断详情
 */
public class PestDetailVO implements Serializable {

    /**
     * Each entry holds the file name exactly as given; this class does not build a loadable
     * location from it.
     */
    private List<DisPicListBean> disPicList;
    /**
     * A single object rather than a list, so one detail carries exactly one set of disease texts;
     * null until set.
     */
    private AgrDiseaseBean agrDisease;
    /**
     * Order is kept as supplied; nothing here sorts or removes duplicates.
     */
    private List<ExpertListBean> expertList;
    /**
     * Uses PesticideVO from this package, so any change to that class also changes the shape of
     * this list.
     */
    private List<PesticideVO> pesList;

    public List<DisPicListBean> getDisPicList() {
        return disPicList;
    }

    public void setDisPicList(List<DisPicListBean> disPicList) {
        this.disPicList = disPicList;
    }

    public AgrDiseaseBean getAgrDisease() {
        return agrDisease;
    }

    public void setAgrDisease(AgrDiseaseBean agrDisease) {
        this.agrDisease = agrDisease;
    }

    public List<ExpertListBean> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertListBean> expertList) {
        this.expertList = expertList;
    }

    public List<PesticideVO> getPesList() {
        return pesList;
    }

    public void setPesList(List<PesticideVO> pesList) {
        this.pesList = pesList;
    }

    /**
     * Wraps one picture file name.
     */
    public static class DisPicListBean implements Serializable {

        private String picFileName;

        public String getPicFileName() {
            return picFileName;
        }

        public void setPicFileName(String picFileName) {
            this.picFileName = picFileName;
        }
    }

    /**
     * Six independent text sections; none is required, and each stays null until set.
     */
    public static class AgrDiseaseBean implements Serializable {

        private String intro;
        private String damage;
        private String pathogen;
        private String cycle;
        private String factor;
        private String method;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getDamage() {
            return damage;
        }

        public void setDamage(String damage) {
            this.damage = damage;
        }

        public String getPathogen() {
            return pathogen;
        }

        public void setPathogen(String pathogen) {
            this.pathogen = pathogen;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }
    }

    /**
     * photo is a String stored as given; title and expertIntroduce are free text with no length
     * limit here.
     */
    public static class ExpertListBean implements Serializable {

        private String photo;
        private String expertName;
        private String title;
        private String expertIntroduce;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExpertIntroduce() {
            return expertIntroduce;
        }

        public void setExpertIntroduce(String expertIntroduce) {
            this.expertIntroduce = expertIntroduce;
        }
    }
}
