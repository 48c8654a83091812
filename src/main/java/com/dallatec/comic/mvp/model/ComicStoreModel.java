/*
 * Backs the comic store page: it loads the home index data, the config centre values and hot
 * search terms, toggles a comic on the shelf, and reports a finished share. Each method issues
 * exactly one request and passes the caller's callback straight through, keeping no state between
 * calls.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ComicStoreContract;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.search.bean.HotSearchBean;
import com.dallatec.comic.ui.store.bean.ComicStoreParentBean;
import com.dallatec.comic.util.ConfigService;

import java.util.HashMap;
import java.util.List;

public class ComicStoreModel extends ComicStoreContract.IComicStoreModel {

    @Override
    public void getData(NetCallback<ComicStoreParentBean> netCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Reads the configured recommended comic ids. The comicIdArray parameter is added only
        // when that value is non-empty, as in CityModel's request to the same endpoint.
        String strId1 = ConfigService.getStringValue("home_recommend_comic");
        if (!TextUtils.isEmpty(strId1)) {
            hashMap.put("comicIdArray", strId1);
        }
        doGetWithParams("v6/index/data.json", hashMap, netCallback);
    }

    @Override
    public void obtainConfig(NetCallback<ConfigBean> netCallback) {
        doGet("v1/config/center.json", netCallback);
    }

    @Override
    public void collectionComic(int comic_id, final NetCallback<String> netCallback) {
        String url = "v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId", comic_id + "");
        doPost(url, netCallback);
    }

    @Override
    public void getHotSearch(NetCallback<List<HotSearchBean>> netCallback) {
        doGet("v1/search/recommends.json", netCallback);
    }

    @Override
    public void delCollectionComic(int comicId, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comicIds", comicId + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, netCallback);
    }

    @Override
    public void shareSuccess(NetCallback<String> netCallback) {
        // A body-less POST marks the share welfare mission as done.
        doPost("v1/welfare/mission/share-finished.json", netCallback);
    }
}
