/*
 * Shows the account screen: a balance line, an optional top-up banner and an optional first-charge
 * reward tip, plus entries that open the wallet, reading card, monthly ticket and purchase
 * screens. Callers open it through start, which passes nothing, or startExtra, which passes
 * balance, banner and tip text as intent extras read once in onCreateActivity. Afterwards, balance
 * events update the text, and a rise above the opening balance triggers a UserDataModel fetch that
 * refreshes the tip. The model is created in onCreateActivity and destroyed in unregisterEventBus.
 */
package com.dallatec.comic.ui.home.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.UserDataModel;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;
import com.dallatec.comic.ui.home.mine.card.ReadCardActivity;
import com.dallatec.comic.ui.home.mine.purchase.MinePurchaseActivity;
import com.dallatec.comic.ui.home.mine.ticket.MyTicketActivity;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.UnifiedRepeatJump;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的账户
 */
public class MineAccountActivity extends BaseActivity {

    /**
     * 余额
     */
    public static final String EXTRA_BALANCE = "BALANCE";
    /**
     * 首充赠送的提示
     */
    public static final String EXTRA_FIRST_CHARGE_REWARD = "FIRST_CHARGE_REWARD";

    /**
     * Private because only startExtra writes the banner; the value is a Serializable
     * TopUpBannerBean read back with getSerializableExtra.
     */
    private static final String EXTRA_TOP_BANNER = "TOP_BANNER";

    @BindView(R.id.ivTopBanner)
    RoundedImageView ivTopBanner;

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvFirstChargeRewardTip)
    TextView tvFirstChargeRewardTip;
    /**
     * Set once from the intent and never reassigned, so handleEvent always compares against the
     * balance the screen opened with.
     */
    private int balance;

    /**
     * Opens the screen without extras, so the balance shows 0 and the tip is hidden.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineAccountActivity.class);
        context.startActivity(intent);
    }

    public static void startExtra(Context context, int balance, TopUpBannerBean topBanner, String title) {
        Intent intent = new Intent(context, MineAccountActivity.class);
        intent.putExtra(EXTRA_TOP_BANNER, topBanner);
        intent.putExtra(EXTRA_FIRST_CHARGE_REWARD, title);
        intent.putExtra(EXTRA_BALANCE, balance);
        context.startActivity(intent);
    }

    private TopUpBannerBean topBanner;
    private UserDataModel userDataModel;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        // 77: 余额变化事件，数据为新余额
        if (event.getCode() == MsgEvent.REFRESH_ACCOUNT_BALANCE) {
            int balance1 = (int) event.getData();
            tvBalance.setText(String.format("余额：%s", balance1 ));
            // Only an increase triggers a refetch: opened with 100, an event of 150 fetches user
            // data, while an event of 80 just shows the new figure.
            if (balance1 > balance){
                userDataModel.getUserData(new NetCallback<MineBean>(false) {
                    @Override
                    public void onSuccess(BaseBean<MineBean> bean) {
                        if (bean.isSuccess()) {
                            MineBean data = bean.getData();
                            if (data != null) {
                                String topUpTitle = data.getTopUpTitle();
                                // An empty or null title hides the tip; a failed response or null
                                // data leaves it as it was.
                                if (!TextUtils.isEmpty(topUpTitle)) {
                                    tvFirstChargeRewardTip.setVisibility(View.VISIBLE);
                                    tvFirstChargeRewardTip.setText(topUpTitle);
                                } else {
                                    tvFirstChargeRewardTip.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // On failure the balance text already set stays and the tip keeps its previous
                    // state.
                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_account;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的账户");
        Intent intent = getIntent();
        topBanner = (TopUpBannerBean) intent.getSerializableExtra(EXTRA_TOP_BANNER);
        // Null when started via start or when startExtra got a null banner; the view is made
        // visible only for a non-null banner.
        if (topBanner != null) {
            ivTopBanner.setVisibility(View.VISIBLE);
            GlideImgUtils.bindNormalCoverH(ivTopBanner, topBanner.getTopUpBannerUrl());
        }
        String title = intent.getStringExtra(EXTRA_FIRST_CHARGE_REWARD);
        if (!TextUtils.isEmpty(title)) {
            tvFirstChargeRewardTip.setVisibility(View.VISIBLE);
            tvFirstChargeRewardTip.setText(title);
        } else {
            tvFirstChargeRewardTip.setVisibility(View.GONE);
        }
        // Defaults to 0 when the extra is missing, as with start.
        balance = getIntent().getIntExtra(EXTRA_BALANCE, 0);
        tvBalance.setText(String.format("余额：%s", balance));
        // handleEvent and unregisterEventBus both use this instance, so it must exist before
        // either runs.
        userDataModel = new UserDataModel();
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // Releases the model together with the event bus registration, after the superclass has
        // unregistered.
        userDataModel.destroy();
    }

    @OnClick({R.id.ivTopBanner, R.id.llComicBi, R.id.llReadCard, R.id.llMonthlyTicket, R.id.llPurchased})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTopBanner:
                UnifiedRepeatJump.topBannerJump(context, topBanner);
                break;
            case R.id.llComicBi:
                NewWalletActivity.start(context);
                break;
            case R.id.llReadCard:
                ReadCardActivity.start(context);
                break;
            case R.id.llMonthlyTicket:
                // Monthly tickets need a logged-in user; otherwise the login dialog opens instead,
                // while the other entries open directly.
                if (UserUtil.isLogin()) {
                    MyTicketActivity.start(this);
                } else {
                    LoginDialogActivity.start(this);
                }
                break;
            case R.id.llPurchased:
                MinePurchaseActivity.start(context);
                break;
        }
    }
}
