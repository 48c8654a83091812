/*
 * Extends the base view with paging callbacks for refresh and load-more results.
 */
package com.dallatec.comic.mvp.base;

public interface IBaseListView extends IBaseView {

    void finishRefresh();

    void hasNext(boolean hasNext);

    void loadMoreFail();
}
