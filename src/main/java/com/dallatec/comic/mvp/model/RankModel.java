/*
 * Fetches a ranking list by putting type into the path, e.g. "abc" gives "v1/comic/abc/top.json".
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRankContract;
import com.dallatec.comic.ui.rank.bean.RankItemBean;

import java.util.List;

public class RankModel extends IRankContract.IRankModel {
    @Override
    public void getData(String type, NetCallback<List<RankItemBean>> callback) {
        doGet(String.format("v1/comic/%s/top.json", type), callback);
    }
}
