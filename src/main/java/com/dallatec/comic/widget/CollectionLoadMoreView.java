/*
 * Supplies the load-more footer layout and the view IDs for its loading, failed and ended states
 * to the adapter library's LoadMoreView. Only the load-end ID differs from EzmLoadMoreView.
 */
package com.dallatec.comic.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dallatec.comic.R;

public class CollectionLoadMoreView extends LoadMoreView {

    @Override protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override protected int getLoadEndViewId() {
        return R.id.collection_load_more_end;
    }

    @Override public int getLayoutId() {
        return R.layout.layout_load_more_soon;
    }
}
