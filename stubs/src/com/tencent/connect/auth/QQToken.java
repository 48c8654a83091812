// Stand-in for the QQ connect SDK (sign-in service, not rebuilt): the session held by Tencent.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String accessToken;
    public String openId;
    public long expireTime;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
