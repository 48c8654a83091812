/*
 * Fires statistics requests whose results are discarded. Both anonymous callbacks have empty
 * bodies, so success and failure are ignored and callers get nothing back.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.INetCallBack;
import com.dallatec.comic.ui.details.JumpSourceEnum;

import java.util.HashMap;
import java.util.Map;

public class CensusModel extends BaseNetModel {
    /**
     * 统计数量
     */
    public void censusCount(String id, int index) {
        Map<String, String> map = new HashMap<>();
        // The index is mapped through JumpSourceEnum.findEntryType to an entry-type string, which
        // becomes the formType parameter.
        map.put("formType", JumpSourceEnum.findEntryType(index).getEntryType());
        doGetWithParams(String.format("activity/fission/%s/statistics.json", id), map, new INetCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }

    public void shareCount(int position) {
        shareCount("3pvNmJ");
    }

    /**
     * Sends the given channel code as the only parameter of a GET to the share counter.
     */
    public void shareCount(String channelCode) {
        Map<String, String> map = new HashMap<>();
        map.put("channelCode", channelCode);
        doGetWithParams("activity/share/count.json", map, new INetCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }
}
