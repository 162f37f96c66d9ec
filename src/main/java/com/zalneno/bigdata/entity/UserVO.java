/*
 * Holds one user's account and profile details as Serializable strings. These cover identifiers,
 * login and display names, contact and avatar values, audit and role state, invite and
 * password-related text, and an enterprise link. Every member is a plain getter or setter. Even
 * yes-or-no states such as isAudit, hasSettingRole and isHaveMyExpert are strings, so callers
 * compare text rather than booleans.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserVO implements Serializable {

    /**
     * Two identifiers, id and useraccid, and four names, userName, useraccName, loginName and
     * trueName, are kept here. Each is stored separately, and none is derived from another.
     */
    private String id;
    /**
     * The field name is upper case and its accessors are getLOGIN and setLOGIN, so bean-style
     * property naming follows that spelling.
     */
    private String LOGIN;

    private String userName;
    private String userType; //用户类型
    private String useraccName;


    private String loginName;
    private String useraccid;
    private String trueName; //名字
    private String usermobilephone; //手机号码
    /**
     * userimg and icon both hold avatar text and are set independently, so updating one leaves the
     * other as it was.
     */
    private String userimg; //头像
    /**
     * Kept as a string like the other fields; this class does no encoding or decoding of it.
     */
    private String secureLogin; //密文

    /**
     * Audit state as text; this class does not define its possible values.
     */
    private String isAudit;//审核状态
    private String hasSettingRole;
    private String inviteCode;//邀请码
    private String initialPassword;//初始密码
    private String icon;//头像
    private String isHaveMyExpert;//是否有专家
    private String enterpriseId;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /**
     * The getter uses the is prefix but returns the String as stored, so a caller gets text, or
     * null when unset, rather than a boolean.
     */
    public String isIsHaveMyExpert() {
        return isHaveMyExpert;
    }

    public void setIsHaveMyExpert(String isHaveMyExpert) {
        this.isHaveMyExpert = isHaveMyExpert;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInitialPassword() {
        return initialPassword;
    }

    public void setInitialPassword(String initialPassword) {
        this.initialPassword = initialPassword;
    }

    public String getHasSettingRole() {
        return hasSettingRole;
    }

    public void setHasSettingRole(String hasSettingRole) {
        this.hasSettingRole = hasSettingRole;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getUseraccid() {
        return useraccid;
    }

    public void setUseraccid(String useraccid) {
        this.useraccid = useraccid;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUsermobilephone() {
        return usermobilephone;
    }

    public void setUsermobilephone(String usermobilephone) {
        this.usermobilephone = usermobilephone;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getLOGIN() {
        return LOGIN;
    }

    public void setLOGIN(String LOGIN) {
        this.LOGIN = LOGIN;
    }

    public String getSecureLogin() {
        return secureLogin;
    }

    public void setSecureLogin(String secureLogin) {
        this.secureLogin = secureLogin;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUseraccName() {
        return useraccName;
    }

    public void setUseraccName(String useraccName) {
        this.useraccName = useraccName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
