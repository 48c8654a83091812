/*
 * Lists the places a jump to comic details can come from, each with a numeric code, a name and a
 * display label, and maps a code back to its constant.
 */
package com.dallatec.comic.ui.details;

public enum JumpSourceEnum {
    NONE(0,"NONE","无"),
    OPEN_SCREEN(1,"OPEN_SCREEN","开屏"),
    HOME(2,"HOME","首页"),
    BANNER(3,"BANNER","banner"),
    PUSH(4,"PUSH","推送"),
    COLLECTION(5,"COLLECTION","收藏"),
    SEARCH(6,"SEARCH","搜索"),
    RECENT_READING(7,"RECENT_READING","最近阅读"),
    POSTERS(8,"POSTERS","海报"),
    ASSISTANCE(9,"ASSISTANCE","助力");

    private int type;
    private String entryType;
    private String string;

    JumpSourceEnum(int type, String entryType, String string){
        this.type = type;
        this.entryType = entryType;
        this.string = string;
    }

    /**
     * Scans the constants in declaration order for a matching code. For example, 7 gives
     * RECENT_READING, while an unknown code such as 42 gives NONE rather than null.
     */
    public static JumpSourceEnum findEntryType(int type){
        JumpSourceEnum[] values = JumpSourceEnum.values();
        for (JumpSourceEnum value : values) {
            if(type == value.type){
                return value;
            }
        }
        return JumpSourceEnum.NONE;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getString() {
        return string;
    }

    public int getType() {
        return type;
    }
}
