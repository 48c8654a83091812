/*
 * Changes an activity's window: hides the title bar, turns the fullscreen flag on or off, and sets
 * or clears the flag that forces the status bar to show.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ScreenSetUtil {

    /**
     * 隐藏默认顶部title
     *
     * @param activity activity
     */
    public static void setNoTitleBar(Activity activity) {
        // Window features must be requested before setContentView; calling later throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 全屏
     *
     * @param activity activity
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取消全屏
     *
     * @param activity activity
     */
    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public static void showFullScreenAndShowStatusBar(Activity activity, boolean flag) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (flag) {
            // true keeps the status bar showing even when fullscreen is set; false clears the
            // force so fullscreen can hide it again.
            lp.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        } else {
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        window.setAttributes(lp);
    }
}
