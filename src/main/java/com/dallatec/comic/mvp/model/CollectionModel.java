/*
 * Reads the user's shelf one page at a time and removes several comics in a single POST.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.CollectionContract;
import com.dallatec.comic.ui.home.shelf.collection.CollectionBean;

import java.util.HashMap;
import java.util.List;

public class CollectionModel extends CollectionContract.ICollectionModel {

    @Override
    public void getData(int page, NetCallback<CollectionBean> netCallback) {
        // Paging parameters come from pageParams in the base model.
        doGetWithParams("v2/accounts/record/shelf/comics.json", pageParams(page), netCallback);
    }

    @Override
    public void del(List<Integer> comicIds, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer integer : comicIds) {
            stringBuilder.append(integer);
            stringBuilder.append(",");
        }
        // Drops the trailing comma, so ids 3 and 7 become 3,7. comicIds must hold at least one id,
        // since an empty builder has no comma to cut.
        String string = stringBuilder.substring(0, stringBuilder.length() - 1);
        params.put("comicIds", string);
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, netCallback);
    }


}
