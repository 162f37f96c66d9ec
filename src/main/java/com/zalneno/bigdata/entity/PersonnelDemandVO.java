/*
 * Holds one personnel demand record: free-text content, contact details, head count and pay in raw
 * and display forms, a time window, an address with region codes, an image and a myTalents flag.
 * The paired fields peopleNum/peopleNumStr and price/priceStr are stored separately, so a display
 * string is never derived from its raw value and the two can differ. The nested CodeNameBean is
 * this class's own type, not the one in PersonalInfoVO, even though the shape matches. Every value
 * is stored as given, with no parsing or checks.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 人才（用工）需求
 */
public class PersonnelDemandVO implements Serializable {

    private String id;
    private String content;
    private String contactPeople;
    private String peopleNum;
    /**
     * Not computed from peopleNum; setting one leaves the other unchanged.
     */
    private String peopleNumStr;
    private String price;
    /**
     * Independent of price in the same way; nothing keeps the two in step.
     */
    private String priceStr;
    private String dataType;
    private String address;
    /**
     * Not assembled here from address and the region fields, so it can disagree with them.
     */
    private String fullAddress;
    private String tel;
    /**
     * Stored apart from tel; setting one does not touch the other.
     */
    private String telImgPath;
    private String startTime;
    /**
     * Start and end times are unparsed Strings, and nothing checks that the end comes after the
     * start.
     */
    private String endTime;
    private String updateTime;
    private String img;
    private String userAccId;
    /**
     * A primitive boolean, so it reads false when never set; the accessor is named isMyTalents,
     * which gives the bean property the name myTalents.
     */
    private boolean myTalents;
    /**
     * A code/name pair for the demand category; null until set.
     */
    private CodeNameBean demand;
    /**
     * The three region levels are independent; changing the province does not reset city or
     * county.
     */
    private CodeNameBean province;
    private CodeNameBean city;
    private CodeNameBean county;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPeopleNumStr() {
        return peopleNumStr;
    }

    public void setPeopleNumStr(String peopleNumStr) {
        this.peopleNumStr = peopleNumStr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelImgPath() {
        return telImgPath;
    }

    public void setTelImgPath(String telImgPath) {
        this.telImgPath = telImgPath;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

    public boolean isMyTalents() {
        return myTalents;
    }

    public void setMyTalents(boolean myTalents) {
        this.myTalents = myTalents;
    }

    public CodeNameBean getDemand() {
        return demand;
    }

    public void setDemand(CodeNameBean demand) {
        this.demand = demand;
    }

    public CodeNameBean getProvince() {
        return province;
    }

    public void setProvince(CodeNameBean province) {
        this.province = province;
    }

    public CodeNameBean getCity() {
        return city;
    }

    public void setCity(CodeNameBean city) {
        this.city = city;
    }

    public CodeNameBean getCounty() {
        return county;
    }

    public void setCounty(CodeNameBean county) {
        this.county = county;
    }

    /**
     * A plain code/name pair used by demand and the region fields.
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
