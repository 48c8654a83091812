/*
 * Configures an activity's status bar so content draws under it, switches the bar's icons between
 * dark and light, and sizes a placeholder view to the bar's height. setStartBar is the entry
 * point: it makes the bar see-through first, then asks setStatusBarFontDark to change the icons.
 * setStatusBarFontDark tries two reflective vendor routes in turn and falls back to the API 23
 * system UI flag. Reflection failures are swallowed and reported as false, so callers learn only
 * whether some route worked.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 设置状态栏字体颜色，可做黑色和白色的切换
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Uses reflection to read a static bit from a vendor-specific field on
        // WindowManager.LayoutParams, then sets or clears that bit in a second per-instance field;
        // if either field is absent, the exception is swallowed and false is returned.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The modified params only take effect once written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Dark icons through a vendor setExtraFlags(value, mask) window method. It returns false as
     * soon as the reflective lookup fails, so the API 23 block below runs only when the vendor
     * call succeeded.
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The flag is also the mask, so dark passes (flag, flag) to set the bit and light
                // passes (0, flag) to clear only that bit.
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception e) {
                return result;
            }

            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (dark) {
                        // setSystemUiVisibility replaces the whole flag set, so LAYOUT_FULLSCREEN
                        // is repeated here to keep content under the bar.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//状态栏透明且黑色字体
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//清除黑色字体
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Returns the bar height in pixels from the platform's own dimension resource. If the name is
     * not found, the id is 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight (Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 是否支持透明状态栏
     */
    public static boolean isTranslucent () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 设置状态栏
     * @param dark                  是否是黑色字体
     * @param statusBar    是否需要toolbar添加状态栏上方的空隙，可为null
     */
    public static void setStartBar(Activity activity, boolean dark, View statusBar) {

        // The order matters: translucency first, because the native dark-icon path re-sets the
        // system UI flags and the placeholder sizing depends on the translucency result.
        boolean translucent = setTranslucentStatus(activity);
        boolean darkFont = setStatusBarFontDark(activity, dark);
        // The placeholder only needs height when content actually extends under the bar, which
        // happens on API 19 and above.
        if (translucent && statusBar != null) {
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            lp.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(lp);
            // When dark icons were requested but no route could apply them, the light icons would
            // sit on a light page, so a semi-transparent black tint is used; otherwise the
            // placeholder stays transparent.
            statusBar.setBackgroundColor(dark && !darkFont ? Color.parseColor("#60000000") : Color.TRANSPARENT);
        }
    }

    /**
     * 设置状态栏黑色字体图标，
     * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android
     */
    public static boolean setStatusBarFontDark(Activity activity, boolean dark) {
        // 小米MIUIV
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Tries the routes in a fixed order: setExtraFlags reflection, then LayoutParams-field
            // reflection, then the standard flag on API 23+. On API 19–22 with neither vendor
            // route, it ends at false.
            if (MIUISetStatusBarLightMode(activity, dark)) {
                return true;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), dark)) {
                // 魅族Flyme
                return true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // android6.0+系统, 原生方案
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//状态栏透明且黑色字体
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//清除黑色字体
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 设置全面式状态
     */
    public static boolean setTranslucentStatus(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // On API 21+, the translucent flag is cleared and the bar background is drawn by the
            // app, which setStatusBarColor needs in order to have any effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);  // 表示希望系统不要插入任何部分，而且希望内容扩展到窗口的所有区域
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            return true;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // API 19–20 have no setStatusBarColor, so the translucent-status window flag is the
            // only way to let content draw under the bar.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return true;
        }
        return false;
    }
}
