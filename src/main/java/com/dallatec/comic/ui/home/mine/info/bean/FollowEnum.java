/*
 * Maps friendship status strings to four follow states, each paired with a display label;
 * getFollowEnum turns a raw status string into its constant.
 */
package com.dallatec.comic.ui.home.mine.info.bean;

public enum FollowEnum {

    BLACK("BLACK","拉黑"),
    ALREADY_FOLLOW("NORMAL","已关注"),
    MUTUAL_FOLLOW("EACH_OTHER","互相关注"),
    ADD_FOLLOW("CANCEL","+ 关注")
    ;

    private String type;

    private String label;

    FollowEnum(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public String getType() {
        return type;
    }

    /**
     * The match on type is exact, so null, unknown values and CANCEL all yield ADD_FOLLOW.
     */
    public static FollowEnum getFollowEnum(String typeName) {
        for (FollowEnum followEnum : FollowEnum.values()) {
            if (followEnum.type.equals(typeName)) {
                return followEnum;
            }
        }
        return ADD_FOLLOW;
    }

}
