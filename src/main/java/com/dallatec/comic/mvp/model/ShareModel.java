/*
 * Reports a share of a recommend wall item by id, e.g. 3 gives v1/recommend/walls/3/share.json.
 * The anonymous callback has empty bodies, so success and failure are both ignored.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

/**
 * 分享
 */
public class ShareModel extends BaseNetModel {

    public void share(int id) {
        doGet(String.format("v1/recommend/walls/%s/share.json",id),new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
            }

            @Override
            public void onFail(String error) {
            }
        });
    }
}
