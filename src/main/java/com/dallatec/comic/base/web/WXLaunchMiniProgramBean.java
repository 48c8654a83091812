/*
 * Holds an id and a path set once in the constructor, with no setters, and read back only through
 * the two getters.
 */
package com.dallatec.comic.base.web;

/**
 * 小程序原始id和跳转路径，由网页经事件86交给BaseWebActivity
 */
public class WXLaunchMiniProgramBean {
    private String id;
    private String path;

    public WXLaunchMiniProgramBean(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
