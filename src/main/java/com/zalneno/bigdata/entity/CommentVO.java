/*
 * Pairs the id of the commented object with the comment type, both strings given together to the
 * constructor. There is no no-argument constructor, so every instance starts with both values,
 * though the setters can replace them later.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 评论对象 (what a comment belongs to: object id and comment type).
 */
public class CommentVO implements Serializable {

    private String objectId;
    private String commentType;

    public CommentVO(String objectId, String commentType) {
        this.objectId = objectId;
        this.commentType = commentType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
}
