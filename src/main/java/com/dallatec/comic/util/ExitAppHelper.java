/*
 * Implements press-back-twice-to-exit with a two-second window.
 */
package com.dallatec.comic.util;

import android.app.Activity;

/**
 * 连按两次返回键退出
 */
public class ExitAppHelper {
    private static final long INTERVAL = 2000;

    /**
     * Starts at 0, so the first press always falls outside the window and shows the toast.
     */
    private long lastClickTime;

    public ExitAppHelper(Activity activity) {
    }

    /**
     * @return true 两秒内第二次按下，交给系统退出；false 第一次按下，只提示
     */
    public boolean click() {
        long now = System.currentTimeMillis();
        // A first press at t followed by a second at t+1500 returns true. A second press at t+2500
        // shows the toast again and restarts the window.
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        ToastUtil.show("再按一次退出程序");
        return false;
    }
}
