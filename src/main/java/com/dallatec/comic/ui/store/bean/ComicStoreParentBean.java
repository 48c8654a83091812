/*
 * Pairs two lists of store entries, indexComics and recommendItems, with plain accessors. Either
 * list is null until set, and the getters return the stored lists themselves.
 */
package com.dallatec.comic.ui.store.bean;

import java.util.List;

public class ComicStoreParentBean {
    private List<ComicStore> indexComics;
    private List<ComicStore> recommendItems;
    
    public List<ComicStore> getIndexComics() {
        return indexComics;
    }
    
    public List<ComicStore> getRecommendItems() {
        return recommendItems;
    }
    
    public void setIndexComics(List<ComicStore> indexComics) {
        this.indexComics = indexComics;
    }
    
    public void setRecommendItems(List<ComicStore> recommendItems) {
        this.recommendItems = recommendItems;
    }
}
