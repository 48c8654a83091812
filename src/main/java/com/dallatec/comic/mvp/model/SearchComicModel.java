/*
 * Searches comics by keyword one page at a time and adds or removes a single comic on the shelf.
 * getData extends the inherited page map with text; collection puts the id into the action path,
 * while unCollection posts it as comicIds to the delete path.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SearchComicContract;
import com.dallatec.comic.ui.search.bean.SearchComicBean;

import java.util.HashMap;

public class SearchComicModel extends SearchComicContract.Model{
    @Override
    public void getData(String keyword, int page, NetCallback<ListBean<SearchComicBean>> baseCallback) {
        HashMap<String,String> params = pageParams(page);
        params.put("text",keyword);
        doGetWithParams("v1/search/comics.json", params, baseCallback);
    }

    @Override
    public void collection(int id, NetCallback<String> baseCallback) {
        doPost("v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId",id+""),baseCallback);
    }

    @Override
    public void unCollection(int id, NetCallback<String> callback) {
        HashMap<String,String> params = new HashMap<>();
        params.put("comicIds", id + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, callback);
    }
}
