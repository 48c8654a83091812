/*
 * Fetches the discovery page data from the index endpoint. When the "home_recommend_comic" config
 * value is set, it is sent as comicIdArray.
 */
package com.dallatec.comic.ui.home.find;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.find.bean.FindBean;
import com.dallatec.comic.util.ConfigService;

import java.util.HashMap;

public class FindModel extends FindContract.Model {
    @Override
    public void loadData(NetCallback<FindBean> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        String comicIds = ConfigService.getStringValue("home_recommend_comic");
        // An empty or absent config value leaves the parameter out rather than sending it blank.
        if (!TextUtils.isEmpty(comicIds)) {
            params.put("comicIdArray", comicIds);
        }
        doGetWithParams("v6/index/data.json", params, netCallback);
    }
}
