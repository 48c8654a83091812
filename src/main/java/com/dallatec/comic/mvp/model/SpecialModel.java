/*
 * Fetches one page of special-subject data: getData puts the page number and a fixed page size of
 * 10 into a query map and hands it, with the endpoint path and callback, to the inherited
 * doGetWithParams.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SpecialContract;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;

import java.util.HashMap;

public class SpecialModel extends SpecialContract.ISpecialModel {

    @Override
    public void getData(int page, NetCallback<SpecialBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        doGetWithParams("v1/special-subject/data.json", params, callback);
    }
}
