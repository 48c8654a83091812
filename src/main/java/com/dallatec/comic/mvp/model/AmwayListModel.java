/*
 * Fetches one page of recommendation-wall entries as an AnliBean by GET, sending the page number
 * with a fixed page size.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IAmwayListContract;
import com.dallatec.comic.ui.home.city.bean.AnliBean;

import java.util.HashMap;

public class AmwayListModel extends IAmwayListContract.IAmwayListModel {

    @Override
    public void getData(int page, NetCallback<AnliBean> netCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(page));
        // Page size is fixed at 12 here rather than taken from pageParams.
        hashMap.put("pageSize", String.valueOf(12));
        doGetWithParams("v1/recommend/walls/query.json", hashMap, netCallback);
    }
}
