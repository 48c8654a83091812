/*
 * Serializable data holder for one section: a colour string, a tag, one banner FindRecommendBean
 * and a list of further FindRecommendBean entries. Being Serializable lets it be carried in Intent
 * or Bundle extras, which works because FindRecommendBean is Serializable too.
 */
package com.dallatec.comic.ui.home.find.bean;

import java.io.Serializable;
import java.util.List;

public class FindIndexItemsBean implements Serializable {

    private String color;
    /**
     * Banner and list are left null when never set; nothing here defaults them.
     */
    private FindRecommendBean recommendBanner;
    private List<FindRecommendBean> recommendItems;
    private String tag;

    public String getColor() {
        return color;
    }

    public FindRecommendBean getRecommendBanner() {
        return recommendBanner;
    }

    public List<FindRecommendBean> getRecommendItems() {
        return recommendItems;
    }

    public String getTag() {
        return tag;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setRecommendBanner(FindRecommendBean recommendBanner) {
        this.recommendBanner = recommendBanner;
    }

    public void setRecommendItems(List<FindRecommendBean> recommendItems) {
        this.recommendItems = recommendItems;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
