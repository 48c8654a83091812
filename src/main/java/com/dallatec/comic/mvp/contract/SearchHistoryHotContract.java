/*
 * Declares the search start screen contract. Hot searches come from the network through a
 * NetCallback. Search history is read, inserted and deleted through separate history callbacks
 * rather than NetCallback. The view gets the hot search items, the history as a list of strings,
 * and success signals for delete and insert.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.HistoryCallback;
import com.dallatec.comic.mvp.callback.HistoryDeleteCallback;
import com.dallatec.comic.mvp.callback.HistoryInsertCallback;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.search.bean.HotSearchBean;

import java.util.List;

public interface SearchHistoryHotContract {

    interface View extends IBaseView {
        void getHotSearchSuccess(List<HotSearchBean> list);
        void getHotSearchFail();
        void getHistorySuccess(List<String> list);
        void deleteHistorySuccess();
        void insertHistorySuccess(String content);
    }

    abstract class Model extends BaseNetModel {
        public abstract void getHotSearch(NetCallback<List<HotSearchBean>> netCallback);
        public abstract void getHistoryData(HistoryCallback historyCallback);
        public abstract void insertHistory(String content,HistoryInsertCallback historyInsertCallback);
        /**
         * deleteHistory takes no entry to delete, and deleteHistorySuccess carries no data.
         */
        public abstract void deleteHistory(HistoryDeleteCallback historyDeleteCallback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getHotSearch();
        public abstract void getHistoryData();
        /**
         * The view's insertHistorySuccess takes a String content argument of the same type as this
         * parameter.
         */
        public abstract void insertHistory(String content);
        public abstract void deleteHistory();
    }
}
