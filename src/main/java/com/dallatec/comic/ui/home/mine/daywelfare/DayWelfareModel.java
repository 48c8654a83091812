/*
 * Sends the two network requests for this screen: a paged GET for the welfare list and a POST that
 * claims one gift by id.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;

import java.util.HashMap;

import org.json.JSONObject;

public class DayWelfareModel extends DayWelfareContract.Model {


    @Override
    public void getData(int page, String type, NetCallback<DayWelfareBean> callback) {
        HashMap<String, String> params = pageParams(page);
        // A null or empty type is left out of the query, so the request carries only the paging
        // parameters.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        doGetWithParams("v1/day-gifts/center.json", params, callback);
    }

    @Override
    public void receivedWelfare(int id, NetCallback<JSONObject> callback) {
        // The gift id goes into the path, for example id 42 posts to
        // v1/day-gifts/42/received.json.
        doPost(String.format("v1/day-gifts/%s/received.json", id), callback);
    }
}
