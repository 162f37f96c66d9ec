/*
 * Wraps the teacher being followed in one nested bean. The outer object adds nothing but the
 * wrapper, so callers go through getAgriTeacher for every field. The nested bean keeps the
 * lecturer's id, name, title, profession, work unit, image and training score, all as strings.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 关注的讲师 (a followed lecturer).
 */
public class AttentionTeacherVO implements Serializable {

    /**
     * Null until set, so getAgriTeacher().getName() throws if the wrapper was never filled.
     */
    private AgriTeacherBean agriTeacher;

    public AgriTeacherBean getAgriTeacher() {
        return agriTeacher;
    }

    public void setAgriTeacher(AgriTeacherBean agriTeacher) {
        this.agriTeacher = agriTeacher;
    }

    /**
     * Static and Serializable so that the outer object can be serialized with this field set.
     */
    public static class AgriTeacherBean implements Serializable {

        private String id;
        private String name;
        private String title;
        private String profession;
        private String workUnit;
        private String img;
        /**
         * Kept as text, so a numeric comparison or sort needs a parse. Sorting on the strings puts
         * "10" before "9".
         */
        private String trainScore;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTrainScore() {
            return trainScore;
        }

        public void setTrainScore(String trainScore) {
            this.trainScore = trainScore;
        }
    }
}
