/*
 * Declares the contract for a paged list of the user's tickets and for buying a ticket package.
 * The model's getData takes a page number and returns a MineTicketBean. The presenter's getData
 * overloads take only loading and refresh flags, so the presenter must track the page itself. The
 * view receives TicketItemBean items with isRefresh, plus haveNext, finishRefresh and
 * getMoreDataFail for paging, and buyTicketSuccess with a TicketBackBean.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.ticket.bean.MineTicketBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;

import java.util.List;

public interface IMyTicketContract {
    interface IMyTicketView extends IBaseView {
        void getDataSuccess(List<MineTicketBean.TicketItemBean> items, boolean isRefresh);

        void getMoreDataFail();

        void finishRefresh();

        void buildTicketInfo(List<ProductsBean> ticketInfo, boolean isFirstTopUp, int balance, int monthlyTicketCount);

        void haveNext(boolean flag);

        void buyTicketSuccess(TicketBackBean backBean);
    }

    abstract class IMyTicketPresenter extends BasePresenter<IMyTicketContract.IMyTicketView, IMyTicketContract.IMyTicketModel> {

        public abstract void getData(boolean isShowLoading);

        public abstract void buyTicket(String packageId);

        public abstract void getData(boolean isShowLoading, boolean isRefresh);
    }

    abstract class IMyTicketModel extends BaseNetModel {
        public abstract void getData(int page, NetCallback<MineTicketBean> netCallback);

        public abstract void buyTicket(String packageId, NetCallback<TicketBackBean> netCallback);

    }

}
