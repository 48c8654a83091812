/*
 * Runs the comic search results list: it pages through comics for the view's current query and
 * toggles whether a comic is collected. The page counter is shared state. getData resets it to 1
 * for a first load or refresh and advances it after each page body arrives, so a load-more call
 * depends on an earlier successful load. Collection changes update a single list row by position
 * and post a refresh-collection event on the event bus.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SearchComicContract;
import com.dallatec.comic.mvp.model.SearchComicModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.search.bean.SearchComicBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class SearchComicPresenter extends SearchComicContract.Presenter {

    /**
     * Next page number to request. It starts at 1 and only grows when a response carries a
     * non-null list body.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createSearchComicModel();
    }

    protected SearchComicContract.Model createSearchComicModel() {
        return new SearchComicModel();
    }

    @Override
    public void collection(int comicId, final int position) {
        // The row at position stays busy until collectionSuccess or collectionFail reports back.
        // collectionFail covers both a network failure and a server rejection.
        view.collectionLoading(position);
        model.collection(comicId, new NetCallback<String>() {
            @Override
            public void onFail(String message) {
                view.collectionFail(position);
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    view.collectionSuccess(position);
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    // Event-bus subscribers to REFRESH_COLLECTION hear about the change after it
                    // succeeds.
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.show(bean.getMsg());
                    view.collectionFail(position);
                }
            }
        });
    }

    /**
     * Loads one page for status. LOADING and REFRESH restart at page 1, and only LOADING shows the
     * full-screen loader; any other status keeps the current page. For example, after a LOADING
     * success page is 2, so the next load-more asks for page 2.
     */
    @Override
    public void getData(final LoadStatus status) {
        model.destroy();
        if (status == LoadStatus.LOADING || status == LoadStatus.REFRESH) {
            page = 1;
            if (status == LoadStatus.LOADING) {
                view.showLoading();
            }
        }
        model.getData(view.searchContent(), page, new NetCallback<ListBean<SearchComicBean>>() {
            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                // Only a first load gets a full-screen failure whose retry click reruns getData
                // with the same status. Refresh and load-more failures go to loadMoreFail instead.
                if (status == LoadStatus.LOADING) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData(status);
                        }
                    });
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseBean<ListBean<SearchComicBean>> bean) {
                view.finishRefresh();
                view.hideLoading();
                if (bean.isSuccess()) {
                    ListBean<SearchComicBean> listBean = bean.getData();
                    if (listBean != null) {
                        // The page advances whenever a list body arrives, even when its list is
                        // null. hasNext still reports the server's flag in that case.
                        ++page;
                        List<SearchComicBean> data = listBean.getList();
                        if (data != null) {
                            view.getDataSuccess(status, data);
                        }
                        view.hasNext(listBean.isHaveNext());
                    }
                } else {
                    if (status == LoadStatus.LOADING) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(status);
                            }
                        });
                    } else {
                        view.loadMoreFail();
                    }
                }
            }
        });
    }

    @Override
    public void unCollection(int comicId, final int position) {
        view.collectionLoading(position);
        model.unCollection(comicId, new NetCallback<String>() {
            @Override
            public void onFail(String message) {
                view.unCollectionFail(position);
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    view.unCollectionSuccess(position);
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_success));
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.show(bean.getMsg());
                    view.unCollectionFail(position);
                }
            }
        });
    }

}
