/*
 * Loads the user's ticket list page by page through the ticket model, hands each page to the view,
 * and also sends ticket purchases. The page field is shared state: a refresh resets it to 1, and
 * each successful response that carries data moves it on, so a later non-refresh call asks for the
 * next page. A successful refresh also gives the view the product, first-top-up, balance and
 * monthly-ticket figures from the response. When a load fails, the view shows a retry screen if
 * loading was shown and a load-more failure otherwise.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IMyTicketContract;
import com.dallatec.comic.mvp.model.MyTicketModel;
import com.dallatec.comic.ui.home.mine.ticket.bean.MineTicketBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;

import java.util.List;

public class MyTicketPresenter extends IMyTicketContract.IMyTicketPresenter {
    /**
     * Next page to request; it starts at 1 so the first load asks for page 1 even without a
     * refresh.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createTicketModel();
    }

    /**
     * createModel delegates here so a subclass can supply another ticket model.
     */
    protected IMyTicketContract.IMyTicketModel createTicketModel() {
        return new MyTicketModel();
    }

    @Override
    public void buyTicket(String productId) {
        // The view hears of a purchase only when the response reports success; a network failure
        // just hides the loading indicator.
        model.buyTicket(productId, new NetCallback<TicketBackBean>() {
            @Override
            public void onFail(String info) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<TicketBackBean> response) {
                if (response.isSuccess()) {
                    view.hideLoading();
                    view.buyTicketSuccess(response.getData());
                }
            }
        });
    }

    @Override
    public void getData(boolean isShowLoading) {
        // The one-argument form is always a refresh, so it restarts at page 1; the retry buttons
        // below rely on this.
        getData(isShowLoading, true);
    }

    @Override
    public void getData(final boolean isShowLoading, final boolean isRefresh) {
        if (isShowLoading) {
            view.showLoading();
        }
        if (isRefresh) {
            page = 1;
        }
        model.getData(page, new NetCallback<MineTicketBean>() {
            @Override
            public void onSuccess(BaseBean<MineTicketBean> response) {
                view.hideLoading();
                view.finishRefresh();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        List<MineTicketBean.TicketItemBean> list = response.getData().getList();
                        view.getDataSuccess(list, isRefresh);
                        view.haveNext(response.getData().isHaveNext());
                        // The counter moves on only when data arrived: a refresh loads page 1 and
                        // leaves 2, so the next load-more requests page 2.
                        ++page;
                    }
                    // The header figures come from the response wrapper, so they are sent on every
                    // successful refresh, even when data is null.
                    if (isRefresh) {
                        view.buildTicketInfo(response.getProducts(), response.isFirstTopUp(),
                                response.getBalance(), response.getMonthlyTicketCount());
                    }
                } else {
                    // isShowLoading picks the failure UI: a retry screen for a load that showed
                    // loading, otherwise a load-more failure.
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(true);
                            }
                        });
                    } else {
                        view.getMoreDataFail();
                    }
                }
            }

            @Override
            public void onFail(String info) {
                view.finishRefresh();
                view.hideLoading();
                if (isShowLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(true);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }
        });
    }
}
