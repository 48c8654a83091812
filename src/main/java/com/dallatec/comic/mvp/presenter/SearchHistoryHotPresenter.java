/*
 * Drives the search screen's history and hot-search sections. Each method hands a callback to the
 * model and forwards only successful results to the view. History reads, inserts and deletes use
 * history-specific callbacks. Hot searches come from a network request, and a server-side
 * rejection is reported to the view the same way as a network failure. No state is kept between
 * calls.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.HistoryCallback;
import com.dallatec.comic.mvp.callback.HistoryDeleteCallback;
import com.dallatec.comic.mvp.callback.HistoryInsertCallback;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SearchHistoryHotContract;
import com.dallatec.comic.mvp.model.SearchHistoryHotModel;
import com.dallatec.comic.ui.search.bean.HotSearchBean;

import java.util.List;

public class SearchHistoryHotPresenter extends SearchHistoryHotContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return createSearchHistoryHotModel();
    }

    protected SearchHistoryHotContract.Model createSearchHistoryHotModel() {
        return new SearchHistoryHotModel();
    }

    @Override
    public void deleteHistory() {
        model.deleteHistory(new HistoryDeleteCallback() {
            @Override
            public void deleteHistoryFail() {

            }

            @Override
            public void deleteHistorySuccess() {
                // The view is told to clear its history only after the model confirms the
                // deletion.
                view.deleteHistorySuccess();
            }
        });
    }

    @Override
    public void getHistoryData() {
        model.getHistoryData(new HistoryCallback() {
            @Override
            public void getHistoryDataFail() {

            }

            @Override
            public void getHistoryDataSuccess(List<String> data) {
                view.getHistorySuccess(data);
            }
        });
    }

    @Override
    public void getHotSearch() {
        model.getHotSearch(new NetCallback<List<HotSearchBean>>() {
            @Override
            public void onFail(String msg) {
                view.getHotSearchFail();
            }

            @Override
            public void onSuccess(BaseBean<List<HotSearchBean>> bean) {
                if (bean.isSuccess()) {
                    // The list from the response is passed through unchecked. Only a false
                    // isSuccess or a network failure routes to getHotSearchFail.
                    view.getHotSearchSuccess(bean.getData());
                } else {
                    view.getHotSearchFail();
                }
            }
        });
    }

    @Override
    public void insertHistory(String data) {
        model.insertHistory(data, new HistoryInsertCallback() {
            @Override
            public void insertHistoryFail() {

            }

            @Override
            public void insertHistorySuccess(String data) {
                // The view receives the string handed back by the model's callback, not the
                // argument given to insertHistory.
                view.insertHistorySuccess(data);
            }
        });
    }

}
