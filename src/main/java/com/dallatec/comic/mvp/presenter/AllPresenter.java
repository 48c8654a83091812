/*
 * Drives a paged list screen: getData asks the model for a page and routes the reply to the view.
 * The view either gets the list and its has-next flag, or an empty, failed or load-more-failed
 * state. The page counter is shared across calls and advances only after a reply that contains a
 * list, so a failed request is repeated with the same page. showLoading chooses between a
 * full-screen failure with a retry and a load-more failure.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IAllContract;
import com.dallatec.comic.mvp.model.AllModel;
import com.dallatec.comic.ui.home.city.bean.AllBean;
import com.dallatec.comic.util.ToastUtil;

public class AllPresenter extends IAllContract.IAllPresenter {

    /**
     * Next page to request, starting at 1; it keeps its value when a request fails or returns no
     * list.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createAllModel();
    }

    /**
     * Factory behind createModel; because it is protected and non-final, it can be overridden to
     * supply another IAllModel.
     */
    protected IAllContract.IAllModel createAllModel() {
        return new AllModel();
    }

    @Override
    public void getData(boolean showLoading) {
        getData(showLoading, false);
    }

    @Override
    public void getData(boolean showLoading, boolean refresh) {
        if (showLoading) view.showLoading();
        // A refresh requests page 1; page is updated only on success.
        final int requestPage = refresh ? 1 : page;
        model.getData(requestPage, new NetCallback<AllBean>() {
            @Override
            public void onSuccess(BaseBean<AllBean> bean) {
                // Both indicators are stopped before branching, so every reply ends the loader and
                // the pull-to-refresh state.
                view.hideLoading();
                view.finishRefresh();
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        view.getDataSuccess(bean.getData().getList(), refresh);
                        view.haveNext(bean.getData().isHaveNext());
                        // Derived from the page actually sent: with page at 5, a refresh requests
                        // 1 and leaves page at 2, while a plain load requests 5 and leaves page at
                        // 6.
                        page = requestPage + 1;
                    } else {
                        view.showEmptyView();
                    }
                    // This check runs for any successful reply, so the search hint is set even
                    // when the list is missing and the empty view is shown.
                    if (bean.getSearchComic() != null) {
                        view.setSearchText(bean.getSearchComic().getName());
                    }
                } else {
                    ToastUtil.showError(bean.getMsg());
                    if (showLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.clickRefresh();
                                // The retry passes refresh on, so a refresh retry requests page 1
                                // again.
                                getData(true, refresh);
                            }
                        });
                    } else {
                        // Without the full-screen loader, a rejected reply surfaces as a load-more
                        // failure after the error toast.
                        view.getMoreDataFail();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                view.hideLoading();
                if (showLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.clickRefresh();
                            getData(true, refresh);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }
        });
    }
}
