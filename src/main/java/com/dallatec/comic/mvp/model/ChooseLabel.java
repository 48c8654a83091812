package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.choice.bean.AdJumpDetailsBean;

import java.util.HashMap;

public class ChooseLabel extends BaseNetModel {
    /**
     * 发送选择的标签和性别
     */
    public void sendChoose(String labels, int sex, NetCallback<AdJumpDetailsBean> netCallback) {
        HashMap<String, String> map = new HashMap<>();
        // An empty or null labels string leaves interestTags out of the request.
        if (!TextUtils.isEmpty(labels)) {
            map.put("interestTags", labels);
        }
        // 1：BOY，2：GIRL，其他不传
        if (1 == sex) {
            map.put("sex", "BOY");
        } else if (2 == sex) {
            map.put("sex", "GIRL");
        }
        doPostWithParams("accounts/device/save.json", map, netCallback);
    }

    /**
     * This overload always sends interestTags, even when labels is empty, and never sends sex.
     */
    public void sendChoose(String labels, NetCallback<String> netCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("interestTags", labels);
        doPostWithParams("accounts/device/save.json", map, netCallback);

    }
}
