/*
 * Pairs a question title with a select flag that starts false; the flag lives on the item so a
 * list can track which questions are chosen, and setSelect is its only writer.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 专题问题 (a question of a special topic).
 */
public class CafProblemVO implements Serializable {

    private String problemTitle;
    private boolean select;

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
