/*
 * Reports to the server that a guide page has been visited, choosing the page by the enum's value
 * in the URL; the response and any failure are ignored.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.constant.EnumGlide;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

public class GlideFinishModel extends BaseNetModel {

    /**
     * 新手指导页
     */
    public void finishGlide(EnumGlide enumGlide) {
        // A null guide sends no request.
        if (enumGlide == null) {
            return;
        }
        String url = String.format("v1/config/%s/guide-page/visit.json", enumGlide.getValue());
        doGet(url, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
