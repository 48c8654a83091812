/*
 * Runs the comic reader screen, which shows a chapter's pages in a zoomable list of ComicFinalData
 * items. Items are image pages, comment blocks, buy prompts and activity items. onCreateActivity
 * wires animations, screen setup, tap zones, adapters and listeners, and only then asks the
 * presenter for the first chapter. Results come back through loadComicSuccess, which replaces the
 * list on a first load and prepends or appends neighbouring chapters on later loads. The scroll
 * listener is the hub of shared state: it keeps firstVisibleItemPosition and the current, previous
 * and next chapter ids up to date, then drives preloading, the seek bars, the buy panel and the
 * end-of-comic toasts. Side panels for buying, tickets, settings, the chapter drawer, barrage and
 * comments report back through the listener interfaces this activity implements.
 */
package com.dallatec.comic.ui.read;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumGlide;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CommentLongClickDialog;
import com.dallatec.comic.dialog.CommonDialog;
import com.dallatec.comic.dialog.IPProhibitDialog;
import com.dallatec.comic.dialog.MonthRewardDialog;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.dialog.SendTicketSuccessDialog;
import com.dallatec.comic.dialog.ShareDialog;
import com.dallatec.comic.listener.ReaderBomBarListener;
import com.dallatec.comic.listener.ReaderBuyListener;
import com.dallatec.comic.listener.ReaderListener;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IReaderContract;
import com.dallatec.comic.mvp.model.BarrageModel;
import com.dallatec.comic.mvp.model.GlideFinishModel;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.mvp.model.SaveReadIndexModel;
import com.dallatec.comic.mvp.presenter.ReaderPresenter;
import com.dallatec.comic.service.LoadImageService;
import com.dallatec.comic.ui.comment.CommentListActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.activity.MonthlyTicketListActivity;
import com.dallatec.comic.ui.home.city.bean.ReadChapterBean;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.home.mine.buy.RechargeNoticeDialog;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.adapter.ChapterAdapter;
import com.dallatec.comic.ui.read.adapter.ReaderAdapter;
import com.dallatec.comic.ui.read.bean.BarrageBean;
import com.dallatec.comic.ui.read.bean.BarrageListBean;
import com.dallatec.comic.ui.read.bean.BuyChaptersBean;
import com.dallatec.comic.ui.read.bean.ChapterBean;
import com.dallatec.comic.ui.read.bean.ComicFinalData;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;
import com.dallatec.comic.ui.read.bean.CommentsBean;
import com.dallatec.comic.ui.read.bean.DeleteReaderEndBean;
import com.dallatec.comic.ui.read.bean.MonthlyTicketTopsBean;
import com.dallatec.comic.ui.read.bean.NewImageBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.ui.read.bean.ReaderBean;
import com.dallatec.comic.ui.read.bean.SendBarrageBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.ActivityUtil;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenSetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.ShareUiListener;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.TimerUtils;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.DebugBarrageTest;
import com.dallatec.comic.widget.ReadBottomLinerLayout;
import com.dallatec.comic.widget.barrage.BarrageCommentListContainer;
import com.dallatec.comic.widget.barrage.BarrageContainer;
import com.dallatec.comic.widget.barrage.OnBarrageClickListener;
import com.dallatec.comic.widget.barrage.Rotate3dAnimation;
import com.dallatec.comic.widget.barrage.SendBarrageContainer;
import com.dallatec.comic.widget.manager.AdvertiseLinearLayoutManager;
import com.dallatec.comic.widget.manager.ReaderLinearLayoutManager;
import com.dallatec.comic.widget.seekbar.TransverseSeekBar;
import com.dallatec.comic.widget.seekbar.VerticalSeekBar;
import com.dallatec.comic.widget.seekbar.VerticalSeekBarWrapper;
import com.dallatec.comic.widget.view.MonthlyTicketListener;
import com.dallatec.comic.widget.view.MonthlyTicketView;
import com.dallatec.comic.widget.view.ReadPreviouslyView;
import com.dallatec.comic.widget.view.ReaderBuyView;
import com.dallatec.comic.widget.view.ReaderNoticeViewListener;
import com.dallatec.comic.widget.view.ReaderSettingView;
import com.dallatec.comic.widget.view.SettingViewListener;
import com.dallatec.comic.widget.view.TransverseReaderNoticeView;
import com.dallatec.comic.widget.view.VerticalReaderNoticeView;
import com.dallatec.comic.widget.zoom.ZoomGestureListener;
import com.dallatec.comic.widget.zoom.ZoomRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 阅读页面
 */
public class ReaderActivity extends BaseMvpActivity<IReaderContract.IReaderPresenter> implements IReaderContract.IReaderView, View.OnTouchListener, ReaderBomBarListener, ReaderBuyListener, ReaderListener, SeekBar.OnSeekBarChangeListener, ReaderNoticeViewListener, TimerUtils.OnTimerOneMinuteListener, SettingViewListener, ZoomGestureListener, MonthlyTicketListener {

