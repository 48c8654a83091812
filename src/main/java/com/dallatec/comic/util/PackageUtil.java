/*
 * Delegates the version-name lookup to AppUtil.
 */
package com.dallatec.comic.util;

public class PackageUtil {

    public static String getVersionName() {
        return AppUtil.getVersionName();
    }
}
