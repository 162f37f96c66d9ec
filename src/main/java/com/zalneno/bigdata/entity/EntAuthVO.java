/*
 * Describes an enterprise certification as submitted and reviewed: name, contact, address,
 * profile, business scope, social credit code, audit state with its opinion and times, the region
 * as three nested beans, and business licence images referenced by id. Province, city and county
 * each keep a code and a name in separate types, so the levels cannot be swapped by accident.
 * isAudit is a string and must be compared with equals against "0", "1" or "2". An unset value is
 * null rather than any of the three.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 企业认证 (an enterprise certification); isAudit "0" waiting, "1" passed, "2" refused.
 */
public class EntAuthVO implements Serializable {

    private String name;
    private String contactName;
    private String address;
    private String personalProfile;
    private String businessScope;
    private String socialCreditCode;
    /**
     * A null status matches none of the three codes, so a check for "0" alone does not treat a
     * missing status as waiting.
     */
    private String isAudit;
    private String auditOpinion;
    /**
     * Time of the review; the submission time is kept apart in certificateSubmitTime, so the two
     * can differ or one can be null.
     */
    private String auditTime;
    private String certificateSubmitTime;
    /**
     * The three region beans are independent; nothing here checks that the city lies in the
     * province or the county in the city.
     */
    private ProvinceBean province;
    private CityBean city;
    private CountyBean county;
    /**
     * Null until set; each entry holds only a picture or video id.
     */
    private List<BusinessLicenseImgsBean> businessLicenseImgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCertificateSubmitTime() {
        return certificateSubmitTime;
    }

    public void setCertificateSubmitTime(String certificateSubmitTime) {
        this.certificateSubmitTime = certificateSubmitTime;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public CountyBean getCounty() {
        return county;
    }

    public void setCounty(CountyBean county) {
        this.county = county;
    }

    public List<BusinessLicenseImgsBean> getBusinessLicenseImgs() {
        return businessLicenseImgs;
    }

    public void setBusinessLicenseImgs(List<BusinessLicenseImgsBean> businessLicenseImgs) {
        this.businessLicenseImgs = businessLicenseImgs;
    }

    /**
     * Keeps the province code and its name side by side; nothing links them, so setting one does
     * not update the other.
     */
    public static class ProvinceBean implements Serializable {

        private String provinceCode;
        private String provinceName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    public static class CityBean implements Serializable {

        private String cityCode;
        private String cityName;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    public static class CountyBean implements Serializable {

        private String countyCode;
        private String countyName;

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }

    /**
     * Has the same single-id shape as ConsultRefundApplyVO.PictureListBean but is a distinct type,
     * so one cannot stand in for the other.
     */
    public static class BusinessLicenseImgsBean implements Serializable {

        private String pictureVideoId;

        public String getPictureVideoId() {
            return pictureVideoId;
        }

        public void setPictureVideoId(String pictureVideoId) {
            this.pictureVideoId = pictureVideoId;
        }
    }
}
