/*
 * Adds device, app and session headers to every outgoing OkHttp request, then copies session
 * values sent back by the server into ConfigService. The values stored under token, type and ud go
 * out on each request. They are replaced whenever a response carries the matching Authorization,
 * req_type or ud header, so the server can rotate them without any other code taking part. Each
 * optional header is added only when its stored or system value is non-empty.
 */
package com.dallatec.comic.http;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.PackageUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 */
public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any header of the same name that the caller already set, so these
        // values override per-call headers.
        Request.Builder builder = chain.request().newBuilder();
        // Asks for the connection to be closed after each exchange instead of being kept alive for
        // reuse.
        builder.header("Connection", "close");
        builder.header("site", "3");

        if (!TextUtils.isEmpty(ConfigService.getStringValue("app_activation_code"))) {
            builder.header("channel_code", ConfigService.getStringValue("app_activation_code"));
        }

        if (!TextUtils.isEmpty(ConfigService.getStringValue("device_imea"))) {
            builder.header("device", ConfigService.getStringValue("device_imea"));
        }

        LogUtil.loge("device", ConfigService.getStringValue("device_imea"));

        if (!TextUtils.isEmpty(ConfigService.getStringValue("token"))) {
            builder.header("Authorization", ConfigService.getStringValue("token"));
        }


        if (!TextUtils.isEmpty(ConfigService.getStringValue("device_mac"))) {
            builder.header("mac", ConfigService.getStringValue("device_mac"));
        }

        if (!TextUtils.isEmpty(ConfigService.getStringValue("device_android_id"))) {
            builder.header("android_id", ConfigService.getStringValue("device_android_id"));
        }

        if (!TextUtils.isEmpty(ConfigService.getStringValue("device_imei"))) {
            builder.header("imei", ConfigService.getStringValue("device_imei"));
        }

        if (!TextUtils.isEmpty(PackageUtil.getVersionName()))
            builder.header("release", PackageUtil.getVersionName());

        if (!TextUtils.isEmpty(android.os.Build.VERSION.RELEASE))
            builder.header("device_model_system_v", android.os.Build.VERSION.RELEASE);

        if (!TextUtils.isEmpty(android.os.Build.MODEL))
            builder.header("device_model", android.os.Build.MODEL);

        if (!TextUtils.isEmpty(ConfigService.getStringValue("type"))) {
            builder.header("req_type", ConfigService.getStringValue("type"));
        }

        if (!TextUtils.isEmpty(ConfigService.getStringValue("ud"))) {
            builder.header("ud", ConfigService.getStringValue("ud"));
        }

        // Values saved below only take effect on the next request, because this response was
        // obtained with the old ones.
        Response response = chain.proceed(builder.build());

        if (!response.headers("Authorization").isEmpty()) {
            // header(name, "") returns the last value of that header, so if the response repeats
            // it, only the last copy is stored.
            ConfigService.saveValue("token", response.header("Authorization", ""));
        }

        if (!response.headers("req_type").isEmpty()) {
            ConfigService.saveValue("type", response.header("req_type", ""));
        }

        // ud
        if (!response.headers("ud").isEmpty()) {
            ConfigService.saveValue("ud", response.header("ud", ""));
        }

        return response;
    }
}
