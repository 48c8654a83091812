/*
 * Keeps teenager-mode state in ConfigService: whether the mode is on, and when its prompt dialog
 * was last shown. The prompt is offered only on a new day while the mode is off. Turning the mode
 * on or off also posts TEENAGERS_MODE_CHANGE on the event bus. The usage timer lives in
 * TeenagersModeService, and both start and stop requests reach it through startService with a
 * "control_timer" extra.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.content.Intent;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.home.teenagers.TeenagersModeService;

public class TeenagersModeHelper {
    /**
     * 判断当前是否弹窗
     */
    public static boolean checkCurIsShowDialog() {
        long lastShowTeenagersModeTimer = ConfigService.getLongValue("teenagers_mode_dialog_show_time");
        // True only when the saved show time is not on the same day as now, as
        // DateUtils.isSameData judges, and teenager mode is off. saveShowDialogDate must run after
        // the dialog is shown, or this stays true all day.
        return !DateUtils.isSameData(System.currentTimeMillis(), lastShowTeenagersModeTimer) && !getCurIsTeenagersMode();
    }

    public static void saveShowDialogDate() {
        ConfigService.saveValue("teenagers_mode_dialog_show_time", System.currentTimeMillis());
    }

    /**
     * 判断当前是否是青少年模式
     */
    public static boolean getCurIsTeenagersMode() {
        return ConfigService.getBooleanValue("cur_is_teenagers_mode", false);
    }

    /**
     * 设置是否是青少年模式
     *
     * @param isTeenagersMode
     */
    public static void setCurIsTeenagersMode(boolean isTeenagersMode) {
        ConfigService.saveValue("cur_is_teenagers_mode", isTeenagersMode);
        EventBusUtil.sendEvent(MsgEvent.TEENAGERS_MODE_CHANGE);
    }

    /**
     * 开始计时
     */
    public static void startCountDownService(Context context) {
        startCountDownService(context, false);
    }

    public static void startCountDownService(Context context, boolean isReset) {
        Intent countDownServiceIntent = new Intent();
        //设置计时器操作，开启计时器
        countDownServiceIntent.putExtra("control_timer", "start_timer");
        // isReset travels as "reset_cur_position"; the one-argument overload passes false.
        countDownServiceIntent.putExtra("reset_cur_position", isReset);
        //设置类名
        countDownServiceIntent.setClass(context, TeenagersModeService.class);
        //启动服务
        context.startService(countDownServiceIntent);
    }

    /**
     * 停止计时
     *
     * @param context
     */
    public static void stopCountDownService(Context context) {
        Intent countDownServiceIntent = new Intent();
        //设置计时器操作，关闭计时器
        countDownServiceIntent.putExtra("control_timer", "stop_timer");
        //设置类名
        countDownServiceIntent.setClass(context, TeenagersModeService.class);
        //启动服务
        context.startService(countDownServiceIntent);
    }

    /**
     * false gives the night-time (22:00 to 06:00) notice; true gives the notice for reaching the
     * 40-minute daily total.
     */
    public static String getCurVerificationStr(boolean isLock) {
        if (!isLock) {
            return "根据青少年模式规则，每日晚22时至次日早6时期间无法使用二周目漫画，今日无法继续使用，或由监护人输入密码后继续使用。请合理安排使用时间。";
        } else {
            return "今日您已累计使用二周目漫画40分钟。根据青少年模式规则，今日复发继续使用，或由监护人输入密码后继续使用。请合理安排使用时间。";
        }
    }
}
