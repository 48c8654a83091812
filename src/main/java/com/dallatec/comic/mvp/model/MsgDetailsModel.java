/*
 * Fetches one message's details, choosing between two endpoints depending on whether the message
 * is a day gift.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IMsgDetailsContract;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgDetailsBean;

import java.util.HashMap;

public class MsgDetailsModel extends IMsgDetailsContract.IMsgDetailsModel {
    @Override
    public void getInfo(String messageNotificationId, boolean isDayGift, NetCallback<MsgDetailsBean> callback) {
        // Normal messages send the id as a query parameter. Day gifts put it in the path instead,
        // e.g. "5" gives "v1/day-gifts/5/details.json".
        if (!isDayGift) {
            HashMap<String, String> params = new HashMap<>();
            params.put("messageNotificationId", messageNotificationId);
            doGetWithParams("v3/accounts/message/notify/message-details.json", params, callback);
        } else {
            doGet(String.format("v1/day-gifts/%s/details.json", messageNotificationId), callback);
        }
    }
}
