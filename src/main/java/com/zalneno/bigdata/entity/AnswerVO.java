/*
 * Describes one answer: its text, praise count and two time fields, plus a nested author and a
 * nested question. The nested beans carry only what an answer row shows: author ids and names, and
 * the question's title.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 回答 (an answer to a question).
 */
public class AnswerVO implements Serializable {

    private String id;
    private String wordContent;
    /**
     * A string like the other counts here, so any arithmetic on it needs a parse that fails on
     * null.
     */
    private String praiseCount;
    /**
     * createAt and createTime are stored separately, and nothing here relates or converts them.
     */
    private String createAt;
    private String createTime;
    /**
     * Both nested objects are null until set. Check for null before calling
     * getPerson().getUserName() or getQuestion().getTitle().
     */
    private PersonBean person;
    private QuestionBean question;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    /**
     * userName and niceName are independent fields, and neither falls back to the other when it is
     * null.
     */
    public static class PersonBean implements Serializable {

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

    /**
     * Carries only the question's title, with no id, so an answer by itself cannot identify its
     * question.
     */
    public static class QuestionBean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
