/*
 * Hosts a centered, dimmed payment screen that sells one product through WeChat, Alipay or QQ
 * wallet. A tap on a payment row asks the presenter for an order, and sendOrderInfoSuccess keeps
 * its trade number in topUpId before handing the order body to the matching pay helper. Alipay
 * reports back through onZFBBackSuccess, while WeChat and QQ report back as event-bus events in
 * handleEvent. Each path then asks the presenter to confirm the order with sendSheet, and
 * sendSheetSuccess or sendSheetFail closes the screen or broadcasts the outcome. Intent extras
 * read in initLogic decide the text shown and whether H5 events are sent.
 */
package com.dallatec.comic.ui.home.mine.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IPayContract;
import com.dallatec.comic.mvp.presenter.PayPresenter;
import com.dallatec.comic.qqapi.QQPayManager;
import com.dallatec.comic.ui.home.mine.bean.OrderInfoBean;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.DecimalUtil;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.util.pay.AliPayManager;

import org.json.JSONObject;

public class PayActivity extends BaseMvpActivity<IPayContract.IPayPresenter> implements IPayContract.IPayView, AliPayManager.ZFBBack {

    /**
     * Payment type codes passed to the presenter and handed back in its callbacks; every switch in
     * this class matches on them.
     */
    public static final String WX_TYPE = "WE_CHAT_PAY";
    public static final String QQ_TYPE = "Q_PAY";

