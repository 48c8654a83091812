/*
 * Account settings requests: setting push switches, logging out and checking the current release
 * version. changeSignNotice is setPush with type fixed to CHECK_IN; both post one type field to
 * the same push-switch path with a callback typed for an Integer.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SettingContract;

import java.util.HashMap;

public class SettingModel extends SettingContract.ISettingModel{

    @Override
    public void changeSignNotice(NetCallback<Integer> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type","CHECK_IN");
        doPostWithParams("v1/accounts/settings/push-switch/set.json", params,callback);
    }

    @Override
    public void loginOut(NetCallback<String> baseCallback) {
        doPost("v1/auth/logout.json",baseCallback);
    }

    @Override
    public void checkVersion(NetCallback<UpdateDialog.VersionBean> baseCallback) {
        // Uses doGet with no parameters; the response is typed as UpdateDialog.VersionBean.
        doGet("v1/release/ol-using-version-check.json",baseCallback);
    }

    @Override
    public void setPush(String type, NetCallback<Integer> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type",type);
        doPostWithParams("v1/accounts/settings/push-switch/set.json", params,callback);
    }
}
