/*
 * Static access to one private SharedPreferences file named "config": typed getters with defaults,
 * removal of several keys, and a save method that picks the put call by the value's runtime type.
 * All methods share the single instance loaded when the class is first used.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallatec.comic.base.EzmApp;

public class ConfigService {
    /**
     * Evaluated at class load, so the class must not be touched before EzmApp.getContext() returns
     * a usable context.
     */
    private static SharedPreferences sharedPreferences = EzmApp.getContext().getSharedPreferences(
            "config", Context.MODE_PRIVATE);

    public static boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return getSharedPreference().getBoolean(key, defaultValue);
    }

    public static int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    public static int getIntValue(String key, int defaultValue) {
        return getSharedPreference().getInt(key, defaultValue);
    }

    public static long getLongValue(String key) {
        return getSharedPreference().getLong(key, 0);
    }

    public static SharedPreferences getSharedPreference() {
        return sharedPreferences;
    }

    public static String getStringValue(String key) {
        return getStringValue(key, null);
    }

    public static String getStringValue(String key, String defaultValue) {
        return getSharedPreference().getString(key, defaultValue);
    }

    /**
     * All keys are removed through one editor, so they are written together by the single commit.
     */
    public static void remove(String... keys) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }

    public static void saveValue(String key, Object obj) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Integer, Long, Boolean and Float map to their typed put; e.g. saveValue("n", 5) stores
        // an int, while 5L stores a long that must be read with getLongValue.
        if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else {
            // Any other non-null type, such as Double, fails this cast with ClassCastException.
            editor.putString(key, (String) obj);
        }

        editor.commit();
    }
}
