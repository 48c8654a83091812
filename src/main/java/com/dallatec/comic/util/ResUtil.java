/*
 * Static shortcuts that read resources through the application context from EzmApp, so no activity
 * is needed and results follow the app's configuration.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.dallatec.comic.base.EzmApp;

public class ResUtil {

    public static Context getContext() {
        return EzmApp.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    public static int getDimens(@DimenRes int id) {
        // Returns whole pixels by truncation, so a dimension of 10.7px gives 10.
        return getResources().getDimensionPixelOffset(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        // ContextCompat resolves theme attributes on older API levels in the same way as newer
        // ones.
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static String[] getArray(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }


}
