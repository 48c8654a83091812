/*
 * Loads the barrages shown over a comic and posts new ones. getBarrageList passes the caller's
 * barrageQuery string through unchanged, and sendBarrage sends every argument as a string
 * parameter.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.read.bean.BarrageBean;
import com.dallatec.comic.ui.read.bean.BarrageListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarrageModel extends BaseNetModel {
    public void getBarrageList(int comicId, String barrageQuery, NetCallback<List<BarrageListBean>> netCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("barrageQuery", barrageQuery);
        map.put("comicId", String.valueOf(comicId));
        doGetWithParams("v1/barrage/list.json", map, netCallback);
    }

    /**
     * v2/barrage/publish.json
     * 发布弹幕
     */
    public void sendBarrage(int chapterId, int comicId, int location, String content, String textColor, double x, double y, NetCallback<BarrageBean> netCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(chapterId));
        // The barrage is attached to the chapter as its object, while comicId travels separately
        // as its own parameter.
        map.put("objectType", "CHAPTER");
        map.put("comicId", String.valueOf(comicId));
        map.put("location", String.valueOf(location));
        map.put("text", content);
        map.put("textColor", textColor);
        // Coordinates go through String.valueOf on a double, so 0.5 is sent as 0.5 and a whole
        // value such as 1 as 1.0.
        map.put("x", String.valueOf(x));
        map.put("y", String.valueOf(y));
        doPostWithParams("v2/barrage/publish.json", map, netCallback);
    }
}
