/*
 * Holds one hot search entry, which carries only its name.
 */
package com.dallatec.comic.ui.search.bean;

public class HotSearchBean {
    private String name;

    public String getName() {
        return name;
    }
}
