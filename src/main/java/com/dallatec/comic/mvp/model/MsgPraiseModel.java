/*
 * Pages through praise notifications on the same v3 notify list endpoint that the comment and
 * notice lists use, filtered by type PRAISE.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MsgPraiseContract;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgPraiseBean;

import java.util.HashMap;

public class MsgPraiseModel extends MsgPraiseContract.IMsgPraiseModel {
    @Override
    public void getData(int currentPage, NetCallback<ListBean<MsgPraiseBean>> callback) {
        // The inherited paging map plus the type filter is the only difference from the comment
        // list request.
        HashMap<String, String> params = pageParams(currentPage);
        params.put("type", "PRAISE");
        doGetWithParams("v3/accounts/message/notify/list.json", params, callback);
    }
}
