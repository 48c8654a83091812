/*
 * Issues the level screen's two requests through BaseNetModel helpers: a GET for the experience
 * info and a POST that claims a mission's reward. Each delivers its result to the caller's
 * NetCallback.
 */
package com.dallatec.comic.ui.home.mine.grade;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;

import java.util.HashMap;

public class GradePrivilegeModel extends BaseNetModel {
    public void loadData(NetCallback<GradePrivilegeBean> netCallback) {
        doGet("v3/accounts/experience/info.json", netCallback);
    }

    public void getRewards(int id, NetCallback<SendRewardBean> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        // The params map holds strings only, so the id is sent as text; for example, 42 becomes
        // "42".
        params.put("missionId", id + "");
        doPostWithParams("v1/welfare/mission/rewards-received.json", params, netCallback);
    }
}
