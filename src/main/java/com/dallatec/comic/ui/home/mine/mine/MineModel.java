/*
 * Sends the three network requests behind the user's own page: account info, recent reading
 * history and the app-score mission completion. Each goes through an inherited request helper,
 * which hands the reply to the caller's callback.
 */
package com.dallatec.comic.ui.home.mine.mine;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.HashMap;

public class MineModel extends MineContract.Model {
    @Override
    public void getUserData(NetCallback<MineBean> netCallback) {
        doGet("v1/accounts/info.json", netCallback);
    }

    @Override
    public void getLatelyLookData(NetCallback<ListBean<ShelfBean>> netCallback) {
        // Only the first page of ten history entries is requested. The list adapter adds its
        // footer once ten entries arrive.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", "10");
        doGetWithParams("v1/accounts/record/history/comics.json", map, netCallback);
    }

    @Override
    public void finishScore(NetCallback<String> netCallback) {
        doPost("v1/welfare/mission/give-app-score-finished.json", netCallback);
    }
}
