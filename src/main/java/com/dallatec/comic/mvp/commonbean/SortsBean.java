/*
 * Serializable category tag holding a name and a background colour string, both kept as received.
 */
package com.dallatec.comic.mvp.commonbean;

import java.io.Serializable;

public class SortsBean implements Serializable {
    private String bgColor;
    private String name;

    public String getBgColor() {
        return bgColor;
    }

    public String getName() {
        return name;
    }
}
