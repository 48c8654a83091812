/*
 * A thin layer over SharedPreferences: each call parses the stored JSON again, with no copy kept
 * in memory. Removing an item therefore reads, trims and writes back the whole list.
 */
package com.dallatec.comic.constant;

import com.dallatec.comic.ui.home.mine.bean.ActivitysBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 首页活动弹窗队列：CityFragment 把当天接口返回的 json 数组存在 SP.HOME_DIALOG_JSON_STRING，
 * 这里读出列表；每显示完一个就移除队首并写回。
 */
public class ActivityJsonUtil {

    /**
     * @return 未保存或无法解析时返回 null
     */
    public static List<ActivitysBean> getActivitys() {
        return JsonUtil.JsonToBean(ConfigService.getStringValue(SP.HOME_DIALOG_JSON_STRING),
                new TypeToken<List<ActivitysBean>>() {
                }.getType());
    }

    /**
     * 移除队首。全部移除后写回 "[]" 而不是 ""，当天就不会再去重新拉取。
     */
    public static void removeBean() {
        List<ActivitysBean> list = getActivitys();
        // A missing, unparsable or already empty queue leaves the stored value as it is.
        if (list == null || list.isEmpty()) {
            return;
        }
        list.remove(0);
        ConfigService.saveValue(SP.HOME_DIALOG_JSON_STRING, JsonUtil.beanToJson(list));
    }
}
