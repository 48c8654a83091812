/*
 * Fetches account info with a parameterless GET on the account info endpoint and delivers it to
 * the callback as a MineBean.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.MineBean;

public class UserDataModel extends BaseNetModel {

    public void getUserData(NetCallback<MineBean> callback) {
        doGet("v1/accounts/info.json", callback);
    }
}
