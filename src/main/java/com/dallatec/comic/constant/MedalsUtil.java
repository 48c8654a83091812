/*
 * Looks up medal settings by type from the stored config list. It re-parses the JSON on every
 * lookup, and loadMedal uses the result to show or hide an ImageView.
 */
package com.dallatec.comic.constant;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallatec.comic.ui.home.mine.bean.MedalBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 勋章配置：配置接口返回的勋章列表 json 存在 SP.MEDALS_CONFIG_ARRAY，按 medalType 查找
 */
public class MedalsUtil {

    /**
     * @return 没有配置或找不到该类型时返回 null
     */
    public static MedalBean getMedalsBean(String medalType) {
        if (TextUtils.isEmpty(medalType)) {
            return null;
        }
        // Parsed on every call; a missing or unparsable value leaves medals null, and the method
        // returns null.
        List<MedalBean> medals = JsonUtil.JsonToBean(ConfigService.getStringValue(SP.MEDALS_CONFIG_ARRAY),
                new TypeToken<List<MedalBean>>() {
                }.getType());
        if (medals != null) {
            for (MedalBean medal : medals) {
                // The first entry with a matching type wins if the config holds duplicates.
                if (medalType.equals(medal.getMedalType())) {
                    return medal;
                }
            }
        }
        return null;
    }

    /**
     * 显示该类型勋章的图片；没有勋章（或配置里找不到）时隐藏 ImageView
     */
    public static void loadMedal(ImageView imageView, String medalType) {
        MedalBean medal = getMedalsBean(medalType);
        if (medal == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // The application context ties the Glide request to the application's lifecycle, not to
        // the screen that holds the ImageView.
        Glide.with(imageView.getContext().getApplicationContext()).load(medal.getUrl()).into(imageView);
    }
}
