/*
 * Builds a paged tickets query: pageParams(page) supplies the paging entries, usable is added
 * unchanged, and the map goes with the callback to doGetWithParams.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReadCardContract;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardAllBean;

import java.util.HashMap;

public class ReadCardModel extends ReadCardContract.IReadCardModel{

    @Override
    public void getData(String usable, int page, NetCallback<ReadCardAllBean> netCallback) {
        HashMap<String, String> params = pageParams(page);
        params.put("usable",usable);
        doGetWithParams("v3/accounts/tickets/query.json", params, netCallback);
    }
}
