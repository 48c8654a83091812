/*
 * Holds one mission's display data: texts, two icon addresses, a status string, a pair of progress
 * counts, and a nested OpenViewBean with a view type and a parameter string. Every field is plain
 * storage. Setters assign without checks and getters return what was stored, so unset ints read 0
 * and unset references read null.
 */
package com.dallatec.comic.ui.welfare.bean;

public class MissionsBean {

    /**
     * Nothing here keeps currentTotal within 0 and total. A stored pair such as 7 and 5 comes back
     * unchanged through the getters.
     */
    private int currentTotal;
    private String description;
    private String iconUrl;
    private String iconWebpUrl;
    private int id;
    /**
     * Null until setOpenView is called, so callers that reach getParams or getViewType through it
     * need a null check first.
     */
    private OpenViewBean openView;
    private String status;
    private String title;
    private int total;

    public int getCurrentTotal() {
        return currentTotal;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconWebpUrl() {
        return iconWebpUrl;
    }

    public int getId() {
        return id;
    }

    public OpenViewBean getOpenView() {
        return openView;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrentTotal(int currentTotal) {
        this.currentTotal = currentTotal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconWebpUrl(String iconWebpUrl) {
        this.iconWebpUrl = iconWebpUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenView(OpenViewBean openView) {
        this.openView = openView;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Pairs a view type with a parameter string, both free text that this class never parses or
     * checks.
     */
    public static class OpenViewBean {

        private String params;
        private String viewType;

        public String getParams() {
            return params;
        }

        public String getViewType() {
            return viewType;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }
    }
}
