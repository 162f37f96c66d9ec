/*
 * A title and content pair with plain accessors; both start null and nothing here trims or checks
 * them, so an item can exist with only one of them set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 相似问题 (a similar question with its answer).
 */
public class HelpAndSupportVO implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
