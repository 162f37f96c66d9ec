/*
 * Plain bean, not Serializable unlike the other entity classes, carrying two flag-and-opinion
 * pairs: one for the audit and one for the change audit. The flags are strings, so they are
 * compared as text.
 */
package com.zalneno.bigdata.entity;

/**
 * 审核状态
 */
public class AuditStatusVO {
    private String auditOpinion;
    private String changeAuditOpinion;
    private String isAudit;
    private String isChangeAudit;

    public String getIsChangeAudit() {
        return isChangeAudit;
    }

    public void setIsChangeAudit(String isChangeAudit) {
        this.isChangeAudit = isChangeAudit;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getChangeAuditOpinion() {
        return changeAuditOpinion;
    }

    public void setChangeAuditOpinion(String changeAuditOpinion) {
        this.changeAuditOpinion = changeAuditOpinion;
    }
}
