/*
 * Pages through the user's follow or fan list and follows another user.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.FollowFansContract;
import com.dallatec.comic.ui.home.mine.info.bean.FollowFansBean;

import java.util.HashMap;

public class FollowFansModel extends FollowFansContract.Model {
    @Override
    public void getData(int page, boolean isFans, NetCallback<ListBean<FollowFansBean>> netCallback) {
        HashMap<String, String> map = pageParams(page);
        // The page map from pageParams is extended with fans=true for fans and fans=false for
        // followed users.
        map.put("fans", isFans + "");
        doGetWithParams("friendship/list.json", map, netCallback);
    }

    @Override
    public void follow(long userId, NetCallback<String> netCallback) {
        // The user id goes in the path, e.g. friendship/7/follow.json.
        doPost(String.format("friendship/%s/follow.json", userId + ""), netCallback);
    }
}
