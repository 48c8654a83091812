/*
 * Holds one collection response: a plain list of recommended shelf items and a paged ListBean of
 * the user's own shelf items. It only has getters and setters and no other logic.
 */
package com.dallatec.comic.ui.home.shelf.collection;

import com.dallatec.comic.mvp.base.ListBean;

import java.util.List;

public class CollectionBean {
    private List<ShelfBean> recommendShelfItem;
    private ListBean<ShelfBean> shelfItem;

    public List<ShelfBean> getRecommendShelfItem() {
        return recommendShelfItem;
    }

    public ListBean<ShelfBean> getShelfItem() {
        return shelfItem;
    }

    public void setRecommendShelfItem(List<ShelfBean> recommendShelfItem) {
        this.recommendShelfItem = recommendShelfItem;
    }

    public void setShelfItem(ListBean<ShelfBean> shelfItem) {
        this.shelfItem = shelfItem;
    }
}
