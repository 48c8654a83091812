/*
 * Wraps two reading-history endpoints on the inherited network helpers: a paged GET of viewed
 * comics and a POST that deletes history entries by id. Both methods pass their callback straight
 * through, so results arrive only through that callback.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.HistoryContract;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.HashMap;
import java.util.List;

public class HistoryModel extends HistoryContract.IHistoryModel {
    @Override
    public void getData(int page, NetCallback<ListBean<ShelfBean>> callback) {
        doGetWithParams("v1/accounts/record/history/comics.json", pageParams(page), callback);
    }


    @Override
    public void del(List<Integer> delComicIds, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer comicId : delComicIds) {
            stringBuilder.append(comicId)
                    .append(",");
        }
        // Drops the trailing comma, e.g. [3, 7] builds "3,7," and sends "3,7"; the list must be
        // non-empty, since an empty one makes substring(0, -1) throw
        // StringIndexOutOfBoundsException before any request is sent.
        String ids = stringBuilder.substring(0, stringBuilder.length() - 1);
        params.put("comicIds", ids);
        doPostWithParams("v1/accounts/record/history/comics/del.json", params, callback);
    }
}
