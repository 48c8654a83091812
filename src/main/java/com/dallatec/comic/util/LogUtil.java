/*
 * Thin wrappers over android.util.Log for error and debug output.
 */
package com.dallatec.comic.util;

import android.util.Log;

public class LogUtil {

    /**
     * msg 可为 null（按 "null" 输出）
     */
    public static void loge(String tag, String msg) {
        // Log rejects a null message, so String.valueOf turns null into "null" first.
        Log.e(tag, String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
