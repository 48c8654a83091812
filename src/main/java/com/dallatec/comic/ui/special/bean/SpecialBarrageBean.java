package com.dallatec.comic.ui.special.bean;

/**
 * color is a "#RRGGBB" string; SpecialBarrageView turns an empty one white.
 */
public class SpecialBarrageBean {
    private String color;
    private String content;

    public SpecialBarrageBean(String color, String content) {
        this.color = color;
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }
}
