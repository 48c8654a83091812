/*
 * Gathers the home screen's server calls: check-in data, account info, version check, config,
 * share and reward reports, a new-user gift and batch shelf collection. Each method issues one GET
 * or POST through the inherited helpers and hands its callback on unchanged. Callers get results
 * only through those callbacks, and the methods need no particular call order.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.HomeContract;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.home.mine.bean.CheckInBean;
import com.dallatec.comic.ui.home.mine.bean.MineBean;

import java.util.HashMap;
import java.util.List;

public class HomeModel extends HomeContract.IHomeModel {
    @Override
    public void getCheckInData(NetCallback<CheckInBean> callback) {
        doGet("v1/check-in/center.json", callback);
    }


    @Override
    public void shareSuccess(NetCallback<String> callback) {
        doPost("v1/welfare/mission/share-finished.json", callback);
    }


    @Override
    public void getInfo(NetCallback<MineBean> callback) {
        doGet("v1/accounts/info.json", callback);
    }


    @Override
    public void checkVersion(NetCallback<UpdateDialog.VersionBean> callback) {
        doGet("v1/release/ol-using-version-check.json", callback);
    }


    @Override
    public void obtainConfig(NetCallback<ConfigBean> callback) {
        doGet("v1/config/center.json", callback);
    }


    @Override
    public void collectionComic(List<Integer> comicIds, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();

        StringBuilder stringBuilder = new StringBuilder();
        for (Integer comicId : comicIds) {
            stringBuilder.append(comicId)
                    .append(",");
        }
        // Comma-joins the ids in the same way as HistoryModel.del, e.g. [5, 9] becomes "5,9"; an
        // empty list throws at substring before any request is made.
        String ids = stringBuilder.substring(0, stringBuilder.length() - 1);
        params.put("comicIds", ids);
        // collection is always "true" here, so this method only adds comics to the shelf.
        params.put("collection", "true");
        doPostWithParams("v2/accounts/record/shelf/collect.json", params, callback);
    }


    @Override
    public void douTuiRewardReceive(NetCallback<Integer> callback) {
        // Posts with no parameters, and the callback's result is typed as Integer.
        doPost("activity/transfer/action.json", callback);
    }


    @Override
    public void getNewReceive(NetCallback<RecommendDialogBean> callback) {
        doGet("v1/welfare/adorable-new-gift/receive.json", callback);
    }
}
