package com.dallatec.comic.ui.home.mine.edit.params;

import java.util.List;

/**
 * The profile returned after an edit. birth and sex keep the types UserUtil reads them back with.
 */
public class EditInfoBean {
    private long birth;
    private String iconUrl;
    private List<String> like_tags;
    private String name;
    private int sex;
    private String signature;

    public long getBirth() {
        return birth;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getLike_tags() {
        return like_tags;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }
}
