/*
 * Wraps the Tencent QQ SDK for QQ login, link sharing to QQ or Qzone, and local-image sharing to
 * QQ, all launched from the activity passed to the constructor. A login runs in two stages: the
 * SDK returns a token, which is stored on the shared Tencent instance, and then a user-info
 * request confirms it before the caller's QQLoginListener hears success. The caller must forward
 * its onActivityResult to onActivityResultData so the SDK can deliver results to the listener that
 * the latest login created. Share results all go to ShareUiListener.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallatec.comic.R;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONObject;

public class QqUtil {

    private Tencent tencent;
    private Activity activity;
    private MyQQUiListener myQQUiListener;

    public QqUtil(Activity activity) {
        this.activity = activity;
        // The instance is built with the application context from ResUtil, not with the activity.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", ResUtil.getContext());
    }


    /**
     * With no valid session this starts a login. With a valid session it only logs out and calls
     * no listener method, so a second call after a successful login signs the user out.
     */
    public void login(QQLoginListener qqLoginListener) {
        if (!tencent.isSessionValid()) {
            // Building the listener calls loginProgress at once, before the SDK screen opens.
            myQQUiListener = new MyQQUiListener(qqLoginListener);
            tencent.login(activity, "all", myQQUiListener);
        } else {
            tencent.logout(activity);
        }
    }


    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // Passes results to the listener from the most recent login; before any login that field
        // is still null.
        Tencent.onActivityResultData(requestCode, resultCode, data, myQQUiListener);
    }


    public void share(boolean isShareQzone, String title, String tContent, String shareUrl, String imgUrl) {
        if (isShareQzone) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            // Cuts the summary to its first 120 UTF-16 chars, so a 150-char text keeps characters
            // 0 to 119. The same rule applies on the QQ branch.
            if (tContent != null && tContent.length() > 120) {
                tContent = tContent.substring(0, 120);
            }
            params.putString("title", title);
            params.putString("summary", tContent);
            params.putString("targetUrl", shareUrl);
            // Qzone takes image URLs as a list; an empty or null imgUrl sends an empty list
            // instead of leaving the key out.
            ArrayList<String> imageUrl = new ArrayList<>();
            if (!TextUtils.isEmpty(imgUrl)) {
                imageUrl.add(imgUrl);
            }
            params.putStringArrayList("imageUrl", imageUrl);
            params.putString("appName", ResUtil.getString(R.string.app_name));
            tencent.shareToQzone(activity, params, new ShareUiListener());
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            //分享的标题。注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的
            params.putString("title", title);
            if (tContent != null && tContent.length() > 120) {
                tContent = tContent.substring(0, 120);
            }
            //分享的消息摘要，最长120个字
            params.putString("summary", tContent);
            //这条分享消息被好友点击后的跳转URL。
            params.putString("targetUrl", shareUrl);
            //分享图片的URL或者本地路径
            params.putString("imageUrl", imgUrl);

            params.putInt("cflag", 2);
            //手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
            params.putString("appName", ResUtil.getString(R.string.app_name));
            tencent.shareToQQ(activity, params, new ShareUiListener());
        }
    }


    public void sharePic(String tImageLocalUrl, boolean isOnly) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", tImageLocalUrl);
        //手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
        params.putString("appName", "LPS CRM");
        // isOnly picks cflag 1; otherwise it is 2, the same value the link share uses.
        params.putInt("cflag", isOnly ? 1 : 2);
        tencent.shareToQQ(activity, params, new ShareUiListener());
    }


    /**
     * Bridges SDK login callbacks to a QQLoginListener; each login creates a new one.
     */
    private class MyQQUiListener implements IUiListener {

        private QQLoginListener qqLoginListener;

        MyQQUiListener(QQLoginListener qqLoginListener) {
            this.qqLoginListener = qqLoginListener;
            qqLoginListener.loginProgress();
        }

        @Override
        public void onComplete(Object o) {
            // The SDK result is parsed as JSON from its string form.
            JSONObject jb = JsonUtil.getJSONObject(o.toString());
            String accessToken = JsonUtil.getString(jb, "access_token");
            String expiresIn = JsonUtil.getString(jb, "expires_in");
            String openid = JsonUtil.getString(jb, "openid");
            //验证Token状态
            if (StringUtil.strNotNull(accessToken) && StringUtil.strNotNull(expiresIn)) {
                // Token and expiry are stored only when both are present, and the openid only when
                // present; the user-info request below is made either way.
                tencent.setAccessToken(accessToken, expiresIn);//为当前access_token及有效期初始化
            }
            if (StringUtil.strNotNull(openid)) {
                tencent.setOpenId(openid);      //设置openid
            }
            UserInfo userInfo = new UserInfo(activity, tencent.getQQToken());
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object object) {

                    JSONObject jb = JsonUtil.getJSONObject(object.toString());
                    int ret = JsonUtil.getInt(jb, "ret");
                    // Only a ret of 0 counts as success, and the caller gets the access token from
                    // the first stage.
                    if (ret == 0) {
                        qqLoginListener.loginSuccess(accessToken);
                    } else {
                        String errorMsg = JsonUtil.getString(jb, "msg");
                        qqLoginListener.loginError("信息获取失败：" + errorMsg);
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    qqLoginListener.loginError("登录失败，获取用户信息出错：" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }

            });
        }

        @Override
        public void onError(UiError uiError) {
            qqLoginListener.loginError("登录失败" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            // A cancelled login is reported through loginError, not a separate callback.
            qqLoginListener.loginError("取消登录");
        }
    }


    public interface QQLoginListener {
        void loginError(String str);

        void loginProgress();

        void loginSuccess(String accessToken);
    }

}
