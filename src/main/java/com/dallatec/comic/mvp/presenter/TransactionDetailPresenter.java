/*
 * Loads paged transaction records for a given type string. The page field resets to 1 when isFirst
 * is true and advances after each successful response with non-null data. Both failure paths show
 * a retry screen if the load was full-screen, or call getMoreDataFail otherwise.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.TransactionDetailContract;
import com.dallatec.comic.mvp.model.TransactionDetailModel;
import com.dallatec.comic.ui.home.mine.transaction_detail.bean.TransactionDetailBean;

import java.util.List;

/**
 * 交易明细
 */
public class TransactionDetailPresenter extends TransactionDetailContract.ITransactionDetailPresenter {

    /**
     * Holds the next page to request; it is shared across calls and reset only by isFirst.
     */
    private int page = 1;

    @Override
    protected TransactionDetailContract.ITransactionDetailModel createModel() {
        return new TransactionDetailModel();
    }

    @Override
    public void getData(final String type, final boolean showLoading) {
        // This overload always passes isFirst true, so every call through it restarts at page 1.
        getData(type, showLoading, true);
    }

    @Override
    public void getData(final String type, final boolean showLoading, final boolean isFirst) {
        if (showLoading) {
            view.showLoading();
        }
        if (isFirst) {
            page = 1;
        }
        model.getData(type, page, new NetCallback<ListBean<TransactionDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<TransactionDetailBean>> responseData) {
                view.hideLoading();
                view.finishRefresh();
                if (responseData.isSuccess()) {
                    //请求成功
                    ListBean<TransactionDetailBean> data = responseData.getData();
                    // Null data leaves both the view list and page unchanged; only the loader and
                    // refresh state are cleared.
                    if (data != null) {
                        List<TransactionDetailBean> mData = data.getList();
                        // isFirst is passed to the view so it can tell a first page from a
                        // following one.
                        view.getDataSuccess(mData, isFirst);
                        view.haveNext(data.isHaveNext());
                        // For example, a first load of a type requests page 1 and sets page to 2,
                        // and getData(type, false, false) then requests page 2.
                        page++;
                    }
                } else {
                    //请求失败
                    if (showLoading) {
                        // The retry uses the two-argument overload, so it restarts from page 1
                        // with the same type.
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(type, true);
                            }
                        });
                    } else {
                        // Without showLoading the failure is reported only as a failed further
                        // page.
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

}
