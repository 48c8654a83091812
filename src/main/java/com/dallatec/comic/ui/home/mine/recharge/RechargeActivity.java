/*
 * Shows a grid of recharge products with the balance, read-card count and monthly-ticket count
 * above it, plus a view that slides half its width in and out. onCreateActivity reads the "bi"
 * extra to choose the title and whether the read-card and ticket rows show, builds the empty grid,
 * then asks the presenter for data; getDataSuccess fills the grid and counters. Tapping a product
 * opens PayActivity and stores its coin amount in temp, which a later READ_RECHARGE_SUCCESS event
 * adds to the displayed balance. Login events and returning from the ticket screen fetch the data
 * again. translationAnimator, isAnimationClose and animRunnable together drive the sliding view.
 */
package com.dallatec.comic.ui.home.mine.recharge;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.RechargeContract;
import com.dallatec.comic.mvp.presenter.RechargePresenter;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.home.mine.buy.RechargeNoticeDialog;
import com.dallatec.comic.ui.home.mine.card.ReadCardActivity;
import com.dallatec.comic.ui.home.mine.recharge.adapter.RechargeAdapter;
import com.dallatec.comic.ui.home.mine.recharge.bean.RechargeBean;
import com.dallatec.comic.ui.home.mine.recharge.pop.QuestionPop;
import com.dallatec.comic.ui.home.mine.ticket.MyTicketActivity;
import com.dallatec.comic.ui.home.mine.transaction_detail.TransactionDetailActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.ActivityUtil;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * description ：充值
 * 充值漫币或充值钱包由该页面实现
 */
@Deprecated
public class RechargeActivity extends BaseMvpActivity<RechargeContract.IRechargePresenter> implements RechargeContract.IRechargeView {

