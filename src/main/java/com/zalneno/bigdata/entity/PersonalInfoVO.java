/*
 * Holds a user's full profile: identity and contact fields as Strings, education and region as
 * nested code/name pairs, and a list of hobbies. The nested CodeNameBean and HobbiesBean are
 * static and Serializable, so they can be built without an outer instance and serialized along
 * with it. Nothing is validated or derived: every getter returns the field as last set, and lists
 * and nested objects are shared by reference. This CodeNameBean is a separate type from the
 * identically shaped class inside PersonnelDemandVO, so values cannot be assigned across the two
 * without copying.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 个人信息
 */
public class PersonalInfoVO implements Serializable {

    private String id;
    /**
     * Kept alongside id with nothing linking the two, so callers must pick the identifier their
     * request expects.
     */
    private String userAccId;
    private String userName;
    /**
     * userName, niceName and trueName are three independent Strings; none falls back to another
     * when empty.
     */
    private String niceName;
    private String headPortrait;
    private String trueName;
    /**
     * A String, so a test against the noted value must compare with "1", not the int 1.
     */
    private String userSex;  // 1 男
    /**
     * Unparsed date text; no format or range is enforced here.
     */
    private String userBirthday;
    /**
     * Stored as given, with no length or checksum check.
     */
    private String idCardNo;
    /**
     * A code/name pair, so the displayed name and the code travel together; null until set.
     */
    private CodeNameBean education;
    private String mobilePhone;
    private String userEmail;
    private String dimensions;
    private String userType;
    private String firstIndustryCode;
    /**
     * Each industry level keeps its code and name as a flat pair rather than in a CodeNameBean, so
     * setting one without the other leaves them out of step.
     */
    private String firstIndustryName;
    private String industryCode;
    private String industryName;
    /**
     * Province, city and county are set independently; changing the province does not reset city
     * or county.
     */
    private CodeNameBean province;
    private CodeNameBean city;
    private CodeNameBean county;
    /**
     * Null until set, and the setter keeps the caller's list reference.
     */
    private List<HobbiesBean> hobbies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public CodeNameBean getEducation() {
        return education;
    }

    public void setEducation(CodeNameBean education) {
        this.education = education;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFirstIndustryCode() {
        return firstIndustryCode;
    }

    public void setFirstIndustryCode(String firstIndustryCode) {
        this.firstIndustryCode = firstIndustryCode;
    }

    public String getFirstIndustryName() {
        return firstIndustryName;
    }

    public void setFirstIndustryName(String firstIndustryName) {
        this.firstIndustryName = firstIndustryName;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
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

    public List<HobbiesBean> getHobbies() {
        return hobbies;
    }

    public void setHobbies(List<HobbiesBean> hobbies) {
        this.hobbies = hobbies;
    }

    /**
     * A plain code/name pair shared by education and the three region fields.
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

    /**
     * Same shape as CodeNameBean but with different property names, so a mapper that matches by
     * property name expects hobbyCode and hobbyName rather than code and name.
     */
    public static class HobbiesBean implements Serializable {

        private String hobbyCode;
        private String hobbyName;

        public String getHobbyCode() {
            return hobbyCode;
        }

        public void setHobbyCode(String hobbyCode) {
            this.hobbyCode = hobbyCode;
        }

        public String getHobbyName() {
            return hobbyName;
        }

        public void setHobbyName(String hobbyName) {
            this.hobbyName = hobbyName;
        }
    }
}
