/*
 * Each constant stores a value string, here equal to its own name, which getValue returns
 * unchanged.
 */
package com.dallatec.comic.constant;

/**
 * 新手指导页（guide）。getValue 是上报 "v1/config/%s/guide-page/visit.json" 时路径里的名字。
 */
public enum EnumGlide {
    /**
     * 首页（书城）
     */
    HOME_PAGE("HOME_PAGE"),
    /**
     * 阅读页：条漫（竖向）
     */
    STRIP_COMIC("STRIP_COMIC"),
    /**
     * 阅读页：页漫（横向翻页）
     */
    PAGE_COMIC("PAGE_COMIC"),
    /**
     * 阅读页：评论输入框引导
     */
    READ_BARRAGE_HOME("READ_BARRAGE_HOME"),
    /**
     * 阅读页：弹幕开关引导
     */
    BARRAGE_PAGE("BARRAGE_PAGE");

    /**
     * Kept apart from name(), so renaming a constant does not change the reported path.
     */
    private final String value;

    EnumGlide(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
