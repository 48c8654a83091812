/*
 * Loads a comic's details and toggles whether the user has that comic on the shelf.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IComicDetailsContract;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;

import java.util.HashMap;

public class ComicDetailsModel extends IComicDetailsContract.IComicDetailsModel {
    @Override
    public void loadData(int comicId, NetCallback<ComicDetailsBean> netCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The comic id is concatenated into the path, e.g. 15 gives v1/comic/15/details.json; the
        // parameter map is empty.
        doGetWithParams("v1/comic/" + comicId + "/details.json", hashMap, netCallback);
    }

    @Override
    public void collectionComic(int comic_id, final NetCallback<String> netCallback) {
        // Collecting puts the id in the path, while delCollectionComic sends it as the comicIds
        // parameter.
        String url = "v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId", comic_id + "");
        doPost(url, netCallback);
    }


    @Override
    public void delCollectionComic(int comicId, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        // One id is sent as comicIds, the same parameter that CollectionModel fills with a
        // comma-separated list for batch removal.
        params.put("comicIds", comicId + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, netCallback);
    }
}
