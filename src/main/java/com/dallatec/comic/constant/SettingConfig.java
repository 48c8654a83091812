/*
 * Wraps the reader settings stored through ConfigService under SP keys. Each getter supplies its
 * own default when nothing is saved, and each setter writes the value straight back with no
 * validation.
 */
package com.dallatec.comic.constant;

import com.dallatec.comic.util.ConfigService;

/**
 * <设置的配置项>
 */
public class SettingConfig {

    // 横屏
    public static final int HORIZONTAL_SCREEN = 0;
    // 竖屏
    public static final int VERTICAL_SCREEN = 1;

    /**
     * Brightness returned by getLightNum when no LIGHT_NUM is saved.
     */
    public static final int LIGHT_PROGRESS = 50;
    public static final int MIN_LIGHT = 5;

    // 标准画质
    public static final int STANDARD_QUALITY = 0;
    // 高清画质
    public static final int HD_QUALITY = 1;
    // 智能画质
    public static final int INTELLIGENCE = 2;

    /**
     * The value is not checked, so any state other than 1 reads back as not vertical in
     * isVerticalScreen.
     */
    public static void setScreenState(int state) {
        ConfigService.saveValue(SP.SCREEN_STATE, state);
    }

    /**
     * Defaults to VERTICAL_SCREEN, so a fresh install counts as vertical.
     */
    public static boolean isVerticalScreen() {
        return VERTICAL_SCREEN == ConfigService.getIntValue(SP.SCREEN_STATE, VERTICAL_SCREEN);
    }

    public static int getLightNum() {
        return ConfigService.getIntValue(SP.LIGHT_NUM, LIGHT_PROGRESS);
    }

    public static void setLightNum(int num) {
        ConfigService.saveValue(SP.LIGHT_NUM, num);
    }

    public static int getQuality() {
        return ConfigService.getIntValue(SP.QUALITY_CONFIG, INTELLIGENCE);
    }

    /**
     * Defaults to STANDARD_QUALITY, while getQuality defaults to INTELLIGENCE. With nothing saved,
     * getQuality returns 2 and this returns false; only a stored 1 gives true.
     */
    public static boolean isHdQuality() {
        return HD_QUALITY == ConfigService.getIntValue(SP.QUALITY_CONFIG, STANDARD_QUALITY);
    }

    public static void setQuality(int quality) {
        ConfigService.saveValue(SP.QUALITY_CONFIG, quality);
    }

    public static boolean isNightMode() {
        return ConfigService.getBooleanValue(SP.NIGHT_MODE, false);
    }

    public static void setNightMode(boolean isNightMode) {
        ConfigService.saveValue(SP.NIGHT_MODE, isNightMode);
    }

    /**
     * 打开或者关闭弹幕
     *
     * @return 默认打开
     */
    public static boolean barrageIsOpen() {
        return ConfigService.getBooleanValue(SP.BARRAGE_IS_OPEN, true);
    }

    public static void setBarrageSwitch(boolean isOpen) {
        ConfigService.saveValue(SP.BARRAGE_IS_OPEN, isOpen);
    }

    /**
     * Reads, then writes, and the read defaults to open. The first toggle on a fresh install
     * therefore stores false.
     */
    public static void toggleBarrageSwitch() {
        setBarrageSwitch(!barrageIsOpen());
    }

}
