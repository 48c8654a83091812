/*
 * Connects the monthly-ticket screen to its model: it loads ticket data for a comic, buys tickets
 * and sends tickets. Each callback uses the BaseBean success flag to tell a server rejection from
 * a network failure, and passes only successful data on to the view.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MonthlyTicketContract;
import com.dallatec.comic.mvp.model.MonthlyTicketModel;
import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.ToastUtil;

public class MonthlyTicketPresenter extends MonthlyTicketContract.IMonthlyTickePresenter {

    @Override
    protected BaseModel createModel() {
        return createMonthlyTicketModel();
    }

    /**
     * Subclasses can override this to supply a different model.
     */
    protected MonthlyTicketContract.IMonthlyTicketModel createMonthlyTicketModel() {
        return new MonthlyTicketModel();
    }

    @Override
    public void buyTicket(String product) {
        // The loading state is hidden on both outcomes, but this method does not show it itself. A
        // server rejection shows its message, while a network failure only hides the loading
        // state.
        model.buyTicket(product, new NetCallback<TicketBackBean>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<TicketBackBean> ticketBeanBaseBean) {
                view.hideLoading();
                if (ticketBeanBaseBean.isSuccess()) {
                    view.buyTicketSuccess(ticketBeanBaseBean.getData());
                } else {
                    ToastUtil.showError(ticketBeanBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getData(int comicId, String type) {
        // Delegates with showLoading set to true, so this form always shows the loading state.
        getData(comicId, type, true);
    }

    @Override
    public void getData(int comicId, String type, boolean showLoading) {
        if (showLoading) view.showLoading();
        model.getData(comicId, type, new NetCallback<MonthlyTicketBean>() {
            // On failure, loading is not hidden here; getDataFail is left to update the view.
            @Override
            public void onFail(String err_msg) {
                view.getDataFail();
            }

            @Override
            public void onSuccess(BaseBean<MonthlyTicketBean> ticketBeanBaseBean) {
                // hideLoading runs only on success. A server rejection goes to getDataFail, the
                // same as a network failure.
                if (ticketBeanBaseBean.isSuccess()) {
                    view.hideLoading();
                    view.getDataSuccess(ticketBeanBaseBean.getData());
                } else {
                    view.getDataFail();
                }
            }
        });
    }

    @Override
    public void sendTicket(boolean isComic, String comicId, String ticketCount) {
        // Passes the isComic flag, the id and the count to the model as given, without checking
        // them. As with buyTicket, loading is hidden on both outcomes.
        model.sendTicket(isComic, comicId, ticketCount, new NetCallback<TicketBackBean>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<TicketBackBean> ticketBeanBaseBean) {
                view.hideLoading();
                if (ticketBeanBaseBean.isSuccess()) {
                    view.sendTicketSuccess(ticketBeanBaseBean.getData());
                } else {
                    ToastUtil.showError(ticketBeanBaseBean.getMsg());
                }
            }
        });
    }
}
