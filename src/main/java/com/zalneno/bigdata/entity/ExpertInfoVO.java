/*
 * Holds the signed-in expert's own profile as one mutable serializable object. Personal details
 * are strings; region, classification, title and organization are small nested beans; and expert
 * areas are a list. The nested classes share simple names with those in ExpertNewVO but are
 * different types with different fields, so a value of one cannot be assigned to the other. Every
 * nested class implements Serializable, which serializing the outer object requires because it
 * writes the whole graph. Strings and references all start null, and nothing here fills defaults
 * or checks values.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专家信息 (the signed-in expert's own record).
 */
public class ExpertInfoVO implements Serializable {

    private String id;
    private String photo;
    private String expertName;
    private String expertSex;
    private String workUnit;
    /**
     * addressDetail and otherAddress are independent strings beside the region beans; nothing here
     * keeps them consistent with province, city or county.
     */
    private String addressDetail;
    private String achievement;
    private String expertIntroduce;
    /**
     * Birthday is a String, so its format comes from whoever calls setBirthday; nothing here
     * parses it.
     */
    private String birthday;
    /**
     * expertTitleNum and expertTitleImage are plain strings beside the expertTitle bean; nothing
     * links them, so updating one leaves the other unchanged.
     */
    private String expertTitleNum;
    private String expertTitleImage;
    private String idCardNum;
    private String idCardImage;
    private String otherAddress;
    /**
     * isAudit and isChangeAudit are Strings, not booleans, so they hold whatever values the
     * setters are given and must be compared as strings.
     */
    private String isAudit;
    private String isChangeAudit;
    /**
     * The region is split into three beans, each with a code and a name. Any of them may be null
     * when not set, so check it before reading its name.
     */
    private ProvinceBean province;
    private CityBean city;
    private CountyBean county;
    /**
     * Holds only a name and a pname, with no code, unlike the region beans.
     */
    private ExpertClassificationBean expertClassification;
    private ExpertTitleBean expertTitle;
    private OrganizationBean organization;
    /**
     * Each entry pairs an area type with an area direction. The getter returns the list itself, so
     * edits made through it alter this object.
     */
    private List<ExpertAreasBean> expertAreas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getExpertSex() {
        return expertSex;
    }

    public void setExpertSex(String expertSex) {
        this.expertSex = expertSex;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getExpertIntroduce() {
        return expertIntroduce;
    }

    public void setExpertIntroduce(String expertIntroduce) {
        this.expertIntroduce = expertIntroduce;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getExpertTitleNum() {
        return expertTitleNum;
    }

    public void setExpertTitleNum(String expertTitleNum) {
        this.expertTitleNum = expertTitleNum;
    }

    public String getExpertTitleImage() {
        return expertTitleImage;
    }

    public void setExpertTitleImage(String expertTitleImage) {
        this.expertTitleImage = expertTitleImage;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getIsChangeAudit() {
        return isChangeAudit;
    }

    public void setIsChangeAudit(String isChangeAudit) {
        this.isChangeAudit = isChangeAudit;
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

    public ExpertClassificationBean getExpertClassification() {
        return expertClassification;
    }

    public void setExpertClassification(ExpertClassificationBean expertClassification) {
        this.expertClassification = expertClassification;
    }

    public ExpertTitleBean getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(ExpertTitleBean expertTitle) {
        this.expertTitle = expertTitle;
    }

    public OrganizationBean getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationBean organization) {
        this.organization = organization;
    }

    public List<ExpertAreasBean> getExpertAreas() {
        return expertAreas;
    }

    public void setExpertAreas(List<ExpertAreasBean> expertAreas) {
        this.expertAreas = expertAreas;
    }

    /**
     * Province as a code and name pair. CityBean and CountyBean have the same shape but are
     * separate classes, so one cannot be stored in another's field.
     */
    public static class ProvinceBean implements Serializable {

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

    public static class CityBean implements Serializable {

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
     * County also keeps both a code and a name, which sets these region beans apart from
     * ExpertNewVO's, which keep only names.
     */
    public static class CountyBean implements Serializable {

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
     * The classification is reduced to its name and pname strings with no code, so this bean alone
     * cannot be matched to a classification tree entry by code.
     */
    public static class ExpertClassificationBean implements Serializable {

        private String name;
        private String pname;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }
    }

    /**
     * The title as an id plus text: the same pair as ExpertTitleVO, but a separate type with no
     * picker support.
     */
    public static class ExpertTitleBean implements Serializable {

        private String id;
        private String title;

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
    }

    /**
     * The organization as an id plus a name; unlike ExpertNewVO's OrganizationBean it has no
     * personalProfile.
     */
    public static class OrganizationBean implements Serializable {

        private String id;
        private String name;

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
    }

    /**
     * Links one area type to one area direction; either reference may be null.
     */
    public static class ExpertAreasBean implements Serializable {

        private ExpertAreaTypeBean expertAreaType;
        private ExpertAreaDirectionBean expertAreaDirection;

        public ExpertAreaTypeBean getExpertAreaType() {
            return expertAreaType;
        }

        public void setExpertAreaType(ExpertAreaTypeBean expertAreaType) {
            this.expertAreaType = expertAreaType;
        }

        public ExpertAreaDirectionBean getExpertAreaDirection() {
            return expertAreaDirection;
        }

        public void setExpertAreaDirection(ExpertAreaDirectionBean expertAreaDirection) {
            this.expertAreaDirection = expertAreaDirection;
        }

        /**
         * Stores only the rcode string and no name.
         */
        public static class ExpertAreaTypeBean implements Serializable {

            private String rcode;

            public String getRcode() {
                return rcode;
            }

            public void setRcode(String rcode) {
                this.rcode = rcode;
            }
        }

        /**
         * Carries only a code; unlike ExpertNewVO's direction bean it holds no name.
         */
        public static class ExpertAreaDirectionBean implements Serializable {

            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
