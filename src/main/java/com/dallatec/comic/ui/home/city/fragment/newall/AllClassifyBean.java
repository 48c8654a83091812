package com.dallatec.comic.ui.home.city.fragment.newall;

/**
 * One filter choice: key is sent to the server, value is shown.
 */
public class AllClassifyBean {
    private String key;
    private String value;

    public AllClassifyBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
