/*
 * IntentService that handles one intent at a time on its worker thread. For each intent it
 * downloads one image through GlideImgUtils. It requests the HD URL only when the HD quality
 * setting is on and Wi-Fi is connected; otherwise it uses the standard URL.
 */
package com.dallatec.comic.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

public class LoadImageService extends IntentService {
    private static final String TAG = "LoadImageService";

    public LoadImageService() {
        super("LoadImageService");
    }

    public LoadImageService(String name) {
        super(name);
    }

    private String getRealRequestUrl(String imgUrl, String standardUrl) {
        // Example: with HD quality on but only mobile data connected, this is false and
        // standardUrl is returned.
        boolean isLoadHdImg = SettingConfig.isHdQuality() && NetUtil.isWifiConnected();
        return isLoadHdImg ? imgUrl : standardUrl;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String imgUrl = intent.getStringExtra("imgUrl");
        String standardUrl = intent.getStringExtra("comicStandardUrl");
        intent.getIntExtra("imgWidth", 500);
        intent.getIntExtra("imgHeight", 500);
        GlideImgUtils.downloadImage(this, getRealRequestUrl(imgUrl, standardUrl));
        // The log shows imgUrl whichever URL was actually requested.
        LogUtil.logd(TAG, "---->加载图片完毕 imageUrl=" + imgUrl);
    }
}