    public static final String ZFB_TYPE = "ALI_PAY";
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.loading_bar)
    LinearLayout loadingBar;
    /**
     * Product read from the intent; initLogic closes the screen when it is missing, so the click
     * handlers read it without a null check.
     */
    ProductsBean product;

    /**
     * Trade number of the latest order. sendOrderInfoSuccess sets it, sendOrderInfoFild clears it
     * to an empty string, and every sendSheet confirmation sends it back. It stays null until an
     * order succeeds.
     */
    private String topUpId;
    private int chapterId;


    private long onReceiveEventTime;

    AliPayManager aliPayManager;
    WxUtil wxUtil;
    QQPayManager qqPayManager;

    /**
     * isH5 swaps the coin text for the order name and turns on the H5 finish events; fromRead goes
     * into order requests and is copied onto the recharge result.
     */
    private boolean isH5;
    private boolean fromRead;

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        // WeChat and QQ results arrive here as events, so their confirmation relies on the trade
        // number stored when the order was placed; RECHARGE_FINISH only closes the page.
        switch (event.getCode()) {
            case MsgEvent.WEI_XIN_BACK_SUCCESS:
                LogUtil.loge("WEI_XIN_BACK_SUCCESS", "成功");
                presenter.sendSheet(topUpId, WX_TYPE);
                break;
            case MsgEvent.RECHARGE_FINISH:
                Log.e("onReceiveEvent", "收到支付成功 关闭当前页面");
                finish();
                break;
            case MsgEvent.QQ_BACK_SUCCESS:
                // QQ pay returned successfully
                presenter.sendSheet(topUpId, QQ_TYPE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_pay;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a plain fade, matching the fade used when start
        // opens the screen.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public IPayContract.IPayPresenter getPresenter() {
        return new PayPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window's own layout params are changed after attachment so the activity sits
        // centered over the previous screen with the background dimmed to half, like a dialog.
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) decorView.getLayoutParams();
        p.gravity = Gravity.CENTER;
        p.dimAmount = 0.5f;
        getWindowManager().updateViewLayout(decorView, p);
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initLogic();
    }

    private void initLogic() {
        // The loading bar stays hidden until the presenter calls showLoad.
        loadingBar.setVisibility(View.INVISIBLE);
        product = (ProductsBean) getIntent().getSerializableExtra("products_bean");
        isH5 = getIntent().getBooleanExtra("is_h5", false);
        chapterId = getIntent().getIntExtra("chapter_id", 0);
        fromRead = getIntent().getBooleanExtra("is_from_read", false);
        // Without a product there is nothing to price or order, so the screen closes before any
        // pay helper is created.
        if (null == product) {
            finish();
            return;
        }
        // H5 orders show their own name; other orders show the coin amount through the
        // coin_notice_pop format string.
        tvCoin.setText(isH5 ? product.getOrderName() : String.format(ResUtil.getString(R.string.coin_notice_pop), product.getBi()));
        tvMoney.setText(String.format("￥%s", DecimalUtil.getMoneyStr(product.getMoney())));
        // The Alipay helper gets this activity as its listener so that onZFBBackSuccess receives
        // its result.
        aliPayManager = new AliPayManager(this);
        aliPayManager.setZfbBackLinstener(this);
        wxUtil = new WxUtil(this);
        qqPayManager = new QQPayManager(this);
    }


    /**
     * The shorter overloads fill in defaults: isH5 false and chapterId 0.
     */
    public static void start(Context context, ProductsBean product, int chapterId, boolean fromRead) {
        start(context, product, false,chapterId, fromRead);
    }

    public static void start(Context context, ProductsBean product, boolean fromRead) {
        start(context, product, false, 0,fromRead);
    }

    /**
     * The extra keys here must match those read in initLogic. The context must be an Activity,
     * because it is cast to apply the fade-in transition.
     */
    public static void start(Context context, ProductsBean product, boolean isH5, int chapterId, boolean fromRead) {
        Intent starter = new Intent(context, PayActivity.class);
        starter.putExtra("products_bean", product);
        starter.putExtra("is_h5", isH5);
        starter.putExtra("chapter_id", chapterId);
        starter.putExtra("is_from_read", fromRead);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void start(Context context, ProductsBean product, boolean isH5, boolean fromRead) {
        start(context, product, isH5, 0, fromRead);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onZFBBackSuccess() {
        Log.e("test", "发出支付成功通知");
        // Alipay reports success by callback rather than by event; the stored trade number is then
        // confirmed the same way as for the other types.
        presenter.sendSheet(topUpId, ZFB_TYPE);
    }

    @Override
    public void onZFBFail() {

    }

    @Override
    public void showLoad() {
        loadingBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoad() {
        loadingBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void sendOrderInfoSuccess(String payType, OrderInfoBean info) {
        if (info == null) {
            return;
        }
        // The trade number is kept before dispatch so that the later success callback or event can
        // confirm this order.
        topUpId = info.getOutTradeNo();
        // WeChat and QQ need the body parsed as JSON and are skipped when parsing yields null.
        // Alipay takes the raw body string.
        JSONObject body = JsonUtil.getJSONObject(info.getBody());
        switch (payType) {
            case WX_TYPE:
                if (body != null) {
                    wxUtil.sendPayReq(body);
                }
                break;
            case ZFB_TYPE:
                aliPayManager.pay(info.getBody());
                break;
            case QQ_TYPE:
                if (body != null) {
                    qqPayManager.goToQQPay(body);
                }
                break;
        }

    }

    @Override
    public void sendOrderInfoFild() {
        topUpId = "";
    }

    @Override
    public void sendSheetFail() {
        if (isH5) EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_PAY_FINISH_FAIL));
    }

    @Override
    public void sendSheetSuccess(RechargeBackBean rechargeBackBean, String payType) {
        // Only a successful confirmation closes the screen and posts READ_RECHARGE_SUCCESS with
        // the result marked with fromRead. WeChat first drops its registration and then falls
        // through to these shared steps.
        if (rechargeBackBean.isSuccess()) {
            switch (payType) {
                case WX_TYPE:
                    wxUtil.unRegisterFromWx();
                case ZFB_TYPE:
                case QQ_TYPE:
                    rechargeBackBean.setFromRead(fromRead);
                    finish();
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.READ_RECHARGE_SUCCESS, rechargeBackBean));
                    break;
            }
        }
        // H5 callers get 22 only for a successful confirmation, and 25 as for a failed request
        // otherwise.
        if (isH5) EventBusUtil.sendEvent(new EventBean(rechargeBackBean.isSuccess() ? MsgEvent.H5_PAY_FINISH : MsgEvent.H5_PAY_FINISH_FAIL));
    }

    @OnClick({R.id.iv_back, R.id.rl_wx, R.id.rl_ali, R.id.rl_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wx:
                if (!wxUtil.isWXAppInstalledAndSupported()) {
                    ToastUtil.show(ResUtil.getString(R.string.wx_not_install));
                    finish();
                } else {
                    presenter.sendOrderInfo(chapterId,isH5, fromRead, WX_TYPE, product.getProduct()); //订单请求
                }
                break;
            case R.id.rl_ali:
                presenter.sendOrderInfo(chapterId,isH5, fromRead, ZFB_TYPE, product.getProduct());
                break;
            case R.id.rl_qq:
                if (!qqPayManager.isMqqInstalled()) {
                    ToastUtil.show("QQ客户端未安装");
                    finish();
                } else if (!qqPayManager.isMqqSupportPay()) {
                    ToastUtil.show("QQ版本不支持");
                    finish();
                } else {
                    presenter.sendOrderInfo(chapterId,isH5, fromRead, QQ_TYPE, product.getProduct());
                }
                break;
        }
    }
}
