/*
 * Uses the IMEI as the device ID and falls back to ANDROID_ID when the IMEI is empty.
 */
package com.dallatec.comic.util;

import android.text.TextUtils;

public class UniqueIDUtils {

    /**
     * 设备唯一标识：优先 IMEI，取不到时用 ANDROID_ID
     */
    public static String getDeviceImei() {
        String imei = DeviceInfoUtil.getIMEICode();
        return TextUtils.isEmpty(imei) ? DeviceInfoUtil.getAndroidIdCode() : imei;
    }
}
