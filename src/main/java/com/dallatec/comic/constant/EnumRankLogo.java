/*
 * Maps a zero-based list position to a drawable id by a linear search over the three constants.
 */
package com.dallatec.comic.constant;

import com.dallatec.comic.R;

/**
 * 排行榜前三名的名次角标
 */
public enum EnumRankLogo {
    FIRST(0, R.drawable.ic_rank_1),
    SECOND(1, R.drawable.ic_rank_2),
    THIRD(2, R.drawable.ic_rank_3);

    private final int position;
    private final int image;

    EnumRankLogo(int position, int image) {
        this.position = position;
        this.image = image;
    }

    /**
     * @param position 列表中的位置（从 0 开始）
     * @return 角标图片，前三名以外返回 0
     */
    public static int getEnum(int position) {
        for (EnumRankLogo value : values()) {
            if (value.position == position) {
                return value.image;
            }
        }
        // 0 is never a real resource id, so callers can test for it and hide the badge.
        return 0;
    }
}
