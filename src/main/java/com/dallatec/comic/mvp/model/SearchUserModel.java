/*
 * Searches users by keyword page by page and follows a user. follow turns the long id into text
 * and puts it in a path with no version prefix, e.g. 42 gives friendship/42/follow.json.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SearchUserContract;
import com.dallatec.comic.ui.search.bean.SearchUserBean;

import java.util.HashMap;

public class SearchUserModel extends SearchUserContract.Model {

    @Override
    public void getData(String keyword, int page, NetCallback<ListBean<SearchUserBean>> baseCallback) {
        HashMap<String, String> params = pageParams(page);
        params.put("text", keyword);
        doGetWithParams("v1/search/users.json", params, baseCallback);
    }

    @Override
    public void follow(long id, NetCallback<String> baseCallback) {
        doPost(String.format("friendship/%s/follow.json", id+""), baseCallback);
    }
}
