/*
 * Supplies the load-more footer layout and its loading, failed and ended view IDs to the adapter
 * library's LoadMoreView, using the general load-end view.
 */
package com.dallatec.comic.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dallatec.comic.R;

public class EzmLoadMoreView extends LoadMoreView {

    @Override protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }

    @Override public int getLayoutId() {
        return R.layout.layout_load_more_soon;
    }
}
