/*
 * Adds or removes one comic on the user's shelf, using the same two endpoints as the other
 * shelf-toggling models in this package.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.HashMap;

public class ComicModel extends BaseNetModel {
    // 点击收藏漫画
    public void collection(int comicId, NetCallback<String> netCallback) {
        String url = "v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId", comicId + "");
        doPost(url, netCallback);
    }

    // 取消收藏漫画
    public void unCollection(int comicId, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        // Removal sends the id as comicIds in the body, whereas adding puts it in the URL path.
        params.put("comicIds", comicId + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, netCallback);
    }
}
