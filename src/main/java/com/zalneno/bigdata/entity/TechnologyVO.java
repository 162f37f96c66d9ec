/*
 * Holds one hot-topic answer: its text, first picture, like count and creation time. A nested
 * PersonBeanX holds the answerer and a QuestionBean holds the question answered. It implements
 * IRecyclerType, and type() always returns Constant.ITEM_TYPE_HOT_ANSWER_LIST regardless of any
 * field. All nested classes are Serializable, so an answer serializes together with its person and
 * question.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 热点问答（回答）
 */
public class TechnologyVO implements Serializable, IRecyclerType {

    private String wordContent;
    private String firstPic;
    /**
     * Stored as text rather than a number, unlike answerCount in QuestionBean, which is an int.
     */
    private String praiseCount;
    /**
     * Named createAt here but createTime in QuestionBean. Both are plain text and are never parsed
     * in this file.
     */
    private String createAt;
    private PersonBeanX person;
    /**
     * Null until set, so code reading getQuestion().getTitle() must handle a missing question.
     */
    private QuestionBean question;

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public PersonBeanX getPerson() {
        return person;
    }

    public void setPerson(PersonBeanX person) {
        this.person = person;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    @Override
    public int type() {
        return Constant.ITEM_TYPE_HOT_ANSWER_LIST;
    }

    /**
     * Holds the answerer's identity. It has both userName and niceName, and the caller decides
     * which one to show.
     */
    public static class PersonBeanX implements Serializable {

        private String userAccId;
        private String userName;
        private String niceName;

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
    }

    public static class QuestionBean implements Serializable {

        private String id;
        private String title;
        private String createTime;
        /**
         * A primitive int, so it reads 0 rather than null when never set.
         */
        private int answerCount;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }
    }
}