    /**
     * Main reading list. Its layout manager is mLinearLayoutManager, whose orientation
     * changeScreenMode switches. Zoom edge callbacks arrive in zoomLeft and zoomRight, and single
     * taps go through setOnSingleTapConfirmed.
     */
    @BindView(R.id.recyclerView)
    ZoomRecyclerView zoomRv;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.loading_back)
    ImageView loadingBack;
    @BindView(R.id.iv_comic_back)
    ImageView ivComicBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.vrn_notice)
    VerticalReaderNoticeView vrnNotice;
    @BindView(R.id.trn_notice)
    TransverseReaderNoticeView trnNotice;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;

    @BindView(R.id.read_setting)
    ReaderSettingView readSetting;
    @BindView(R.id.read_buy)
    ReaderBuyView readBuy;
    @BindView(R.id.read_ticket)
    MonthlyTicketView readTicketView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_right_chapter)
    LinearLayout llRightChapter;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    private int lastVisibleItemPosition;
    //缓存当前第一个显示的Item 的位置
    private int firstVisibleItemPosition;
    /**
     * True while the chapter directory is scrolled to its last row. The to-top button reads it to
     * choose the scroll direction and flips it after each press; the directory scroll listener
     * also rewrites it.
     */
    private boolean isScrollBom;
    /**
     * Chooses what the bottom input sends. When true the input opens the barrage flow; when false
     * it opens the chapter comment flow. It starts true and is flipped by the iv_barrage_comment
     * button.
     */
    private boolean isCurrentStatusBarrage = true;
    /**
     * Set only by changeScreenMode. It decides the scroll axis, which seek bar is shown, and
     * whether a tap on the pre or next zone scrolls by height or by screen width.
     */
    private boolean isScreenVertical = false;


    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created once in initReaderAdapter. changeScreenMode attaches it in horizontal mode so each
     * page snaps like a pager, and detaches it in vertical mode so scrolling is free.
     */
    private PagerSnapHelper mSnapHelper;

    private int comicId;

    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    /**
     * Height reported by onTouchViewHeightBack and used for the tap zones and autoScrollBack. It
     * holds 0 until that callback arrives.
     */
    private float screenHeight;
    //当前阅读漫画话数的ID
    private int mCurrentId;
    //上一话Id
    private int mPreId;
    //下一话Id
    private int mNextId;
    //为true时滑到末端再加载下一话
    private boolean cancelNextLoad;
    //为true时滑到开头再加载上一话
    private boolean cancelPreLoad;

    /**
     * Both models are created in initData. saveReadIndexModel stores the chapter id and the
     * in-chapter image index from saveReadIndex and saveBackIndex; praiseModel sends likes for
     * chapters and comments.
     */
    private SaveReadIndexModel saveReadIndexModel;
    private PraiseModel praiseModel;

    /**
     * These three rectangles split the screen into thirds and are rebuilt by setScreenRect. In
     * vertical mode with a height of 1800 they cover 0–600, 600–1200 and 1200–1800, read from top
     * to bottom.
     */
    private RectF clickPreRect;
    private RectF clickCenterRect;
    private RectF clickNextRect;
    /**
     * Distance one tap on the pre or next zone scrolls in vertical mode. It is set to 75% of the
     * reported height, so a height of 1800 gives 1350 px per tap.
     */
    private int clickScreenHeightScroll;

    /**
     * Backs the chapter directory in the drawer. It holds the same list instance as chapterList,
     * so loadChapterSuccess and changeChapterList edit that list in place and then notify the
     * adapter.
     */
    ChapterAdapter chapterAdapter;
    /**
     * Directory sort toggle, starting false. The first press of ll_inverted sets the label and
     * calls reverseChapterData(false), then flips this value to true.
     */
    private boolean chapterState = false;
    /**
     * Read from the IS_COMIC_COMMENT extra and passed unchanged to every comment dialog, comment
     * list screen and detail screen opened from here.
     */
    private boolean isComicComment;

    @BindView(R.id.tv_comic_title)
    TextView tvComicTitle;
    @BindView(R.id.tv_comic_title_chapter)
    TextView tvComicTitleChapter;
    @BindView(R.id.tv_comic_state)
    TextView tvComicState;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_inverted_text)
    TextView tvInvertedText;
    @BindView(R.id.iv_top_or_bom)
    ImageView ivTopOrBom;
    @BindView(R.id.tv_badge_count)
    TextView tvBadgeCount;
    @BindView(R.id.tv_set_collection)
    TextView tvSetCollection;
    @BindView(R.id.iv_set_collection)
    ImageView ivSetCollection;
    @BindView(R.id.tv_comic_num)
    TextView tvComicNum;
    @BindView(R.id.ll_bottom_bar)
    ReadBottomLinerLayout llBottomBar;
    @BindView(R.id.rl_re_load)
    RelativeLayout rlChapterReLoad;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    //right seek bar
    @BindView(R.id.seek_right)
    VerticalSeekBar seekRight;
    @BindView(R.id.seek_right_wrapper)
    VerticalSeekBarWrapper seekRightWrapper;
    //bottom seek bar
    @BindView(R.id.seek_bom)
    TransverseSeekBar seekBom;
    @BindView(R.id.statusBar1)
    View statusBar1;
    @BindView(R.id.pg_sb)
    ProgressBar pgSb;
    @BindView(R.id.load_progress)
    RelativeLayout rlLoadProgress;
    @BindView(R.id.rl_chapter_load)
    RelativeLayout rlChapterLoad;
    @BindView(R.id.rv_collection)
    RelativeLayout rvCollection;
    @BindView(R.id.barrageCommentListContainer)
    BarrageCommentListContainer barrageCommentListContainer;
    @BindView(R.id.ll_barrage_open2)
    LinearLayout llBarrageOpen2;
    @BindView(R.id.iv_barrage_switch_logo)
    ImageView ivBarrageSwitchLogo;
    @BindView(R.id.iv_barrage_comment)
    ImageView ivBarrageComment;
    @BindView(R.id.current_screen_item_barrage_number)
    TextView tvCurrentScreenItemBarrageNumber;
    @BindView(R.id.et_input)
    TextView et_input;
    @BindView(R.id.sendBarrageContainer)
    SendBarrageContainer sendBarrageContainer;
    @BindView(R.id.debugBarrageTest)
    DebugBarrageTest debugBarrageTest;
    @BindView(R.id.comment_input_notice)
    LinearLayout commentInputNotice;
    @BindView(R.id.rpv_layout)
    ReadPreviouslyView rpvLayout;
    //是否处于收藏
    private boolean isCollection = false;

    /**
     * Ids of chapters the user has scrolled into during this session; ACTIVITY and BUY items are
     * not counted. changeChapterList uses it to mark chapters read, and loadChapterSuccess empties
     * it.
     */
    private List<Integer> readChapters = new ArrayList<>();
    /**
     * Time the reader opened. closeReader compares it with the current time and offers the
     * add-to-collection dialog only after more than 30,000 ms without collecting.
     */
    private long collectionTime = 0;
    private CommonDialog commonDialog;
    /**
     * Handle returned by the guide builder in setGuide. The highlight click listener calls
     * remove() on it to close the guide.
     */
    private Controller controller;
    /**
     * Stamped when a first load finishes. The top-edge branch of onScrolled skips the
     * no-previous-chapter toast for 100 ms afterwards, so the scroll caused by the initial
     * positioning does not show it.
     */
    private long topNoticeTime;

    /**
     * The directory data. loadChapterSuccess clears and refills this same list. saveBackIndex
     * reports its size as the chapter count.
     */
    private List<ChapterBean> chapterList = new ArrayList<>();
    ReaderAdapter readerAdapter;
    private NewCommentDialog newCommentDialog;
    /**
     * False while the list is moving. It turns true again 250 ms after the list goes idle. In
     * vertical mode, single taps are ignored while it is false, so a tap that stops a fling does
     * not also page or toggle the menu.
     */
    private boolean isZoomStop = true;
    /**
     * Set when a LOGIN event arrives. On the next first load from the bookshelf, loadFirstComic
     * scrolls to quickLoginLocation instead of the saved location and skips the continue-reading
     * panel.
     */
    private boolean quickLogin = false;
    private BarrageModel barrageModel;
    /**
     * One-minute reading timer. onStart creates it, fast scrolling starts it, scroll idle stops
     * it, and onPause destroys it. Each full minute calls onTimerOneMinute, which reports reading
     * time through the presenter.
     */
    private TimerUtils timerUtils;

    /**
     * Set just before the switch-quality dialog is shown. From then on
     * startCountDownShowDefinitionDialog schedules nothing, so the prompt appears at most once per
     * activity instance.
     */
    private boolean isAlreadyShowSwitchDefinitionDialog;
    /**
     * Set when a recharge succeeds while the activity is in the background and the ticket panel is
     * closed. onResume then reloads the current chapter and clears the flag.
     */
    private boolean refreshData = false;
    private String shareName;
    private String shareDesc;
    /**
     * Set by clickBuy or readCardUse when auto-buy was chosen. The next loadComicSuccess whose buy
     * action is "AUTO" shows the auto-buy toast and clears it.
     */
    private boolean noticeAutoBuy;

    /**
     * In-chapter index of the item that was first visible when NOTICE_READER_LABEL_LOGIN arrived.
     * After login, loadFirstComic passes it to scrollToPosition.
     */
    private int quickLoginLocation;

    private String shareWebUrl;

    private String shareImgUrl;
    private String comicWebUrl;

    /**
     * Progress animation of pgSb. Each startProgress call creates a new animator; finishLoadAnim
     * cancels the current one and may start a final one to 100.
     */
    private ObjectAnimator loadingAnimator;
    /**
     * Posted 2 s after the list goes idle or the load overlay closes, and cleared as soon as the
     * list moves again. It offers to switch from HD to standard quality when a visible image is
     * still loading.
     */
    private Runnable definitionRunnable = new Runnable() {
        @Override
        public void run() {
            // 高清模式下可见图片未加载完时，提示切换清晰度
            try {
                // This range starts at the first partly visible item, so a half-visible image still
                // loading also counts as unfinished.
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                boolean finish = true;
                for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
                    ComicFinalData comicFinalData = readerAdapter.getData().get(position);
                    // Only NORMAL items carry an image with a load progress. Comment, buy and
                    // activity items are skipped, so they never count as unfinished.
                    if (comicFinalData.getItemType() == ReaderAdapter.NORMAL) {
                        if (comicFinalData.getImagesBean().getLoadProgress() < 100) {
                            finish = false;
                            break;
                        }
                    }
                }
                // The quality is checked again because the user may have left HD during the 2 s
                // delay. The flag is set first, so later idle events stop scheduling this check.
                if (!finish && SettingConfig.getQuality() == SettingConfig.HD_QUALITY) {
                    isAlreadyShowSwitchDefinitionDialog = true;
                    CommonDialog commonDialog = new CommonDialog.Builder(context)
                            .setMessage(ResUtil.getString(R.string.current_network_bad_switch_definition))
                            .setLeftBtnClick(ResUtil.getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setRightBtnClick(ResUtil.getString(R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming stores standard quality, updates the settings
                                    // panel text, and rebinds every item so the adapter can load
                                    // images at the new quality.
                                    SettingConfig.setQuality(SettingConfig.STANDARD_QUALITY);
                                    readSetting.changeTextState(SettingConfig.STANDARD_QUALITY);
                                    readerAdapter.notifyDataSetChanged();
                                }
                            })
                            .build();
                    commonDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Switches the reading direction. The first time each direction is used, its notice overlay is
     * shown and a flag is saved, so later calls only hide it. The method then rebuilds the tap
     * zones, sets the list orientation, attaches the snap helper only for horizontal paging,
     * rebinds all items and refreshes the seek bar. Both bars are hidden one second later.
     */
    private void changeScreenMode(boolean isVertical) {
        if (isVertical) {
            if (ConfigService.getBooleanValue("vertical_reader_notice", false)) {
                vrnNotice.setVisibility(View.GONE);
            } else {
                vrnNotice.setVisibility(View.VISIBLE);
                ConfigService.saveValue("vertical_reader_notice", true);
            }
        } else {
            if (ConfigService.getBooleanValue("transverse_reader_notice", false)) {
                trnNotice.setVisibility(View.GONE);
            } else {
                trnNotice.setVisibility(View.VISIBLE);
                ConfigService.saveValue("transverse_reader_notice", true);
            }
        }
        setScreenRect(isVertical);
        isScreenVertical = isVertical;
        if (isScreenVertical) {
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Passing null detaches the snap helper, so vertical reading scrolls freely instead of
            // stopping page by page.
            mSnapHelper.attachToRecyclerView(null);
        } else {
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSnapHelper.attachToRecyclerView(zoomRv);
        }
        readerAdapter.notifyDataSetChanged();
        // Cleared before changeReadProgress. The setProgress calls it makes reach
        // onProgressChanged, and scrollToChangePosition returns early while this is false, so a
        // programmatic progress update cannot move the list.
        isSeekBarTouch = false;
        changeReadProgress();
        HandlerUtils.postDelay(progressDismissRun, 1000);
    }

    /**
     * True from the moment the user grabs a seek bar. scrollToChangePosition does nothing while it
     * is false, which keeps code-driven progress updates from scrolling the list.
     */
    private boolean isSeekBarTouch = false;
    /**
     * Hides both seek bars. It is posted after scrolls and loads and cleared while scrolling or
     * dragging. The null check covers a late run when the bound view field is already null.
     */
    private Runnable progressDismissRun = new Runnable() {
        @Override
        public void run() {
            if (seekBom == null)
                return;
            seekBom.setVisibility(View.INVISIBLE);
            seekRightWrapper.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Syncs the seek bar for the current direction with the item at firstVisibleItemPosition,
     * using view tags as a cache. tag_max holds the chapter id the bar was last sized for,
     * tag_start_position holds the adapter index of that chapter's first image, and tag_progress
     * holds the last progress set. For example, entering chapter 12 with 30 images starting at
     * index 40, at in-chapter image 5, gives max 30, start 40 and progress 5.
     */
    private void changeReadProgress() {
        if (isScreenVertical) {
            seekRightWrapper.setVisibility(View.VISIBLE);
            seekBom.setVisibility(View.INVISIBLE);
            List<ComicFinalData> data = readerAdapter.getData();
            // Nothing is read when the list is empty or the cached position is past its end; the
            // bar visibility set above is kept.
            if (data.size() == 0 || firstVisibleItemPosition >= data.size()) {
                return;
            }
            ComicFinalData comicFinalData = data.get(firstVisibleItemPosition);
            if (comicFinalData != null) {
                // A comment block hides both bars. The max and progress below are still updated
                // from that item's values.
                if (ReaderAdapter.COMMENT == comicFinalData.getItemType()) {
                    seekBom.setVisibility(View.INVISIBLE);
                    seekRightWrapper.setVisibility(View.INVISIBLE);
                }
                if (seekRight.getTag(R.id.tag_max) != null) {
                    int id = (int) seekRight.getTag(R.id.tag_max);
                    //章节已切换
                    if (comicFinalData.getNowChapterId() != id) {
                        seekRight.setMax(comicFinalData.getProgressCount());
                        seekRight.setTag(R.id.tag_start_position, findChapterFirstImageIndex(comicFinalData.getNowChapterId()));
                        seekRight.setTag(R.id.tag_max, comicFinalData.getNowChapterId());

                    }
                } else {
                    seekRight.setMax(comicFinalData.getProgressCount());
                    seekRight.setTag(R.id.tag_max, comicFinalData.getNowChapterId());
                    seekRight.setTag(R.id.tag_start_position, findChapterFirstImageIndex(comicFinalData.getNowChapterId()));
                }
                if (seekRight.getTag(R.id.tag_progress) != null) {
                    // setProgress is called only when the in-chapter index differs from the cached
                    // one, which avoids repeated onProgressChanged calls while scrolling within
                    // one image.
                    if (((int) seekRight.getTag(R.id.tag_progress)) != comicFinalData.getChapterNum()) {
                        seekRight.setProgress(comicFinalData.getChapterNum());
                        seekRight.setTag(R.id.tag_progress, comicFinalData.getChapterNum());
                    }
                } else {
                    seekRight.setProgress(comicFinalData.getChapterNum());
                    seekRight.setTag(R.id.tag_progress, comicFinalData.getChapterNum());
                }
            }
        } else {
            // Horizontal branch. It matches the vertical branch but uses the bottom bar and hides
            // the right one.
            seekBom.setVisibility(View.VISIBLE);
            seekRightWrapper.setVisibility(View.INVISIBLE);
            List<ComicFinalData> data = readerAdapter.getData();
            if (data.size() == 0 || firstVisibleItemPosition >= data.size()) {
                return;
            }
            ComicFinalData comicFinalData = data.get(firstVisibleItemPosition);
            if (comicFinalData != null) {
                if (ReaderAdapter.COMMENT == comicFinalData.getItemType()) {
                    seekBom.setVisibility(View.INVISIBLE);
                    seekRightWrapper.setVisibility(View.INVISIBLE);
                }
                if (seekBom.getTag(R.id.tag_max) != null) {
                    int id = (int) seekBom.getTag(R.id.tag_max);
                    //章节已切换
                    if (comicFinalData.getNowChapterId() != id) {
                        seekBom.setMax(comicFinalData.getProgressCount());
                        seekBom.setTag(R.id.tag_start_position, findChapterFirstImageIndex(comicFinalData.getNowChapterId()));
                        seekBom.setTag(R.id.tag_max, comicFinalData.getNowChapterId());
                    }
                } else {
                    seekBom.setMax(comicFinalData.getProgressCount());
                    seekBom.setTag(R.id.tag_max, comicFinalData.getNowChapterId());
                    seekBom.setTag(R.id.tag_start_position, findChapterFirstImageIndex(comicFinalData.getNowChapterId()));
                }
                if (seekBom.getTag(R.id.tag_progress) != null) {
                    if (((int) seekBom.getTag(R.id.tag_progress)) != comicFinalData.getChapterNum()) {
                        seekBom.setProgress(comicFinalData.getChapterNum());
                        seekBom.setTag(R.id.tag_progress, comicFinalData.getChapterNum());
                    }
                } else {
                    seekBom.setProgress(comicFinalData.getChapterNum());
                    seekBom.setTag(R.id.tag_progress, comicFinalData.getChapterNum());
                }
            }
        }
    }

    /**
     * Linear scan for the first item of the given chapter whose in-chapter index is 0. If no such
     * item exists it returns 0, which is also the list's first position. For example, with chapter
     * 7 loaded at indices 15–44, it returns 15.
     */
    private int findChapterFirstImageIndex(int nowChapterId) {
        List<ComicFinalData> data = readerAdapter.getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ComicFinalData comicFinalData = data.get(i);
                if (comicFinalData != null) {
                    if (comicFinalData.getNowChapterId() == nowChapterId && comicFinalData.getChapterNum() == 0) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Searches forward from the first visible item for the next COMMENT block and returns 0 when
     * there is none. The comment send listeners post only when itemIndex is above 0, so a 0 result
     * sends nothing.
     */
    private int findNextCommentItem() {
        List<ComicFinalData> data = readerAdapter.getData();
        if (data.size() > 0) {
            for (int i = firstVisibleItemPosition; i < data.size(); i++) {
                ComicFinalData comicFinalData = data.get(i);
                if (ReaderAdapter.COMMENT == comicFinalData.getItemType()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Launches the reader with a page offset. loadFirstComic reads intent_reader_previously: a
     * positive value moves back from the saved location, and a negative value counts back from the
     * chapter's last image.
     */
    public static void startPreviously(Context context, int comicId, int chapterId, int previously, boolean isComicComment) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("intent_reader", comicId);
        intent.putExtra("intent_reader_chapterId", chapterId);
        intent.putExtra("intent_reader_previously", previously);
        intent.putExtra("IS_COMIC_COMMENT", isComicComment);
        context.startActivity(intent);
    }

    /**
     * intent_scroll_location makes initData request the first load with isReadLocation false.
     * intent_msg_go_read makes loadFirstComic scroll to the last item when not positioning from
     * the bookshelf.
     */
    public static void start(Context context, int comicId, int chapterId, boolean isFromBookshelf, boolean isMsgGoRead) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("intent_reader", comicId);
        intent.putExtra("intent_reader_chapterId", chapterId);
        intent.putExtra("intent_scroll_location", isFromBookshelf);
        intent.putExtra("intent_msg_go_read", isMsgGoRead);
        context.startActivity(intent);
    }

    public static void start(Context context, int comicId, int chapterId, boolean isFromBookshelf) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("intent_reader", comicId);
        intent.putExtra("intent_reader_chapterId", chapterId);
        intent.putExtra("intent_scroll_location", isFromBookshelf);
        context.startActivity(intent);
    }

    public static void start(Context context, int comicId, int chapterId) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("intent_reader", comicId);
        intent.putExtra("intent_reader_chapterId", chapterId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pre_read;
    }

    /**
     * Reads the comic and chapter ids from the intent. If either is missing it shows an error and
     * calls closeReader, which finishes right away because collectionTime was just set. Setup
     * order matters: initReaderAdapter creates chapterAdapter and readerAdapter before
     * initListener registers on them, and initData's first loadComic relies on both.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Both notices start invisible. changeScreenMode decides later whether the one for the
        // chosen direction appears.
        vrnNotice.setVisibility(View.INVISIBLE);
        trnNotice.setVisibility(View.INVISIBLE);
        timerUtils = new TimerUtils();
        timerUtils.setOnTimerOneMinuteListener(this);
        hideLoading();
        comicId = getIntent().getIntExtra("intent_reader", 0);
        mCurrentId = getIntent().getIntExtra("intent_reader_chapterId", 0);
        isComicComment = getIntent().getBooleanExtra("IS_COMIC_COMMENT", false);
        collectionTime = System.currentTimeMillis();
        if (comicId <= 0 || mCurrentId <= 0) {
            ToastUtil.showError(ResUtil.getString(R.string.cannot_find_comic_id));
            closeReader();
        }
        //初始化动画
        initAnim();
        //设置全屏
        initScreenSetting();
        //设置左右点击事件使用的区域
        setScreenRect(false);
        //初始化 recycler
        initReaderAdapter();

        //设置监听
        initListener();

        //请求数据
        initData();
        //初始化弹幕相关
        initBarrageRelevant();
    }

    /**
     * Syncs the barrage icons, input hint and reload button with the stored barrage switch and the
     * current input mode. It also handles the drag-to-place barrage: SendBarrageContainer reports
     * where the user dropped the text, and this code maps that spot onto an image item.
     */
    private void initBarrageRelevant() {
        barrageModel = new BarrageModel();
        ivBarrageSwitchLogo.setImageResource(SettingConfig.barrageIsOpen() ? R.drawable.ic_barrage_open : R.drawable.ic_barrage_close);
        et_input.setText(ResUtil.getString(isCurrentStatusBarrage ? R.string.send_barrage_hint2 : R.string.comment_hint));
        ivBarrageComment.setImageResource(isCurrentStatusBarrage ? R.drawable.ic_barrage : R.drawable.ic_comment);
        llBarrageOpen2.setVisibility(SettingConfig.barrageIsOpen() ? View.VISIBLE : View.GONE);
        debugBarrageTest.setVisibility(View.INVISIBLE);
        sendBarrageContainer.setOnSendBarrageClickListener(new SendBarrageContainer.OnSendBarrageClickListener() {
            @Override
            public void cancel() {
            }

            // Finds the visible item whose screen rect contains the top-left corner of the dropped
            // rect. If the drop hangs past that item's bottom, its vertical middle decides the
            // fix. Example: item bottom 1000, drop 960–1040 with middle 1000, which is not above
            // the bottom, so the drop moves down to 1000–1080 and the next item becomes the
            // target. A drop at 940–1020 has middle 980, so it moves up to 920–1000 and stays on
            // the same item.
            @Override
            public void sendBarrage(Rect desSendRect, String text, String textColor, String hexColor) {
                List<SendBarrageBean> belongToItemViewRect = getBarrageBelongToItemViewRect();
                SendBarrageBean curSendBarrageBean = null;
                for (SendBarrageBean sendBarrageBean : belongToItemViewRect) {
                    if (sendBarrageBean.getRect().contains(desSendRect.left, desSendRect.top)) {
                        curSendBarrageBean = sendBarrageBean;
                        if (desSendRect.bottom > curSendBarrageBean.getRect().bottom) {
                            if ((desSendRect.bottom - (desSendRect.bottom - desSendRect.top) / 2) < curSendBarrageBean.getRect().bottom) {
                                int i = desSendRect.bottom - curSendBarrageBean.getRect().bottom;
                                desSendRect.top -= i;
                                desSendRect.bottom -= i;
                            } else {
                                int i = curSendBarrageBean.getRect().bottom - desSendRect.top;
                                desSendRect.top += i;
                                desSendRect.bottom += i;
                                int index = belongToItemViewRect.indexOf(sendBarrageBean) + 1;
                                if (index < belongToItemViewRect.size()) {
                                    curSendBarrageBean = belongToItemViewRect.get(index);
                                }
                            }
                        }
                        break;
                    }
                }
                // Barrages attach only to NORMAL image items. Drops on a comment, buy or activity
                // item, or outside every item, end with the not-allowed toast below.
                if (curSendBarrageBean != null
                        && readerAdapter.getData().get(curSendBarrageBean.getPosition()).getItemType() == ReaderAdapter.NORMAL) {
                    /**
                     * 1.获得item View的屏幕坐标
                     * 2.获得正在显示的item list
                     * 3.遍历可见的所有item, 计算点击的位置落在了哪个item的范围内
                     * 4.根据点击落点计算点击区域为该item的所处的相对的位置
                     */
                    sendBarrageContainer.dismissBarrage();
                    final View view = mLinearLayoutManager.findViewByPosition(curSendBarrageBean.getPosition());
                    View viewById = view.findViewById(R.id.comic_item_img);
                    Rect rect = new Rect();
                    //获得item view 的可视范围(全局)
                    viewById.getGlobalVisibleRect(rect);
                    //弹幕区域超出图片时，平移回图片范围内
                    List<Rect> list1 = new ArrayList<>(2);
                    list1.add(rect);
                    int stH = desSendRect.bottom - desSendRect.top;
                    // These two checks clamp the drop inside the image's visible rect while
                    // keeping its height. Example: a drop 150 px tall starting 20 px above the
                    // image top is moved to start exactly at the image top.
                    if (desSendRect.top < rect.top) {
                        desSendRect.top = rect.top;
                        desSendRect.bottom = desSendRect.top + stH;
                    }
                    if (desSendRect.bottom > rect.bottom) {
                        desSendRect.bottom = rect.bottom;
                        desSendRect.top = desSendRect.bottom - stH;
                    }
                    list1.add(desSendRect);
                    debugBarrageTest.setRect(list1);
                    //根据点击落点计算点击区域为该item的所处的相对的位置
                    double xPos = (desSendRect.left) / (double) viewById.getWidth();
                    double yPos = (desSendRect.top - rect.top) / (double) viewById.getHeight();
                    // When the image's top is at or above the screen top, the visible rect no
                    // longer starts at the image top, so y is measured from the bottom instead.
                    // Example: height 2000, visible bottom 900, drop top 500 give (2000 − 400) /
                    // 2000 = 0.8.
                    if (rect.top <= 0) {
                        double diff;
                        if (desSendRect.bottom == rect.bottom) {
                            diff = (viewById.getHeight() - stH) / (double) viewById.getHeight();
                        } else {
                            diff = (viewById.getHeight() - (rect.bottom - desSendRect.top)) / (double) viewById.getHeight();
                        }
                        yPos = diff;
                    }
                    xPos = Math.max(0, xPos);
                    yPos = Math.max(0, yPos);
                    ComicFinalData comicFinalData = readerAdapter.getData().get(curSendBarrageBean.getPosition());
                    //更新本地数据
                    comicFinalData.setBarrageNumber(comicFinalData.getBarrageNumber() + 1);
                    final double xPosFinal = xPos;
                    final double yPosFinal = yPos;
                    int chapterId = comicFinalData.getNowChapterId();
                    int comicId = comicFinalData.getComicId();
                    int chapterNum = comicFinalData.getChapterNum();
                    showWaitLoading();
                    // On success, and only while barrages are shown, a BarrageBean is built
                    // locally from the typed text, the hex colour, the computed position and the
                    // current user. It uses the server's barrage id and zero reply and praise
                    // counts, and is added to the item's container without refetching.
                    barrageModel.sendBarrage(chapterId, comicId, chapterNum, text, textColor,
                            xPos, yPos, new NetCallback<BarrageBean>() {
                                @Override
                                public void onFail(String msg) {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(BaseBean<BarrageBean> response) {
                                    hideLoading();
                                    if (response.isSuccess()) {
                                        ToastUtil.show("发送成功");
                                        if (SettingConfig.barrageIsOpen()) {
                                            BarrageContainer viewById = view.findViewById(R.id.barrageContainer);
                                            if (viewById != null) {
                                                BarrageBean data = response.getData();
                                                BarrageBean barrageBean = new BarrageBean();
                                                barrageBean.setText(text);
                                                barrageBean.setTextColor(hexColor);
                                                barrageBean.setX(xPosFinal);
                                                barrageBean.setY(yPosFinal);
                                                barrageBean.setReplyCount("0");
                                                barrageBean.setPraiseCount("0");
                                                barrageBean.setBarrageId(data.getBarrageId());
                                                BarrageBean.User user = new BarrageBean.User();
                                                user.setId(UserUtil.getUserId());
                                                user.setName(UserUtil.getUserName());
                                                barrageBean.setUser(user);
                                                viewById.addData(barrageBean);
                                            }
                                        }
                                        computeCurrentScreenBarrageNumber();
                                    } else {
                                        ToastUtil.show(response.getMsg());
                                    }
                                }
                            });
                    return;
                }
                ToastUtil.show("该区域不可放弹幕");
            }
        });
    }

    /**
     * Pairs each visible adapter position with its on-screen rect, from first to last visible.
     * sendBarrage relies on this order when it moves a drop to the next entry with index + 1.
     */
    private List<SendBarrageBean> getBarrageBelongToItemViewRect() {
        List<SendBarrageBean> screenItemViewPosition = new LinkedList<>();
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstPosition; i <= lastPosition; i++) {
            View view1 = mLinearLayoutManager.findViewByPosition(i);
            Rect rect = new Rect();
            //获得item view 的可视范围(全局)
            view1.getGlobalVisibleRect(rect);
            screenItemViewPosition.add(new SendBarrageBean(rect, i));
        }
        return screenItemViewPosition;
    }

    /**
     * Creates the models and requests the first chapter. The intent_scroll_location extra maps to
     * isReadLocation false, and its absence maps to true. A toast warns when the connection is not
     * Wi-Fi.
     */
    private void initData() {
        saveReadIndexModel = new SaveReadIndexModel();
        praiseModel = new PraiseModel();
        if (getIntent().getBooleanExtra("intent_scroll_location", false)) {
            loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, false, false);
        } else {
            loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, true, false);
        }
        if (!NetUtil.isWifiConnected()) {
            ToastUtil.show(ResUtil.getString(R.string.use_un_wifi_connected));
        }

    }

    /**
     * Registers every listener the reader needs. Direct view listeners come first, then the
     * drawer, the main scroll listener, the tap handler, the directory listeners and the shared
     * comment dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        llBottomBar.setBomBarLintener(this);
        zoomRv.setZoomGestureListener(this);
        rlLoadProgress.setOnTouchListener(this);
        vrnNotice.setOnTouchListener(this);
        trnNotice.setOnTouchListener(this);
        vrnNotice.setListener(this);
        readSetting.setSetListener(this);
        readBuy.setListener(this);
        readTicketView.setListener(this);
        seekRight.setOnSeekBarChangeListener(this);
        seekBom.setOnSeekBarChangeListener(this);
        //侧边栏监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                hintMenu();
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerView.setClickable(true);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        zoomRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle: recount the visible barrages, schedule the HD check, stop the reading
                // timer, re-enable taps after 250 ms and hide the seek bars after 2 s. Any other
                // scroll state blocks taps at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    computeCurrentScreenBarrageNumber();
                    startCountDownShowDefinitionDialog();
                    timerUtils.stopTimer();
                    HandlerUtils.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            isZoomStop = true;
                        }
                    }, 250);
                    HandlerUtils.postDelay(progressDismissRun, 2000);
                } else {
                    isZoomStop = false;
                }
                LogUtil.loge("newState", newState + "");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Movement cancels a pending bar hide and, when there is any offset, the pending
                // HD check, so both run only after a real stop.
                HandlerUtils.clearRunnable(progressDismissRun);
                int absDy = Math.abs(dy);
                int absDx = Math.abs(dx);
                if (absDx > 0 || absDy > 0) {
                    HandlerUtils.clearRunnable(definitionRunnable);
                }
                // The reading timer runs only while a scroll step moves more than 3 px. Slower
                // movement stops it, so small drifts do not count as reading.
                if ((absDy > 3 || absDx > 3)) {
                    timerUtils.startTimer();
                } else {
                    timerUtils.stopTimer();
                }
                // animBarTime is stamped by hintMenu, so during continuous scrolling the
                // menu-hiding check runs at most once every 300 ms.
                if (System.currentTimeMillis() - animBarTime > 300) {
                    hintMenu();
                }
                // 获得 RecyclerView 可见的第一个item position
                firstVisibleItemPosition = Math.max(mLinearLayoutManager.findFirstVisibleItemPosition(), 0);
                lastVisibleItemPosition = Math.max(mLinearLayoutManager.findLastVisibleItemPosition(), readerAdapter.getItemCount());
                final int completelyVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // A page taller than the screen is never completely visible, which gives -1. In
                // that case the first partly visible item is used to decide which chapter is being
                // read.
                final int firstCompletelyVisibleItemPosition = completelyVisibleItemPosition == -1 ? mLinearLayoutManager.findFirstVisibleItemPosition() : completelyVisibleItemPosition;
                final int finalFirstCompletelyVisibleItemPosition = Math.max(firstCompletelyVisibleItemPosition, 0);
                //获取当前阅读的第一项Item的Position
                List<ComicFinalData> data = readerAdapter.getData();
                if (data.size() - 1 >= finalFirstCompletelyVisibleItemPosition) {
                    ComicFinalData customDataTypeNew = data.get(finalFirstCompletelyVisibleItemPosition);
                    // Crossing into another chapter updates the previous, current and next ids and
                    // records the chapter as read. The read record is skipped for BUY and ACTIVITY
                    // items. It also updates the title and asks for both neighbouring chapters
                    // with silence set.
                    if (customDataTypeNew.getNowChapterId() != mCurrentId) {
                        mPreId = customDataTypeNew.getPreChapterId();
                        mCurrentId = customDataTypeNew.getNowChapterId();
                        //将已阅读章节数据放入 readChapters
                        if (!readChapters.contains(mCurrentId) && customDataTypeNew.getItemType() != ReaderAdapter.ACTIVITY && customDataTypeNew.getItemType() != ReaderAdapter.BUY) {
                            readChapters.add(mCurrentId);
                        }
                        mNextId = customDataTypeNew.getNextChapterId();
                        setChapterInfo(customDataTypeNew.getNowChapterName());
                        if (customDataTypeNew.getPreChapterId() > 0) {
                            loadComic(comicId, customDataTypeNew.getPreChapterId(), ReaderPresenter.LOAD_PRE, false, false, true);
                        }
                        if (customDataTypeNew.getNextChapterId() > 0) {
                            loadComic(comicId, customDataTypeNew.getNextChapterId(), ReaderPresenter.LOAD_NEXT, false, false, true);
                        }
                    }
                }
                // Horizontal paging applies only when the comic supports it and the stored setting
                // is not vertical. endRight and endLeft record whether the list is at its right or
                // left end, for zoomLeft and zoomRight.
                if (supportHorizontal && !SettingConfig.isVerticalScreen()) {
                    if (!zoomRv.canScrollHorizontally(1)) {
                        // A load deferred by clearNextLoad fires once the list can scroll no
                        // further, and the flag is then cleared, so reaching the end again does
                        // not reload.
                        if (comicId > 0 && mNextId > 0 && cancelNextLoad) {
                            loadComic(comicId, mNextId, ReaderPresenter.LOAD_NEXT, false, false, false);
                            cancelNextLoad = false;
                        }
                        endRight = true;
                    } else {
                        endRight = false;
                    }
                    if (!zoomRv.canScrollHorizontally(-1)) {
                        if (comicId > 0 && mPreId > 0 && cancelPreLoad) {
                            loadComic(comicId, mPreId, ReaderPresenter.LOAD_PRE, false, false, false);
                            cancelPreLoad = false;
                        }
                        endLeft = true;
                    } else {
                        endLeft = false;
                    }
                } else {
                    if (!zoomRv.canScrollVertically(1)) {
                        if (comicId > 0 && mNextId > 0 && cancelNextLoad) {
                            loadComic(comicId, mNextId, ReaderPresenter.LOAD_NEXT, false, false, false);
                            cancelNextLoad = false;
                        }
                        // At the bottom, the last item decides the end-of-comic toast: it shows
                        // when that item has no next chapter id and is not a buy or activity item.
                        if (data.size() > 0) {
                            ComicFinalData comicFinalData = data.get((readerAdapter.getItemCount() - 1));
                            if (comicFinalData != null && comicFinalData.getNextChapterId() == 0 && comicFinalData.getItemType() != ReaderAdapter.BUY && comicFinalData.getItemType() != ReaderAdapter.ACTIVITY) {
                                ToastUtil.show(ResUtil.getString(R.string.last_none));
                            }
                        }
                    }
                    if (!zoomRv.canScrollVertically(-1)) {
                        if (comicId > 0 && mPreId > 0 && cancelPreLoad) {
                            loadComic(comicId, mPreId, ReaderPresenter.LOAD_PRE, false, false, false);
                            cancelPreLoad = false;
                        }
                        if (data.size() > firstVisibleItemPosition) {
                            ComicFinalData comicFinalData = data.get(firstVisibleItemPosition);
                            if (comicFinalData.getPreChapterId() == 0 && comicFinalData.getItemType() != ReaderAdapter.BUY && comicFinalData.getItemType() != ReaderAdapter.ACTIVITY) {
                                // Inside the 100 ms window after a first load, the
                                // no-previous-chapter toast is skipped.
                                if (System.currentTimeMillis() - topNoticeTime > 100) {
                                    ToastUtil.show(ResUtil.getString(R.string.pre_none));
                                }
                            }
                        }
                    }
                }
                //购买章节的显示与隐藏
                if (readerAdapter.getData().size() > firstVisibleItemPosition && firstVisibleItemPosition != -1) {
                    if (readerAdapter.getData().get(firstVisibleItemPosition).getItemType() == ReaderAdapter.BUY) {
                        if (!readBuy.isBuyShow()) {
                            readBuy.buildBuyWindow(readerAdapter.getData().get(firstVisibleItemPosition));
                            readBuy.showBuyView();
                        }
                    } else {
                        if (readBuy.isBuyShow()) {
                            readBuy.hideBuyView();
                        }
                    }
                }
                //续看的消失
                if (rpvLayout.isShown()) {
                    if (dy < 0 || dx < 0) {
                        rpvLayout.hidePrvious(true);
                    } else {
                        if (readerAdapter.getData().size() > firstVisibleItemPosition && firstVisibleItemPosition != -1) {
                            if (readerAdapter.getData().get(firstVisibleItemPosition).getItemType() == ReaderAdapter.COMMENT) {
                                rpvLayout.hidePrvious(true);
                            } else if (readerAdapter.getData().get(firstVisibleItemPosition).isLocation()) {
                                rpvLayout.hidePrvious(true);
                            }
                        }
                    }
                }
                changeReadProgress();
            }
        });
        // In vertical mode, taps are ignored until the list has settled. An open settings panel is
        // closed. If the bars were showing, the tap only hides them; otherwise the tap position
        // picks a zone.
        zoomRv.setOnSingleTapConfirmed(new ZoomRecyclerView.OnSingleTapConfirmed() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                LogUtil.loge("tab_click", (firstVisibleItemPosition) + "");
                if (SettingConfig.isVerticalScreen()) {
                    if (!isZoomStop) {
                        return false;
                    }
                }
                if (readSetting != null && readSetting.isShown()) {
                    readSetting.setVisibility(View.GONE);
                    readSetting.startAnimation(mBottomOutAnim);
                }
                if (hintMenu()) {
                    return false;
                }
                float x = event.getX();
                float y = event.getY();
                clickScreenRect(x, y);
                return false;
            }
        });
        // Picking a chapter closes the drawer and, when online, replaces the whole list with that
        // chapter through FIRST_LOAD. firstVisibleItemPosition is reset so no stale index is read
        // before the new data arrives.
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isDrawerOpen()) {
                    closeDrawer();
                }
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtil.show(R.string.net_toast_tip);
                    return;
                }
                firstVisibleItemPosition = 0;
                loadComic(comicId, chapterAdapter.getData().get(position).getId(), ReaderPresenter.FIRST_LOAD, true, false, false);
            }
        });
        // The directory's jump button follows its scroll position. Reaching the bottom shows the
        // to-top icon, and reaching the top shows the to-bottom icon.
        rvChapter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once the directory stops at its last row, the button switches to "to top".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() ==
                            recyclerView.getLayoutManager().getItemCount() - 1) {
                        ivTopOrBom.setImageResource(R.drawable.ic_to_top);
                        isScrollBom = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!rvChapter.canScrollVertically(1)) {
                    ivTopOrBom.setImageResource(R.drawable.ic_to_top);
                    isScrollBom = true;
                }
                // The top check runs after the bottom check. A directory too short to scroll
                // either way therefore ends with the to-bottom icon and isScrollBom false.
                if (!rvChapter.canScrollVertically(-1)) {
                    ivTopOrBom.setImageResource(R.drawable.ic_to_bottom);
                    isScrollBom = false;
                }
            }
        });

        // One dialog instance serves the comment buttons inside the list. A send needs non-empty
        // text and a target item above index 0 set by the adapter callbacks.
        newCommentDialog = NewCommentDialog.newInstanceComicComment(ResUtil.getString(R.string.comment_hint), false, isComicComment);
        newCommentDialog.setOnSendCommentListener(new NewCommentDialog.OnSendCommentListener() {
            @Override
            public void onDismiss() {
                hideNavigationBar();
            }

            @Override
            public void onSendComment(String content, String color, String picObjectKey) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
                    return;
                }
                if (itemIndex > 0) {
                    presenter.commentChapter(content, picObjectKey, color, mCurrentId, itemIndex, isComicComment);
                }
            }
        });
    }

    /**
     * Hides the top and bottom bars, and the settings panel, if they are showing. It returns true
     * only when the bars were showing, so callers can treat the gesture as used up. It stamps
     * animBarTime for the scroll throttle.
     */
    private boolean hintMenu() {
        animBarTime = System.currentTimeMillis();
        if (readSetting.isShown()) {
            readSetting.setVisibility(View.GONE);
            readSetting.startAnimation(mBottomOutAnim);
        }
        if (llTopBar.isShown() || llBottomBar.isShown()) {
            toggleMenu();
            return true;
        }
        return false;
    }

    /**
     * Lists the visible adapter positions in an inclusive range and drops the -1 an empty layout
     * reports.
     */
    private List<Integer> getScreenItemViewPosition() {
        List<Integer> screenItemViewPosition = new ArrayList<>();
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstPosition; i <= lastPosition; i++) {
            if (i >= 0) {
                screenItemViewPosition.add(i);
            }
        }
        return screenItemViewPosition;
    }

    /**
     * Sums the barrage counts of visible NORMAL items and shows the total, capped as "99+" above
     * 99; a total of 120 therefore displays "99+". Nothing changes while barrages are switched
     * off.
     */
    private void computeCurrentScreenBarrageNumber() {
        if (tvCurrentScreenItemBarrageNumber == null) {
            return;
        }
        if (SettingConfig.barrageIsOpen()) {
            List<Integer> integers = getScreenItemViewPosition();
            int sumBarrageNumber = 0;
            for (int i : integers) {
                if (readerAdapter.getData().size() > i) {
                    ComicFinalData comicFinalData = readerAdapter.getData().get(i);
                    if (comicFinalData.getItemType() == ReaderAdapter.NORMAL) {
                        sumBarrageNumber += comicFinalData.getBarrageNumber();
                    }
                }
            }
            LogUtil.loge("reader", "当前屏幕上弹幕的条数 = " + sumBarrageNumber);
            if (sumBarrageNumber > 99) {
                tvCurrentScreenItemBarrageNumber.setText(String.format("%s+", 99));
            } else {
                tvCurrentScreenItemBarrageNumber.setText(String.format("%s", sumBarrageNumber));
            }
        }
    }

    /**
     * Adds one to the number shown on the comment badge. For example, "12" becomes "13" and "99"
     * becomes "99+". Text that is not a number, such as "99+" itself, makes the parse throw, and
     * the badge stays as it is.
     */
    private void increaseCommentCount() {
        String countText = tvBadgeCount.getText().toString();
        try {
            int count = Integer.parseInt(countText) + 1;
            if (count <= 0) {
                tvBadgeCount.setVisibility(View.GONE);
            } else if (count > 99) {
                tvBadgeCount.setVisibility(View.VISIBLE);
                tvBadgeCount.setText(String.format("%s", "99+"));
            } else {
                tvBadgeCount.setVisibility(View.VISIBLE);
                tvBadgeCount.setText(String.format("%s", count));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnim() {
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
    }

    /**
     * Sets full screen with light status-bar icons and the primary navigation bar colour, then
     * hides the navigation bar. The directory panel is padded by the status bar height so its
     * first row is not covered.
     */
    private void initScreenSetting() {
        ScreenSetUtil.setFullScreen(this);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        hideNavigationBar();
        StatusBarUtil.setStartBar(this, false, statusBar1);
        llRightChapter.setPadding(0, StatusBarUtil.getStatusBarHeight(ResUtil.getContext()), 0, 0);
    }

    /**
     * Schedules the HD check 2 s ahead, but only while HD is on and the prompt has not been shown.
     * Clearing first keeps a single pending check.
     */
    private void startCountDownShowDefinitionDialog() {
        if (!isAlreadyShowSwitchDefinitionDialog && SettingConfig.getQuality() == SettingConfig.HD_QUALITY) {
            HandlerUtils.clearRunnable(definitionRunnable);
            HandlerUtils.postDelay(definitionRunnable, 2000);
        }
    }

    /**
     * Creates the reading list with a vertical layout manager and an empty ReaderAdapter, and the
     * directory list over chapterList. The snap helper is created here but attached only by
     * changeScreenMode. A barrage tap opens the reply list for that barrage.
     */
    private void initReaderAdapter() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLinearLayoutManager = new ReaderLinearLayoutManager(this);
        zoomRv.setLayoutManager(mLinearLayoutManager);
        readerAdapter = new ReaderAdapter(context, new ArrayList<>());
        readerAdapter.setReaderLinsener(this);
        zoomRv.setAdapter(readerAdapter);
        //Chapter Adapter
        AdvertiseLinearLayoutManager llManager = new AdvertiseLinearLayoutManager(this);
        rvChapter.setLayoutManager(llManager);
        chapterAdapter = new ChapterAdapter(chapterList);
        rvChapter.setAdapter(chapterAdapter);

        mSnapHelper = new PagerSnapHelper();
        readerAdapter.setOnBarrageClickListener(new OnBarrageClickListener() {
            @Override
            public void barrageClick(BarrageBean barrageBean) {
                barrageCommentListContainer.show(barrageBean);

            }
        });
    }

    /**
     * Builds the tap zones from the stored height and the screen width. Vertical mode stacks three
     * horizontal bands. Horizontal mode uses three columns: with width 1080 they are 0–360,
     * 360–720 and 720–1080.
     */
    private void setScreenRect(boolean isVertical) {
        float screenHeight = this.screenHeight;
        float screenWidth = ScreenUtils.getScreenWidth(context);
        if (isVertical) {
            clickPreRect = new RectF(0, 0, screenWidth, screenHeight / 3);
            clickCenterRect = new RectF(0, screenHeight / 3, screenWidth, 2 * (screenHeight / 3));
            clickNextRect = new RectF(0, 2 * (screenHeight / 3), screenWidth, screenHeight);
        } else {
            clickPreRect = new RectF(0, 0, screenWidth / 3, screenHeight);
            clickCenterRect = new RectF(screenWidth / 3, 0, 2 * screenWidth / 3, screenHeight);
            clickNextRect = new RectF(2 * screenWidth / 3, 0, screenWidth, screenHeight);
        }
    }

    /**
     * Single entry point for chapter requests. A visible load first animates the bar to a random
     * value from 10 to 49 over 500 ms. FIRST_LOAD empties the list and drops pending edge loads
     * before the request, so results are not mixed with the old chapter. Results return through
     * loadComicSuccess or loadComicFail.
     */
    private void loadComic(int comicId, int chapterId, int loadType, boolean loading, boolean isReadLocation, boolean silence) {
        if (loading) {
            startProgress(0, (int) (Math.random() * 40.0 + 10.0), 500);
        }
        if (loadType == ReaderPresenter.FIRST_LOAD) {
            if (readerAdapter.getData().size() > 0) {
                readerAdapter.getData().clear();
                readerAdapter.notifyDataSetChanged();
            }
            cancelNextLoad = false;
            cancelPreLoad = false;
        }
        presenter.loadComic(comicId, chapterId, loadType, loading, isReadLocation, silence);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.END);
    }

    /**
     * 点击屏幕区域事件处理
     *
     * @param clickX
     * @param clickY
     */
    private void clickScreenRect(float clickX, float clickY) {
        // The outer thirds page by 75% of the height in vertical mode, or by a full screen width
        // in horizontal mode. The middle third toggles the bars and closes the continue-reading
        // panel. A tap outside all three rects does nothing.
        if (clickPreRect.contains(clickX, clickY)) {
            if (isScreenVertical) {
                zoomRv.smoothScrollBy(0, -clickScreenHeightScroll);
            } else {
                zoomRv.smoothScrollBy(-ScreenUtils.getScreenWidth(context), 0);
            }
        } else if (clickCenterRect.contains(clickX, clickY)) {
            toggleMenu();
            if (rpvLayout.isShown()) {
                LogUtil.loge("scrollToPosition", "1");
                rpvLayout.hidePrvious(true);
            }
        } else if (clickNextRect.contains(clickX, clickY)) {
            if (isScreenVertical) {
                zoomRv.smoothScrollBy(0, clickScreenHeightScroll);
            } else {
                zoomRv.smoothScrollBy(ScreenUtils.getScreenWidth(context), 0);
            }
        }
    }

    /**
     * Time of the last hintMenu call, used by onScrolled to limit menu hiding to once per 300 ms.
     */
    private long animBarTime;

    /**
     * Shows or hides the top and bottom bars, ignoring calls within 300 ms of the last completed
     * toggle. Hiding returns to full screen without the navigation bar. Showing is refused while
     * the buy panel is visible; otherwise it leaves full screen and calls setGuide.
     */
    private void toggleMenu() {
        if (System.currentTimeMillis() - lastMenuToggleTime < 300) {
            return;
        }
        if (llTopBar.isShown()) {
            llTopBar.startAnimation(mTopOutAnim);
            llBottomBar.startAnimation(mBottomOutAnim);
            llTopBar.setVisibility(View.GONE);
            llBottomBar.setVisibility(View.GONE);
            ScreenSetUtil.setFullScreen(this);
            hideNavigationBar();

        } else {
            if (readBuy.isBuyShow()) {
                return;
            }
            llTopBar.startAnimation(mTopInAnim);
            llBottomBar.startAnimation(mBottomInAnim);
            llTopBar.setVisibility(View.VISIBLE);
            llBottomBar.setVisibility(View.VISIBLE);
            ScreenSetUtil.cancelFullScreen(this);
            showNavigationBar();
            setGuide();
        }
        lastMenuToggleTime = System.currentTimeMillis();
    }

    long lastMenuToggleTime;

    /**
     * Example: after 45 s of reading without collecting, back opens the collect dialog. Cancel
     * finishes. Confirm while logged out opens login and closes the dialog, so the reader stays.
     * Confirm while logged in sends the collect request, marks collectionClick for the detail
     * refresh sent in onPause, and finishes. Before 30 s, or when already collected, it finishes
     * at once.
     */
    private void closeReader() {
        if (System.currentTimeMillis() - collectionTime > 30000 && !isCollection) {
            commonDialog = new CommonDialog.Builder(context)
                    .setMessage(ResUtil.getString(R.string.add_collection)).setLeftBtnClick(ResUtil.getString(R.string.cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonDialog.dissmiss();
                                    finish();
                                }
                            }).setRightBtnClick(ResUtil.getString(R.string.sure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!UserUtil.isLogin()) {
                                        LoginDialogActivity.start(ReaderActivity.this, comicId);
                                        commonDialog.dissmiss();
                                    } else {
                                        collectionClick = true;
                                        presenter.collectionComic(comicId);
                                        finish();
                                    }
                                }
                            })
                    .setDismiss(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            hideNavigationBar();
                        }
                    })
                    .build();
            commonDialog.show();
        } else {
            finish();
        }
    }

    /**
     * 设置弹幕
     */
    public void getBarrageList(List<BarrageListBean> data) {
        // For each visible NORMAL item, looks for the fetched entry with the same chapter id and
        // an in-chapter location equal to the item's index, then hands its barrages to that item's
        // container.
        List<Integer> screenPosition = getScreenItemViewPosition();
        for (int i : screenPosition) {
            ComicFinalData comicFinalData = readerAdapter.getData().get(i);
            if (comicFinalData.getItemType() == ReaderAdapter.NORMAL) {
                for (BarrageListBean barrageListBean : data) {
                    if (comicFinalData.getNowChapterId() == barrageListBean.getChapterId()) {
                        if (comicFinalData.getChapterNum() == barrageListBean.getLocation()) {
                            List<BarrageBean> itemList = barrageListBean.getItems();
                            View view1 = mLinearLayoutManager.findViewByPosition(i);
                            BarrageContainer viewById = view1.findViewById(R.id.barrageContainer);
                            if (viewById != null) {
                                viewById.setData(itemList);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 目录页面
     */
    public void openDrawer() {
        // Hides the bars before opening the drawer. It then refreshes the read markers so the
        // directory reflects the chapters scrolled through so far.
        hintMenu();
        drawerLayout.openDrawer(Gravity.END);
        changeChapterList();
    }

    /**
     * readStatus 1 marks the current chapter and 2 a read one. Every old current mark is first
     * demoted to 2; then the chapter matching mCurrentId becomes 1, and chapters in readChapters
     * become 2 with a lock value of 1 changed to 2. The list then scrolls so the current chapter
     * sits 172 dp from the top.
     */
    private void changeChapterList() {
        if (chapterList != null && chapterList.size() > 0 && mCurrentId > 0) {
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getReadStatus() == 1) {
                    chapterList.get(i).setReadStatus(2);
                }
            }
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getId() == mCurrentId) {
                    chapterList.get(i).setReadStatus(1);
                } else if (readChapters.contains(chapterList.get(i).getId())) {
                    // 已阅读章节
                    chapterList.get(i).setReadStatus(2);
                    // 如果已阅读章节是锁住的
                    if (chapterList.get(i).getLocked() == 1) {
                        chapterList.get(i).setLocked(2);
                    }
                }
            }
        }
        chapterAdapter.notifyDataSetChanged();
        LinearLayoutManager llManager = (LinearLayoutManager) rvChapter.getLayoutManager();
        llManager.scrollToPositionWithOffset(getCurrentCartoonIdPos(mCurrentId), ScreenUtils.dip2px(this, 172));
    }

    /**
     * Returns the directory index of the chapter id, or 0 when it is not listed, so a missing
     * chapter scrolls to the top.
     */
    private int getCurrentCartoonIdPos(int id) {
        int pos = 0;
        for (int i = 0; i < chapterAdapter.getData().size(); i++) {
            if (chapterAdapter.getData().get(i).getId() == id) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reacts to app-wide events. Login and successful purchases reload the current chapter from
     * scratch and hide the buy panel, and a back-to-reader event loads the chapter id it carries.
     */
    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        switch (eventBean.getCode()) {
            case MsgEvent.NOTICE_HIDE_BOTTOM_BAR:
                hideNavigationBar();
                break;
            case MsgEvent.NOTICE_READER_LABEL_LOGIN:
                // Remembers where the reader was before a login started from the list, so
                // loadFirstComic can return there after the LOGIN event.
                ComicFinalData comicFinalData = readerAdapter.getData().get(firstVisibleItemPosition);
                if (comicFinalData != null) {
                    quickLoginLocation = comicFinalData.getChapterNum();
                }
                break;
            case MsgEvent.LOGIN:
                quickLogin = true;
                loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, true, false);
                LogUtil.loge("", mCurrentId + "");
                readBuy.hideBuyView();
                break;
            case MsgEvent.READ_BUY_SUCCESS:
                loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, false, false);
                readBuy.hideBuyView();
                break;
            case MsgEvent.BACK_TO_READER_REFRESH:
                int chapterId = (int) eventBean.getData();
                loadComic(comicId, chapterId, ReaderPresenter.FIRST_LOAD, true, false, false);
                break;
            // After a recharge in the foreground, the notice dialog decides on dismiss: with the
            // ticket panel open it adds the coins and refreshes ticket data, otherwise it reloads
            // the chapter. In the background no dialog appears; the ticket panel is updated
            // directly, or refreshData defers the reload to onResume.
            case MsgEvent.READ_RECHARGE_SUCCESS:
                EventBusUtil.sendEvent(new EventBean(MsgEvent.RECHARGE_FINISH));
                RechargeBackBean rechargeBean = (RechargeBackBean) eventBean.getData();
                RechargeNoticeDialog rechargeNoticeDialog = new RechargeNoticeDialog(this, rechargeBean.getRewards());
                rechargeNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (readTicketView.isTicketShow()) {
                            readTicketView.addCoin(rechargeBean.getBi());
                            readTicketView.buildBackBuyCoinSuccess();
                            presenter.getReadTicketData(comicId, mCurrentId);
                        } else {
                            loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, false, false);
                            readBuy.hideBuyView();
                        }
                    }
                });
                if (ActivityUtil.isForeground(this)) {
                    rechargeNoticeDialog.show();
                } else {
                    if (readTicketView.isTicketShow()) {
                        readTicketView.addCoin(rechargeBean.getBi());
                        readTicketView.buildBackBuyCoinSuccess();
                    } else {
                        refreshData = true;
                    }
                }
                break;
        }
    }

    /**
     * Edge flags set by the horizontal branch of onScrolled and read by zoomRight and zoomLeft to
     * decide the first or last chapter toasts.
     */
    private boolean endRight;
    private boolean endLeft;
    /**
     * Adapter position of the comment block a new comment will attach to. It is set by the adapter
     * comment callbacks or by findNextCommentItem, and returned through commentChapterSuccess to
     * update that block.
     */
    private int itemIndex;

    @Override
    public IReaderContract.IReaderPresenter getPresenter() {
        return new ReaderPresenter();
    }

    /**
     * Shows the auto-buy and ticket-currency toasts, then routes the items by load type:
     * FIRST_LOAD rebuilds the screen, LOAD_PRE prepends, LOAD_NEXT appends. The new images are
     * queued for caching and the seek bar is synced, then hidden after one second.
     */
    @Override
    public void loadComicSuccess(ReaderBean readerBean, List<ComicFinalData> newComicInfoList, final int loadType, final int last_read_chapter,
                                 boolean isFromBookshelf) {
        if (noticeAutoBuy && TextUtils.equals(readerBean.getBuyAction(), "AUTO")) {
            ToastUtil.show(ResUtil.getString(R.string.autobuy_notice));
            noticeAutoBuy = false;
        }
        // The ticket toast appears when tickets paid for the chapter and the purchase was not
        // automatic. A limited ticket names the comic in the message.
        if (readerBean.getUseCurrencyType() != null && !TextUtils.isEmpty(readerBean.getUseCurrencyType()) && readerBean.getUseCurrencyType().equals("TICKET")
                && !TextUtils.equals(readerBean.getBuyAction(), "AUTO")) {
            ToastUtil.show(readerBean.isLimitTicket() ? String.format(ResUtil.getString(R.string.use_ticket_notice), readerBean.getComic().getName())
                    : ResUtil.getString(R.string.use_ticket_notice_normal));
        }
        if (loadType == ReaderPresenter.FIRST_LOAD) {
            loadFirstComic(readerBean, newComicInfoList, last_read_chapter, isFromBookshelf);
        } else {
            if (loadType == ReaderPresenter.LOAD_PRE) {
                loadPreComic(newComicInfoList);
            } else if (loadType == ReaderPresenter.LOAD_NEXT) {
                loadNextComic(newComicInfoList);
            }
        }
        if (newComicInfoList != null) {
            preCacheImage(newComicInfoList);
        }
        changeReadProgress();
        HandlerUtils.postDelay(progressDismissRun, 1000);
    }

    @Override
    public void loadComicFail(int loadType) {
        if (loadType == ReaderPresenter.FIRST_LOAD) {
            finishLoadAnim();
        }
    }

    /**
     * Waits 500 ms on a background thread, then starts LoadImageService for each NORMAL item with
     * both the HD and standard image URLs. Items missing either URL are skipped.
     */
    private void preCacheImage(final List<ComicFinalData> newComicInfoList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for (int num = 0; num < newComicInfoList.size(); num++) {
                    if (newComicInfoList.get(num).getItemType() == ReaderAdapter.NORMAL) {
                        NewImageBean imagesBean = newComicInfoList.get(num).getImagesBean();
                        String definition = imagesBean.getHd();
                        if (TextUtils.isEmpty(imagesBean.getSd()) || TextUtils.isEmpty(definition))
                            continue;
                        Intent intent = new Intent(ReaderActivity.this, LoadImageService.class);
                        intent.putExtra("imgUrl", definition);
                        intent.putExtra("comicStandardUrl", imagesBean.getSd());
                        startService(intent);
                    }
                }
            }
        }).start();
    }

    /**
     * Rebuilds the screen for a freshly loaded chapter and does nothing unless both the items and
     * the comic are present. It fills the ticket panel and share fields, requests the directory,
     * sets direction support, title, badge and screen mode, then swaps in the items. It also
     * requests both neighbours and finally scrolls to the starting position.
     */
    private void loadFirstComic(ReaderBean readerBean, List<ComicFinalData> newComicInfoList, int last_read_chapter,
                                boolean isFromBookshelf) {
        if (newComicInfoList != null && newComicInfoList.size() > 0 && readerBean.getComic() != null) {
            readTicketView.setViewData(readerBean.getBalance(), readerBean.getMonthlyTicketCount(), readerBean.getProducts(), readerBean.isFirstTopUp());
            readTicketView.hideTicketView();
            topNoticeTime = System.currentTimeMillis();
            shareWebUrl = readerBean.getShareUrl();
            comicWebUrl = readerBean.getComic().getHorizontalCoverWebpUrl();
            shareImgUrl = readerBean.getComic().getShareCoverUrl();
            shareName = readerBean.getComic().getName();
            shareDesc = readerBean.getComic().getIntroduce();
            //请求目录
            presenter.loadChapter(comicId);
            if (readerBean.getComic().getType() == 2) {
                supportHorizontal = true;
            } else {
                supportHorizontal = false;
            }
            setComicInfo(readerBean.getComic().getName(), readerBean.getComic().isFinished(), readerBean.getComic().isCollected());
            ComicFinalData data = newComicInfoList.get(0);
            setChapterInfo(data.getNowChapterName());
            if (data.getComicCommentCount() <= 0) {
                tvBadgeCount.setVisibility(View.GONE);
            } else {
                if (data.getComicCommentCount() > 99) {
                    tvBadgeCount.setVisibility(View.VISIBLE);
                    tvBadgeCount.setText("99+");
                } else {
                    tvBadgeCount.setVisibility(View.VISIBLE);
                    tvBadgeCount.setText(String.valueOf(data.getComicCommentCount()));
                }
            }
            readSetting.setSupportHorizontal(supportHorizontal);
            readerAdapter.setSupportHorizontal(supportHorizontal);
            // Vertical mode is used unless the comic supports horizontal paging and the stored
            // setting is not vertical.
            if (SettingConfig.isVerticalScreen() || !supportHorizontal) {
                changeScreenMode(true);
            } else {
                changeScreenMode(false);
            }
            readerAdapter.setNewData(newComicInfoList);
            mPreId = 0;
            mNextId = 0;
            // The presenter's last-read chapter replaces the requested id, so later scroll checks
            // compare against the chapter that was actually loaded.
            mCurrentId = last_read_chapter;
            Log.e("当前章节", mCurrentId + "");
            if (readerBean.getPreChapter() != null) {
                mPreId = readerBean.getPreChapter().getId();
                loadComic(comicId, mPreId, ReaderPresenter.LOAD_PRE, false, false, true);
            }
            if (readerBean.getNextChapter() != null) {
                mNextId = readerBean.getNextChapter().getId();
                loadComic(comicId, mNextId, ReaderPresenter.LOAD_NEXT, false, false, true);
            }
            if (readerBean.getImages() == null) return;
            int previously = getIntent().getIntExtra("intent_reader_previously", 0);
            // Index of the chapter's last image, used when counting back with a negative offset; a
            // chapter with 30 images gives 29.
            int normalImageCount = readerBean.getImages().size() - 1;
            // From the bookshelf, an offset of 0 goes to the saved location. A positive offset
            // moves back from it: location 20 and offset 5 give 15, and offset 25 clamps to 0. A
            // negative offset counts from the last image: -3 with 30 images gives 26. Any non-zero
            // offset shows the continue-reading panel.
            if (isFromBookshelf) {
                if (quickLogin) {
                    zoomRv.scrollToPosition(quickLoginLocation);
                    rpvLayout.hidePrvious(false);
                    return;
                }
                if (previously == 0) {
                    zoomRv.scrollToPosition(readerBean.getLocation());
                    rpvLayout.hidePrvious(false);
                } else {
                    if (previously > 0) {
                        if (readerBean.getLocation() - previously >= 0) {
                            zoomRv.scrollToPosition(readerBean.getLocation() - previously);
                        } else {
                            zoomRv.scrollToPosition(0);
                        }
                    } else {
                        if (normalImageCount + previously >= 0) {
                            zoomRv.scrollToPosition(normalImageCount + previously);
                        } else {
                            zoomRv.scrollToPosition(0);
                        }
                    }
                    rpvLayout.showPrvious();
                }
            } else {
                // Without bookshelf positioning, a reader opened from a message goes to the last
                // item, and any other entry starts at the top.
                if (getIntent().getBooleanExtra("intent_msg_go_read", false)) {
                    zoomRv.scrollToPosition(readerAdapter.getData().size() - 1);
                } else {
                    zoomRv.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * The timer is torn down on every pause. When the activity is finishing, it also drops all
     * posted runnables, saves the position and tells the history, collection and detail screens to
     * refresh. The detail event carries 1 if a collection request was made here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timerUtils.destroyTimer();
        if (isFinishing()) {
            HandlerUtils.clear();
            saveBackIndex();
            EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_HISTORY));
            EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
            EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COMIC_DETAIL, collectionClick ? 1 : null));
        }
    }

    /**
     * Saves the first visible item's chapter and in-chapter index and sends the home screen a
     * recommend item describing the last chapter read. BUY and ACTIVITY items are not saved, and
     * neither is a position past the end of the list.
     */
    public void saveBackIndex() {
        int firstVisibleItem = Math.max(mLinearLayoutManager.findFirstVisibleItemPosition(), 0);
        if (firstVisibleItem < 0) {
            return;
        }
        if (readerAdapter.getData().size() > firstVisibleItem) {
            ComicFinalData comicFinalData = readerAdapter.getData().get(firstVisibleItem);
            if (comicFinalData != null) {
                if (comicFinalData.getItemType() != ReaderAdapter.BUY && comicFinalData.getItemType() != ReaderAdapter.ACTIVITY) {
                    saveReadIndexModel.save(comicFinalData.getNowChapterId(), comicFinalData.getChapterNum());
                    RecommendBean.RecommendItemsBean recommendItemsBean = new RecommendBean.RecommendItemsBean();
                    recommendItemsBean.setName(shareName);
                    recommendItemsBean.setType("COMIC");
                    recommendItemsBean.setRecommendCoverWebpUrl(comicWebUrl);
                    recommendItemsBean.setObjectId(comicId);
                    ReadChapterBean readChapterBean = new ReadChapterBean();
                    readChapterBean.setChapterCount(chapterList.size());

                    ReadChapterBean.LastReadingChapterBean lastReadingChapterBean = new ReadChapterBean.LastReadingChapterBean();
                    lastReadingChapterBean.setId(comicFinalData.getNowChapterId());
                    lastReadingChapterBean.setSerialNumber(comicFinalData.getSerialNumber());
                    readChapterBean.setLastReadingChapter(lastReadingChapterBean);
                    recommendItemsBean.setReadChapter(readChapterBean);
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.READER_FINISH_REFRESH_HOME, recommendItemsBean));
                }
            }
        }
    }

    /**
     * Set when a collection request was sent from this screen, so the detail refresh event in
     * onPause carries 1.
     */
    private boolean collectionClick;

    /**
     * Stops both models and cancels and clears the four bar animations.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        barrageModel.destroy();
        praiseModel.destroy();
        if (mTopInAnim != null) {
            mTopInAnim.cancel();
            mTopInAnim = null;
        }
        if (mTopOutAnim != null) {
            mTopOutAnim.cancel();
            mTopOutAnim = null;
        }
        if (mBottomInAnim != null) {
            mBottomInAnim.cancel();
            mBottomInAnim = null;
        }
        if (mBottomOutAnim != null) {
            mBottomOutAnim.cancel();
            mBottomOutAnim = null;
        }
    }

    /**
     * Comment button inside a comment block. Users below level 1 get a toast. Otherwise the target
     * block is stored and the shared dialog opens.
     */
    @Override
    public void onAdapterCommentComic(int chapterId, int index) {
        if (UserUtil.getUserLevel() < 1) {
            ToastUtil.show(ResUtil.getString(R.string.no_send_comment));
            return;
        }
        if (newCommentDialog != null) {
            itemIndex = index;
            newCommentDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Comment input inside a comment block. It sends logged-out users to login first, then applies
     * the same level-1 rule as onAdapterCommentComic.
     */
    @Override
    public void onShowCommentInput(int chapterId, int index) {
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(this, comicId);
        } else {
            if (UserUtil.getUserLevel() < 1) {
                ToastUtil.show(ResUtil.getString(R.string.no_send_comment));
                return;
            }
            itemIndex = index;
            newCommentDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onAdapterCheckComment(int chapterId) {
        CommentListActivity.start(ReaderActivity.this, chapterId, true, false, isComicComment);
    }

    /**
     * Likes a chapter through praiseModel after a login check. The navigation bar is shown first
     * so the login screen is not laid out in full screen.
     */
    @Override
    public void onAdapterPraiseComic(int chapterId) {
        if (!UserUtil.isLogin()) {
            showNavigationBar();
            LoginDialogActivity.start(ReaderActivity.this, comicId);
            return;
        }
        praiseModel.praise(chapterId + "", PraiseModel.PRAISE_TYPE.CHAPTER);
    }

    @Override
    public void adapterCollectionClick() {
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(ReaderActivity.this, comicId);
            return;
        }
        collectionClick = true;
        presenter.collectionComic(comicId);
    }

    /**
     * Long-press menu on a comment. A reply opens a dialog addressed to the author and sends with
     * 0L as its last argument. A delete passes the list position, so deleteSuccess can refresh
     * that same block.
     */
    @Override
    public void onAdapterLongComment(long userId, String userName, String content, int commentId, int position, int imageCount) {
        UiUtil.showCommentLongClickDialog(this, userId, userName, content, imageCount, commentId, commentId
                , false, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                    @Override
                    public void reply() {
                        UiUtil.showCommentDialog(ReaderActivity.this, getSupportFragmentManager(), String.format("回复%s", userName)
                                , true, new NewCommentDialog.OnSendCommentListener() {
                                    @Override
                                    public void onDismiss() {
                                        hideNavigationBar();
                                    }

                                    @Override
                                    public void onSendComment(String comment, String color, String picObjectKey) {
                                        presenter.sendReply(comment, picObjectKey, commentId, 0L);
                                    }
                                });
                    }

                    @Override
                    public void delete() {
                        presenter.deleteComment(commentId, position);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.loge("onRestart1", "reader");
        hideNavigationBar();
    }

    /**
     * Runs the chapter reload deferred by a background recharge, hides the buy panel and clears
     * the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (refreshData) {
            loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, false, false);
            readBuy.hideBuyView();
            refreshData = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享回调
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        }
    }

    /**
     * Back goes through closeReader, so the collect prompt can appear before leaving.
     */
    @Override
    public void onBackPressed() {
        closeReader();
    }

    /**
     * The right bar scrolls while it is being dragged. The bottom bar waits for release in
     * onStopTrackingTouch. Both add the progress to the chapter's first image index stored in the
     * bar's tag.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == seekRight) {
            if (seekRight.getTag(R.id.tag_start_position) != null) {
                int targetPosition = (int) seekRight.getTag(R.id.tag_start_position);
                scrollToChangePosition(targetPosition, progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekBarTouch = true;
        HandlerUtils.clearRunnable(progressDismissRun);
    }

    /**
     * Releasing the bottom bar jumps to the chosen image. Releasing the right bar ends its drag so
     * later progress updates no longer scroll.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == seekBom) {
            if (seekBom.getTag(R.id.tag_start_position) != null) {
                int targetPosition = (int) seekBom.getTag(R.id.tag_start_position);
                scrollToChangePosition(targetPosition, seekBar.getProgress());
            }
        } else {
            isSeekBarTouch = false;
        }

    }

    /**
     * Example: chapter start 40 plus progress 7 scrolls to adapter position 47. Vertical mode
     * animates the scroll, and horizontal mode jumps there directly.
     */
    private void scrollToChangePosition(int targetPosition, int offsetPosition) {
        if (!isSeekBarTouch)
            return;
        LogUtil.loge("scrollToChangePosition", targetPosition + "");
        if (isScreenVertical) {
            zoomRv.smoothScrollToPosition(targetPosition + offsetPosition);
        } else {
            zoomRv.scrollToPosition(targetPosition + offsetPosition);
        }
    }

    /**
     * 设置漫画说明等
     */
    private void setComicInfo(String comicName, boolean isComicState, boolean isCollection) {
        // The stored collection state is what closeReader checks before offering the collect
        // dialog.
        this.isCollection = isCollection;
        tvComicTitleChapter.setText(comicName);
        tvComicState.setText(ResUtil.getString(isComicState ? R.string.comic_finished : R.string.comic_un_finished));
        //判断是否收藏
        ivSetCollection.setImageResource(isCollection ? R.drawable.ic_comic_detail_collection : R.drawable.collection_bg_notice);
        tvSetCollection.setText(ResUtil.getString(isCollection ? R.string.already_collection : R.string.collection));
    }

    @BindView(R.id.ll_inverted)
    LinearLayout llInverted;
    @BindView(R.id.ll_location_current)
    LinearLayout llLocationCurrent;
    @BindView(R.id.ll_pre_chapter)
    LinearLayout llPreChapter;
    @BindView(R.id.ll_next_chapter)
    LinearLayout llNextChapter;
    @BindView(R.id.ll_to_top)
    LinearLayout llToTop;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    /**
     * 触发阅读新手引导界面
     */
    private void setGuide() {


        // Clicking either highlighted area closes the guide through the stored controller.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (controller != null) {
                            controller.remove();
                        }
                    }
                })
                .build();
        // Two guide pages. The first highlights the comment input and places its text above it.
        // The second hides the bars, highlights the barrage reload button and places its text
        // below it. Each page reports its step as finished through GlideFinishModel once its
        // layout is inflated.
        controller = NewbieGuide.with(this)
                .setLabel("reader_barrage")
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#4d000000"))
                        .addHighLightWithOptions(commentInputNotice, HighLight.Shape.ROUND_RECTANGLE, 10, ScreenUtils.dp2px(10), options)
                        .setLayoutRes(R.layout.guide_reader_comment)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                RelativeLayout rlGuide = view.findViewById(R.id.flGuide);
                                int[] location = new int[2];
                                commentInputNotice.getLocationInWindow(location); // 获取在当前窗口内的坐标
                                LogUtil.loge("onLayoutInflated", "x:" + location[0] + "y:" + location[1]);
                                // The guide text's top padding is the input's window y minus its
                                // height minus 45 dp; the left padding is fixed at 30 dp.
                                rlGuide.setPadding(ScreenUtils.dp2px(30), location[1] - commentInputNotice.getHeight() - ScreenUtils.dp2px(45), 0, 0);
                                //标记引导页已完成
                                GlideFinishModel glideFinishModel = new GlideFinishModel();
                                glideFinishModel.finishGlide(EnumGlide.READ_BARRAGE_HOME);
                                LogUtil.loge("add_guidePage", "1");
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#4d000000"))
                        .addHighLightWithOptions(llBarrageOpen2, HighLight.Shape.CIRCLE, 10, ScreenUtils.dp2px(10), options)
                        .setLayoutRes(R.layout.guide_barrage)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                hintMenu();
                                LogUtil.loge("add_guidePage", "2");

                                RelativeLayout rlGuide = view.findViewById(R.id.flGuide);
                                int[] location = new int[2];
                                llBarrageOpen2.getLocationInWindow(location); // 获取在当前窗口内的坐标
                                LogUtil.loge("onLayoutInflated", "x:" + location[0] + "y:" + location[1]);
                                rlGuide.setPadding(0, location[1] - llBarrageOpen2.getHeight() + ScreenUtils.dp2px(45), ScreenUtils.dp2px(110), 0);
                                //标记引导页已完成
                                GlideFinishModel glideFinishModel = new GlideFinishModel();
                                glideFinishModel.finishGlide(EnumGlide.BARRAGE_PAGE);
                            }
                        }))
                .show(); //显示引导层
    }

    /**
     * Shows the chapter name and saves the comic id and the current mCurrentId as the last opened
     * chapter.
     */
    private void setChapterInfo(String chapterName) {
        tvComicTitle.setText(chapterName);
        ConfigService.saveValue("last_comic_id", comicId);
        ConfigService.saveValue("last_chapter_id", mCurrentId);
    }

    /**
     * Appends the next chapter and notifies only the inserted range. With 50 items and 20 new
     * ones, positions 50–69 are inserted.
     */
    private void loadNextComic(List<ComicFinalData> newComicInfoList) {
        readerAdapter.getData().addAll(newComicInfoList);
        readerAdapter.notifyItemRangeInserted(readerAdapter.getItemCount() - newComicInfoList.size(), newComicInfoList.size());
    }

    /**
     * Prepends the previous chapter; the existing items shift down by the number inserted.
     */
    private void loadPreComic(List<ComicFinalData> newComicInfoList) {
        readerAdapter.getData().addAll(0, newComicInfoList);
        readerAdapter.notifyItemRangeInserted(0, newComicInfoList.size());
    }

    /**
     * Buys the current chapter. firstVisibleItemPosition is reset because the presenter reloads
     * the list, the progress bar starts and the buy panel hides. Nothing happens without valid
     * comic and chapter ids.
     */
    @Override
    public void clickBuy(boolean auto) {
        if (auto) {
            noticeAutoBuy = true;
        }
        if (comicId > 0 && mCurrentId > 0) {
            firstVisibleItemPosition = 0;
            startProgress(0, (int) (Math.random() * 40.0 + 10.0), 500);
            presenter.loadBuyComic(comicId, mCurrentId, auto, false);
            readBuy.hideBuyView();
        }
    }

    /**
     * Buys the remaining chapters the server listed, using the first id as the chapter to open and
     * sending "AUTO" or "SINGLE" as the buy mode.
     */
    @Override
    public void buySurplus(BuyChaptersBean buyRespModel, boolean auto) {
        List<Integer> chapterIds = buyRespModel.getChapterIds();
        if (comicId > 0 && mCurrentId > 0) {
            firstVisibleItemPosition = 0;
            startProgress(0, (int) (Math.random() * 40.0 + 10.0), 500);
            presenter.buySurplus(chapterIds, comicId, chapterIds.get(0), auto ? "AUTO" : "SINGLE");
            readBuy.hideBuyView();
        }
    }

    /**
     * Clears the auto-buy mark on every BUY item so re-shown panels match, then refreshes the
     * panel's checkbox.
     */
    @Override
    public void cancelAutoSuccess() {
        for (int i = 0; i < readerAdapter.getData().size(); i++) {
            if (readerAdapter.getData().get(i).getItemType() == ReaderAdapter.BUY)
                readerAdapter.getData().get(i).setAutoBuy(false);
        }
        readBuy.changeCheckBox();
    }

    @Override
    public void cancelAutoBuy() {
        presenter.cancelAuto(comicId);
    }

    /**
     * Updates the collect button, broadcasts the new state and rebinds each comment block, since
     * those blocks carry their own collect flag.
     */
    @Override
    public void collectionSuccess(boolean collection) {
        isCollection = collection;
        ivSetCollection.setImageResource(collection ? R.drawable.ic_comic_detail_collection : R.drawable.collection_bg_notice);
        tvSetCollection.setText(ResUtil.getString(collection ? R.string.already_collection : R.string.collection));
        //发起收藏状态
        EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
        //发起作品收藏状态改变
        EventBusUtil.sendEvent(new EventBean(MsgEvent.COLLECTION_REFRESH_COMIC_STORE, comicId));
        List<ComicFinalData> adapterList = readerAdapter.getData();
        if (adapterList.size() > 0) {
            for (int i = 0; i < adapterList.size(); i++) {
                if (adapterList.get(i).getItemType() == ReaderAdapter.COMMENT) {
                    adapterList.get(i).setCollection(collection);
                    readerAdapter.notifyItemChanged(i);
                }

            }
        }
    }

    /**
     * Shows the loading overlay and animates from the current progress to a random value from 30
     * to 69 over 1.5 s.
     */
    @Override
    public void startLoadAnim() {
        rlLoadProgress.setVisibility(View.VISIBLE);
        startProgress(pgSb.getProgress(), (int) (Math.random() * 40.0 + 30.0), 1500);
    }

    private void startProgress(int start, int end, long time) {
        loadingAnimator = ObjectAnimator.ofInt(pgSb, "progress", start, end);
        loadingAnimator.setDuration(time);
        loadingAnimator.start();

    }

    @Override
    public void dissmissAuto() {
        hideNavigationBar();
    }

    /**
     * Cancels the running progress animation. If the overlay is already gone it stops there.
     * Otherwise it animates to 100 over one second, then hides the overlay, schedules the HD check
     * and recounts visible barrages.
     */
    @Override
    public void finishLoadAnim() {
        loadingAnimator.cancel();
        loadingAnimator = null;
        if (rlLoadProgress.getVisibility() == View.GONE) {
            return;
        }
        startProgress(pgSb.getProgress(), 100, 1000);
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rlLoadProgress != null) {
                    rlLoadProgress.setVisibility(View.GONE);
                    startCountDownShowDefinitionDialog();
                    computeCurrentScreenBarrageNumber();
                }
            }
        });
    }

    /**
     * Set from the comic's type in loadFirstComic: type 2 allows horizontal paging. onScrolled
     * uses it to choose the edge checks.
     */
    private boolean supportHorizontal;

    @Override
    public void jumpRanking() {
        MonthlyTicketListActivity.start(this, comicId);
    }

    @Override
    public void jumpMedals(long userId, int gender) {
        MyMedalActivity.start(this, userId, gender);
    }

    /**
     * 点击立即登录
     */
    @Override
    public void loginNow() {
        LoginDialogActivity.start(ReaderActivity.this, comicId);
    }

    @Override
    public void loginNow(boolean isMonthlyTicket) {
        LoginDialogActivity.start(ReaderActivity.this, comicId, true);
    }

    /**
     * 获取目录数据
     *
     * @param chapterList
     * @param totalCount  总数
     */
    @Override
    public void loadChapterSuccess(List<ChapterBean> chapterList, final int totalCount) {
        if (chapterList == null)
            return;
        if (this.chapterList != null) {
            this.chapterList.clear();
        }
        if (this.chapterList != null) {
            this.chapterList.addAll(chapterList);
        }
        if (readChapters != null) {
            readChapters.clear();
        }
        chapterAdapter.setNewData(this.chapterList);
        tvComicNum.setText(String.format("共%s话", totalCount));
        chapterAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadChapterFail() {
    }

    @Override
    public void getChapterFail() {
        rlChapterReLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadingChapter() {
        rlChapterLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadingChapterFinish() {
        rlChapterLoad.setVisibility(View.GONE);
    }

    @Override
    public void openNewComic(final int comicId) {
        ComicDetailsActivity.start(ReaderActivity.this, comicId, 0, false, isComicComment);
    }

    /**
     * Click handler for every bound button in the bars, drawer and barrage strip.
     */
    @OnClick({R.id.iv_comic_back, R.id.loading_back, R.id.iv_share, R.id.iv_details, R.id.et_input,
            R.id.iv_barrage_comment, R.id.ll_barrage_open2, R.id.ll_barrage_switch, R.id.ll_bill,
            R.id.rv_collection, R.id.rl_re_load, R.id.rl_comment, R.id.ll_pre_chapter, R.id.ll_next_chapter,
            R.id.ll_location_current, R.id.ll_inverted, R.id.ll_to_top, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_comic_back:
            case R.id.loading_back:
                closeReader();
                break;
            case R.id.iv_share:
                openShareDialog();
                break;
            case R.id.iv_details:
                ComicDetailsActivity.start(context, comicId, 0, true, isComicComment);
                break;
            // 评论输入框
            case R.id.et_input: {
                // Logged-out users go to login. Otherwise the click is logged as a statistics
                // event with an id that depends on the input mode, and users below level 1 get a
                // mode-specific toast. The next comment block below the current position becomes
                // the target, and a dialog opens in barrage or comment mode.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this, comicId);
                    return;
                }
                String eventId = "";
                String eventLabel = "";
                if (isCurrentStatusBarrage) {
                    eventId = "danmudianji";
                    eventLabel = "阅读页-发弹幕点击";
                } else {
                    eventId = "dianjipinglunkuang";
                    eventLabel = "点击评论框";
                }
                StatService.onEvent(this, eventId, eventLabel);
                if (UserUtil.getUserLevel() < 1) {
                    ToastUtil.show(ResUtil.getString(isCurrentStatusBarrage ? R.string.no_send_barrage : R.string.no_send_comment));
                    return;
                }
                itemIndex = findNextCommentItem();
                final NewCommentDialog newCommentDialog = NewCommentDialog.newInstanceBarrage(ResUtil.getString(R.string.comment_hint), false, !isCurrentStatusBarrage, isComicComment);
                newCommentDialog.show(getSupportFragmentManager());
                newCommentDialog.setOnSendBarrageListener(new NewCommentDialog.OnSendBarrageListener() {
                    @Override
                    public void onDismiss() {
                        hideNavigationBar();
                    }

                    @Override
                    public void onSendBarrage(String text, String textColor, String hexColor) {
                        // Hides the bars and hands the typed barrage to the drag container.
                        // Sending happens later, in sendBarrage, once the user drops it on an
                        // image.
                        toggleMenu();
                        //执行发送弹幕的操作
                        sendBarrageContainer.showBarrage(text, textColor, hexColor);
                    }
                });

                newCommentDialog.setOnSendCommentListener(new NewCommentDialog.OnSendCommentListener() {
                    @Override
                    public void onDismiss() {
                        hideNavigationBar();
                    }

                    @Override
                    public void onSendComment(String comment, String color, String picObjectKey) {
                        if (itemIndex > 0) {
                            presenter.commentChapter(comment, picObjectKey, color, mCurrentId, itemIndex, isComicComment);
                        }
                    }
                });
                break;
            }
            // 切换弹幕或评论输入
            case R.id.iv_barrage_comment: {
                // Switches between barrage and comment input, updating the hint and flipping the
                // icon with a 3D rotation.
                isCurrentStatusBarrage = !isCurrentStatusBarrage;
                et_input.setText(ResUtil.getString(isCurrentStatusBarrage ? R.string.send_barrage_hint2 : R.string.comment_hint));
                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(ivBarrageComment, isCurrentStatusBarrage);
                ivBarrageComment.startAnimation(rotate3dAnimation);
                break;
            }
            // 重新拉取当前屏幕的弹幕
            case R.id.ll_barrage_open2: {
                // Refetches barrages only when at least one visible container has finished its
                // animation. The request lists each visible image as chapterId-index separated by
                // commas, such as "812-3,812-4", with the trailing comma removed.
                List<Integer> screenItemViewPosition = getScreenItemViewPosition();
                boolean barrageAnimIsOver = false;
                for (int i : screenItemViewPosition) {
                    View view1 = mLinearLayoutManager.findViewByPosition(i);
                    BarrageContainer viewById = view1.findViewById(R.id.barrageContainer);
                    if (viewById != null && !viewById.isRunning()) {
                        barrageAnimIsOver = true;
                        break;
                    }
                }
                if (barrageAnimIsOver) {
                    String idList = "";
                    StringBuilder builder = new StringBuilder();
                    for (int i : screenItemViewPosition) {
                        ComicFinalData comicFinalData = readerAdapter.getData().get(i);
                        if (comicFinalData.getItemType() == ReaderAdapter.NORMAL) {
                            int nowChapterId = comicFinalData.getNowChapterId();
                            int position = comicFinalData.getChapterNum();
                            builder.append(nowChapterId);
                            builder.append("-");
                            builder.append(position);
                            builder.append(",");
                        }
                    }
                    idList = builder.toString();
                    if (!TextUtils.isEmpty(idList)) {
                        if (idList.endsWith(",")) {
                            idList = idList.substring(0, idList.length() - 1);
                        }
                    }
                    // Any earlier barrage request is stopped before the new one is sent.
                    barrageModel.destroy();
                    barrageModel.getBarrageList(comicId, idList, new NetCallback<List<BarrageListBean>>() {
                        @Override
                        public void onFail(String msg) {
                        }

                        @Override
                        public void onSuccess(BaseBean<List<BarrageListBean>> response) {
                            if (response.isSuccess()) {
                                List<BarrageListBean> data = response.getData();
                                getBarrageList(data);
                            }
                        }
                    });
                }
                break;
            }
            //关闭还是打开弹幕
            case R.id.ll_barrage_switch:
                // Flips the stored barrage switch, updates its icon, recounts when turned on, and
                // shows the reload button only while barrages are on.
                SettingConfig.toggleBarrageSwitch();
                ivBarrageSwitchLogo.setImageResource(SettingConfig.barrageIsOpen() ? R.drawable.ic_barrage_open : R.drawable.ic_barrage_close);
                if (SettingConfig.barrageIsOpen()) {
                    computeCurrentScreenBarrageNumber();
                }
                llBarrageOpen2.setVisibility(SettingConfig.barrageIsOpen() ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_bill:
                openDrawer();
                break;
            case R.id.rv_collection:
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this, comicId);
                    return;
                }
                presenter.collectionComic(comicId);
                break;
            case R.id.rl_re_load:
                if (comicId > 0) {
                    presenter.loadChapter(comicId);
                }
                break;
            // Opens the comic's comment list using the comic id of the first visible item,
            // provided that item belongs to a real chapter.
            case R.id.rl_comment:
                if (firstVisibleItemPosition < 0) {
                    return;
                }
                if (readerAdapter.getData().size() > firstVisibleItemPosition) {
                    ComicFinalData comicFinalData = readerAdapter.getData().get(firstVisibleItemPosition);
                    if (comicFinalData.getNowChapterId() > 0) {
                        CommentListActivity.start(this, comicFinalData.getComicId(), true, true, isComicComment);
                    }

                }
                break;
            // The previous and next chapter buttons replace the whole list with a FIRST_LOAD.
            // Without a neighbouring id they only show a toast.
            case R.id.ll_pre_chapter:
                if (mPreId > 0) {
                    loadComic(comicId, mPreId, ReaderPresenter.FIRST_LOAD, true, false, false);
                } else {
                    ToastUtil.show(ResUtil.getString(R.string.loading_pre_none));
                }
                break;
            case R.id.ll_next_chapter:
                if (mNextId > 0) {
                    loadComic(comicId, mNextId, ReaderPresenter.FIRST_LOAD, true, false, false);
                } else {
                    ToastUtil.show(ResUtil.getString(R.string.loading_next_none));
                }
                break;
            case R.id.ll_location_current:
                rvChapter.smoothScrollToPosition(getCurrentCartoonIdPos(mCurrentId));
                break;
            // Toggles the directory sort order through the presenter and sets the label for the
            // new state.
            case R.id.ll_inverted:
                if (chapterState) {
                    tvInvertedText.setText("倒序");
                    presenter.reverseChapterData(true);
                } else {
                    tvInvertedText.setText("正序");
                    presenter.reverseChapterData(false);
                }
                chapterState = !chapterState;
                break;
            // Jumps the directory to the other end and sets the icon for the direction the next
            // press will take.
            case R.id.ll_to_top:
                if (isScrollBom) {
                    rvChapter.smoothScrollToPosition(0);
                    ivTopOrBom.setImageResource(R.drawable.ic_to_bottom);
                } else {
                    rvChapter.smoothScrollToPosition(chapterAdapter.getData().size() - 1);
                    ivTopOrBom.setImageResource(R.drawable.ic_to_top);
                }
                isScrollBom = !isScrollBom;
                break;
            // Hides the bars, then slides in the reading settings panel.
            case R.id.ll_setting:
                toggleMenu();
                readSetting.setVisibility(View.VISIBLE);
                readSetting.startAnimation(mBottomInAnim);
                break;
            default:
                break;
        }
    }

    /**
     * Share needs the name, description, web URL and image URL, all filled in by loadFirstComic;
     * if any is empty, a failure toast is shown instead. The navigation bar shows while the dialog
     * is open. Choosing the monthly ticket closes the dialog and opens the ticket panel.
     */
    private void openShareDialog() {
        if (!TextUtils.isEmpty(shareName) && !TextUtils.isEmpty(shareDesc) && !TextUtils.isEmpty(shareWebUrl)
                && !TextUtils.isEmpty(shareImgUrl)) {
            final ShareDialog shareDialog = ShareDialog.newInstance(new ShareDialog.ShareParams(String.format(ResUtil.getString(R.string.share_comic_name), shareName), shareDesc, shareWebUrl
                    , shareImgUrl), true);
            shareDialog.setStateListener(new ShareDialog.SharePopState() {
                @Override
                public void dgDismiss() {
                    hideNavigationBar();
                }

                @Override
                public void dgShow() {
                    showNavigationBar();
                }
            });
            shareDialog.setShareClickMonthlyTicketListener(new ShareDialog.ShareClickMonthlyTicketListener() {
                @Override
                public void clickMonthlyTicket() {
                    shareDialog.dismiss();
                    showTicketView();
                }
            });
            shareDialog.show(getSupportFragmentManager());
        } else {
            ToastUtil.show(ResUtil.getString(R.string.get_share_info_fail));
        }
    }

    @Override
    public void onBuyDetailsClick() {
        ComicDetailsActivity.start(context, comicId, 0, true, isComicComment);
    }

    @Override
    public void onBuyShare() {
        openShareDialog();
    }

    @Override
    public void onBuyBack() {
        closeReader();
    }

    /**
     * Same flow as clickBuy, except the presenter is told to pay with a read card.
     */
    @Override
    public void readCardUse(boolean auto) {
        if (auto) {
            noticeAutoBuy = true;
        }
        if (comicId > 0 && mCurrentId > 0) {
            firstVisibleItemPosition = 0;
            startProgress(0, (int) (Math.random() * 40.0 + 10.0), 500);
            presenter.loadBuyComic(comicId, mCurrentId, auto, true);
            readBuy.hideBuyView();
        }
    }

    /**
     * Creates the reading timer each time the screen starts; onPause destroys it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        timerUtils.createTimer();
    }

    /**
     * Sends the one-minute reading report from the UI thread.
     */
    @Override
    public void onTimerOneMinute() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.sendReading(comicId);
            }
        });
    }

    @Override
    public void sendReadingSuccess() {

    }

    @Override
    public void sendReplySuccess(long replyId) {

    }

    @Override
    public void onTimerProgress(long millisUntilFinished) {
        LogUtil.loge("timer", "time : " + millisUntilFinished);
    }

    @Override
    public void onSetViewChangeGone(boolean show) {

    }

    /**
     * A true flag hides the navigation bar, and false shows it.
     */
    @Override
    public void onViewChangeGone(boolean show) {
        if (show) {
            hideNavigationBar();
        } else {
            showNavigationBar();
        }
    }

    // 点击评论区跳转到评论详情
    @Override
    public void onAdapterReplyComment(int commentId) {
        if (!UserUtil.isLogin()) {
            showNavigationBar();
            LoginDialogActivity.start(ReaderActivity.this, comicId);
            return;
        }
        CommentListActivity.start(ReaderActivity.this, commentId, false, false, isComicComment);
    }

    // 点赞评论区
    @Override
    public void onAdapterPraiseComment(int commentId) {
        if (!UserUtil.isLogin()) {
            showNavigationBar();
            LoginDialogActivity.start(ReaderActivity.this, comicId);
            return;
        }
        praiseModel.praise(commentId + "", PraiseModel.PRAISE_TYPE.COMMENT);
    }

    // 保存阅读记录
    @Override
    public void saveReadIndex() {
        if (readerAdapter.getData().size() > firstVisibleItemPosition) {
            ComicFinalData comicFinalData = readerAdapter.getData().get(firstVisibleItemPosition);
            if (comicFinalData != null) {
                if (comicFinalData.getItemType() != ReaderAdapter.BUY && comicFinalData.getItemType() != ReaderAdapter.ACTIVITY) {
                    saveReadIndexModel.save(comicFinalData.getNowChapterId(), comicFinalData.getChapterNum());
                }
            }
        }
    }

    /**
     * Applies a posted comment locally without refetching. The badge and the block's count go up
     * by one, and a comment built from the response and the logged-in user's profile, including an
     * optional avatar frame, is put first in the block's preview.
     */
    @Override
    public void commentChapterSuccess(CommentChapterBean commentChapterBean, int itemIndexPosition) {
        increaseCommentCount();
        ComicFinalData comicFinalData = readerAdapter.getData().get(itemIndexPosition);
        comicFinalData.setCommentCount(comicFinalData.getCommentCount() + 1);

        List<CommentsBean> list = comicFinalData.getComments();

        if (list != null && list.size() > 0) {
            //大于3条评论时，
            for (int i = 0; i < list.size(); i++) {
                if (list.size() > 3) {
                    list.remove(2);
                }
            }
            CommentsBean currentCommentItem = new CommentsBean();
            UserBean userItem = new UserBean();
            currentCommentItem.setContent(commentChapterBean.getContent());
            currentCommentItem.setId(commentChapterBean.getId());
            currentCommentItem.setPraiseCount(0);
            currentCommentItem.setColor(commentChapterBean.getColor());
            currentCommentItem.setImageUrls(commentChapterBean.getImageUrls());
            currentCommentItem.setPraised(false);
            currentCommentItem.setPublishTime(commentChapterBean.getPublishTime());
            if (UserUtil.isLogin()) {
                userItem.setName(UserUtil.getUserName());
                userItem.setIconUrl(UserUtil.getUserImg());
                userItem.setIconWebpUrl(UserUtil.getUserImg());
                userItem.setId(UserUtil.getUserId());
                userItem.setMedalType(UserUtil.getUserMedal());
                userItem.setSex(UserUtil.getUserSex());
                userItem.setLevelType(UserUtil.getUserLevelType());
                userItem.setLevel(UserUtil.getUserLevel());
                //头像框
                if (!TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
                    UserIconFrame iconFrame = new UserIconFrame();
                    iconFrame.setIconUrlWebp(UserUtil.getUserIconFrame());
                    iconFrame.setName(UserUtil.getUserIconFrameName());
                    userItem.setUserIconDecorations(iconFrame);
                }
            }
            currentCommentItem.setUser(userItem);
            list.add(0, currentCommentItem);
        } else {
            List<CommentsBean> list2 = new ArrayList<>();
            CommentsBean currentCommentItem = new CommentsBean();
            UserBean userItem = new UserBean();
            currentCommentItem.setContent(commentChapterBean.getContent());
            currentCommentItem.setId(commentChapterBean.getId());
            currentCommentItem.setPraiseCount(0);
            currentCommentItem.setPraised(false);
            currentCommentItem.setColor(commentChapterBean.getColor());
            currentCommentItem.setImageUrls(commentChapterBean.getImageUrls());
            currentCommentItem.setPublishTime(commentChapterBean.getPublishTime());
            if (UserUtil.isLogin()) {
                userItem.setName(UserUtil.getUserName());
                userItem.setIconUrl(UserUtil.getUserImg());
                userItem.setIconWebpUrl(UserUtil.getUserImg());
                userItem.setIconWebpUrl(UserUtil.getUserImg());
                userItem.setId(UserUtil.getUserId());
                userItem.setLevelType(UserUtil.getUserLevelType());
                userItem.setSex(UserUtil.getUserSex());
                userItem.setMedalType(UserUtil.getUserMedal());
                userItem.setLevel(UserUtil.getUserLevel());
                //头像框
                if (!TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
                    UserIconFrame iconFrame = new UserIconFrame();
                    iconFrame.setIconUrlWebp(UserUtil.getUserIconFrame());
                    iconFrame.setName(UserUtil.getUserIconFrameName());
                    userItem.setUserIconDecorations(iconFrame);
                }
            }
            currentCommentItem.setUser(userItem);
            list2.add(0, currentCommentItem);
            comicFinalData.setComments(list2);
        }
        readerAdapter.notifyItemChanged(itemIndexPosition);
    }

    @Override
    public void onTouchViewHeightBack(float width, float height) {
        // height is used as the screen height for tap zones and scroll steps. The zones are
        // rebuilt only on the next changeScreenMode.
        screenHeight = height;
        // Example: a reported height of 1600 gives a tap scroll of 1200 px.
        clickScreenHeightScroll = (int) (screenHeight * 0.75);
    }

    @Override
    public void onNightMode() {
        setReadMode();
    }

    @Override
    public void onLightProgressTouch(int touch) {
    }

    @Override
    public void onPictureHdMode(int mode) {
    }

    /**
     * Direction changes from the settings panel go straight to changeScreenMode.
     */
    @Override
    public void onScreenMode(boolean isVertical) {
        changeScreenMode(isVertical);
    }

    @Override
    public void onItemRecharge(ProductsBean productsBean) {
        PayActivity.start(this, productsBean, mCurrentId, true);
    }

    @Override
    public void onScrollViewClick(float clickX, float clickY) {
        clickScreenRect(clickX, clickY);
    }

    @Override
    public void onNotLoginBack() {
        showNavigationBar();
        LoginDialogActivity.start(ReaderActivity.this, comicId);
    }

    /**
     * The adapter defers the next-chapter load. onScrolled runs it once the list reaches its far
     * end and then clears the flag.
     */
    @Override
    public void clearNextLoad() {
        cancelNextLoad = true;
    }

    /**
     * Same as clearNextLoad, for the previous chapter at the start of the list.
     */
    @Override
    public void clearPreLoad() {
        cancelPreLoad = true;
    }

    /**
     * Opens the comment images in the picture viewer, starting at the tapped one.
     */
    @Override
    public void check(int index, List<String> picList) {
        List<LocalMedia> imgList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(picList.get(i));
            imgList.add(localMedia);
        }
        PictureSelector.create(ReaderActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(index, imgList);
    }

    /**
     * Shows the last-chapter toast when the list is at its right end and the last item has no next
     * chapter and is not a buy or activity item.
     */
    @Override
    public void zoomLeft() {
        if (endRight && readerAdapter.getData().size() > 0) {
            ComicFinalData comicFinalData = readerAdapter.getData().get((readerAdapter.getItemCount() - 1));
            if (comicFinalData != null && comicFinalData.getNextChapterId() == 0 && comicFinalData.getItemType() != ReaderAdapter.BUY && comicFinalData.getItemType() != ReaderAdapter.ACTIVITY) {
                ToastUtil.show(ResUtil.getString(R.string.last_none));
            }
        }
    }

    /**
     * Shows the first-chapter toast when the list is at its left end and the first visible item
     * has no previous chapter and is not a buy or activity item.
     */
    @Override
    public void zoomRight() {
        if (endLeft && readerAdapter.getData().size() > firstVisibleItemPosition) {
            ComicFinalData comicFinalData = readerAdapter.getData().get(firstVisibleItemPosition);
            if (comicFinalData.getPreChapterId() == 0 && comicFinalData.getItemType() != ReaderAdapter.BUY && comicFinalData.getItemType() != ReaderAdapter.ACTIVITY) {
                ToastUtil.show(ResUtil.getString(R.string.pre_none));
            }
        }
    }

    /**
     * After a delete, the comment block at that position takes the server's new preview list and
     * count, then is rebound.
     */
    @Override
    public void deleteSuccess(DeleteReaderEndBean deleteReaderEndBean, int currentPosition) {
        if (deleteReaderEndBean != null && deleteReaderEndBean.getList() != null && deleteReaderEndBean.getList().size() > 0) {
            // An empty result clears the preview and sets the count to 0.
            ComicFinalData adapterInfo = readerAdapter.getData().get(currentPosition);
            adapterInfo.setComments(deleteReaderEndBean.getList());
            adapterInfo.setCommentCount(deleteReaderEndBean.getCount());
        } else {
            ComicFinalData adapterInfo = readerAdapter.getData().get(currentPosition);
            adapterInfo.setCommentCount(0);
            adapterInfo.setComments(null);
        }
        readerAdapter.notifyItemChanged(currentPosition);
    }

    /**
     * Hides the loading overlay and shows the region-blocked dialog; confirming it closes the
     * reader.
     */
    @Override
    public void comicIpForbidden() {
        rlLoadProgress.setVisibility(View.GONE);
        IPProhibitDialog prohibitDialog = new IPProhibitDialog(ReaderActivity.this);
        prohibitDialog.setListener(new IPProhibitDialog.IpProhibitListener() {
            @Override
            public void onSure() {
                finish();
            }
        });
        prohibitDialog.show();
    }

    /**
     * Refreshes the ticket panel's balance, ticket count and products after a recharge. It adds 0
     * coins and shows the back-to-buy state.
     */
    @Override
    public void getReadTicketDataSuccess(ReaderBean data) {
        if (data != null) {
            readTicketView.setViewData(data.getBalance(), data.getMonthlyTicketCount(), data.getProducts(), data.isFirstTopUp());
            readTicketView.addCoin(0);
            readTicketView.buildBackBuyCoinSuccess();
        }
    }

    @Override
    public void comicReLoad() {
        loadComic(comicId, mCurrentId, ReaderPresenter.FIRST_LOAD, true, true, false);
    }

    @Override
    public void onTicketItemRecharge(ProductsBean productsBean) {
        PayActivity.start(this, productsBean, mCurrentId, true);
    }

    /**
     * Updates the balance and ticket count, shows the panel's success state if it is open, and
     * opens the reward dialog for the amount and product bought.
     */
    @Override
    public void buyTicketSuccess(TicketBackBean bean) {
        if (readTicketView == null) {
            return;
        }
        readTicketView.setViewData(bean.getBalance(), bean.getMonthlyTicketCount());
        if (readTicketView.isTicketShow()) {
            readTicketView.buildBuySuccess();
        }
        new MonthRewardDialog(this, bean.getBuyAmount(), bean.getProduct()).show();
    }

    @Override
    public void buyTicketFail() {
        readTicketView.hideLoading();
    }

    /**
     * After a vote the panel closes and the success dialog opens 200 ms later. The user's new vote
     * total is then merged into the ranking shown on the list's last item.
     */
    @Override
    public void sendTicketSuccess(TicketBackBean bean) {
        if (readTicketView == null || bean == null) {
            return;
        }

        readTicketView.setViewData(bean.getBalance(), bean.getMonthlyTicketCount());
        if (readTicketView.isTicketShow()) {
            readTicketView.hideTicketView();
        }
        final SendTicketSuccessDialog dialog = new SendTicketSuccessDialog(this);
        HandlerUtils.postDelay(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 200);
        MonthlyTicketTopsBean topsBean = new MonthlyTicketTopsBean(UserUtil.getUserImg(), UserUtil.getUserId(), bean.getVoteMonthlyTicketCount());
        refreshTicketItemData(topsBean);
    }

    /**
     * The last list item holds the ticket ranking. The user's entry is updated, or added if
     * missing, and the list is re-sorted by its natural order. An empty ranking becomes a new list
     * with only this user.
     */
    private void refreshTicketItemData(MonthlyTicketTopsBean monthlyTicketTopsBean) {
        List<ComicFinalData> list = readerAdapter.getData();
        if (list.size() <= 0) {
            return;
        }
        ComicFinalData comicFinalData = list.get(list.size() - 1);
        if (comicFinalData != null) {
            List<MonthlyTicketTopsBean> cacheList = comicFinalData.getMonthlyTicketTops();
            if (cacheList != null && cacheList.size() > 0) {
                boolean findItem = false;
                for (MonthlyTicketTopsBean m : cacheList) {
                    if (m.getUserId() == UserUtil.getUserId()) {
                        m.setMonthlyTicketCount(monthlyTicketTopsBean.getMonthlyTicketCount());
                        findItem = true;
                    }
                }
                if (!findItem) {
                    cacheList.add(monthlyTicketTopsBean);
                }
                Collections.sort(cacheList);
            } else {
                List<MonthlyTicketTopsBean> showList = new ArrayList<>();
                showList.add(monthlyTicketTopsBean);
                comicFinalData.setMonthlyTicketTops(showList);
            }
            readerAdapter.notifyItemChanged(list.size() - 1);
        }
    }

    /**
     * Votes for the chapter of the first visible item when the list has one, and otherwise votes
     * for the comic as a whole.
     */
    @Override
    public void sendTicket(String ticket) {
        int firstVisibleItem = Math.max(mLinearLayoutManager.findFirstVisibleItemPosition(), 0);
        if (firstVisibleItem < 0) {
            return;
        }
        if (readerAdapter.getData().size() > firstVisibleItem) {
            ComicFinalData comicFinalData = readerAdapter.getData().get(firstVisibleItem);
            if (comicFinalData == null) {
                return;
            }
            presenter.sendTicket(false, String.valueOf(comicFinalData.getNowChapterId()), ticket);
        } else {
            presenter.sendTicket(true, String.valueOf(comicId), ticket);
        }
    }

    /**
     * Hides the bars and requires login, then opens the ticket panel if it is closed.
     */
    @Override
    public void showTicketView() {
        hintMenu();
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(ReaderActivity.this, comicId);
            return;
        }
        if (!readTicketView.isTicketShow()) {
            hideNavigationBar();
            readTicketView.showBuyView();
        }
    }

    @Override
    public void buyTicket(String ticket) {
        presenter.buyTicket(ticket);
    }

    /**
     * Returning true consumes touches on the loading overlay and the two notices, so they do not
     * reach the list beneath.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return v.getId() == R.id.load_progress || v.getId() == R.id.trn_notice || v.getId() == R.id.vrn_notice;
    }

    /**
     * Scrolls forward one screen when at the first item and back one screen otherwise. It does
     * nothing while the drawer is open.
     */
    private void autoScrollBack() {
        if (isDrawerOpen()) {
            return;
        }
        if (isScreenVertical) {
            if (firstVisibleItemPosition == 0) {
                zoomRv.smoothScrollBy(0, (int) screenHeight);
            } else {
                zoomRv.smoothScrollBy(0, (int) -screenHeight);
            }

        } else {
            if (firstVisibleItemPosition == 0) {
                zoomRv.smoothScrollBy(ScreenUtils.getScreenWidth(context), 0);
            } else {
                zoomRv.smoothScrollBy(-ScreenUtils.getScreenWidth(context), 0);
            }
        }
    }
}
