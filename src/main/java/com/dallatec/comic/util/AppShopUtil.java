package com.dallatec.comic.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.EzmApp;

import java.util.ArrayList;
import java.util.List;

public class AppShopUtil {

    /**
     * 获取设备已安装的应用包名
     */
    public static ArrayList<String> getInstalledPkgs(Context context) {
        ArrayList<String> installedPkgs = new ArrayList<>();

        if (context == null) {
            return installedPkgs;
        }

        // Only apps with a MAIN/LAUNCHER activity are found; packages with no launcher entry are
        // absent from the result.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);

        if (activityList == null || activityList.size() == 0) {
            return installedPkgs;
        }

        // A package with two launcher activities is added twice, since entries are not
        // de-duplicated.
        for (int i = 0, size = activityList.size(); i < size; i++) {
            // Starts empty so an entry whose activityInfo access throws is skipped by the isEmpty
            // check below.
            String pkg = "";
            try {
                pkg = activityList.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(pkg)) {
                installedPkgs.add(pkg);
            }
        }

        return installedPkgs;
    }

    /**
     * 跳转到应用商店
     */
    public static void goAppShop(Context context) {
        // Targets the calling app's own package, read from the context.
        String url = "market://details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("亲还没有安装应用商店哦");
        }
    }

    /**
     * 拉起该应用对应应用商店的详情页
     */
    public static void launchAppDetail(String marketPackage) {
        try {
            // The package id is fixed here, unlike goAppShop, which reads it from the context.
            Uri uri = Uri.parse("market://details?id=com.dallatec.comic");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricts the intent to the given store app, so the details page opens only in that
            // store.
            intent.setPackage(marketPackage);
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            EzmApp.getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(ResUtil.getString(R.string.intent_fail));
            e.printStackTrace();
        }
    }
}
