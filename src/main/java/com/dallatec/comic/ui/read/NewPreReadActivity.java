/*
 * Shows a full-screen preview of one comic, built from a serialized PreReadBean and a flag passed
 * in the launching Intent. A RecyclerView carries a header (name, author, tag labels, description,
 * chapter name, collect and bill buttons) and a footer (collect and next buttons), and its items
 * are the preview chapter's images. onCreateActivity fixes the call order: the data and animations
 * are loaded first, then initAdapter creates the header and footer views, initData writes into
 * them, and initListener attaches the touch handling. Whether the comic is collected is kept as a
 * Boolean tag on both collect buttons. Presenter callbacks and EventBus events update those tags,
 * the icons and the labels together. Tapping the list toggles a top bar, scrolling hides it, and a
 * completed swipe closes the screen.
 */
package com.dallatec.comic.ui.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.commonbean.AuthorBean;
import com.dallatec.comic.mvp.commonbean.PreviewChapterBean;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.mvp.contract.IPreReadContract;
import com.dallatec.comic.mvp.presenter.PreReadPresenter;
import com.dallatec.comic.service.LoadImageService;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.adapter.PreReadAdapter;
import com.dallatec.comic.ui.read.bean.ImagesBean;
import com.dallatec.comic.ui.read.bean.PreReadBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenSetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.ToastUtil;
import com.gw.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: getPresenter supplies the presenter, onClick calls it to collect
 * or uncollect, and it answers through collectionComicSuccess or delCollectionComicSuccess.
 */
public class NewPreReadActivity extends BaseMvpActivity<IPreReadContract.IPreReadPresenter> implements View.OnClickListener, IPreReadContract.IPreReadView {

    @BindView(R.id.swipeBackLayout)
    SwipeBackLayout mSwipeBackLayout;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    @BindView(R.id.statusBar1)
    View statusBar1;
    @BindView(R.id.iv_comic_back)
    ImageView iv_comic_back;
    @BindView(R.id.tv_comic_title)
    TextView tv_comic_title;
    @BindView(R.id.tv_bill)
    TextView tv_bill;

    /**
     * Assigned twice in initHeadFooter, first to the header's next button and then to the
     * footer's, so it ends up holding the footer view; the header's button gets its click listener
     * before the reassignment.
     */
    private TextView tvNext;
    private TextView tvName;
    private TextView tvAuthor;
    private LinearLayout llAdder;
    private TextView tvDescribe;
    private TextView tvChapterName;
    RecyclerView recyclerView;
    private PreReadAdapter adapter;
    private List<ImagesBean> list = new ArrayList<>();
    private TextView tvFooterCollection;
    private LinearLayout btnBill;
    private LinearLayout btnCollection;
    /**
     * Read from the Intent in onCreateActivity and possibly null; in that case initData returns at
     * once, the collect tags stay unset, and the next button only shows a toast.
     */
    private PreReadBean data;
    View topView;
    private LinearLayoutManager linerManager;
    /**
     * Time in milliseconds of the last tap that toggled the top bar, used for a 300 ms debounce in
     * initListener.
     */
    long lastItemClickTime = 0;
    private ImageView ivBottomColltion;
    private LinearLayout topBtnCollect;
    private ImageView topCollectionLogo;
    private TextView topTvCollection;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;

    private boolean isComicStoreJump = false;
    View headerView,footerView;

    /**
     * Sets up swipe-back and then an adapter that starts with an empty list and has the header and
     * footer attached; it must run before initData, because initHeadFooter creates the views that
     * initData fills.
     */
    private void initAdapter() {
        mSwipeBackLayout.setSwipeFromEdge(false);
        mSwipeBackLayout.setDirectionMode(4);
        vBg.setVisibility(View.GONE);
        mSwipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor) {
                LogUtil.loge("onViewPositionChanged", swipeBackFraction + "/" + swipeBackFactor);
                // Hides the dimmed background once the swipe passes 24 percent: a fraction of 0.3
                // hides it, while 0.1 keeps it visible.
                vBg.setVisibility(swipeBackFraction > 0.24 ? View.GONE : View.VISIBLE);
                mSwipeBackLayout.invalidate();
            }

