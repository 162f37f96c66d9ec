/*
 * Describes one short video for a detail view: title, cover, introduction, play address, owner
 * account id and counts. A nested CodeNameBean holds its second-level type and a PersonBean holds
 * its author. The nested classes are Serializable too, so the whole object can be serialized
 * together, and each accessor only reads or writes its field.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 小视频详情
 */
public class SmallVideoDetailVO implements Serializable {

    private String title;
    private String coverImg;
    private String introduction;
    private String playUrl;
    /**
     * The author's account id sits here on the video itself; PersonBean carries the name, portrait
     * and follow state but no id.
     */
    private String userAccId;
    /**
     * Counts are held as text. Updating one after a like means parsing it, adding one and writing
     * it back, for example "12" becomes "13"; nothing here does that.
     */
    private String collectNum;
    private String praiseNum;
    private String evaluationNum;
    private String isPraise;  // 1 已点赞
    private CodeNameBean secondType;
    private PersonBean person;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getEvaluationNum() {
        return evaluationNum;
    }

    public void setEvaluationNum(String evaluationNum) {
        this.evaluationNum = evaluationNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public CodeNameBean getSecondType() {
        return secondType;
    }

    public void setSecondType(CodeNameBean secondType) {
        this.secondType = secondType;
    }

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    /**
     * A code and display-name pair. This nested type is separate from the same-shaped CodeNameBean
     * classes in other VOs, so instances cannot be used in place of one another.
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

    public static class PersonBean implements Serializable {

        private String userName;
        private String headPortrait;
        /**
         * Held as text like isPraise, not as a boolean.
         */
        private String isFollow;  // 1 已关注

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }
    }
}
