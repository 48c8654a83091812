/*
 * Maps a numeric user level to its icon through the constant's ordinal. getEnum clamps the level
 * into range, so any int yields a constant.
 */
package com.dallatec.comic.constant;

import com.dallatec.comic.R;

/**
 * 用户等级与等级图标。常量按等级排列，序号即等级。
 */
public enum EnumLevel {
    LEVEL_0(R.drawable.ic_level_0),
    LEVEL_1(R.drawable.ic_level_1),
    LEVEL_2(R.drawable.ic_level_2),
    LEVEL_3(R.drawable.ic_level_3),
    LEVEL_4(R.drawable.ic_level_4),
    LEVEL_5(R.drawable.ic_level_5),
    LEVEL_6(R.drawable.ic_level_6),
    LEVEL_7(R.drawable.ic_level_7),
    LEVEL_8(R.drawable.ic_level_8),
    LEVEL_9(R.drawable.ic_level_9),
    LEVEL_10(R.drawable.ic_level_10),
    LEVEL_11(R.drawable.ic_level_11),
    LEVEL_12(R.drawable.ic_level_12),
    LEVEL_13(R.drawable.ic_level_13),
    LEVEL_14(R.drawable.ic_level_14),
    LEVEL_15(R.drawable.ic_level_15);

    private final int image;

    EnumLevel(int image) {
        this.image = image;
    }

    /**
     * 低于 0 按 0 级，高于最高等级按最高等级
     */
    public static EnumLevel getEnum(int level) {
        EnumLevel[] values = values();
        // For example, getEnum(-3) gives max(0, min(-3, 15)) = 0, LEVEL_0, and getEnum(20) gives
        // min(20, 15) = 15, LEVEL_15. Adding a constant raises the cap without changing this code.
        return values[Math.max(0, Math.min(level, values.length - 1))];
    }

    public int getImage() {
        return image;
    }
}
