package com.dallatec.comic.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Http请求接口
 */
public interface ApiService {

    /**
     * 请求get
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> get(@Url String url);

    /**
     * 请求get
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, String> param);

    /**
     * 请求post
     *
     * @param url
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, String> paramsMap);

    /**
     * 请求post
     *
     * @param url
     * @param empty
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @Field("empty") String empty);

    /**
     * post上传json
     *
     * @param url
     * @param stringBody
     * @return
     */
    @POST
    Observable<String> postJson(@Url String url, @Body RequestBody stringBody);

    /**
     * 请求get
     *
     * @param url
     * @return
     */
    @GET
    Call<ResponseBody> getWealData(@Url String url);
    /**
     * 上传多个文件
     *
     * @param fileMap
     * @return
     */
    @Multipart
    @POST
    Observable<String> postFile(@Url String url, @PartMap Map<String, RequestBody> fileMap);
}
