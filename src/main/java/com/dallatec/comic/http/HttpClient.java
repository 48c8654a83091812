/*
 * Keeps one shared OkHttpClient, with NetInterceptor added, behind a lazily created singleton.
 * createApiService builds Retrofit ApiService instances on top of that client, using scalar
 * conversion and RxJava2 call adapters. Each call builds a new Retrofit and reads the base URL
 * from the system property at that moment.
 */
package com.dallatec.comic.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Http客户端（单例）
 */
public class HttpClient {

    /**
     * 接口地址：系统属性 comic.api.url，默认线上地址
     */
    public static final String BASE_URL_PROPERTY = "comic.api.url";

    private static HttpClient ins;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new NetInterceptor())
            .build();

    /**
     * Synchronized, so two threads calling this first at the same time still share one instance.
     */
    public static synchronized HttpClient getIns() {
        if (ins == null) {
            ins = new HttpClient();
        }
        return ins;
    }

    /**
     * 每次读取接口地址，改了系统属性之后的请求就发往新地址
     */
    public ApiService createApiService() {
        // Without the property set, the built-in default address is used; Retrofit rejects a base
        // URL that does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.comicapp.example/"))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
