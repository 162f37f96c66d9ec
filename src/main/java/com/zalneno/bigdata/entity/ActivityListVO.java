/*
 * Carries one activity with all of its listing and detail fields. Nearly every value is plain
 * text, including times, fee, flags and counts, so readers parse or compare strings themselves. No
 * setter validates or converts its argument. The class also reports a fixed row kind through
 * IRecyclerType, so every instance is treated as the same kind of row whatever its data.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;
import java.util.List;

/**
 * 活动信息 (activity list row and detail). isFee: "0" free, "1" paid; isRegister "1" means sign-up is required.
 */
public class ActivityListVO implements Serializable, IRecyclerType {

    /**
     * Every field starts as null, or as an empty reference for the list and object fields, and
     * changes only through its setter.
     */
    private String id;
    private String activityName;
    private String activityIntroduce;
    private String activityState;
    /**
     * activityType is a plain string while type holds an ActivityTypeVO. Nothing here keeps the
     * two in step, so code that changes one must update the other.
     */
    private String activityType;
    private String address;
    private String addressDetail;
    /**
     * Province, city and county are stored as names only, with no codes. They therefore cannot be
     * matched against region codes without a lookup by name.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String contacts;
    private String tel;
    /**
     * All four times stay as text in whatever form they were set. There is no parsing or order
     * check, so a start after its end is stored unchanged.
     */
    private String startTime;
    private String endTime;
    private String registerStartTime;
    private String registerDeadline;
    /**
     * fee is text, and this class never reads isFee to decide whether the fee applies.
     */
    private String fee;
    private String isFee;
    /**
     * isLimit and isRegister are strings, not booleans. Comparing a constant with equals on them
     * stays null-safe when they are unset.
     */
    private String isLimit;
    private String isRegister;
    private String num;
    private String imgPath;
    /**
     * Sponsor and organizer each have their own name, person and phone triple, set independently
     * of the activity's own contacts and tel.
     */
    private String sponsorName;
    private String sponsorPerson;
    private String sponsorTel;
    private String organizerName;
    private String organizerPerson;
    private String organizerTel;
    private ActivityTypeVO type;
    /**
     * Not initialised, so the getter returns null until the setter runs. Check for null before
     * iterating.
     */
    private List<ImageVO> subjectActivityDescImageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getRegisterStartTime() {
        return registerStartTime;
    }

    public void setRegisterStartTime(String registerStartTime) {
        this.registerStartTime = registerStartTime;
    }

    public String getRegisterDeadline() {
        return registerDeadline;
    }

    public void setRegisterDeadline(String registerDeadline) {
        this.registerDeadline = registerDeadline;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getSponsorPerson() {
        return sponsorPerson;
    }

    public void setSponsorPerson(String sponsorPerson) {
        this.sponsorPerson = sponsorPerson;
    }

    public String getSponsorTel() {
        return sponsorTel;
    }

    public void setSponsorTel(String sponsorTel) {
        this.sponsorTel = sponsorTel;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public String getOrganizerPerson() {
        return organizerPerson;
    }

    public void setOrganizerPerson(String organizerPerson) {
        this.organizerPerson = organizerPerson;
    }

    public String getOrganizerTel() {
        return organizerTel;
    }

    public void setOrganizerTel(String organizerTel) {
        this.organizerTel = organizerTel;
    }

    /**
     * getType returns the ActivityTypeVO object and has nothing to do with type() below, which
     * returns an int constant despite the shared name.
     */
    public ActivityTypeVO getType() {
        return type;
    }

    public void setType(ActivityTypeVO type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes by the caller show up in this object.
     */
    public List<ImageVO> getSubjectActivityDescImageList() {
        return subjectActivityDescImageList;
    }

    public void setSubjectActivityDescImageList(List<ImageVO> subjectActivityDescImageList) {
        this.subjectActivityDescImageList = subjectActivityDescImageList;
    }

    /**
     * Returns the same Constant value for every instance, whatever is stored in the type field or
     * activityType.
     */
    @Override
    public int type() {
        return Constant.ITEM_TYPE_ACTIVITY_LIST;
    }
}
