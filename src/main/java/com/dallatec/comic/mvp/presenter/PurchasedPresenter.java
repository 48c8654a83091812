/*
 * Loads the user's purchased items page by page from PurchasedModel, filtered by a type code from
 * the caller, and cancels auto-buy for a comic. The page field is shared across calls. A clearing
 * load resets it to 1, and each successful response with data moves it forward, so load-more
 * follows a successful first load. getData(type, isShowLoading) always clears.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.PurchasedContract;
import com.dallatec.comic.mvp.model.PurchasedModel;
import com.dallatec.comic.ui.home.mine.purchase.bean.PurchasedBean;
import com.dallatec.comic.util.ToastUtil;

public class PurchasedPresenter extends PurchasedContract.IPurchasedPresenter {

    /**
     * Page that the next getData request will send.
     */
    private int page = 1;

    @Override
    protected PurchasedContract.IPurchasedModel createModel() {
        return new PurchasedModel();
    }

    @Override
    public void getData(int type, boolean isShowLoading) {
        getData(type, isShowLoading, true);
    }

    @Override
    public void getData(int type, boolean isShowLoading, boolean isClearData) {
        if (isShowLoading) {
            view.showLoading();
        }
        if (isClearData) {
            // Example: getData(type, true) requests page 1 and leaves page at 2, then
            // getData(type, false, false) requests page 2 and leaves page at 3.
            page = 1;
        }
        model.getData(type, page, new NetCallback<ListBean<PurchasedBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<PurchasedBean>> baseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (baseBean.isSuccess()) {
                    ListBean<PurchasedBean> listBean = baseBean.getData();
                    // A null data payload leaves both the list and page unchanged, and no message
                    // is shown.
                    if (listBean != null) {
                        view.getDataSuccess(listBean.getList(), isClearData);
                        view.haveNext(listBean.isHaveNext());
                        page++;
                    }
                } else {
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry goes through the clearing overload, so it reloads from
                                // page 1 with the loading view.
                                getData(type, true);
                            }
                        });
                    } else {
                        // Without the loading view, the failure is reported as a failed load-more.
                        view.getMoreDataFail();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                view.finishRefresh();
                view.hideLoading();
                if (isShowLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData(type, true);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }
        });
    }

    @Override
    public void cancelAutoBuy(int comicId, int position) {
        // position is handed back to cancelAutoBuySuccess so the view can update that row; the
        // loading is dismissed on every outcome.
        view.showCancelAutoBuyLoading();
        model.cancelAutoBuy(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.disCancelAutoBuyLoading();
                if (baseBean.isSuccess()) {
                    view.cancelAutoBuySuccess(position);
                } else {
                    ToastUtil.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                view.disCancelAutoBuyLoading();
            }
        });
    }
}
