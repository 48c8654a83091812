/*
 * Pages through plain message notices (type MSG) on the shared v3 notify list endpoint.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.INoticeContract;
import com.dallatec.comic.ui.home.mine.msg.bean.NoticeBean;

import java.util.HashMap;

public class NoticeModel extends INoticeContract.INoticeModel {
    @Override
    public void getData(int currentPage, NetCallback<NoticeBean> callback) {
        // Builds the paging map by hand with a fixed page size of 10, not through pageParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("pageSize", "10");
        params.put("type", "MSG");
        doGetWithParams("v3/accounts/message/notify/list.json", params, callback);
    }
}
