/*
 * Loads medal lists, either the current user's or another user's, and posts the medal type to
 * display.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MyMedalContract;
import com.dallatec.comic.ui.home.mine.medal.bean.MedalBean;

import java.util.HashMap;

public class MyMedalModel extends MyMedalContract.IMyMedalModel {
    @Override
    public void getData(NetCallback<MedalBean> callback) {
        doGet("v1/accounts/medal/list.json", callback);
    }

    @Override
    public void getData(long userId, NetCallback<MedalBean> callback) {
        // Uses the own-list endpoint only when logged in and the id matches the current user.
        // Otherwise the id goes into the path, e.g. 88 gives "v1/accounts/medal/88/list.json".
        String url;
        if (UserUtil.isLogin() && UserUtil.getUserId() == userId)
            url = "v1/accounts/medal/list.json";
        else
            url = String.format("v1/accounts/medal/%s/list.json", userId);

        doGet(url, callback);
    }


    @Override
    public void setMedal(String medalType, NetCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("medalType", medalType);
        doPostWithParams("v1/accounts/medal/set/medal.json", params, callback);
    }
}
