/*
 * Fetches a ranked comic list, either the hot list or a sort-based ranking.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ComicLabelLikeContract;
import com.dallatec.comic.ui.details.bean.ComicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComicLabelLikeModel extends ComicLabelLikeContract.Model {

    @Override
    public void getData(boolean isHotList, String sortId, NetCallback<List<ComicBean>> netCallback) {
        Map<String, String> map = new HashMap<>();
        // sortId is sent only for the sort ranking and only when non-empty; the hot-list request
        // always goes out without parameters.
        if (!isHotList && !TextUtils.isEmpty(sortId)) {
            map.put("sort", sortId);
        }
        doGetWithParams(isHotList ? "v1/comic/like-top.json" : "v1/comic/sort-top.json", map, netCallback);
    }
}
