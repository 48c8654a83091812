package com.dallatec.comic.dialog.comment;

/**
 * One text colour of the comment/barrage palette config. select is local UI state only.
 */
public class ColorBean {
    private String color;
    private String name;
    private boolean select;

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