    /**
     * The current slide animation of rlAnimationView, kept so startAnimation can ignore taps while
     * it runs and onDestroy can cancel it.
     */
    ObjectAnimator translationAnimator;
    @BindView(R.id.tv_me_bi)
    TextView tvMeBi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_login_notice)
    LinearLayout llUnLogin;
    @BindView(R.id.ll_ticket_details)
    LinearLayout llTicketDetails;
    @BindView(R.id.v_ticket_details_line)
    View vTicketDetailsLine;
    @BindView(R.id.tv_read_card_number)
    TextView tvReadCardNumber;
    @BindView(R.id.ll_read_card)
    LinearLayout llReadCard;
    @BindView(R.id.view_read_card_line)
    View viewReadCardLine;
    @BindView(R.id.tv_ticket_count)
    TextView tvTicketCount;
    @BindView(R.id.rl_animation_view)
    RelativeLayout rlAnimationView;
    private boolean isBi;//充值漫币
    private int temp;//记录所选充值的漫币数，用于与现有漫币相加
    private RechargeAdapter rechargeAdapter;//充值金额适配器
    private boolean noticeHaveRecharge;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 初始化充值金额
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter starts empty; getDataSuccess replaces its list with the server products.
        rechargeAdapter = new RechargeAdapter(new ArrayList<ProductsBean>());
        recyclerView.setAdapter(rechargeAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(8), 1));
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsBean productsBean = rechargeAdapter.getData().get(position);
                PayActivity.start(RechargeActivity.this, productsBean, false);
                // Only the last tapped product is remembered, so the balance later rises by its
                // bi; for example, balance "100" and bi 50 show 150 after the success event.
                temp = productsBean.getBi();
            }
        });
    }

    /**
     * @param context 上下文
     * @param bi      是否充值漫币
     */
    public static void start(Context context, boolean bi) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // The key "bi" must match the one read by getBooleanExtra in onCreateActivity.
        intent.putExtra("bi", bi);
        context.startActivity(intent);
    }

    //5秒后自动收起动画视图
    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing true asks startAnimation to close the view; it is posted 5000 ms after each
            // open.
            startAnimation(true);
        }
    };

    /**
     * False means open, with translationX at 0; true means closed, shifted right by half the
     * view's width. The field starts false, so the first close request is the first one that acts.
     */
    private boolean isAnimationClose;

    //动画视图的展开与收起，展开后5秒自动收起
    private void startAnimation(boolean animationClose) {
        //状态未变化时不执行
        if (animationClose == isAnimationClose) {
            // A request for the state the view is already in does nothing, so repeated auto-close
            // runs are harmless.
            return;
        }
        //判断动画是否在执行
        if (translationAnimator != null && translationAnimator.isRunning()) {
            // A tap during the 300 ms slide is dropped rather than queued.
            return;
        }
        //清空定时器
        HandlerUtils.clear();
        //定义动画开始和结束的位置
        float startP, endP;
        //如果是关闭
        startP = animationClose ? 0 : rlAnimationView.getWidth() / 2f;
        // On close the view moves from 0 to width/2, so a 400 px wide view ends at translationX
        // 200. On open it moves from 200 back to 0.
        endP = animationClose ? rlAnimationView.getWidth() / 2f : 0;
        translationAnimator = ObjectAnimator.ofFloat(rlAnimationView, "translationX", startP, endP);
        translationAnimator.setDuration(300);
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        translationAnimator.start();
        // The flag flips as soon as the animation starts, not when it ends; the isRunning check
        // above covers the gap.
        isAnimationClose = !isAnimationClose;
        if (!isAnimationClose) {
            // After opening, a close is scheduled 5 seconds later. HandlerUtils.clear above drops
            // any earlier one.
            HandlerUtils.postDelay(animRunnable, 5000);
        }
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        switch (eventBean.getCode()) {
            // After login the prompt is hidden and the data is fetched again, because it was
            // requested before the user signed in.
            case MsgEvent.LOGIN://登录成功刷新页面
                llUnLogin.setVisibility(View.GONE);
                presenter.getData();
                break;
            case MsgEvent.READ_RECHARGE_SUCCESS://刷新数据
                // The event payload must be a RechargeBackBean; a null payload skips the whole
                // update.
                RechargeBackBean back = (RechargeBackBean) eventBean.getData();
                if (back != null) {
                    RechargeNoticeDialog dialog = new RechargeNoticeDialog(RechargeActivity.this, back.getRewards());
                    // In the foreground the dialog shows and the balance is bumped when it is
                    // dismissed. Otherwise the balance is bumped at once.
                    if (ActivityUtil.isForeground(RechargeActivity.this)) {
                        dialog.show();
                    } else {
                        try {
                            // If the text is not an integer, the exception is logged and the
                            // balance text is left unchanged.
                            int next = Integer.valueOf(tvMeBi.getText().toString()) + temp;
                            tvMeBi.setText(next + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                int next = Integer.valueOf(tvMeBi.getText().toString()) + temp;
                                tvMeBi.setText(next + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // A newcomer-gift recharge hides the sliding view for the rest of this
                    // screen's life.
                    if (back.isNewcomerGift()) {
                        rlAnimationView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.ac_recharge;
    }

    /**
     * Called with the presenter's result. It replaces the product list and the three counters
     * shown by onCreateActivity.
     */
    @Override
    public void getDataSuccess(RechargeBean data) {
        //加载充值金额
        rechargeAdapter.setNewData(data.getProducts());
        //设置漫币数
        tvMeBi.setText(String.format("%s", data.getBalance()));
        // read_card_unit is used as a format string with the read-card count as its argument.
        tvReadCardNumber.setText(String.format(ResUtil.getString(R.string.read_card_unit), data.getReadCardTicketCount()));
        tvTicketCount.setText(String.format("月票：%s", data.getMonthlyTicketCount()));
    }

    @Override
    public RechargeContract.IRechargePresenter getPresenter() {
        // Returns a new RechargePresenter on each call.
        return new RechargePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from MyTicketActivity with its request code refreshes the data, whatever
        // resultCode was.
        if (requestCode == MyTicketActivity.MYTICKET_REQUEST_CODE) {
            presenter.getData();
        }
    }

    /**
     * initAdapter runs before getData so rechargeAdapter exists when getDataSuccess fills it. The
     * zero placeholders below stand until then.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        //是否是漫币界面
        isBi = getIntent().getBooleanExtra("bi", isBi);
        //设置头部
        initToolbar(ResUtil.getString(isBi ? R.string.mine_comic_bi : R.string.mine_wallet));
        //初始化列表
        initAdapter();
        //请求数据
        presenter.getData();
        //默认值，实际数据从服务器拿
        tvMeBi.setText("0");
        //根据是否登录展示提示布局
        llUnLogin.setVisibility(UserUtil.isLogin() ? View.GONE : View.VISIBLE);
        //是否展示数据
        llReadCard.setVisibility(isBi ? View.GONE : View.VISIBLE);
        // When the extra is absent, isBi keeps its default of false, so the wallet title shows
        // with the read-card and ticket rows visible.
        viewReadCardLine.setVisibility(isBi ? View.GONE : View.VISIBLE);
        llTicketDetails.setVisibility(isBi ? View.GONE : View.VISIBLE);
        vTicketDetailsLine.setVisibility(isBi ? View.GONE : View.VISIBLE);
        tvReadCardNumber.setText(String.format(ResUtil.getString(R.string.read_card_unit), 0));
        tvTicketCount.setText(String.format("月票：%s", 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added with id 0 so the findItem(0) below returns it.
        menu.add(0, 0, 0, ResUtil.getString(R.string.recharge_explain)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem item = menu.findItem(0);
        // With a custom action view, taps go to that view's own listener, so the listener is set
        // on getActionView here.
        item.setActionView(R.layout.menu_question_mark);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestionPop(v);
            }
        });
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any running slide from touching rlAnimationView after destroy.
        if (translationAnimator != null) {
            translationAnimator.cancel();
            translationAnimator = null;
        }
        if (animRunnable != null) {
            // Removes a pending auto-close so animRunnable cannot call startAnimation once the
            // screen is gone.
            HandlerUtils.clearRunnable(animRunnable);
        }
    }

    /**
     * These ids are wired to this method by RechargeActivity_ViewBinding.
     */
    @OnClick({R.id.ll_ticket_details, R.id.ll_read_card, R.id.ll_login_notice, R.id.ll_transaction_details, R.id.rl_animation_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ticket_details:
                //月票明细
                MyTicketActivity.start(RechargeActivity.this);
                break;
            case R.id.ll_read_card:
                //阅读卡界面
                ReadCardActivity.start(context);
                break;
            case R.id.ll_login_notice:
                //登录通知
                noticeHaveRecharge = false;
                LoginDialogActivity.start(this);
                break;
            case R.id.ll_transaction_details:
                //交易明细
                TransactionDetailActivity.start(context);
                break;
            case R.id.rl_animation_view:
                //动画视图展开或收起
                startAnimation(!isAnimationClose);
                break;
            default:
                break;
        }
    }

    //打开说明文档弹框，传入所依附view在屏幕上的x，y坐标
    public void showQuestionPop(View view) {
        // getLocationOnScreen fills pos with the view's top-left x and y in screen pixels, which
        // QuestionPop uses to place itself.
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        int x = pos[0];
        int y = pos[1];
        QuestionPop pop = new QuestionPop(RechargeActivity.this, ResUtil.getString(R.string.recharge_explain));
        pop.show(view, x, y);
    }
}
