/*
 * Loads pages of AnliBean lists for a view. getData resets the shared page counter on refresh,
 * requests that page, and on a reply with a list passes the items and the has-next flag to the
 * view before advancing the counter. When showLoading is set, failures show a full-screen error
 * whose retry repeats the same kind of load; otherwise onFail reports a load-more failure.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IAmwayListContract;
import com.dallatec.comic.mvp.model.AmwayListModel;
import com.dallatec.comic.ui.home.city.bean.AnliBean;
import com.dallatec.comic.util.ToastUtil;

public class AmwayListPresenter extends IAmwayListContract.IAmwayListPresenter {

    /**
     * Next page to request; a refresh sets it to 1 before sending, and each reply with a list adds
     * one.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createAmwayListModel();
    }

    protected IAmwayListContract.IAmwayListModel createAmwayListModel() {
        return new AmwayListModel();
    }

    @Override
    public void getData(boolean showLoading) {
        getData(showLoading, false);
    }

    @Override
    public void getData(boolean showLoading, boolean refresh) {
        if (showLoading) view.showLoading();
        // The reset happens before the request, so a failed refresh still leaves page at 1 and the
        // next load-more also asks for page 1.
        if (refresh) {
            page = 1;
        }
        model.getData(page, new NetCallback<AnliBean>() {
            @Override
            public void onSuccess(BaseBean<AnliBean> bean) {
                view.hideLoading();
                view.finishRefresh();
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        view.getDataSuccess(bean.getData().getList(), refresh);
                        view.haveNext(bean.getData().isHaveNext());
                        // Advances by one from the page sent: a refresh sends 1 and leaves page at
                        // 2, and a later load-more sends 2 and leaves page at 3.
                        page++;
                    } else {
                        view.showEmptyView();
                    }
                } else {
                    // A rejected reply without showLoading shows only this toast; in this
                    // presenter, the load-more failure state is set from onFail alone.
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
