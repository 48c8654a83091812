/*
 * Loads another user's profile by id and posts a follow for that user. The id goes into each URL
 * path.
 */
package com.dallatec.comic.mvp.model;

import android.util.Log;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.PersonInfoContract;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoBean;

public class PersonInfoModel extends PersonInfoContract.Model {
    @Override
    public void getData(long userId, NetCallback<PersonInfoBean> callback) {
        // The id is put into the path, e.g. 1001 gives "v1/accounts/query-user/1001/info.json";
        // the URL is logged at error level under the tag "person" on every call.
        String url = String.format("v1/accounts/query-user/%s/info.json", userId + "");
        Log.e("person", "url " + url);
        doGet(url, callback);
    }


    @Override
    public void follow(long userId, NetCallback<String> callback) {
        doPost(String.format("friendship/%s/follow.json", userId + ""), callback);
    }
}
