/*
 * Serves a user's comic lists and shelf toggling. getData picks one of three endpoints by type and
 * pages it with pageParams, while collection and unCollection add or remove a single comic from
 * the shelf by POST.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.AssistanceCollectionHistoryContract;
import com.dallatec.comic.ui.home.mine.info.activity.AssistanceCollectionHistoryActivity;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;

import java.util.HashMap;

public class AssistanceCollectionHistoryModel extends AssistanceCollectionHistoryContract.Model {

    @Override
    public void getData(long userId, int type, int page, NetCallback<ListBean<PersonInfoComicBean>> netCallback) {
        String url;
        // Any type other than COLLECTION or HISTORY falls through to the purchased-comics list, so
        // an unknown value is not rejected.
        if (type == AssistanceCollectionHistoryActivity.COLLECTION) {
            url = String.format("v1/accounts/record/shelf/%s/comics.json", userId + "");
        } else if (type == AssistanceCollectionHistoryActivity.HISTORY) {
            url = String.format("v1/accounts/record/history/%s/comics.json", userId + "");
        } else {
            url = String.format("v1/buy/%s/comic-list.json", userId + "");
        }
        doGetWithParams(url, pageParams(page), netCallback);
    }

    @Override
    public void unCollection(int comicId, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comicIds", comicId + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, netCallback);
    }

    @Override
    public void collection(int comicId, NetCallback<String> netCallback) {
        // The literal word comicId in the path is swapped for the number, e.g. 42 gives
        // v1/accounts/record/shelf/collect/42/action.json.
        String url = "v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId", comicId + "");
        doPost(url, netCallback);
    }
}
