/*
 * The two list modes, each carrying the type string sent in requests and compared in the fragment
 * and presenter.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

public enum EnumDayWelfare {

    TODAT("DAY_GIFT"),
    ACTIVITY("ACTIVITY");

    private String type;

    EnumDayWelfare(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
