/*
 * Tells whether a FragmentActivity is in the foreground by reading its current lifecycle state.
 */
package com.dallatec.comic.util;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

public class ActivityUtil {

    /**
     * 页面是否在前台：生命周期已到 RESUMED（onResume 之后、onPause 之前）
     */
    public static boolean isForeground(FragmentActivity activity) {
        // RESUMED is the highest lifecycle state, so isAtLeast is true only while the activity is
        // actually resumed.
        return activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
