/*
 * Wraps the requests for comments on a single barrage: listing them ten per page, publishing one,
 * and deleting either the barrage itself or one of its comments. Listing and publishing both tag
 * the object as BARRAGE, so the shared comment endpoints know what objectId refers to. Deletions
 * put the id in the URL path and send no parameters.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.read.bean.BarragePublishBean;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class BarrageCommentListModel extends BaseNetModel {
    /**
     * 获取弹幕评论列表
     */
    public void getCommentList(int objectId, int pageNo, NetCallback<CommentBean> netCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("objectType", "BARRAGE");
        map.put("page", String.valueOf(pageNo));
        // Page size is fixed at ten; pageNo is sent as given.
        map.put("pageSize", "10");
        doGetWithParams("v1/comment/list.json", map, netCallback);
    }

    public void barrageCommentPublish(int objectId, String content, NetCallback<BarragePublishBean> netCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("objectId", objectId+"");
        map.put("objectType", "BARRAGE");

        doPostWithParams("v2/comment/publish.json", map, netCallback);
    }

    public void deleteBarrage(int barrageId, NetCallback<JsonObject> netCallback) {
        String url = String.format("v1/barrage/barrage/%s/del.json", barrageId + "");
        doPost(url, netCallback);

    }

    public void deleteBarrageComment(int commentId, NetCallback<JsonObject> netCallback) {
        String url = String.format("v1/barrage/barrage-comment/%s/del.json", commentId + "");
        doPost(url, netCallback);

    }
}
