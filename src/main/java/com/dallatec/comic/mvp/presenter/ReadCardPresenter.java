/*
 * Loads the user's read cards page by page from ReadCardModel, filtered by the usable string,
 * along with recommended comics from the same response. The page field is shared across calls: a
 * clearing load resets it to 1, and each response carrying a ticket item advances it.
 * getData(usable, isShowLoading) always clears, and it is the form used for first loads and
 * retries.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReadCardContract;
import com.dallatec.comic.mvp.model.ReadCardModel;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardAllBean;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardBean;

import java.util.List;

public class ReadCardPresenter extends ReadCardContract.IReadCardPresenter {

    /**
     * Page sent with the next request.
     */
    private int page = 1;

    @Override
    protected ReadCardContract.IReadCardModel createModel() {
        return new ReadCardModel();
    }

    @Override
    public void getData(String usable, boolean isShowLoading) {
        getData(usable, isShowLoading, true);
    }

    @Override
    public void getData(String usable, boolean isShowLoading, boolean isClearData) {
        if (isShowLoading) {
            view.showLoading();
        }
        if (isClearData) {
            page = 1;
        }
        model.getData(usable, page, new NetCallback<ReadCardAllBean>() {
            @Override
            public void onSuccess(BaseBean<ReadCardAllBean> baseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (baseBean.isSuccess()) {
                    ReadCardAllBean readCardAllBean = baseBean.getData();
                    // The card list and the recommendations are read separately, so a response
                    // with recommendations but no ticket item still delivers them without touching
                    // page.
                    if (readCardAllBean != null && readCardAllBean.getTicketItem() != null) {
                        List<ReadCardBean> readCardBeans = readCardAllBean.getTicketItem().getList();
                        view.getDataSuccess(readCardBeans, isClearData);
                        view.haveNext(readCardAllBean.getTicketItem().isHaveNext());
                        // Example: after a clearing load page is 2, so the next getData(usable,
                        // false, false) requests page 2.
                        page++;
                    }

                    // Recommendations reach the view only when at least one comic is present, so
                    // the view is never called with an empty list.
                    if (readCardAllBean != null && readCardAllBean.getComicItem() != null && readCardAllBean.getComicItem().size() > 0) {
                        view.getRecommendSuccess(readCardAllBean.getComicItem());
                    }
                } else {
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry clears, reloading from page 1 with the loading view.
                                getData(usable, true);
                            }
                        });
                    } else {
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
                            getData(usable, true);
                        }
                    });
                } else {
                    // Without the loading view, a network failure is reported as a failed
                    // load-more.
                    view.getMoreDataFail();
                }
            }
        });
    }

}