            @Override
            public void onViewSwipeFinished(View mView, boolean isEnd) {
                // A finished swipe closes the screen; a swipe that snaps back restores the
                // background that a long drag may have hidden.
                if (isEnd)
                    finish();
                else
                    vBg.setVisibility(View.VISIBLE);
            }
        });
        linerManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linerManager);
        adapter = new PreReadAdapter(new ArrayList<ImagesBean>());
        recyclerView.setAdapter(adapter);
        initHeadFooter();
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        if (data == null) {
            return;
        }
        tvName.setText(data.getName());
        PreviewChapterBean previewChapter = data.getPreviewChapter();
        if (previewChapter != null) {
            tv_comic_title.setText(previewChapter.getName());
            tvChapterName.setText(previewChapter.getName());
        }
        AuthorBean authorBean = data.getAuthor();
        if (authorBean != null)
            tvAuthor.setText(String.format(ResUtil.getString(R.string.author), authorBean.getName()));
        tvDescribe.setText(data.getIntroduce());
        List<SortsBean> sorts = data.getSorts();
        // The tag row is rebuilt only when at least one sort exists; with a null or empty list it
        // keeps its inflated content.
        if (sorts != null && sorts.size() > 0) {
            setSorts(sorts);
        }
        // With real images, caching starts before the list is filled; otherwise one placeholder
        // item with a local drawable is shown, so the list between header and footer is never
        // empty.
        if (previewChapter != null && previewChapter.getImages() != null) {
            preCacheImage(previewChapter.getImages());
            adapter.setNewData(previewChapter.getImages());
            adapter.notifyDataSetChanged();
        } else {
            List<ImagesBean> imagesBeans = new ArrayList<>();
            ImagesBean imagesBean = new ImagesBean();
            imagesBean.setLocalImg(R.drawable.default_300_418);
            imagesBeans.add(imagesBean);
            adapter.setNewData(imagesBeans);
        }
    }

    /**
     * Inflates the header and footer without a parent, and adds them to the adapter so they scroll
     * with the images. The initial collected state is then copied into both button tags, icons and
     * labels.
     */
    private void initHeadFooter() {
        headerView = LayoutInflater.from(this).inflate(R.layout.head_preread_dialog_fg, null, false);
        tvNext = headerView.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        tvName = headerView.findViewById(R.id.tv_comic_name);
        topBtnCollect = headerView.findViewById(R.id.top_btn_collect);
        topCollectionLogo = headerView.findViewById(R.id.top_collection_logo);
        topTvCollection = headerView.findViewById(R.id.top_tv_collection);
        tvAuthor = headerView.findViewById(R.id.tv_author);
        llAdder = headerView.findViewById(R.id.ll_adder);
        tvDescribe = headerView.findViewById(R.id.tv_describe);
        tvChapterName = headerView.findViewById(R.id.tv_chapter_name);
        topView = headerView.findViewById(R.id.v_top);
        btnBill = headerView.findViewById(R.id.btn_bill);
        adapter.addHeaderView(headerView);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_preread_dialog_fg, null, false);
        tvNext = footerView.findViewById(R.id.tv_next);
        tvFooterCollection = footerView.findViewById(R.id.tv_footer_collection);
        btnCollection = footerView.findViewById(R.id.btn_collection);
        ivBottomColltion = footerView.findViewById(R.id.iv_collection_logo);
        adapter.addFooterView(footerView);
        // With null data the tags stay null, which makes the collect branch of onClick return
        // early.
        if (data != null) {
            btnCollection.setTag(data.isCollected());
            topBtnCollect.setTag(data.isCollected());
            topCollectionLogo.setImageResource(data.isCollected() ? R.drawable.ic_comic_detail_collection : R.drawable.ic_comic_detail_collection_un);
            ivBottomColltion.setImageResource(data.isCollected() ? R.drawable.ic_comic_detail_collection : R.drawable.ic_comic_detail_collection_un);
            topTvCollection.setText(data.isCollected() ?  ResUtil.getString(R.string.already_collection) : ResUtil.getString(R.string.collection));
            tvFooterCollection.setText(data.isCollected() ? ResUtil.getString(R.string.already_collection) : ResUtil.getString(R.string.collection));
        }
        topBtnCollect.setOnClickListener(this);
        // At this point tvNext is the footer's next button; the header's button was wired right
        // after it was found.
        tvNext.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
        btnBill.setOnClickListener(this);
        iv_comic_back.setOnClickListener(this);
        tv_bill.setOnClickListener(this);
        topView.setOnClickListener(this);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the bar only when the first visible row is past position 0 (where the
                // header sits) and only if more than 300 ms have passed. For example, taps at 1000
                // ms and 1200 ms toggle once, because 200 is not above 300.
                if (linerManager.findFirstVisibleItemPosition() >= 1 && System.currentTimeMillis() - lastItemClickTime > 300) {
                    lastItemClickTime = System.currentTimeMillis();
                    showTopBar();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll while the bar is showing slides it out and returns the window to full
                // screen.
                if (llTopBar.isShown()) {
                    ScreenSetUtil.setFullScreen(NewPreReadActivity.this);
                    llTopBar.startAnimation(mTopOutAnim);
                    llTopBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 预缓存图片
     */
    private void preCacheImage(final List<ImagesBean> images) {
        // Runs on a plain background thread that waits 500 ms and then starts LoadImageService
        // once per image. Each request carries the high-quality webp URL as "imgUrl" and the
        // low-quality one as "comicStandardUrl"; an image missing either quality is skipped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < images.size(); i++
                ) {
                    ImagesBean.LowBean low = images.get(i).getLow();
                    ImagesBean.HighBean high = images.get(i).getHigh();
                    if (low != null && high != null) {
                        Intent service = new Intent(NewPreReadActivity.this, LoadImageService.class);
                        service.putExtra("imgUrl", high.getWebpUrl());
                        service.putExtra("comicStandardUrl", low.getWebpUrl());
                        startService(service);
                    }
                }
            }
        }).start();
    }

    /**
     * 设置标签
     */
    private void setSorts(List<SortsBean> list) {
        // Clears earlier labels so repeated calls don't pile them up, then adds one rounded label
        // per sort, 8 dp apart.
        llAdder.removeAllViews();
        for (int i = 0; i < list.size(); i++
        ) {
            TextView tvLable = (TextView) LayoutInflater.from(this).inflate(R.layout.item_lable_sorts_layout, llAdder, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ScreenUtils.dp2px(8);
            tvLable.setText(list.get(i).getName());
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setShape(GradientDrawable.RECTANGLE);
            myGrad.setCornerRadius(ScreenUtils.dp2px(2));
            // A background is set only for a non-empty colour string; Color.parseColor throws
            // IllegalArgumentException on a string it can't parse.
            if (!TextUtils.isEmpty(list.get(i).getBgColor())) {
                myGrad.setColor(Color.parseColor(list.get(i).getBgColor()));
                tvLable.setBackgroundDrawable(myGrad);
            }

            tvLable.setLayoutParams(layoutParams);
            llAdder.addView(tvLable);
        }

    }

    /**
     * Flips the top bar with a slide animation; full screen is cancelled while the bar is visible
     * and restored when it hides.
     */
    private void showTopBar() {
        if (llTopBar.isShown()) {
            llTopBar.startAnimation(mTopOutAnim);
            llTopBar.setVisibility(View.GONE);
            ScreenSetUtil.setFullScreen(this);
        } else {
            llTopBar.startAnimation(mTopInAnim);
            llTopBar.setVisibility(View.VISIBLE);
            ScreenSetUtil.cancelFullScreen(this);
        }
    }

    /**
     * Launches with isComicStoreJump set to false.
     */
    public static void start(Context context, PreReadBean bean) {
        start(context, bean, false);
    }

    /**
     * The context must be an Activity, since it is cast to call overridePendingTransition(0, 0),
     * which turns off the opening transition; the bean travels as the "comic_details" extra.
     */
    public static void start(Context context, PreReadBean bean, boolean isComicStoreJump) {
        Intent intent = new Intent(context, NewPreReadActivity.class);
        intent.putExtra("comic_details", bean);
        intent.putExtra("isComicStoreJump", isComicStoreJump);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Mirrors the UI updates of the two presenter callbacks without sending a further event; the
     * ids carried in the event are not checked, so any such event updates this screen.
     */
    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        switch (eventBean.getCode()) {
            //漫画收藏/删除
            case MsgEvent.COLLECTION_REFRESH_COMIC_STORE:
                btnCollection.setTag(true);
                topBtnCollect.setTag(true);
                topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection);
                ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection);
                topTvCollection.setText(ResUtil.getString(R.string.already_collection));
                tvFooterCollection.setText(ResUtil.getString(R.string.already_collection));
                break;
            case MsgEvent.UN_COLLECTION_REFRESH_COMIC_STORE:
                btnCollection.setTag(false);
                topBtnCollect.setTag(false);
                topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection_un);
                ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection_un);
                topTvCollection.setText(ResUtil.getString(R.string.collection));
                tvFooterCollection.setText(ResUtil.getString(R.string.collection));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_pre_read;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Marks both buttons collected, then posts COLLECTION_REFRESH_COMIC_STORE with a one-element
     * list holding this comic's id.
     */
    @Override
    public void collectionComicSuccess() {
        btnCollection.setTag(true);
        topBtnCollect.setTag(true);
        topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection);
        ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection);
        topTvCollection.setText(ResUtil.getString(R.string.already_collection));
        tvFooterCollection.setText(ResUtil.getString(R.string.already_collection));
        if (data != null) {
            List<Integer> ids = new ArrayList<>(1);
            ids.add(data.getId());
            EventBusUtil.sendEvent(new EventBean(MsgEvent.COLLECTION_REFRESH_COMIC_STORE, ids));
        }
    }

    /**
     * Mirrors collectionComicSuccess for removal and posts UN_COLLECTION_REFRESH_COMIC_STORE with
     * the comic's id.
     */
    @Override
    public void delCollectionComicSuccess() {
        btnCollection.setTag(false);
        topBtnCollect.setTag(false);
        topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection_un);
        ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection_un);
        topTvCollection.setText(ResUtil.getString(R.string.collection));
        tvFooterCollection.setText(ResUtil.getString(R.string.collection));
        if (data != null) {
            List<Integer> ids = new ArrayList<>(1);
            ids.add(data.getId());
            EventBusUtil.sendEvent(new EventBean(MsgEvent.UN_COLLECTION_REFRESH_COMIC_STORE, ids));
        }
    }

    /**
     * Turns off the closing transition, matching the zero-animation launch in start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds a new PreReadPresenter on each call.
     */
    @Override
    public IPreReadContract.IPreReadPresenter getPresenter() {
        return new PreReadPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_top:
            case R.id.iv_comic_back:
                finish();
                break;
            case R.id.top_btn_collect:
            case R.id.btn_collection:
                // A logged-out user is sent to the login dialog and nothing else happens.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(NewPreReadActivity.this);
                    return;
                }
                if (data == null) {
                    return;
                }
                // Null tags mean the collected state was never set, because data was null when the
                // header and footer were built.
                if (btnCollection.getTag() == null || topBtnCollect.getTag() == null) {
                    return;
                }
                // Only the footer's tag decides the action; every path that writes one tag writes
                // the other, so the two agree.
                final boolean isCollected = (boolean) btnCollection.getTag();
                if (isCollected) {
                    presenter.delCollectionComic(data.getId());
                } else {
                    presenter.collectionComic(data.getId());
                }
                break;
            // This button closes the screen even when there is no data, while tv_bill below closes
            // it only after opening the details.
            case R.id.btn_bill:
                if (data != null) {
                    ComicDetailsActivity.start(this, data.getId(), 0);
                }
                finish();
                break;
            case R.id.tv_bill:
                if (data != null) {
                    ComicDetailsActivity.start(this, data.getId(), 0);
                    finish();
                }
                break;
            case R.id.tv_next:
                // Both the comic id and the next chapter id must be positive. For example, a
                // getNextId of 0 shows the "no next chapter" toast and keeps the screen open.
                if (data == null ||
                        data.getPreviewChapter() == null ||
                        data.getId() <= 0 ||
                        data.getPreviewChapter().getNextId() <= 0) {
                    ToastUtil.show(ResUtil.getString(R.string.pre_loading_next_none));
                    return;
                }
                ReaderActivity.start(this, data.getId(), data.getPreviewChapter().getNextId());
                finish();
                break;
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Defaults to the field's current value, false, when the extra is absent.
        isComicStoreJump = getIntent().getBooleanExtra("isComicStoreJump", isComicStoreJump);
        StatusBarUtil.setStartBar(this, true, statusBar1);
        ScreenSetUtil.setFullScreen(this);
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        rlMain.setVisibility(View.VISIBLE);
        // Slides the main content in from the bottom, while the launch itself runs with no window
        // transition.
        rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_in));
        data = (PreReadBean) getIntent().getSerializableExtra("comic_details");
        recyclerView = findViewById(R.id.rv_list);
        // Sets the list's minimum height to the screen height minus 90 dp; on a 1920 px screen at
        // density 3 that gives 1920 - 270 = 1650 px.
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(90));
        initAdapter();
        initData();
        initListener();
        hideLoading();
    }
}
