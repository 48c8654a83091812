/*
 * Supplies the city page's network requests: the activity dialog check and the home index data
 * used for its dialog.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ICityContract;
import com.dallatec.comic.ui.home.find.bean.FindBean;
import com.dallatec.comic.util.ConfigService;

import java.util.HashMap;

public class CityModel extends ICityContract.ICityModel {
    @Override
    public void getActivitys(NetCallback<String> netCallback) {
        doGet("v1/activity/dialog/show.json", netCallback);
    }

    @Override
    public void getData(NetCallback<String> netCallback) {
    }

    @Override
    public void loadDialogData(NetCallback<FindBean> netCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The configured recommended comic ids are forwarded as comicIdArray only when non-empty;
        // otherwise the request goes out with no parameters.
        String strId1 = ConfigService.getStringValue("home_recommend_comic");
        if (!TextUtils.isEmpty(strId1)) {
            hashMap.put("comicIdArray", strId1);
        }
        doGetWithParams("v6/index/data.json", hashMap, netCallback);
    }

}
