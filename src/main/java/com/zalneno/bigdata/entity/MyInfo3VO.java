/*
 * Holds a user's profile summary: whether the user is an expert, a consultation fee flag, and a
 * nested DataBean with an id, a user sub-type, follow, fan and praise counts and audit fields. The
 * nested bean is reached through getData, which returns null until setData is called, so callers
 * must check before reading its fields.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class MyInfo3VO  implements Serializable {

    private boolean isExpert;
    private String consultIsFee;

    private DataBean data;

    /**
     * The boolean field itself is named isExpert, so the getter becomes isIsExpert. Bean
     * introspection still derives the property name isExpert from it.
     */
    public boolean isIsExpert() {
        return isExpert;
    }

    public void setIsExpert(boolean isExpert) {
        this.isExpert = isExpert;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getConsultIsFee() {
        return consultIsFee;
    }

    public void setConsultIsFee(String consultIsFee) {
        this.consultIsFee = consultIsFee;
    }

    /**
     * Static, so it carries no hidden reference to an outer instance and can be created and
     * serialized on its own.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String subUserType;
        private String followNum;
        private String fansNum;
        /**
         * The field name begins with get, which is why its accessors read getGetPraiseNum and
         * setGetPraiseNum; the bean property name is getPraiseNum.
         */
        private String  getPraiseNum;
        private String auditStatus;
        private String auditDesc;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubUserType() {
            return subUserType;
        }

        public void setSubUserType(String subUserType) {
            this.subUserType = subUserType;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getGetPraiseNum() {
            return getPraiseNum;
        }

        public void setGetPraiseNum(String getPraiseNum) {
            this.getPraiseNum = getPraiseNum;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }
    }


}
