/*
 * Shows one special topic: a header with its cover, title and summary over a running barrage,
 * followed by a list of comics that can be opened or collected. start() puts the topic into the
 * intent under "special_info", and onCreateActivity reads it back, builds the adapter and header,
 * and asks the presenter for data. The contract's view callbacks then apply the results:
 * getDataSuccess, collectionComicSuccess, delCollectionComicSuccess, sendBarrageSuccess and
 * finishRefresh. Pull-to-refresh and a login event both reload with true as the second argument.
 * SpecialHandler shows the back button shortly after entry, and both onBackPressed and onDestroy
 * clear its pending messages.
 */
package com.dallatec.comic.ui.special;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ISpecialDetailsContract;
import com.dallatec.comic.mvp.presenter.SpecialDetailsPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.special.adapter.SpecialDetailsAdapter;
import com.dallatec.comic.ui.special.bean.SpecialBarrageBean;
import com.dallatec.comic.ui.special.bean.SpecialDetailsBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.dallatec.comic.widget.special.SpecialBarrageView;
import com.hw.ycshareelement.YcShareElement;
import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SpecialDetailsActivity
        extends BaseMvpActivity<ISpecialDetailsContract.ISpecialDetailsPresenter>
        implements ISpecialDetailsContract.ISpecialDetailsView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds comic items by data index; its header view sits before them, so a row's adapter
     * position is its data index plus one.
     */
    SpecialDetailsAdapter adapter;
    @BindView(R.id.ll_bom_comment)
    LinearLayout llBomComment;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitleBar)
    LinearLayout llTitleBar;
    /**
     * Running sum of vertical scroll in pixels since the list was last at its top; it drives the
     * title bar alpha.
     */
    private float disY;
    /**
     * Delivers the delayed message that shows the back button again; it holds the activity only
     * weakly.
     */
    private SpecialHandler handler = new SpecialHandler(this);
    /**
     * Topic passed in by start(); when it is null, onCreateActivity finishes at once.
     */
    SpecialBean.SpecialItemBean specialItem;
    /**
     * Header child views, looked up once in initHead and reused when data or a sent barrage
     * arrives.
     */
    SpecialBarrageView barrageView;
    TextView describeView;
    ImageView coverView;
    TextView chapterNameView;
    View headerView;

    /**
     * Creates the adapter and attaches the header before setting the adapter on the RecyclerView,
     * then wires item clicks to comic details and child clicks to the collection toggle.
     */
    private void initAdapter() {
        refreshLayout.setOnRefreshListener(this);
        adapter = new SpecialDetailsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadMoreView(new EzmLoadMoreView());
        initHead();
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the data index, so it is used directly on getData().
                ComicDetailsActivity.start(SpecialDetailsActivity.this, SpecialDetailsActivity.this.adapter.getData().get(position).getId(), ComicDetailsActivity.TAB_DETAIL);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_collection: {
                        // Collecting needs a login; without one the login dialog opens and no
                        // request is made.
                        if (!UserUtil.isLogin()) {
                            LoginDialogActivity.start(SpecialDetailsActivity.this);
                            return;
                        }
                        SpecialDetailsBean.ComicItemsBean bean = SpecialDetailsActivity.this.adapter.getData().get(position);
                        // Toggles the state: a collected comic is removed and an uncollected one
                        // is added. The data position is passed along so the success callback can
                        // update that row.
                        if (bean.isCollected()) {
                            presenter.delCollectionComic(position, bean.getId());
                        } else {
                            presenter.collectionComic(position, bean.getId());
                        }
                        break;
                    }
                }

            }
        });
    }

    /**
     * Inflates the header without attaching it, because the adapter owns it, and fills it from
     * specialItem when present; getDataSuccess adds the barrage content later.
     */
    private void initHead() {
        headerView = LayoutInflater.from(this).inflate(R.layout.head_special_details, recyclerView, false);
        barrageView = headerView.findViewById(R.id.sb_barrage);
        describeView = headerView.findViewById(R.id.tv_describe);
        coverView = headerView.findViewById(R.id.iv_special);
        chapterNameView = headerView.findViewById(R.id.tv_chapter_name);
        adapter.setHeaderView(headerView);

        if (specialItem == null) return;
        GlideImgUtils.bindNormalCoverV(coverView, specialItem.getIconUrl());
        chapterNameView.setText(specialItem.getTitle());
        describeView.setText(specialItem.getSummary());
    }

    /**
     * Fades the title bar in as the list scrolls past the header.
     */
    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The fade runs over the header height minus the 47dp title bar and the status bar
                // height.
                int headHeight = ResUtil.getDimens(R.dimen.qb_px_196);
                disY = disY + dy;
                // At the very top the running sum is reset, so drift from summed dy values cannot
                // leave the bar tinted.
                if (!recyclerView.canScrollVertically(-1)) {
                    disY = 0.0F;
                }
                int maxScroll = headHeight - ScreenUtils.dp2px(47) - StatusBarUtil.getStatusBarHeight(context);
                float range = maxScroll;
                // Example: with range 400 and disY 200, alpha is 0.5, so the bar is half-opaque
                // and shows the white back icon; once disY passes 320 (alpha over 0.8),
                // setStatusBar(true) and the black icon are used.
                if (disY < range) {
                    float alpha = disY / range;
                    if (alpha > 0.8F) {
                        setStatusBar(true);
                        ivBack.setImageResource(R.drawable.ic_back_black_new);
                    } else {
                        setStatusBar(false);
                        ivBack.setImageResource(R.drawable.ic_back_white_shadow);
                    }
                    tvTitle.setTextColor(UiUtil.changeAlpha(ResUtil.getColor(R.color.colorText), alpha));
                    llTitleBar.setBackgroundColor(UiUtil.changeAlpha(ResUtil.getColor(R.color.white), alpha));
                } else {
                    setStatusBar(true);
                    ivBack.setImageResource(R.drawable.ic_back_black_new);
                    tvTitle.setTextColor(ResUtil.getColor(R.color.colorText));
                    llTitleBar.setBackgroundColor(ResUtil.getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_special_details;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void collectionComicSuccess(int position) {
        SpecialDetailsBean.ComicItemsBean bean = adapter.getData().get(position);
        if (bean == null) {
            return;
        }
        bean.setCollected(true);
        // The header occupies adapter position 0, so data index position maps to adapter row
        // position + 1.
        adapter.notifyItemChanged(position + 1);
    }

    @Override
    public void delCollectionComicSuccess(int position) {
        SpecialDetailsBean.ComicItemsBean bean = adapter.getData().get(position);
        if (bean == null) {
            return;
        }
        bean.setCollected(false);
        // Uses the same header offset as collectionComicSuccess.
        adapter.notifyItemChanged(position + 1);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(SpecialDetailsBean content) {
        // Clears the previous barrage first, so a reload does not stack old items under new ones.
        barrageView.refresh();
        List<SpecialBarrageBean> list = content.getBarrageItems();
        // A missing or empty list leaves the barrage cleared.
        if (list != null && list.size() > 0) {
            // Posted so it runs after describeView has been laid out; before layout, getLineCount
            // returns 0, and startData receives the summary's line count.
            describeView.post(new Runnable() {
                @Override
                public void run() {
                    barrageView.startData(list, describeView.getLineCount());
                }
            });
        }
        // Replaces the whole comic list, on pull-to-refresh as well.
        adapter.setNewData(content.getComicItems());
    }

    @Override
    public ISpecialDetailsContract.ISpecialDetailsPresenter getPresenter() {
        return new SpecialDetailsPresenter();
    }

    @Override
    public void onBackPressed() {
        // Drops the pending message so it cannot show the back icon again while the activity
        // exits, then hides the icon before leaving.
        handler.removeCallbacksAndMessages(null);
        ivBack.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // This key must match the one written in start().
        specialItem = (SpecialBean.SpecialItemBean) getIntent().getSerializableExtra("special_info");
        if (specialItem == null) {
            finish();
            return;
        }
        tvTitle.setText(specialItem.getTitle());
        initAdapter();
        hideLoading();
        // The first load passes false; refresh and login reloads pass true.
        presenter.getData(specialItem.getId(), false);

        // Registers coverView as the entering shared element, paired with the view passed to
        // start().
        YcShareElement.setEnterTransitions(this, new IShareElements() {
            @Override
            public ShareElementInfo[] getShareElements() {
                return new ShareElementInfo[]{
                        new ShareElementInfo<>(coverView)
                };
            }
        }, false);
        // SpecialHandler ignores what, so any message shows the back button after the 400 ms
        // delay.
        Message message = new Message();
        message.what = 101;
        handler.sendMessageDelayed(message, 400);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // barrageView is set only once initHead runs, and that is skipped when onCreateActivity
        // finishes early.
        if (barrageView != null) {
            barrageView.refresh();
        }
        // Clears pending messages so the handler does not touch views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reload triggered by pull-to-refresh; finishRefresh stops the indicator.
        presenter.getData(specialItem.getId(), true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.ll_bom_comment, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bom_comment:

                // Records the click with the analytics service before the login check, so clicks
                // by logged-out users are counted too.
                StatService.onEvent(this, "zhuantidanmudianji", "专题弹幕点击");

                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this);
                    return;
                } else {
                    // Users below level 1 get a toast instead of the barrage dialog.
                    if (UserUtil.getUserLevel() < 1) {
                        ToastUtil.show(ResUtil.getString(R.string.no_send_barrage));
                        return;
                    }
                    String hint = "点我来发弹幕吧～";
                    UiUtil.showBarrageDialogHideQuickBarrage(this, getSupportFragmentManager(), hint, 10, new NewCommentDialog.OnSendBarrageListener() {
                        @Override
                        public void onSendBarrage(String content, String color, String hexColor) {
                            // Only requests the send; the barrage shows up when sendBarrageSuccess
                            // is called.
                            presenter.sendBarrage(specialItem.getId(), content, color, hexColor);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void sendBarrageSuccess(String content, String hexColor) {

        // If no barrage is running yet (no list or an empty one), a new barrage starts with just
        // the sent item; otherwise the item is appended to the running barrage.
        List<SpecialBarrageBean> list = barrageView.getmList();
        if (list == null || list.size() == 0) {
            List<SpecialBarrageBean> barrageBeans = new ArrayList<>();
            barrageBeans.add(new SpecialBarrageBean(hexColor, content));
            barrageView.startData(barrageBeans, describeView.getLineCount());
        } else {
            barrageView.addSendItemBarrage(new SpecialBarrageBean(hexColor, content));
        }
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // After a login the topic is fetched again for the logged-in user; without a topic there
        // is nothing to reload, so the screen closes.
        if (eventBean.getCode() == MsgEvent.LOGIN) {
            if (specialItem==null){
                finish();
                return;
            }
            presenter.getData(specialItem.getId(), true);
        }
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity alive;
     * once the activity is collected, a message does nothing.
     */
    private static class SpecialHandler extends Handler {

        WeakReference<SpecialDetailsActivity> activityRef;

        public SpecialHandler(SpecialDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SpecialDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.ivBack.setVisibility(View.VISIBLE);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Opens the topic screen. On Lollipop and later, shareView animates into the cover image;
     * earlier versions start without a transition.
     */
    public static void start(Activity activity, SpecialBean.SpecialItemBean itemBean, View shareView) {
        Intent intent = new Intent(activity, SpecialDetailsActivity.class);
        intent.putExtra("special_info", itemBean);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.startActivity(activity, intent,
                    YcShareElement.buildOptionsBundle(activity, new IShareElements() {
                        @Override
                        public ShareElementInfo[] getShareElements() {
                            return new ShareElementInfo[]{
                                    new ShareElementInfo<>(shareView)
                            };
                        }
                    }));
        } else {
            activity.startActivity(intent);
        }
    }
}
