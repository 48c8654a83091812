/*
 * Shows the splash ad passed in by WelcomeActivity for up to four seconds with a live skip label.
 * The ad's content is a JSON string: its iconUrl becomes the cover image. A tap on the cover opens
 * the home screen and then, by the ad's type, a comic, a reader chapter, a web page or a mini
 * program on top of it. The skip button, the end of the countdown and unparseable content at start
 * all go through goHomePage, which disposes the countdown and finishes.
 */
package com.dallatec.comic.ui.init.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.bean.ParamsBean;
import com.dallatec.comic.ui.init.bean.WelcomeAdBean;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 开屏Activity
 */

public class WelcomeAdActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private Disposable countDownDisposable;
    private WelcomeAdBean welcomeAdBean;
    private WxUtil wxUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_welcome_ad;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The bean arrives as a Serializable extra under "welcomeAd", the key start() writes;
        // without it the screen goes straight home.
        welcomeAdBean = (WelcomeAdBean) getIntent().getSerializableExtra("welcomeAd");
        if (welcomeAdBean != null) {
            String content = welcomeAdBean.getContent();
            // The countdown starts before the content is checked; if parsing fails, goHomePage
            // disposes it at once.
            startCountDown();
            JSONObject jsonObject = JsonUtil.getJSONObject(content);
            if (jsonObject != null) {
                String iconUrl = jsonObject.optString("iconUrl");
                // optString returns "" when iconUrl is absent, so a valid JSON object without it
                // still keeps the screen and countdown running.
                GlideImgUtils.bindNetImage(ivCover, iconUrl);
            }else {
                goHomePage();
            }
        } else {
            goHomePage();
        }
        // wxUtil is created even when goHomePage already ran above, because finish() does not end
        // this method.
        wxUtil = new WxUtil(context);
    }

    /**
     * Returns null for null or empty input; otherwise Gson parses the whole params object and
     * throws on malformed JSON, which the click handler's catch absorbs.
     */
    private ParamsBean jsonToParams(String params) {
        if (!TextUtils.isEmpty(params)) {
            Type paramsType = new TypeToken<ParamsBean>() {
            }.getType();
            ParamsBean paramsBean = new Gson().fromJson(params, paramsType);
            return paramsBean;
        }
        return null;
    }

    /**
     * The cast requires context to be an AppCompatActivity; the fade pair replaces the default
     * transition between the two screens.
     */
    public static void start(Context context, WelcomeAdBean welcomeAdBean) {
        Intent intent = new Intent(context, WelcomeAdActivity.class);
        intent.putExtra("welcomeAd", welcomeAdBean);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick({R.id.iv_cover, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                StatService.onEvent(context, "kaiping", "开屏");
                int type = welcomeAdBean.getType();
                String content = welcomeAdBean.getContent();
                // Home is started before any target screen, so the target is launched after it and
                // sits above it.
                HomeActivity.start(context);
                JSONObject jsonObject = JsonUtil.getJSONObject(content);
                if (jsonObject == null) {
                    return;
                }
                // Type 2 reads the comic id from "id"; optInt gives 0 when the key is missing.
                if (type == 2) {
                    int comicId = jsonObject.optInt("id");
                    ComicDetailsActivity.start(context, comicId, 0, false, false);
                } else if (type == 17) {
                    // A bad params string or a non-numeric comicId throws; the exception is
                    // printed, and the code below still disposes the countdown and finishes.
                    try {
                        String viewType = jsonObject.optString("viewType");
                        String title = jsonObject.optString("title");
                        String params = jsonObject.optString("params");
                        JSONObject paramsJson = new JSONObject(params);
                        String comicId = paramsJson.optString("comicId");
                        // Example: viewType "COMIC_DETAILS_CATALOGS" with params {"comicId":"12"}
                        // calls ComicDetailsActivity.start(context, 12, 1); an unknown viewType
                        // starts nothing beyond home.
                        switch (viewType) {
                            case "COMIC_READ_CHAPTER"://漫画阅读
                                ReaderActivity.start(context, Integer.parseInt(comicId), paramsJson.optInt("chapterId"));
                                break;
                            case "LAST_COMIC_READ_CHAPTER":
                                ReaderActivity.start(context, Integer.parseInt(comicId), paramsJson.optInt("chapterId"));
                                break;
                            case "COMIC_DETAILS_CATALOGS"://漫画详情目录
                                ComicDetailsActivity.start(context, Integer.parseInt(comicId), 1);
                                break;
                            case "COMIC_DETAILS":
                                ComicDetailsActivity.start(context, Integer.parseInt(comicId), 0);
                                break;
                            case "H5":
                                String url = paramsJson.optString("url");
                                BaseWebActivity.start(context, title, url);
                                break;
                            case "MINI"://小程序
                                // The same params string is parsed a second time, by Gson, to get
                                // miniName and url.
                                ParamsBean bean = jsonToParams(params);
                                if (bean != null) {
                                    wxUtil.jumpWXLaunchMiniProgram(bean.getMiniName(), bean.getUrl());
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Other types get only the home screen; every type that reaches here stops the
                // countdown, so it cannot open home a second time, and then finishes.
                if (countDownDisposable != null) {
                    countDownDisposable.dispose();
                }
                finish();
                break;
            case R.id.tv_skip:
                goHomePage();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }


    private void startCountDown() {
        // intervalRange(0, 4, 0, 1, SECONDS) emits 0 at once and then 1, 2 and 3 a second apart,
        // so 3 - aLong shows 3s, 2s, 1s, 0s; after the last tick the flow completes and goHomePage
        // runs.
        countDownDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        tvSkip.setText(String.format("跳过 %ss", 3 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        goHomePage();
                    }
                })
                .subscribe();
    }

    /**
     * Disposing first means a call from the skip button or onCreateActivity stops a later
     * completion from opening home again.
     */
    private void goHomePage() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        if (welcomeAdBean != null) {
            // With a bean, the home screen receives openComicId through startOpenDetails;
            // otherwise it gets a plain start.
            HomeActivity.startOpenDetails(context, welcomeAdBean.getOpenComicId());
        } else {
            HomeActivity.start(context);
        }
        finish();
    }
}
