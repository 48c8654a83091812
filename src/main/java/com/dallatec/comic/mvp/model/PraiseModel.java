/*
 * Sends a praise for one object of a given kind to the v2 praise endpoint. The result is dropped,
 * so callers cannot observe success or failure.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.HashMap;

public class PraiseModel extends BaseNetModel {
    /**
     * Each constant is sent as its own name in the objectType parameter.
     */
    public enum PRAISE_TYPE {
        CHAPTER, // 章节
        COMMENT, // 评论
        REPLY, // 回复
        BARRAGE,//弹幕
        RECOMMEND_WALL;
    }


    public void praise(String objectId, PRAISE_TYPE type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("objectId", objectId);
        // Each branch maps a constant to the same-named string. A null type matches no branch, so
        // the request goes out with no objectType.
        if (type == PRAISE_TYPE.CHAPTER) {
            params.put("objectType", "CHAPTER");
        } else if (type == PRAISE_TYPE.COMMENT) {
            params.put("objectType", "COMMENT");
        } else if (type == PRAISE_TYPE.REPLY) {
            params.put("objectType", "REPLY");
        } else if (type == PRAISE_TYPE.BARRAGE) {
            params.put("objectType", "BARRAGE");
        } else if (type == PRAISE_TYPE.RECOMMEND_WALL) {
            params.put("objectType", "RECOMMEND_WALL");
        }
        // Both callback methods are empty, so the server response and any failure are both
        // ignored.
        doPostWithParams("v2/praise/action.json", params, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {

            }


            @Override
            public void onFail(String msg) {

            }
        });
    }
}
