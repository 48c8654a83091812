/*
 * Receives calls from page JavaScript through the comicApp name that BaseWebActivity registers,
 * and turns each call into an EventBean with its own MsgEvent code. Bridge calls arrive on a
 * WebView thread rather than the main thread, so every method posts through runOnUiThread.
 * Arguments travel as the event data: an int id, a MsgBean of strings, a WXLaunchMiniProgramBean
 * or a WebShareEntity. The praise, share and favorites refresh codes have no case in
 * BaseWebActivity.handleEvent.
 */
package com.dallatec.comic.base.web;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.JavascriptInterface;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.model.ShareModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.MsgBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ComicAppInterface {
    /**
     * The activity whose runOnUiThread moves each post onto the main thread; that is its only use.
     */
    private Activity context;

    public ComicAppInterface(Activity context) {
        this.context = context;
    }

    private void sendEvent(int code, MsgBean msg) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(code, msg));
            }
        });
    }

    /**
     * Shows the welfare-center menu item in place of share through the H5_ADD_JUMP_WELFARE_CENTER
     * case.
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void isShowGetEnergy() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_ADD_JUMP_WELFARE_CENTER));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpWelfareCenter() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_ADD_JUMP_NATIVE_WELFARE));
            }
        });
    }

    /**
     * Makes the share menu item visible; tapping it calls the page's shareDialog.
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void addShareMenu() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_ADD_SHARE_MENU));
            }
        });
    }

    /**
     * The id is boxed to an Integer as event data and opens the comic details tab.
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpComicDetails(int id) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_H5_JUMP_COMIC_DETAILS, id));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void login() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_TO_LOGIN));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpRankingList() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.WEB_JUMP_RANKING_LIST));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpRecharge() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.WEB_JUMP_RECHARGE));
            }
        });
    }

    /**
     * @param id 点赞漫画的id
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void refreshPraiseList(int id) {
        // Only posts the id for listeners of NOTICE_REFRESH_WALL_PRAISE_LIST and logs it.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_REFRESH_WALL_PRAISE_LIST, id));
                LogUtil.loge("text_js", "refreshPraiseList//" + id);
            }
        });
    }

    /**
     * @param id 分享漫画的id
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void refreshShare(int id) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_REFRESH_WALL_SHARE_LIST, id));
                // Besides posting the refresh code, passes the id to ShareModel.share on the main
                // thread.
                new ShareModel().share(id);
                LogUtil.loge("text_js", "refreshShare//" + id);
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void refreshFavorites() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                LogUtil.loge("text_js", "refreshFavorites");
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpComicComment(int id) {
        context.runOnUiThread(() -> EventBusUtil.sendEvent(MsgEvent.WEB_JUMP_COMIC_COMMENT, id));
    }

    /*****************************************开始支付处理**********************************************/
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goPayHandle(String product, String strMoney, String orderName) {
        // Packs the three strings as product, amount and order name, because handleEvent reads
        // them back by index 0, 1 and 2; the amount must be text that Double.parseDouble accepts.
        MsgBean bean = new MsgBean();
        List<String> args = new ArrayList<>();
        args.add(product);
        args.add(strMoney);
        args.add(orderName);
        bean.setArgs(args);
        sendEvent(MsgEvent.H5_GO_PAY_EVENT, bean);
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goContactUsPage() {
        // Sends an empty MsgBean; the handler opens OpinionFeedbackActivity and ignores the data.
        sendEvent(MsgEvent.H5_INTENT_CUSTOMER_SERVICE, new MsgBean());
    }


    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goDayWelfare() {//跳转每日福利页面
        // Login is checked on the native side, so the page may call this whether or not the user
        // is logged in.
        context.runOnUiThread(() -> EventBusUtil.sendEvent(MsgEvent.WEB_JUMP_DAY_WELFARE));
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goSignIn() {//去签到
        context.runOnUiThread(() -> EventBusUtil.sendEvent(MsgEvent.WEB_JUMP_SIGN));
    }

    /**
     * 跳转到微信小程序的页面
     *
     * @param id   小程序原始id
     * @param path 跳转路径
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goWXLaunchMiniProgram(String id, String path) {
        // The id and path are wrapped together so the handler can pass both to
        // WxUtil.jumpWXLaunchMiniProgram.
        context.runOnUiThread(() -> EventBusUtil.sendEvent(MsgEvent.WEB_JUMP_WX_LAUNCH_MINI_PROGRAM, new WXLaunchMiniProgramBean(id, path)));
    }

    /**
     * 跳转到翻牌页面
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goCardGame() {
        context.runOnUiThread(() -> EventBusUtil.sendEvent(MsgEvent.WEB_JUMP_CARD_GAME));
    }

    /**
     * 网页调用原生分享
     *
     * @param type     分享类型，1-分享给qq好友,2-分享到qq空间,3-微信好友,4-微信朋友圈
     * @param title    分享的标题
     * @param describe 分享的内容
     * @param imgUrl   分享显示的图片
     * @param url      链接
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void share(final int type, final String title, final String describe, final String imgUrl, final String url) {
        // Built on the bridge thread from the five arguments, keeping their order with the icon
        // before the URL, then posted for handleEvent to route to QQ or WeChat.
        WebShareEntity shareEntity = new WebShareEntity(type, title, describe, imgUrl, url);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_TO_SHARE, shareEntity));
            }
        });
    }
}
