/*
 * Builds requests for one comment's reply thread: paging its replies, deleting the comment or a
 * reply, and posting a reply. The comment id is spliced into paths by replacing the literal
 * commentId segment, and both deletions send reload as "false". The class has no fields, so calls
 * share no state.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IReplyContract;
import com.dallatec.comic.ui.comment.bean.ReplyBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReplyModel extends IReplyContract.IReplyModel {

    /**
     * commentId is sent twice, as the commentId field and in the path, e.g. 9 gives
     * "v1/comment/9/reply/list.json". Page size is fixed at 10.
     */
    @Override
    public void getData(int commentId, int page, NetCallback<ReplyBean> baseCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("commentId",commentId+"");
        params.put("page", String.valueOf(page));
        params.put("pageSize","10");
        String url = "v1/comment/commentId/reply/list.json".replace("commentId", commentId + "");
        doGetWithParams(url, params, baseCallback);
    }

    @Override
    public void deleteComment(int commentId, NetCallback<String> baseCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id", commentId+"");
        // reload is "false" here, unlike ReaderModel.deleteComment, which sends "true" to the same
        // path.
        params.put("reload", "false");
        doPostWithParams("v1/comment/del.json",params,baseCallback);
    }

    /**
     * Only replyId is sent, as id. position is not put into the request.
     */
    @Override
    public void deleteReply(int replyId, int position, NetCallback<String> baseCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id", replyId+"");
        params.put("reload", "false");
        doPostWithParams("v1/comment/reply/del.json",params,baseCallback);
    }

    @Override
    public void sendReply(String content, String style, int commentId, int pid, NetCallback<JSONObject> baseCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("content", content);
        // pid is an int here and is left out when 0, e.g. pid 0 sends only content and any
        // textColor.
        if (pid != 0){
            params.put("pid", pid + "");
        }
        if (!TextUtils.isEmpty(style)){
            params.put("textColor", style);
        }
        // e.g. commentId 7 gives v1/comment/7/reply/publish.json, the path ReaderModel.sendReply
        // also uses.
        String url = "v1/comment/commentId/reply/publish.json".replace("commentId", commentId + "");
        doPostWithParams(url,params,baseCallback);
    }
 }
