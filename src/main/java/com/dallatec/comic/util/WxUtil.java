/*
 * Wraps the WeChat open SDK for login, payment, web-page and image sharing, and mini-program
 * launch. Each instance creates its own IWXAPI in the constructor and registers the app id there,
 * and every request goes out through that api. The boolean that sendReq returns is ignored
 * everywhere, so none of these methods reports whether a request was accepted. unRegisterFromWx
 * reverses the constructor's registration.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WxUtil {
    private Context context;
    private IWXAPI api;


    public WxUtil(Context context) {
        this.context = context;
        // The false argument turns off signature checking; registration happens right away, so the
        // api is usable as soon as the constructor returns.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * share maps these to req.scene: Type_WXSceneSession becomes 0 and Type_WXSceneTimeline
     * becomes 1.
     */
    public enum SHARE_TYPE {
        Type_WXSceneSession, Type_WXSceneTimeline,
    }

    /**
     * 分享到微信给应用提供标识的字符串
     *
     * @return 当前时间戳
     */
    private String buildTransaction() {
        // The tag is "image" plus the current millis, e.g. "image1700000000000".
        return "image" + System.currentTimeMillis();

    }

    /**
     * Copies seven fields from the JSON into the PayReq, each looked up by a lowercase key such as
     * "prepayid" or "noncestr". The values are passed through unchanged.
     */
    public PayReq getPayReq(JSONObject data) {
        PayReq req = new PayReq();
        req.appId = JsonUtil.getString(data, "appid");
        req.partnerId = JsonUtil.getString(data, "partnerid");
        req.prepayId = JsonUtil.getString(data, "prepayid");
        req.packageValue = JsonUtil.getString(data, "package");
        req.nonceStr = JsonUtil.getString(data, "noncestr");
        req.timeStamp = JsonUtil.getString(data, "timestamp");
        req.sign = JsonUtil.getString(data, "sign");
        return req;
    }


    /**
     * Checks installation only; no SDK-version check is made here.
     */
    public boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled();
    }

    public void jumpWXLaunchMiniProgram() {
        // Brings the WeChat app forward through its launch intent, then sends a request for a
        // fixed release-build mini-program page.
        jumpWx();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始 id
        req.path = "pages/lottery/lottery"; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * @param id   小程序id
     * @param path 小程序后续路径
     */
    public void jumpWXLaunchMiniProgram(String id, String path) {
        // Same flow as the no-argument form, but the caller supplies the mini-program id and path.
        jumpWx();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始 id
        req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void jumpWx() {
        try {
            // If WeChat is not installed the launch intent is null, and the resulting exception is
            // caught and printed, so the caller still goes on to sendReq.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信登陆
     */
    public void login() {
        // Without WeChat installed, only an error toast is shown and no request is made.
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user-profile scope; state is a fixed string sent with
            // the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            ToastUtil.showError("微信未安装");
        }
    }


    public void sendPayReq(JSONObject json) {
        PayReq req = getPayReq(json);
        // Sends only when the JSON's appid equals the id registered in the constructor, and only
        // after registering again succeeds. Any other appid drops the request silently.
        if (req.appId.equals("YOUR_WECHAT_APP_ID")) {
            boolean isRegistSuc = api.registerApp("YOUR_WECHAT_APP_ID");
            if (isRegistSuc) {
                api.sendReq(req);
            }
        }
    }

    /**
     * 发送到微信Url给应用提供标识
     *
     * @param title       标题 -- 必填
     * @param description 内容 -- 最多可填充120个字，其余截断，选填
     * @param url         链接 -- 必填
     * @param imgUrl      分享图片地址
     */
    public void share(SHARE_TYPE shareType, String title, String description, String url, String imgUrl) {
        // If the image fails to load, the page is still shared with a plain white thumbnail.
        GlideApp.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Runs the same success path with a 140×140 white RGB_565 bitmap and a
                        // null transition, which onResourceReady does not read.
                        Bitmap blank = Bitmap.createBitmap(140, 140, Bitmap.Config.RGB_565);
                        blank.eraseColor(Color.WHITE);
                        onResourceReady(blank, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        // The description is cut to its first 120 characters, so a 150-character
                        // text keeps 120; null passes through unchanged.
                        msg.description = description != null && description.length() > 120 ? description.substring(0, 120) : description;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction();
                        req.message = msg;
                        // The thumbnail is scaled to exactly 140×140, so non-square images are
                        // stretched rather than cropped.
                        msg.thumbData = BitmapUtil.bmpToByteArray(Bitmap.createScaledBitmap(resource, 140, 140, true), true);
                        // Scene 0 sends to a chat and 1 to the timeline; the default branch leaves
                        // scene at the Req's initial value.
                        switch (shareType) {
                            case Type_WXSceneSession:
                                req.scene = 0; //发给微信好友
                                break;
                            case Type_WXSceneTimeline:
                                req.scene = 1;//发给微信朋友圈
                                break;
                            default:
                                break;
                        }
                        api.sendReq(req);
                    }
                });

    }

    /**
     * 分享图片
     */
    public void sharePic(String imgUrl, boolean Type_WXSceneSession) {
        WXImageObject imgObj = new WXImageObject();
        // 设置本地图片路径
        imgObj.setImagePath(imgUrl);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = msg;
        req.scene = Type_WXSceneSession ? 0 : 1;  //is == true 朋友 false 朋友圈
        api.sendReq(req);
    }


    /**
     * 与微信断开
     */
    public void unRegisterFromWx() {
        if (api != null) {
            // Reverses the registerApp call made in the constructor.
            api.unregisterApp();
        }
    }
}
