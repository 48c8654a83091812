/*
 * Supplies temporary OSS credentials by calling the app's API through Retrofit and turning the
 * JSON reply into an OSSFederationToken. The OSS SDK calls getFederationToken when it needs
 * credentials. Each call makes a blocking request against mAuthServerUrl, which setAuthServerUrl
 * can change between fetches.
 */
package com.dallatec.comic.util.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.dallatec.comic.http.ApiService;
import com.dallatec.comic.http.HttpClient;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private String mAuthServerUrl;
    private AuthDecoder mDecoder;
    public OSSAuthCredentialsProvider(String authServerUrl) {
       this.mAuthServerUrl = authServerUrl;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // A fresh ApiService is created from the shared HttpClient on every fetch.
        ApiService apiService = HttpClient.getIns().createApiService();
        LogUtil.loge("getFederationToken",Thread.currentThread().getName());
        Call<ResponseBody> wealData = apiService.getWealData(mAuthServerUrl);
        try {
            // execute() blocks the calling thread. The result is null on a non-2xx status, a
            // missing body, an IOException, a reply JsonUtil yields null for, a code other than 0,
            // or no data object.
            Response<ResponseBody> execute = wealData.execute();
            if (!execute.isSuccessful() || execute.body() == null) {
                return null;
            }
            JSONObject jsonObject = JsonUtil.getJSONObject(execute.body().string());
            if (jsonObject != null) {
                int code = jsonObject.optInt("code");
                JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
                if (code == 0 && data != null) {
                    // optString returns an empty string for any missing key, so a partial data
                    // object still builds a token with empty fields.
                    String accessKeyId = data.optString("accessKeyId");
                    String accessKeySecret = data.optString("accessKeySecret");
                    String securityToken = data.optString("securityToken");
                    String expiration = data.optString("expiration");
                    OSSFederationToken federationToken = new OSSFederationToken(accessKeyId,accessKeySecret,securityToken,expiration);
                    LogUtil.loge("onProgressCallback_accessKeyId",""+accessKeyId);
                    LogUtil.loge("onProgressCallback_expiration",""+expiration);
                    return federationToken;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 修改鉴权服务地址
     * @param url
     */
    public void setAuthServerUrl(String url){
        mAuthServerUrl = url;
    }

    /**
     * 设置解码类
     * @param decoder 解码类
     */
    public void setDecoder(AuthDecoder decoder){

        mDecoder = decoder;
    }

    /**
     * 鉴权数据解码接口
     *
     */
    public interface AuthDecoder{
        public String decode(String pwd);
    }
}
