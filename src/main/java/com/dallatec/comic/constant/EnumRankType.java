/*
 * Translates a tab tag into the ranking name used in the request path by a linear search over the
 * constants.
 */
package com.dallatec.comic.constant;

/**
 * 排行榜类型。sort 是 RankingFragment 里各 RadioButton 的 tag，type 是 "v1/comic/%s/top.json" 路径中的榜单名。
 */
public enum EnumRankType {
    HOT("1", "HOT"),
    NEW("2", "NEW"),
    MONTHLY_TICKET("3", "MONTHLY_TICKET"),
    FINISHED("4", "FINISHED");

    private final String sort;
    private final String type;

    EnumRankType(String sort, String type) {
        this.sort = sort;
        this.type = type;
    }

    /**
     * 未知的 sort 按第一个榜单（人气榜）处理
     */
    public static String getEnum(String sort) {
        for (EnumRankType value : values()) {
            // Calling equals on the stored sort handles a null argument: it matches nothing and
            // falls through to HOT.
            if (value.sort.equals(sort)) {
                return value.type;
            }
        }
        return HOT.type;
    }
}
