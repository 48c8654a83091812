package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReportCommentContract;

import java.util.HashMap;

public class ReportCommentModel extends ReportCommentContract.IReportCommentModel{

    /**
     * commentId is not sent. objectId and objectType go out under those keys, while content and
     * types pass unchanged.
     */
    @Override
    public void report(int commentId, String content, int objectId, String objectType, String types, NetCallback<String> netCallback) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("objectId", String.valueOf(objectId));
        hashMap.put("objectType", objectType);
        hashMap.put("types", types);
        doPostWithParams("v1/comment/tip-off.json", hashMap, netCallback);
    }



}
