/*
 * Serves the welcome flow with two GETs: one loads the open-screen ad as a WelcomeAdBean, and the
 * other reports activation for a channel whose name is formatted into the path.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.WelcomeContract;
import com.dallatec.comic.ui.init.bean.WelcomeAdBean;

public class WelcomeModel extends WelcomeContract.IWelcomeModel {

    @Override
    public void getAdData(NetCallback<WelcomeAdBean> callback) {
        doGet("v2/index/open-screen.json", callback);
    }

    @Override
    public void sendActive(String channel, NetCallback<String> callback) {
        // The channel text goes into the path exactly as given, so channel "abc" requests
        // v1/popularize/channel/abc/activate.json.
        doGet(String.format("v1/popularize/channel/%s/activate.json", channel), callback);
    }
}
