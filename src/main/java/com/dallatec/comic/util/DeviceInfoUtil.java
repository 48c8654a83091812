/*
 * Reads device identifiers (IMEI, ANDROID_ID and the Wi-Fi MAC) from system services and returns
 * an empty string wherever a value is missing.
 */
package com.dallatec.comic.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备标识：只返回系统给出的值，取不到（无权限、无此硬件）时返回 ""
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfoUtil {

    public static String getIMEICode() {
        try {
            TelephonyManager tm = (TelephonyManager) ResUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The manager can be null on a device without a telephony service, and getDeviceId can
            // return null.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // 未授予 READ_PHONE_STATE，或 Android 10 起普通应用不能再读取
            return "";
        }
    }

    public static String getAndroidIdCode() {
        // Reading ANDROID_ID through Settings.Secure needs no runtime permission.
        String id = Settings.Secure.getString(ResUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacCode() {
        // Taken from the application context so the Wi-Fi manager does not hold on to an activity
        // context.
        WifiManager wm = (WifiManager) ResUtil.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // Each step is null-checked because there may be no Wi-Fi service or no connection info.
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
