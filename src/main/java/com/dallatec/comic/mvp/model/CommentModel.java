/*
 * Builds the requests for comments on a comic or a chapter: publishing, paged listing, deleting,
 * and replying to a comment or deleting a reply. The isComic flag chooses the object type COMIC or
 * CHAPTER in both publish and list. Optional fields such as images and text colour are added only
 * when non-empty, so the server sees them as absent.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ICommentContract;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.comment.bean.RepliesBean;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommentModel extends ICommentContract.ICommentModel {
    @Override
    public void sendComment(String content, String imageKeys, String textColor, int objectId, boolean isComic, boolean isComicComment, NetCallback<CommentChapterBean> netCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("objectId", objectId + "");
        // objectId names a comic when isComic is true and a chapter otherwise.
        map.put("objectType", isComic ? "COMIC" : "CHAPTER");
        if (!TextUtils.isEmpty(imageKeys)) {
            map.put("imageKeys", imageKeys);
        }
        if (!TextUtils.isEmpty(textColor)) {
            map.put("textColor", textColor);
        }
        // The tag is handled only on a comic comment (isComicComment) that starts with it. content
        // must not be null here.
        if (isComicComment && content.startsWith("#漫评#")) {
            map.put("activityType", "COMIC_COMMENT");
            // replaceAll reads the tag as a regex with no special characters, so it strips every
            // occurrence, not just the leading one: #漫评#好看#漫评# becomes 好看.
            content = content.replaceAll("#漫评#", "");
        }
        map.put("content", content);
        doPostWithParams("v2/comment/publish.json", map, netCallback);
    }

    /**
     * 获取评论列表
     *
     * @param hotCommentIds 需要排除的评论 id
     */
    @Override
    public void getData(int objectId, boolean isComic, List<Integer> hotCommentIds, int page, NetCallback<CommentBean> netCallback) {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty list sends no notContainsIds at all.
        if (hotCommentIds != null && hotCommentIds.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer integer : hotCommentIds) {
                stringBuilder.append(integer);
                stringBuilder.append(",");
            }
            // Cuts the trailing comma, e.g. ids 5 and 9 give notContainsIds=5,9.
            String string = stringBuilder.substring(0, stringBuilder.length() - 1);
            map.put("notContainsIds", string);
        }

        map.put("objectId", String.valueOf(objectId));
        map.put("objectType", isComic ? "COMIC" : "CHAPTER");
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        // queryHost=true is added only for comic comment lists.
        if (isComic) {
            map.put("queryHost", "true");
        }
        doGetWithParams("v1/comment/list.json", map, netCallback);
    }

    @Override
    public void deleteComment(int commentId, NetCallback<String> netCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", commentId + "");
        // Deleting a comment sends reload=false, while deleteReply sends reload=true.
        map.put("reload", "false");
        doPostWithParams("v1/comment/del.json", map, netCallback);
    }

    /**
     * 回复某条评论
     *
     * @param replyId   对回复回复
     */
    @Override
    public void sendReply(String content, String textColor, int commentId, int replyId, NetCallback<JSONObject> netCallback) {
        // content is put as given; unlike sendComment, no activity tag is stripped here.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        if (!TextUtils.isEmpty(textColor)) {
            map.put("textColor", textColor);
        }

        // A replyId of 0 means the reply targets the comment itself, so no pid is sent.
        if (replyId != 0) {
            map.put("pid", replyId + "");
        }
        // The literal word commentId in the path is replaced by the number, e.g. 88 gives
        // v1/comment/88/reply/publish.json.
        doPostWithParams("v1/comment/commentId/reply/publish.json"
                .replace("commentId", commentId + ""), map, netCallback);
    }

    /**
     * 删除回复评论
     */
    @Override
    public void deleteReply(int replyId, int commentPosition, int replyPosition, NetCallback<RepliesBean> netCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", replyId + "");
        map.put("reload", "true");
        // Only replyId is sent; the two positions are not part of the request.
        doPostWithParams("v1/comment/reply/del.json", map, netCallback);
    }
}
