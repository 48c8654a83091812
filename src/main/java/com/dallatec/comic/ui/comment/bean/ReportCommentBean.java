/*
 * Holds one report reason: its display text, its type code and a selected flag that setSelect
 * changes in place.
 */
package com.dallatec.comic.ui.comment.bean;

/**
 * One report reason. type is the code sent to the server.
 */
public class ReportCommentBean {
    private boolean select;
    private String text;
    private int type;

    public ReportCommentBean(boolean select, String text, int type) {
        this.select = select;
        this.text = text;
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
