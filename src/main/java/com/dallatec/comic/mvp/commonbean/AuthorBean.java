/*
 * Serializable author record that holds only the author's name.
 */
package com.dallatec.comic.mvp.commonbean;

import java.io.Serializable;

public class AuthorBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
