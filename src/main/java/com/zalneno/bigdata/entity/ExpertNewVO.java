/*
 * Holds one expert's record: identity, photo, introduction, fee settings, counts, a float score, a
 * checked flag, and nested region, title, organization, classification and area beans. Its nested
 * classes reuse the simple names of ExpertInfoVO's but mostly hold display names rather than
 * codes, so the two sets of types are not interchangeable. All state is mutable and starts as
 * null, 0 or false, and nothing validates it. Every nested class is Serializable so that the whole
 * object can be serialized.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专家 (an expert as the lists and the detail screen show it); consultIsFee "0" free, "1" paid.
 */
public class ExpertNewVO implements Serializable {

    private String id;
    /**
     * userAccId is a second identifier beside id; the two are separate fields, and nothing here
     * keeps them related.
     */
    private String userAccId;
    private String expertName;
    private String photo;
    private String expertIntroduce;
    /**
     * The fee amount is a String stored independently of consultIsFee; setting one never changes
     * the other.
     */
    private String consultFee;
    private String consultIsFee;
    private String orderNo;
    /**
     * questionNUm, answerNum and studentNum are counts kept as Strings, so callers must parse them
     * before arithmetic; null means never set.
     */
    private String questionNUm;
    private String answerNum;
    private String studentNum;
    /**
     * Score is a float, so it can hold fractional values such as 4.5; it reads 0.0 until setScore
     * runs.
     */
    private float score;
    /**
     * A mutable flag that starts false. Because it lives on the object, every holder of this same
     * instance sees a change to it.
     */
    private boolean checked;
    private ProvinceBean province;
    private CityBean city;
    private CountyBean county;
    private ExpertTitleBean expertTitle;
    private OrganizationBean organization;
    private ExpertClassificationBean expertClassification;
    private List<ExpertAreasBean> expertAreas;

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

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getExpertIntroduce() {
        return expertIntroduce;
    }

    public void setExpertIntroduce(String expertIntroduce) {
        this.expertIntroduce = expertIntroduce;
    }

    public String getConsultFee() {
        return consultFee;
    }

    public void setConsultFee(String consultFee) {
        this.consultFee = consultFee;
    }

    public String getConsultIsFee() {
        return consultIsFee;
    }

    public void setConsultIsFee(String consultIsFee) {
        this.consultIsFee = consultIsFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getQuestionNUm() {
        return questionNUm;
    }

    public void setQuestionNUm(String questionNUm) {
        this.questionNUm = questionNUm;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public ExpertClassificationBean getExpertClassification() {
        return expertClassification;
    }

    public void setExpertClassification(ExpertClassificationBean expertClassification) {
        this.expertClassification = expertClassification;
    }

    /**
     * Returns the stored list itself, so changes to it alter this object; it is null if never set.
     */
    public List<ExpertAreasBean> getExpertAreas() {
        return expertAreas;
    }

    public void setExpertAreas(List<ExpertAreasBean> expertAreas) {
        this.expertAreas = expertAreas;
    }

    /**
     * Province as a name only; no code is kept, unlike ExpertInfoVO's ProvinceBean.
     */
    public static class ProvinceBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * City carries both name and cityName as two separate strings; nothing here copies one into
     * the other, so one can be null while the other is set.
     */
    public static class CityBean implements Serializable {

        private String name;
        private String cityName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    /**
     * County as a name only, so province, city and county give three independent names with no
     * codes.
     */
    public static class CountyBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Title text only, without the id that ExpertInfoVO's ExpertTitleBean has.
     */
    public static class ExpertTitleBean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The organization is reduced to personalProfile and holds no id or name, unlike
     * ExpertInfoVO's organization bean.
     */
    public static class OrganizationBean implements Serializable {

        private String personalProfile;

        public String getPersonalProfile() {
            return personalProfile;
        }

        public void setPersonalProfile(String personalProfile) {
            this.personalProfile = personalProfile;
        }
    }

    /**
     * Same fields as ExpertInfoVO's classification bean, name and pname, but a distinct type.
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
     * Pairs an area type with an area direction, each carrying only a name; either may be null.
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
         * Area type as its name only, where ExpertInfoVO's counterpart stores an rcode instead.
         */
        public static class ExpertAreaTypeBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ExpertAreaDirectionBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
