/*
 * Provides the older profile screen's requests: account info (the same endpoint as
 * HomeModel.getInfo), a POST marking the app-rating task done, and a short view-history list.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.OldMineContract;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.HashMap;

public class OldMineModel extends OldMineContract.IMineModel {

    @Override
    public void getData(NetCallback<MineBean> callback) {
        doGet("v1/accounts/info.json", callback);
    }


    @Override
    public void finishScore(NetCallback<String> callback) {
        doPost("v1/welfare/mission/give-app-score-finished.json", callback);
    }


    @Override
    public void getLookHistory(NetCallback<ListBean<ShelfBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Always requests page 1 with 10 items, so only the first slice of history comes back and
        // there is no paging.
        params.put("page", "1");
        params.put("pageSize", "10");
        doGetWithParams("v1/accounts/record/history/comics.json", params, callback);
    }

}
