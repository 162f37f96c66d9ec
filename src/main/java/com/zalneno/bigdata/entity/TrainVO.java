/*
 * Describes one agricultural training. It holds an id, title, attendance count, address and
 * coordinates, and four boolean status flags. It also holds a nested AgriTeacherBean for the
 * teacher and lists of TrainingTimesBean sessions and TrainingContentsBean topics. It implements
 * IRecyclerType, and type() always returns Constant.ITEM_TYPE_TRAIN_LIST. Each content topic
 * points to this file's own CodeNameBean for its type. All nested classes are Serializable, so the
 * training serializes with its beans when the lists given to the setters are serializable too.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;
import java.util.List;

/**
 * 农业培训
 */
public class TrainVO implements Serializable, IRecyclerType {

    private String id;
    private String title;
    /**
     * The attendance count is kept as text and is never parsed here.
     */
    private String attendanceNum;
    /**
     * fullAddress and locationAddress are separate fields, and nothing here derives one from the
     * other.
     */
    private String fullAddress;
    private String locationAddress;
    /**
     * Coordinates are stored as text, so parse both before use, for example "30.5" and "114.3"
     * become doubles. Nothing here checks their range or format.
     */
    private String latitude;
    private String longitude;
    /**
     * The four flags are primitive booleans, so each reads false until set.
     */
    private boolean isAttention;
    private boolean isEvaluate;
    private boolean isExpire;
    private boolean isSign;
    private AgriTeacherBean agriTeacher;
    /**
     * Each returned list is the stored object, so changes made through it affect this training.
     * Both lists are null until set.
     */
    private List<TrainingTimesBean> trainingTimes;
    private List<TrainingContentsBean> trainingContents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttendanceNum() {
        return attendanceNum;
    }

    public void setAttendanceNum(String attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Read through isIsAttention but written through setAttention, so the getter and setter names
     * do not form a matching pair. Code that matches accessors by name must use these exact names,
     * and the same holds for the other three flags.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean isIsEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public boolean isIsExpire() {
        return isExpire;
    }

    public void setExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public AgriTeacherBean getAgriTeacher() {
        return agriTeacher;
    }

    public void setAgriTeacher(AgriTeacherBean agriTeacher) {
        this.agriTeacher = agriTeacher;
    }

    public List<TrainingTimesBean> getTrainingTimes() {
        return trainingTimes;
    }

    public void setTrainingTimes(List<TrainingTimesBean> trainingTimes) {
        this.trainingTimes = trainingTimes;
    }

    public List<TrainingContentsBean> getTrainingContents() {
        return trainingContents;
    }

    public void setTrainingContents(List<TrainingContentsBean> trainingContents) {
        this.trainingContents = trainingContents;
    }

    @Override
    public int type() {
        return Constant.ITEM_TYPE_TRAIN_LIST;
    }

    /**
     * The teacher giving this training. trainScore is text, so parse it before comparing scores.
     */
    public static class AgriTeacherBean implements Serializable {

        private String id;
        private String name;
        private String img;
        private String title;
        private String workUnit;
        private String profession;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getTrainScore() {
            return trainScore;
        }

        public void setTrainScore(String trainScore) {
            this.trainScore = trainScore;
        }
    }

    /**
     * One session, with a date and the start and end times as separate strings. Nothing checks
     * that the end comes after the start.
     */
    public static class TrainingTimesBean implements Serializable {

        private String trainDate;
        private String startTime;
        private String endTime;

        public String getTrainDate() {
            return trainDate;
        }

        public void setTrainDate(String trainDate) {
            this.trainDate = trainDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * One content topic: a description plus a CodeNameBean naming its type.
     */
    public static class TrainingContentsBean implements Serializable {

        private String contentDescribe;
        private CodeNameBean contentType;

        public String getContentDescribe() {
            return contentDescribe;
        }

        public void setContentDescribe(String contentDescribe) {
            this.contentDescribe = contentDescribe;
        }

        public CodeNameBean getContentType() {
            return contentType;
        }

        public void setContentType(CodeNameBean contentType) {
            this.contentType = contentType;
        }
    }

    /**
     * The code and name pair used by TrainingContentsBean. It is a distinct type from the
     * same-shaped CodeNameBean in TrainingListVO and SmallVideoDetailVO.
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
}
