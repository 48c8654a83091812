/*
 * Reads the CHANNEL meta-data string from the app's own manifest.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtil {

    /**
     * 渠道名：AndroidManifest 中 application 下 meta-data "CHANNEL" 的值，没有时返回 null
     */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is required; without it metaData stays null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when CHANNEL is missing or was stored as something
            // other than a string, such as a purely numeric value.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
