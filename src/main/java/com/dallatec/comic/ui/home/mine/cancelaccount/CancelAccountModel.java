/*
 * Wraps the three account-cancellation endpoints. The status query is a GET and the other two are
 * POSTs, and each hands its callback straight to the inherited request helper. Only the status
 * call is typed to a Boolean result.
 */
package com.dallatec.comic.ui.home.mine.cancelaccount;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

import org.json.JSONObject;

public class CancelAccountModel extends BaseNetModel {
    /**
     * 查询注销申请状态
     */
    public void cancelAccountStatus(NetCallback<Boolean> callback) {
        doGet("v1/accounts/cancellations/status.json", callback);
    }

    /**
     * 提交注销申请
     */
    public void cancelAccountSubmit(NetCallback<JSONObject> callback) {
        doPost("v1/accounts/cancellations/commit.json", callback);
    }

    /**
     * 撤销注销申请
     */
    public void cancelAccountCancel(NetCallback<JSONObject> callback) {
        doPost("v1/accounts/cancellations/cancel.json", callback);
    }
}
