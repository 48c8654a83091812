package com.dallatec.comic.dialog.bean;

/**
 * One entry of the app_store_market_list config. store is the package name of the store app.
 */
public class HttpStoreBean {
    private String desc;
    private String iconUrl;
    private String store;

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getStore() {
        return store;
    }
}
