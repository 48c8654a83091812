/*
 * Wallet screen that shows the coin balance, an optional top banner and a three-column grid of
 * recharge products, and starts payment for the selected product. onCreateActivity sets up the
 * grid and asks the presenter for data. getDataSuccess stores the returned bean, and setData
 * pushes it into the views and broadcasts the balance on the event bus. Tapping a product makes it
 * the only selected one, and the confirm button passes the selected product to the payment screen.
 * A recharge-success event reloads the wallet and may show a reward dialog, which a later dismiss
 * event closes.
 */
package com.dallatec.comic.ui.home.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.NewWalletContract;
import com.dallatec.comic.mvp.presenter.NewWalletPresenter;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.home.mine.buy.RechargeNoticeDialog;
import com.dallatec.comic.ui.home.mine.transaction_detail.TransactionDetailActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.ActivityUtil;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewWalletActivity extends BaseMvpActivity<NewWalletContract.Presenter> implements BaseQuickAdapter.OnItemClickListener, NewWalletContract.View {

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvSelectRechargeAmount)
    TextView tvSelectRechargeAmount;
    @BindView(R.id.rvAmount)
    RecyclerView rvAmount;
    @BindView(R.id.tvConfirmRecharge)
    TextView tvConfirmRecharge;
    @BindView(R.id.ivTopBanner)
    RoundedImageView ivTopBanner;

    private NewWalletAdapter adapter;
    /**
     * Last wallet data from the presenter; null until the first successful load.
     */
    private NewWalletBean data;
    /**
     * Kept as a field so a later dismiss event can close the dialog shown after a recharge.
     */
    private RechargeNoticeDialog dialog;

    private void initRecyclerView() {
        rvAmount.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new NewWalletAdapter(null);
        rvAmount.setAdapter(adapter);
        ((SimpleItemAnimator) rvAmount.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(this);
    }

    private void setData() {
        if (data == null) {
            // Nothing is drawn until a load has succeeded.
            return;
        }

        // Listeners of this event code receive the balance each time wallet data is applied,
        // before the views here are updated.
        EventBusUtil.sendEvent(MsgEvent.REFRESH_ACCOUNT_BALANCE, data.getBalance());//钱包余额刷新

        //余额
        SpannableStringBuilder balance = SpannableStringUtils.getBuilder("余额：")
                .append(String.valueOf(data.getBalance()))
                .setForegroundColor(ResUtil.getColor(R.color.tab_color))
                .setProportion(1.5f)
                .setBold()
                .append(" 漫币")
                .create();
        tvBalance.setText(balance);

        //选择充值金额提示文案
        SpannableStringBuilder selectAmountText = SpannableStringUtils.getBuilder("请选择充值金额").setForegroundColor(ResUtil.getColor(R.color.colorText)).setProportion(1.2f).setBold().append("（1元= 100漫币）").create();
        tvSelectRechargeAmount.setText(selectAmountText);
        //首充金额列表
        adapter.setFirstTopUp(data.isFirstTopUp());
        adapter.setNewData(data.getProducts());

        //顶部banner
        String topBanner = data.getBanner();
        // An empty or null banner address hides the image, and a later load that has one makes the
        // view visible again.
        if (TextUtils.isEmpty(topBanner)) {
            ivTopBanner.setVisibility(View.GONE);
        } else {
            ivTopBanner.setVisibility(View.VISIBLE);
            GlideImgUtils.bindNormalCoverV(ivTopBanner, topBanner);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_wallet;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        if (event.getCode() == MsgEvent.READ_RECHARGE_SUCCESS) {//充值成功
            // Reloads the wallet so the balance and products reflect the completed recharge.
            presenter.getData(false);

            // This local shadows the wallet data field and holds the event's recharge result with
            // the rewards to show.
            RechargeBackBean data = (RechargeBackBean) event.getData();
            if (data != null) {
                dialog = new RechargeNoticeDialog(this, data.getRewards());
                // The dialog is built even when the screen is in the background, but it is shown
                // only when the screen is in the foreground.
                if (ActivityUtil.isForeground(this)) {
                    dialog.show();
                }
            }
        } else if (event.getCode() == MsgEvent.RECHARGE_POP_DISMISS) {//关闭充值提醒弹窗
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ProductsBean> data = this.adapter.getData();
        // Example: tapping position 2 of five products sets item 2 to selected and items 0, 1, 3
        // and 4 to unselected, so at most one product stays selected.
        for (int i = 0; i < data.size(); i++) {
            ProductsBean productsBean = data.get(i);
            boolean selected = i == position;//是否被选中
            productsBean.setDefaultSelected(selected);
        }
        // The whole list is redrawn because the previously selected cell also needs its background
        // reset.
        this.adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvConfirmRecharge)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirmRecharge://确定充值
                List<ProductsBean> data = this.adapter.getData();
                // Returns 0 when nothing is selected, so confirming then buys the first product.
                int selectPosition = this.adapter.getSelectPosition();

                // Guards the empty list: with no products, position 0 is not less than size 0, so
                // no payment starts.
                if (selectPosition >= data.size()) {
                    return;
                }

                ProductsBean productsBean = data.get(selectPosition);
                PayActivity.start(context, productsBean,false);
                break;
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initRecyclerView();

        // 若是充值入口则显示标题充值，反之标题显示漫币
        final boolean isRecharge = getIntent().getBooleanExtra("is_recharge", false);
        setToolbarTitle(isRecharge ? "充值" : "漫币");

        presenter.getData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single text action that shows in the toolbar when there is room.
        menu.add(Menu.NONE, Menu.NONE, 0, "交易明细")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A selection opens the transaction detail screen, and then the default handling runs.
        TransactionDetailActivity.start(context);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getDataSuccess(NewWalletBean bean) {
        data = bean;
        setData();
    }

    @Override
    public NewWalletContract.Presenter getPresenter() {
        return new NewWalletPresenter();
    }

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isRecharge) {
        Intent intent = new Intent(context, NewWalletActivity.class);
        intent.putExtra("is_recharge", isRecharge);
        context.startActivity(intent);
    }
}
