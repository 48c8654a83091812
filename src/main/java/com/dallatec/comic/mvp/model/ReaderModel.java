/*
 * Request builders for chapter browse and catalog fetches, chapter purchases, chapter comments and
 * replies, reading-time reports, monthly-ticket buying and voting, shelf collection and comment
 * deletion. Each method turns its arguments into a relative path and a map of string values, then
 * passes both with the caller's callback to an inherited doGet, doPost, doGetWithParams or
 * doPostWithParams call. The class has no fields, so no state carries over from one call to the
 * next.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IReaderContract;
import com.dallatec.comic.ui.read.bean.ChapterInfoBean;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;
import com.dallatec.comic.ui.read.bean.DeleteReaderEndBean;
import com.dallatec.comic.ui.read.bean.ReaderBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReaderModel extends IReaderContract.IReaderModel {

    /**
     * Fetches one chapter for reading. isPreLoad is sent under preload as the string "true" or
     * "false".
     */
    @Override
    public void loadComic(int comicId, int chapterId, boolean isPreLoad, NetCallback<ReaderBean> netCallback) {
        // The same path is formatted again for the request; %s renders the ints in decimal, e.g.
        // comicId 12 and chapterId 34 give v4/comic/chapter/12/34/browse.json.
        LogUtil.loge("load_url", String.format("v4/comic/chapter/%s/%s/browse.json" ,comicId, chapterId));
        // Only preload is put, so this browse request carries none of the purchase fields that
        // loadBuyComic sends.
        Map params = new HashMap();
        params.put("preload",isPreLoad+"");
        doGetWithParams(String.format("v4/comic/chapter/%s/%s/browse.json" ,comicId, chapterId),params,
                netCallback);
    }

    @Override
    public void loadChapter(int comicId, NetCallback<ChapterInfoBean> netCallback) {
        // The catalog path takes only the comic id, e.g. 12 gives v1/comic/12/catalogs.json, and
        // sends no parameters.
        doGet(String.format("v1/comic/%s/catalogs.json", comicId), netCallback);
    }

    /**
     * Uses the same browse path as loadComic but sends purchase fields instead of preload.
     * isAutoBuy picks AUTO, otherwise SINGLE. isUseTicket is sent as useTicket, "true" or "false".
     */
    @Override
    public void loadBuyComic(int comicId, int chapterId, boolean isAutoBuy, boolean isUseTicket, NetCallback<ReaderBean> netCallback) {
        Map params = new HashMap();
        params.put("buyType", isAutoBuy ? "AUTO" : "SINGLE");
        params.put("useTicket",isUseTicket + "");
        doGetWithParams(String.format("v4/comic/chapter/%s/%s/browse.json", comicId, chapterId),params,
                netCallback);
    }

    @Override
    public void buySurplus(List<Integer> chapterIds, int comicId, String buyType, NetCallback<ReaderBean> netCallback) {
        // The purchase path is keyed by comic only; the chapters to buy travel in the parameters.
        String url = String.format("v2/comic/%s/buy/chapters.json", comicId);
        Map<String,String> params = new HashMap<>();
        // JSONArray serialises the list as a JSON array string, e.g. [3, 4] becomes "[3,4]".
        params.put("chapterIds", new JSONArray(chapterIds).toString());
        // buyType is passed as given, unlike loadBuyComic, which maps a boolean to AUTO or SINGLE.
        params.put("buyType", buyType);

        doPostWithParams(url,params,netCallback);
    }

    @Override
    public void commentChapter(String content, String imageKeys, String textColor, int chapterId,
                               boolean isComicComment, NetCallback<CommentChapterBean> netCallback) {
        Map<String,String> params = new HashMap<>();
        // The chapter is the comment's target: objectId is the chapter id and objectType is fixed
        // to CHAPTER.
        params.put("objectId", chapterId+"");
        params.put("objectType","CHAPTER");
        // Optional fields are left out entirely when null or empty rather than sent blank.
        if (!TextUtils.isEmpty(imageKeys)){
            params.put("imageKeys", imageKeys);
        }
        if (!TextUtils.isEmpty(textColor)){
            params.put("textColor", textColor);
        }
        // Only comic comments that start with the tag get the activity type. replaceAll then
        // removes every occurrence of the tag, not just the first, e.g. "#漫评#a#漫评#" becomes "a".
        if (isComicComment && content.startsWith("#漫评#")) {
            params.put("activityType","COMIC_COMMENT");
            content = content.replaceAll("#漫评#", "");
        }
        params.put("content", content);
        doPostWithParams("v2/comment/publish.json",params,netCallback);
    }

    @Override
    public void sendReading(int comicId, NetCallback<String> netCallback) {
        Map<String,String> params = new HashMap<>();
        // One timestamp string feeds both the signature and the timestamp field, so the two always
        // carry the same value.
        String time = System.currentTimeMillis() + "";
        // The signature is the MD5 of the timestamp, the stored device_imea value and the user id
        // joined with no separator.
        String sign = MD5.MD5(time + ConfigService.getStringValue("device_imea") + UserUtil.getUserId());
        params.put("sign", sign);
        params.put("timestamp", time);
        params.put("comicId", comicId+"");
        doGetWithParams("v1/report/comic-reading-time.json",params,netCallback);
    }

    @Override
    public void sendReply(String content, String style, int commentId, long pid, NetCallback<JSONObject> netCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("content", content);
        if (!TextUtils.isEmpty(style)){
            params.put("textColor", style);
        }
        // pid is sent only when non-zero; 0 leaves the field out.
        if (0 != pid){
            params.put("pid", pid + "");
        }
        // The literal commentId segment is swapped for the number, e.g. 7 gives
        // v1/comment/7/reply/publish.json.
        String url = "v1/comment/commentId/reply/publish.json".replace("commentId", commentId+"");
        doPostWithParams(url,params,netCallback);
    }

    @Override
    public void cancelAuto(int comicId, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        // Only the comic id is posted to the auto-buy setting path; no on or off flag is included.
        params.put("comicId", String.valueOf(comicId));
        doPostWithParams("v1/accounts/comic/auto-buy/set.json", params, netCallback);
    }

    @Override
    public void buyTicket(String packageId, NetCallback<TicketBackBean> baseCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("product", packageId);
        doPostWithParams("v1/buy/monthly-ticket.json",params,baseCallback);
    }

    /**
     * type is COMIC or CHAPTER. objectId and voteType are passed unchanged.
     */
    @Override
    public void sendTicket(boolean isComic, String objectId, String voteType, NetCallback<TicketBackBean> baseCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("type", isComic ? "COMIC" : "CHAPTER");
        params.put("objectId",objectId);
        params.put("voteType",voteType);
        doPostWithParams("v1/comic/monthly-ticket/vote.json",params,baseCallback);
    }

    @Override
    public void collectionComic(int id, NetCallback<Boolean> callback) {
        // The comic id replaces the comicId segment of the path, e.g. 5 gives
        // v1/accounts/record/shelf/collect/5/action.json; nothing else is sent.
        doPost("v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId",id+""),callback);
    }

    @Override
    public void deleteComment(int id, NetCallback<DeleteReaderEndBean> netCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id", id+"");
        // reload is sent as "true" here, whereas ReplyModel's deletions send "false".
        params.put("reload", "true");
        doPostWithParams("v1/comment/del.json",params,netCallback);
    }
}
