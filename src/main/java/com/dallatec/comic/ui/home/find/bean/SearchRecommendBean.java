package com.dallatec.comic.ui.home.find.bean;

import java.io.Serializable;

/**
 * Held by the Serializable BaseBean, so it is Serializable too.
 */
public class SearchRecommendBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
