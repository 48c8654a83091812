/*
 * Serves the comment-notification screen. It pages through notifications of type COMMENT on the
 * shared v3 notify list endpoint and posts replies to a comment.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MsgCommentContract;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgCommentBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgCommentModel extends MsgCommentContract.IMsgCommentModel {
    @Override
    public void getData(int currentPage, NetCallback<ListBean<MsgCommentBean>> callback) {
        // Starts from the inherited paging map, then adds the type filter that separates comments
        // from praise and plain notices on the same endpoint.
        HashMap<String, String> params = pageParams(currentPage);
        params.put("type", "COMMENT");
        doGetWithParams("v3/accounts/message/notify/list.json", params, callback);
    }

    @Override
    public void reply(String content, String textColor, int commentId, int pid, NetCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // A pid of 0 means there is no parent reply, so the key is left out.
        if(pid!=0) params.put("pid",pid+"");
        // textColor is sent only when non-empty.
        if (!TextUtils.isEmpty(textColor))
            params.put("textColor", textColor);
        // Puts commentId into the path, e.g. 42 gives "v1/comment/42/reply/publish.json".
        doPostWithParams("v1/comment/commentId/reply/publish.json".replace("commentId", commentId + ""), params, callback);
    }
}
