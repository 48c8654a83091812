/*
 * Adds or removes one comic on the shelf from the pre-read screen.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IPreReadContract;

import java.util.HashMap;

public class PreReadModel extends IPreReadContract.IPreReadModel {

    @Override
    public void collectionComic(int comicId, NetCallback<String> callback) {
        // The id replaces the "comicId" placeholder in the path, e.g. 12 gives
        // "v1/accounts/record/shelf/collect/12/action.json".
        doPost("v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId", comicId + ""), callback);
    }


    @Override
    public void delCollectionComic(int comicId, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Sends a single id in the comicIds field, which other callers fill with a comma-joined
        // list.
        params.put("comicIds", comicId + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, callback);
    }
}
