package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;

public interface MonthlyTicketContract {

    interface IMonthlyTicketView extends IBaseView{
        void getDataSuccess(MonthlyTicketBean bean);
        void sendTicketSuccess(TicketBackBean bean);
        void buyTicketSuccess(TicketBackBean bean);
        /**
         * Only the data load has a failure callback. Send and buy report success only.
         */
        void getDataFail();
    }

    abstract class IMonthlyTicketModel extends BaseNetModel {
        public abstract void getData(int comicId, String type, NetCallback<MonthlyTicketBean> netCallback);
        /**
         * Here the comic id is a String, unlike the int comicId of getData, so callers convert
         * between the two.
         */
        public abstract void sendTicket(boolean isComic, String comicId, String count, NetCallback<TicketBackBean> netCallback);
        public abstract void buyTicket(String product, NetCallback<TicketBackBean> netCallback);
    }

    /**
     * getData has two overloads, one of which takes an extra showLoading flag.
     */
    abstract class IMonthlyTickePresenter extends BasePresenter<IMonthlyTicketView, IMonthlyTicketModel>{
        public abstract void getData(int comicId, String type);
        public abstract void getData(int comicId, String type , boolean showLoading);
        public abstract void sendTicket(boolean isComic,String comicId,String count);
        public abstract void buyTicket(String product);
    }
}
