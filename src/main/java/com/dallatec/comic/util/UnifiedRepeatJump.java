/*
 * Routes a tap on a top banner to a screen chosen by the banner's extra-param viewType string.
 * Each known type either builds its own Intent with the extras that screen reads or calls a start
 * helper. An unknown type, a null banner or null extra params does nothing. The welfare and
 * energy-exchange types return silently for signed-out users, and the card game goes through
 * UserUtil.checkLogin.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.content.Intent;

import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;

/**
 * 可重复利用的跳转
 */
public class UnifiedRepeatJump {
    /**
     * 顶部轮播图点击跳转
     *
     * @param context           activity 对象
     * @param topUpBannerBanner 轮播图实体类
     */
    public static void topBannerJump(Context context, TopUpBannerBean topUpBannerBanner) {
        // Both null checks guard the getExtraParam() use below, so a banner without extra params
        // is ignored rather than throwing.
        if (topUpBannerBanner != null && topUpBannerBanner.getExtraParam() != null) {

            TopUpBannerBean.ExtraParamBean extraParam = topUpBannerBanner.getExtraParam();
            Intent intent;
            String viewType = extraParam.getViewType();
            // The constant goes first in each comparison, so a null viewType matches no branch
            // instead of throwing.
            if ("COMIC_DETAILS_CATALOGS".equals(viewType)) {
                // 漫画详情 目录
                intent = new Intent(context, ComicDetailsActivity.class);
                intent.putExtra("comicId", extraParam.getComicId());
                // comicOrder true marks the catalogue entry. The plain details branch passes
                // tabIndex 0 instead.
                intent.putExtra("comicOrder", true);
                context.startActivity(intent);

            } else if ("H5".equals(viewType)) {
                // 跳转网页地址
                intent = new Intent(context, BaseWebActivity.class);
                String title = extraParam.getTitle();
                String url = extraParam.getUrl();
                intent.putExtra("web_title", title);
                intent.putExtra("web_url", url);
                context.startActivity(intent);

            } else if ("COMIC_DETAILS".equals(viewType)) {
                // 漫画详情
                intent = new Intent(context, ComicDetailsActivity.class);
                intent.putExtra("comicId", extraParam.getComicId());
                intent.putExtra("tabIndex", 0);
                context.startActivity(intent);

            } else if ("COMIC_READ_CHAPTER".equals(viewType)) {//跳转读页：漫画ID、章节ID
                intent = new Intent(context, ReaderActivity.class);
                // The reader receives the comic id under "intent_reader" and the chapter under its
                // own key, so both must be set on the banner.
                intent.putExtra("intent_reader", extraParam.getComicId());
                intent.putExtra("intent_reader_chapterId", extraParam.getChapterId());
                context.startActivity(intent);

            } else if ("WELFARE_CENTER".equals(viewType)) {//福利中心
                // Returns without a jump or a checkLogin call, unlike the card game branch.
                if (!UserUtil.isLogin()) {
                    return;
                }
                intent = new Intent(context, WelfareActivity.class);
                context.startActivity(intent);

            } else if ("JINGXUAN".equals(viewType)) {//精选
                intent = new Intent(context, HomeActivity.class);
                // JINGXUAN and TUIJIAN both reopen HomeActivity and choose the tab through
                // switch_type. Only this branch also passes cityIndex 0.
                intent.putExtra("switch_type", HomeActivity.SWITCH_CITY);
                intent.putExtra("cityIndex", 0);
                context.startActivity(intent);

            } else if ("TUIJIAN".equals(viewType)) {//推荐
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("switch_type", HomeActivity.SWITCH_HOME);
                context.startActivity(intent);

            } else if ("INTEGRAL_MALL".equals(viewType)) {//能量兑换
                if (!UserUtil.isLogin()) {
                    return;
                }
                intent = new Intent(context, BaseWebActivity.class);
                String title = "能量兑换";
                String url = "https://h5.comic-app.example/app/mall/energy";
                intent.putExtra("web_title", title);
                intent.putExtra("web_url", url);
                context.startActivity(intent);

            } else if ("TOP_UP_PAGE".equals(viewType)) {//钱包充值
                NewWalletActivity.start(context);

            } else if ("CARD_LOTTERY_H5".equals(viewType)) { //翻牌游戏
                // checkLogin's boolean decides whether the card game page opens.
                if (UserUtil.checkLogin(context))
                    BaseWebActivity.start(context, "幸运翻牌", "https://h5.comic-app.example/app/cardGame");

            } else if ("MINI".equals(viewType)) {//小程序跳转
                // A new WxUtil is made per tap, which registers the app before launching the mini
                // program named by miniName. The banner's url field is used as the page path.
                WxUtil wxUtil = new WxUtil(context);
                wxUtil.jumpWXLaunchMiniProgram(extraParam.getMiniName(), extraParam.getUrl());

            }
        }
    }
}
