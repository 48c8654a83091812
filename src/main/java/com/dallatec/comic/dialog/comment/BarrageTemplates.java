/*
 * Holds the text of one quick barrage template.
 */
package com.dallatec.comic.dialog.comment;

/**
 * 快捷弹幕模板，来自 barrageTemplates 配置
 */
public class BarrageTemplates {
    private String content;

    public String getContent() {
        return content;
    }
}
