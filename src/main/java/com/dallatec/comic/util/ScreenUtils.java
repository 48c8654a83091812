/*
 * Converts dp to pixels and reads screen dimensions from DisplayMetrics, with overloads that use
 * ResUtil's context.
 */
package com.dallatec.comic.util;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算，按当前的 DisplayMetrics 计算
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, density 3 and
        // 10.3 dp give 30.9 + 0.5 = 31.4, which becomes 31 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(ResUtil.getContext(), dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(ResUtil.getContext());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
