/*
 * Pages through either purchased comics or auto-buy comics, and posts a comic id to the auto-buy
 * setting endpoint.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.PurchasedContract;
import com.dallatec.comic.ui.home.mine.purchase.bean.PurchasedBean;

import java.util.HashMap;

public class PurchasedModel extends PurchasedContract.IPurchasedModel {
    @Override
    public void getData(int type, int currentPage, NetCallback<ListBean<PurchasedBean>> callback) {
        // A type of 0 selects the purchased list, and any other value selects the auto-buy list.
        String realUrl = type == 0 ? "v1/accounts/comics/purchased/query.json" : "v1/accounts/comics/auto-buy/query.json";
        doGetWithParams(realUrl, pageParams(currentPage), callback);
    }


    @Override
    public void cancelAutoBuy(int comicId, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Only the comic id is sent; no on or off value is included.
        params.put("comicId", String.valueOf(comicId));
        doPostWithParams("v1/accounts/comic/auto-buy/set.json", params, callback);
    }
}
