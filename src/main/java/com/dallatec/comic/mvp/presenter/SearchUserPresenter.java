/*
 * Runs the user search results list: it pages through users matching the view's current query and
 * follows a user from a list row. getData shares the page counter across calls, resetting it on a
 * first load or refresh and advancing it after each page body received. follow marks the row busy
 * first. On success it passes the server's returned string and the row position to the view; on a
 * failure or rejection it reports followFail for that row.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SearchUserContract;
import com.dallatec.comic.mvp.model.SearchUserModel;
import com.dallatec.comic.ui.search.bean.SearchUserBean;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class SearchUserPresenter extends SearchUserContract.Presenter {

    /**
     * Next page to request, reset to 1 by LOADING or REFRESH.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createSearchUserModel();
    }

    protected SearchUserContract.Model createSearchUserModel() {
        return new SearchUserModel();
    }

    @Override
    public void follow(long userId, final int position) {
        view.followLoading(position);
        model.follow(userId, new NetCallback<String>() {
            @Override
            public void onFail(String msg) {
                view.followFail(position);
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    view.followSuccess(bean.getData(), position);
                } else {
                    // A server rejection shows its message before the row is restored. A network
                    // failure restores the row without a message.
                    ToastUtil.show(bean.getMsg());
                    view.followFail(position);
                }
            }
        });
    }

    @Override
    public void getData(final LoadStatus status) {
        model.destroy();
        // For example, LOADING requests page 1 and shows the loader, and success moves page to 2.
        // A following load-more then asks for page 2 without touching the loader.
        if (status == LoadStatus.LOADING || status == LoadStatus.REFRESH) {
            page = 1;
            if (status == LoadStatus.LOADING) {
                view.showLoading();
            }
        }
        model.getData(view.searchContent(), page, new NetCallback<ListBean<SearchUserBean>>() {
            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                // Retrying from the failure screen calls getData again with the same status, which
                // resets page to 1 for LOADING.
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
            public void onSuccess(BaseBean<ListBean<SearchUserBean>> bean) {
                view.finishRefresh();
                view.hideLoading();
                if (bean.isSuccess()) {
                    ListBean<SearchUserBean> listBean = bean.getData();
                    if (listBean != null) {
                        ++page;
                        List<SearchUserBean> data = listBean.getList();
                        if (data != null) {
                            view.getDataSuccess(status, data);
                        }
                        view.hasNext(listBean.isHaveNext());
                    } else {
                        // With no list body, the view still gets getDataSuccess with a null list,
                        // and page and hasNext are left unchanged.
                        view.getDataSuccess(status, null);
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

}
