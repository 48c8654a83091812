/*
 * Serves the search page's two lists. Hot words are fetched over the network with doGet, while
 * history is read, added and cleared through DbHelper. The history methods call their callback
 * directly after the database call returns, on the same thread. So a failure in DbHelper reaches
 * the caller as an exception and never through the callback.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.db.DbHelper;
import com.dallatec.comic.mvp.callback.HistoryCallback;
import com.dallatec.comic.mvp.callback.HistoryDeleteCallback;
import com.dallatec.comic.mvp.callback.HistoryInsertCallback;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SearchHistoryHotContract;
import com.dallatec.comic.ui.search.bean.HotSearchBean;

import java.util.List;

/**
 * Hot words come from the server; the search history is kept in the local database.
 */
public class SearchHistoryHotModel extends SearchHistoryHotContract.Model {

    @Override
    public void getHotSearch(NetCallback<List<HotSearchBean>> netCallback) {
        doGet("v1/search/recommends.json", netCallback);
    }

    @Override
    public void getHistoryData(HistoryCallback historyCallback) {
        historyCallback.getHistoryDataSuccess(DbHelper.getInstance().queryHistory());
    }

    @Override
    public void insertHistory(String content, HistoryInsertCallback historyInsertCallback) {
        DbHelper.getInstance().insertHistory(content);
        // The callback gets back the same content that was inserted, unchanged.
        historyInsertCallback.insertHistorySuccess(content);
    }

    @Override
    public void deleteHistory(HistoryDeleteCallback historyDeleteCallback) {
        DbHelper.getInstance().deleteHistory();
        historyDeleteCallback.deleteHistorySuccess();
    }
}
