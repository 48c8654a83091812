/*
 * Shows a web page in a WebView created at runtime and lets that page drive native screens. Page
 * scripts call methods on the "comicApp" bridge object (ComicAppInterface). Each call posts an
 * EventBean, and handleEvent turns its code into a share, a screen launch, a payment or a menu
 * change. The activity answers the page by loading javascript: URLs into the same WebView. When a
 * page with the same scheme and host as the start URL finishes loading, and again after a LOGIN
 * event, it pushes a JSON header set into the page's getHeadersHandle function.
 */
package com.dallatec.comic.base.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareActivity;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackActivity;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.MsgBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.rank.RankingListActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.ClipboardUtils;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.PackageUtil;
import com.dallatec.comic.util.QqUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.widget.web.MyWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseWebActivity extends BaseActivity {
    public static final String TAG = "BaseWebActivity";
    /**
     * Bound by BaseWebActivity_ViewBinding; it only holds the WebView, which is added in code
     * rather than declared in the layout.
     */
    @BindView(R.id.webContainer)
    FrameLayout webContainer;
    /**
     * Created in initWebView, so handleEvent, onBackPressed and onDestroy all rely on
     * onCreateActivity having run first.
     */
    private MyWebView webView;

    /**
     * Both menu items stay null until onCreateOptionsMenu runs; handleEvent checks only
     * menuItemShare because both are assigned together there.
     */
    private MenuItem menuItemShare;
    private MenuItem menuWalCenter;

    /**
     * 添加公共的参数
     */
    private String getHeader() {
        // Puts the version name and four stored values under the keys release, ud, Authorization,
        // device and req_type, then serializes them as one JSON object string; if serialization
        // throws, the empty string is returned.
        Map<String, String> header = new HashMap<>();
        header.put("release", PackageUtil.getVersionName());
        header.put("ud", ConfigService.getStringValue("ud"));
        header.put("Authorization", ConfigService.getStringValue("token"));
        header.put("device", ConfigService.getStringValue("device_imea"));
        header.put("req_type", ConfigService.getStringValue("type"));
        JSONObject jsonObject = new JSONObject(header);
        try {
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Two URLs count as the same origin when their scheme and host equal those of the web_url
     * extra; path, query and port are not compared. The same host over http and https gives false,
     * while two paths on one https host give true. A null URL or a missing extra gives false.
     */
    private boolean isSameOrigin(String url) {
        String startUrl = getIntent().getStringExtra("web_url");
        if (url == null || startUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri startUri = Uri.parse(startUrl);
        return TextUtils.equals(uri.getScheme(), startUri.getScheme())
                && TextUtils.equals(uri.getHost(), startUri.getHost());
    }


    private void initWebView() {
        webView = new MyWebView(this);
        webContainer.addView(webView);

        // Layout params exist only after addView, so the resize has to follow it; the view is
        // stretched to fill the container.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(layoutParams);

        webView.loadUrl(getIntent().getStringExtra("web_url"));

        // Remote inspection of page content is turned on only when the app itself is built
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Registers the bridge under the name comicApp, so page scripts call comicApp.share(...),
        // comicApp.login() and the other annotated methods.
        webView.addJavascriptInterface(new ComicAppInterface(this), "comicApp");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上以兼容模式加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The activity title follows the page title unless that title is empty or equals
                // the er_zhou_mu string resource, in which case the current title stays.
                if (!TextUtils.isEmpty(view.getTitle()) && !TextUtils.equals(ResUtil.getString(R.string.er_zhou_mu), view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Headers go only to pages that share the start URL's scheme and host. hideLoading
                // runs for every finished page and ends what showLoading began in
                // onCreateActivity.
                if (isSameOrigin(url)) {
                    view.loadUrl("javascript:getHeadersHandle('" + String.format("%s", getHeader()) + "')");
                }
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http" (which also covers https) or "file" loads in the
                // WebView as usual; every other scheme is handed to the system as an ACTION_VIEW
                // intent.
                if (url.startsWith("http") || url.startsWith("file")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // If no app can handle the intent, the exception is caught and printed. True
                    // is still returned, so the WebView never tries to load the non-web URL
                    // itself.
                    try {
                        BaseWebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
    }

    public static void start(Context context, String title, String url) {
        start(context, title, url, false);
    }

    /**
     * The three extras are read back later: web_title for the toolbar, web_url for loading and the
     * origin check, and is_frame in onDestroy.
     */
    public static void start(Context context, String title, String url, boolean isFrame) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        intent.putExtra("is_frame", isFrame);
        context.startActivity(intent);
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.H5_TO_SHARE:
                if (event.getData() != null && event.getData() instanceof WebShareEntity) {
                    WebShareEntity shareEntity = (WebShareEntity) event.getData();
                    LogUtil.loge(TAG, "网页调用原生分享 = " + shareEntity.toString());
                    // Types 1 and 2 go to QqUtil, with true passed only for type 2. Every other
                    // type goes to WxUtil, where 3 picks the session scene and anything else,
                    // including 4, picks the timeline scene.
                    if (shareEntity.getShareType() == 1 || shareEntity.getShareType() == 2) {
                        new QqUtil(this).share(shareEntity.getShareType() == 2, shareEntity.getShareTitle(),
                                shareEntity.getShareDesc(), shareEntity.getShareUrl(), shareEntity.getShareIcon());
                    } else {
                        new WxUtil(this).share(shareEntity.getShareType() == 3 ? WxUtil.SHARE_TYPE.Type_WXSceneSession : WxUtil.SHARE_TYPE.Type_WXSceneTimeline,
                                shareEntity.getShareTitle(), shareEntity.getShareDesc(), shareEntity.getShareUrl(), shareEntity.getShareIcon());
                    }

                }
                break;

            case MsgEvent.H5_ADD_SHARE_MENU:
                // The share and welfare-center items are shown one at a time. This case shows
                // share and hides welfare center, and H5_ADD_JUMP_WELFARE_CENTER does the reverse.
                // Nothing changes if the menu has not been created yet.
                if (menuItemShare != null) {
                    menuItemShare.setVisible(true);
                    menuWalCenter.setVisible(false);
                }
                break;
            case MsgEvent.LOGIN:
                // After login the page gets a freshly built header JSON, so the Authorization
                // value read at that moment reaches it without a reload, but only when the current
                // page shares the start URL's origin.
                if (isSameOrigin(webView.getUrl())) {
                    String header = String.format("%s", getHeader());
                    webView.loadUrl("javascript:getHeadersHandle('" + header + "')");
                }
                break;

            case MsgEvent.H5_TO_LOGIN:
                LoginDialogActivity.start(this);
                break;

            case MsgEvent.WEB_JUMP_RANKING_LIST://跳转到排行榜
                RankingListActivity.start(this);
                break;

            case MsgEvent.WEB_JUMP_RECHARGE://跳转充值页面
                NewWalletActivity.start(BaseWebActivity.this, true);
                break;

            case MsgEvent.NOTICE_H5_JUMP_COMIC_DETAILS://根据漫画id跳转漫画详情
                // The data is the Integer boxed from the int id that jumpComicDetails received
                // from the page.
                ComicDetailsActivity.start(this, (Integer) event.getData(), ComicDetailsActivity.TAB_DETAIL);
                break;

            case MsgEvent.WEB_JUMP_COMIC_COMMENT://根据漫画id跳转漫画详情
                ComicDetailsActivity.start(context, (Integer) event.getData(), ComicDetailsActivity.TAB_DETAIL, false, true);
                break;

            case MsgEvent.WEB_JUMP_DAY_WELFARE://跳转每日福利
                // Day welfare, card game and sign-in all require a logged-in user; when logged
                // out, each opens LoginDialogActivity instead.
                if (UserUtil.isLogin()) {
                    DayWelfareActivity.start(context);
                } else {
                    LoginDialogActivity.start(this);
                }
                break;
            case MsgEvent.H5_ADD_JUMP_WELFARE_CENTER:
                if (menuItemShare != null) {
                    menuItemShare.setVisible(false);
                    menuWalCenter.setVisible(true);
                }
                break;
            case MsgEvent.H5_ADD_JUMP_NATIVE_WELFARE:
                Intent intent = new Intent(context, WelfareActivity.class);
                context.startActivity(intent);
                break;
            case MsgEvent.WEB_JUMP_WX_LAUNCH_MINI_PROGRAM:
                WxUtil wxUtil = new WxUtil(context);
                // The data is the WXLaunchMiniProgramBean that goWXLaunchMiniProgram built from
                // the page's id and path.
                WXLaunchMiniProgramBean bean = (WXLaunchMiniProgramBean) event.getData();
                wxUtil.jumpWXLaunchMiniProgram(bean.getId(), bean.getPath());
                break;
            case MsgEvent.H5_GO_PAY_EVENT:
                MsgBean productBean = (MsgBean) event.getData();
                if (productBean != null) {
                    List<String> args = productBean.getArgs();
                    // The args come from goPayHandle in the order product, amount, order name, and
                    // fewer than three entries skips payment. The amount string is parsed as a
                    // double, so "6.00" becomes 6.0.
                    if (args != null && args.size() > 2) {
                        String product = args.get(0);
                        String strMoney = args.get(1);
                        String orderName = args.get(2);
                        ProductsBean productsBean = new ProductsBean();
                        productsBean.setMoney(Double.parseDouble(strMoney));
                        productsBean.setOrderName(orderName);
                        productsBean.setProduct(product);
                        PayActivity.start(this, productsBean, true, false);
                    }
                }
                break;
            case MsgEvent.H5_PAY_FINISH:
                // Reports the payment result back to the page by calling its paySuccess or payFail
                // function.
                webView.loadUrl("javascript:paySuccess()");
                break;
            case MsgEvent.H5_PAY_FINISH_FAIL:
                webView.loadUrl("javascript:payFail()");
                break;
            case MsgEvent.H5_INTENT_CUSTOMER_SERVICE:
                OpinionFeedbackActivity.start(this, false);
                break;
            case MsgEvent.WEB_JUMP_CARD_GAME://跳转幸运翻牌
                if (UserUtil.isLogin()) {
                    // Opens another instance of this activity for the card game page, without the
                    // frame flag.
                    start(context, "幸运翻牌", "https://h5.comicapp.example/app/cardGame");
                } else {
                    LoginDialogActivity.start(this);
                }

                break;

            case MsgEvent.WEB_JUMP_SIGN://跳转签到
                if (UserUtil.isLogin()) {
                    // Goes back to HomeActivity on the mine tab with the sign-in dialog flag set.
                    Intent intent1 = new Intent(context, HomeActivity.class);
                    intent1.putExtra("switch_type", HomeActivity.SWITCH_MINE);
                    intent1.putExtra("showSignInDialog", true);
                    startActivity(intent1);
                } else {
                    LoginDialogActivity.start(this);
                }
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts in to event-bus events; the bridge's events reach handleEvent only through that
        // bus.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and closes the activity only when there
        // is no earlier page; the toolbar's navigation icon calls this too.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // initWebView must run before anything dereferences webView. The loading state started
        // here is ended by hideLoading in onPageFinished.
        initWebView();
        initToolbar(getIntent().getStringExtra("web_title")).setNavigationOnClickListener(view -> onBackPressed());
        showLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        menuItemShare = menu.findItem(R.id.share);
        menuWalCenter = menu.findItem(R.id.welfare_center);
        // Both items start hidden and appear only when the page calls addShareMenu or
        // isShowGetEnergy.
        menuItemShare.setVisible(false);
        menuWalCenter.setVisible(false);
        // The welfare-center item uses a custom action view, whose clicks do not reach
        // onOptionsItemSelected on their own, so this listener forwards them.
        menuWalCenter.getActionView().setOnClickListener(v -> {
            onOptionsItemSelected(menuWalCenter);
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // When the activity was opened with is_frame true, a sticky SHOP_BACK_REFRESH_FRAME_LIST
        // event is posted, so a subscriber that registers later still receives it.
        if (getIntent().getBooleanExtra("is_frame", false)) {
            EventBusUtil.sendStickyEvent(new EventBean(MsgEvent.SHOP_BACK_REFRESH_FRAME_LIST));
        }
        // The WebView is detached from its container before destroy() is called on it.
        webContainer.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        // Reads the current clipboard text and, when there is any, passes it to clearClipStr.
        CharSequence coderStr = ClipboardUtils.getText(this);
        if (coderStr != null) {
            ClipboardUtils.clearClipStr(this, coderStr.toString());
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share asks the page to run its shareDialog function. Welfare center opens
        // WelfareActivity directly, as the H5_ADD_JUMP_NATIVE_WELFARE case does.
        if (item.getItemId() == R.id.share) {
            webView.loadUrl("javascript:shareDialog()");
        } else if (item.getItemId() == R.id.welfare_center) {
            Intent intent = new Intent(context, WelfareActivity.class);
            context.startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
