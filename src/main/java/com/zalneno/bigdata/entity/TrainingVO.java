/*
 * Carries one training session's sign-in data as plain text fields, with the lecturer also
 * available as a nested ExpertBean object. Every value, including the date, times, the isexpired
 * and issign flags and attendanceNum, is a String. Any comparison or counting therefore needs
 * parsing by the caller, and a field left unset stays null. Both the outer class and ExpertBean
 * implement Serializable, so a whole instance can be written into an Intent extra or Bundle.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 培训签到
 */
public class TrainingVO implements Serializable {

    private String code;
    private String title;
    /**
     * Kept apart from expert.expertName. Nothing in this class copies one into the other, so the
     * two can differ or either can be null.
     */
    private String expertName;
    private String traindate;
    private String trainaddress;
    private String starttime;
    private String endtime;
    private String isexpired;
    private String issign;
    private String locationAddress;
    private String attendanceNum;
    private ExpertBean expert;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getTraindate() {
        return traindate;
    }

    public void setTraindate(String traindate) {
        this.traindate = traindate;
    }

    public String getTrainaddress() {
        return trainaddress;
    }

    public void setTrainaddress(String trainaddress) {
        this.trainaddress = trainaddress;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIsexpired() {
        return isexpired;
    }

    public void setIsexpired(String isexpired) {
        this.isexpired = isexpired;
    }

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getAttendanceNum() {
        return attendanceNum;
    }

    public void setAttendanceNum(String attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    /**
     * Must stay Serializable: Java serialization of a TrainingVO whose expert is non-null would
     * otherwise fail with NotSerializableException.
     */
    public static class ExpertBean implements Serializable {

        private String expertName;

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }
    }
}
