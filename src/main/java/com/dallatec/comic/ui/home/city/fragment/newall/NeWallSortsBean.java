package com.dallatec.comic.ui.home.city.fragment.newall;

import java.io.Serializable;

/**
 * Held by the Serializable BaseBean, so it is Serializable too.
 */
public class NeWallSortsBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
