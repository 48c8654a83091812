/*
 * Shares one main-thread Handler for posting delayed tasks and removing them.
 */
package com.dallatec.comic.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程共享的 Handler：延时任务都在主线程执行
 */
public class HandlerUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelay(Runnable runnable, int delayMillis) {
        // The delay is in milliseconds, and the task runs on the main thread whichever thread
        // posts it.
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void clearRunnable(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /**
     * 移除所有未执行的任务
     */
    public static void clear() {
        // A null token matches everything, so this also drops tasks that other callers posted
        // through this shared handler.
        HANDLER.removeCallbacksAndMessages(null);
    }
}
