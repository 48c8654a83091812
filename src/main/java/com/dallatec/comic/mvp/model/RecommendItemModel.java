/*
 * Loads one page of a recommend section and adds or removes a comic on the shelf. getData builds
 * its own paging map with a fixed page size of 10; the section id goes into the path, e.g. 3 gives
 * v1/index/recommend/3/items.json.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRecommendItemContract;
import com.dallatec.comic.ui.home.city.bean.RecommendItemBean;

import java.util.HashMap;

public class RecommendItemModel extends IRecommendItemContract.IRecommendItemModel{

    @Override
    public void getData(int page, int id, NetCallback<RecommendItemBean> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("pageSize", "10");
        doGetWithParams(String.format("v1/index/recommend/%s/items.json", id), params, netCallback);
    }

    @Override
    public void collectionComic(int id, NetCallback<String> callback) {
        doPost("v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId",id+""),callback);
    }

    @Override
    public void delCollectionComic(int id, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        // A single id is sent as comicIds, the key RecommendModel fills with a comma-separated
        // list.
        params.put("comicIds", id + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, callback);
    }
}
