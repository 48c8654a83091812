/*
 * Wraps the welfare-center endpoints: one GET loads the center data, and three POSTs report
 * mission events. Two of the POSTs are parameterless completions, and the third claims a reward by
 * sending the mission id as a string parameter. Each call passes its callback straight to the
 * inherited request helpers.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IWelfareContract;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.bean.WelfareBean;

import java.util.HashMap;

public class WelfareModel extends IWelfareContract.IWelfareModel {

    @Override
    public void getData(NetCallback<WelfareBean> callback) {
        doGet("v6/welfare/center.json", callback);
    }

    @Override
    public void subscribeFinished(NetCallback<String> callback) {
        doPost("v1/welfare/mission/we-chat-subscribe-finished.json", callback);
    }

    @Override
    public void finishScore(NetCallback<String> callback) {
        doPost("v1/welfare/mission/give-app-score-finished.json", callback);
    }

    @Override
    public void getRewards(int missionId, NetCallback<SendRewardBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("missionId", missionId + "");
        doPostWithParams("v1/welfare/mission/rewards-received.json", params, callback);
    }
}
