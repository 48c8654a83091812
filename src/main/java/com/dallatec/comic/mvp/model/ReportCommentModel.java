package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReportCommentContract;

import java.util.HashMap;

public class ReportCommentModel extends ReportCommentContract.IReportCommentModel{

    /**
     * cid is not sent. id and commentType go out as objectId and objectType, while content and
     * types pass unchanged.
     */
    @Override
    public void report(int cid, String content, int id, String commentType, String types, NetCallback<String> netCallback) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("objectId", String.valueOf(id));
        hashMap.put("objectType", commentType);
        hashMap.put("types", types);
        doPostWithParams("v1/comment/tip-off.json", hashMap, netCallback);
    }



}
