/*
 * Loads a paged topic list. The page field starts at 1 and is reset to 1 when refresh is true. It
 * advances only after a successful response with a non-null list, so the next call without refresh
 * fetches the following page. showLoading marks a full-screen load: its failures show a failure
 * view with a retry, while a failed network call without it reports getMoreDataFail.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SpecialContract;
import com.dallatec.comic.mvp.model.SpecialModel;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;
import com.dallatec.comic.util.ToastUtil;

/**
 * 专题
 */
public class SpecialPresenter extends SpecialContract.ISpecialPresenter {

    /**
     * Holds the next page to request; it is shared across calls and changed only in getData.
     */
    private int page = 1;

    @Override
    protected SpecialContract.ISpecialModel createModel() {
        return new SpecialModel();
    }

    @Override
    public void getData(boolean showLoading) {
        // refresh is false here, so page keeps its current value and the call continues from where
        // the last one stopped.
        getData(showLoading, false);
    }

    @Override
    public void getData(final boolean showLoading, final boolean refresh) {
        if (showLoading) {
            view.showLoading();
        }
        if (refresh) {
            page = 1;
        }
        model.getData(page, new NetCallback<SpecialBean>() {
            @Override
            public void onSuccess(BaseBean<SpecialBean> responseData) {
                view.hideLoading();
                view.finishRefresh();
                if (responseData.isSuccess()) {
                    // Null data or a null list shows the empty view and leaves page unchanged, so
                    // the same page is asked for next time.
                    if (responseData.getData() == null || responseData.getData().getList() == null) {
                        view.showEmptyView();
                    } else {
                        view.getDataSuccess(responseData.getData().getList(), refresh);
                        view.haveNext(responseData.getData().isHaveNext());
                        // For example, after page 1 loads, page becomes 2, and a later
                        // getData(false) requests page 2.
                        page++;
                    }
                } else {
                    // A failed response always toasts the message. When showLoading is false
                    // nothing else happens, and getMoreDataFail is not called, unlike in onFail.
                    ToastUtil.showError(responseData.getMsg());
                    if (showLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The view is told about the retry before the request starts again
                                // with its full-screen loader.
                                SpecialPresenter.this.view.clickRefresh();
                                // The retry passes refresh on, so a refresh retry requests
                                // page 1 again.
                                getData(true, refresh);
                            }
                        });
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
                        public void onClick(View view) {
                            SpecialPresenter.this.view.clickRefresh();
                            getData(true, refresh);
                        }
                    });
                } else {
                    // A failed page load after the first does not replace the screen; it only
                    // reports the failure to the view.
                    view.getMoreDataFail();
                }
            }
        });
    }

}
