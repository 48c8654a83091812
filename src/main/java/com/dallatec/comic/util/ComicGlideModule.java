/*
 * Configures Glide for the app: it turns off manifest module scanning and sends every GlideUrl
 * download through one OkHttp client that carries ProgressInterceptor. Listeners registered with
 * that interceptor therefore receive progress for image loads.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.dallatec.comic.util.glide.progress.ProgressInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 应用的 Glide 模块。Glide 的注解处理器据此在本包生成 GlideApp / GlideRequests / GlideRequest。
 * 网络图片改由带 ProgressInterceptor 的 OkHttp 下载，阅读页才能收到加载进度。
 */
@GlideModule
public class ComicGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Built once at registration, so all network image loads share this client and its
        // interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor())
                .build();
        // replace drops the default GlideUrl-to-InputStream loaders, so no URL load bypasses the
        // interceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * 不再解析 AndroidManifest 里旧式的 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
