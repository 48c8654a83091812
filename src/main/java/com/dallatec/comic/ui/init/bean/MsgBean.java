/*
 * Holds a list of string arguments, which can be read and replaced through its getter and setter.
 */
package com.dallatec.comic.ui.init.bean;

import java.util.List;

/**
 * 网页调用原生方法时带的参数
 */
public class MsgBean {
    private List<String> args;

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }
}
