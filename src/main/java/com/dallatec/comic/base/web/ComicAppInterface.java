package com.dallatec.comic.base.web;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.JavascriptInterface;

import com.dallatec.comic.mvp.model.ShareModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.MsgBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ComicAppInterface {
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

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void isShowGetEnergy() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(51));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpWelfareCenter() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(52));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void addShareMenu() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(50));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpComicDetails(int id) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(60, id));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void login() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(40));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpRankingList() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(71));
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpRecharge() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(72));
            }
        });
    }

    /**
     * @param id 点赞漫画的id
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void refreshPraiseList(int id) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(58, id));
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
                EventBusUtil.sendEvent(new EventBean(59, id));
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
                EventBusUtil.sendEvent(new EventBean(1005));
                LogUtil.loge("text_js", "refreshFavorites");
            }
        });
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void jumpComicComment(int id) {
        context.runOnUiThread(() -> EventBusUtil.sendEvent(76, id));
    }

    /*****************************************开始支付处理**********************************************/
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goPayHandle(String product, String strMoney, String orderName) {
        MsgBean bean = new MsgBean();
        List<String> args = new ArrayList<>();
        args.add(product);
        args.add(strMoney);
        args.add(orderName);
        bean.setArgs(args);
        sendEvent(21, bean);
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goContactUsPage() {
        sendEvent(23, new MsgBean());
    }


    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goDayWelfare() {//跳转每日福利页面
        context.runOnUiThread(() -> EventBusUtil.sendEvent(85));
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goSignIn() {//去签到
        context.runOnUiThread(() -> EventBusUtil.sendEvent(88));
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
        context.runOnUiThread(() -> EventBusUtil.sendEvent(86, new WXLaunchMiniProgramBean(id, path)));
    }

    /**
     * 跳转到翻牌页面
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void goCardGame() {
        context.runOnUiThread(() -> EventBusUtil.sendEvent(87));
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
        WebShareEntity shareEntity = new WebShareEntity(type, title, describe, imgUrl, url);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendEvent(new EventBean(39, shareEntity));
            }
        });
    }
}
