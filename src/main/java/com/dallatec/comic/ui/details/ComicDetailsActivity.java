/*
 * Shows one comic's detail screen: a rotating cover banner, a collapsing header, tags, a detail
 * and an index tab, and read, collect and share actions. onCreateActivity reads the intent extras
 * and asks the presenter to load the comic. The presenter answers through loadSuccess, which
 * builds the tabs on the first load and otherwise refreshes the index fragment's catalogs. Click
 * handling reads state that loadSuccess leaves in view tags (chapter id, collected flag) and in
 * the share fields. Login and refresh events reload the comic without rebuilding the tabs.
 */
package com.dallatec.comic.ui.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.ShareDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IComicDetailsContract;
import com.dallatec.comic.mvp.presenter.ComicDetailsPresenter;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.ui.details.fragment.ComicDetailFragment;
import com.dallatec.comic.ui.details.fragment.IndexFragment;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.ShareUiListener;
import com.dallatec.comic.util.SimpleOnPageChangeListener;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.AppBarLayoutViewPager;
import com.dallatec.comic.widget.bannerview.NormalBannerViewHolder;
import com.dallatec.comic.widget.behavior.ComicDetailAppBarLayout;
import com.dallatec.comic.widget.tab.NormalCommonNavigatorAdapter;
import com.tencent.tauth.Tencent;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ComicDetailsActivity extends BaseMvpActivity<IComicDetailsContract.IComicDetailsPresenter> implements IComicDetailsContract.IComicDetailsView {

    @BindView(R.id.banner)
    BannerViewPager<String, NormalBannerViewHolder> banner;
    @BindView(R.id.appBarLayout)
    ComicDetailAppBarLayout appBarLayout;
    @BindView(R.id.tvLastReadChapter)
    TextView tvLastReadChapter;
    @BindView(R.id.tv_start_read)
    TextView tvStartRead;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.viewPager_main)
    AppBarLayoutViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar_detail)
    Toolbar toolbarDetail;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_to_top_or_bottom)
    TextView tvToTopOrBottom;
    @BindView(R.id.iv_to_top_or_bottom)
    ImageView ivToTopOrBottom;
    @BindView(R.id.tv_banner_number)
    TextView tvBannerNumber;
    @BindView(R.id.ll_banner_indicator)
    LinearLayout llBannerIndicator;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;

    /**
     * Pager positions, matching the order in which initTabLayout adds the two fragments; also used
     * to pick the start page, to show the bottom menu and to find fragments.
     */
    public static final int TAB_DETAIL = 0;
    public static final int TAB_INDEX = 1;

    private int tabIndex = TAB_INDEX;
    private int comicId;
    private ViewPagerAdapter viewPagerAdapter;

    private String shareName;
    private String shareDesc;
    private String shareWebUrl;
    private String shareImgUrl;
    /**
     * Move-back count taken from the last reading chapter and passed to ReaderActivity; a later
     * load without a last reading chapter leaves the earlier value in place.
     */
    private int previouslyState = 0;
    /**
     * 该模式用于从阅读界面返回的标识
     */
    private boolean backRead = false;

    /**
     * Returns null until the pager has created the index page, or if the fragment found under that
     * tag has another type, so callers check for null first.
     */
    private IndexFragment getIndexFragment() {
        Fragment fragment = getFragment(TAB_INDEX);
        if (fragment instanceof IndexFragment) {
            return (IndexFragment) fragment;
        }
        return null;
    }

    private void initBanner(List<String> urls) {
        // The total is at least 1, so an empty URL list still shows "1/1".
        tvBannerNumber.setText(String.format("%s/%s", 1, Math.max(1, urls.size())));
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math keeps a 750:560 aspect ratio; on a 1080 px wide screen the height is 1080 *
        // 560 / 750 = 806.
        layoutParams.height = ScreenUtils.getScreenWidth(context) * 560 / 750;
        banner.setLayoutParams(layoutParams);
        banner.setHolderCreator(NormalBannerViewHolder::new);
        banner.create(urls);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tilts the indicator by up to 60 degrees while dragging, for example 30 degrees
                // at offset 0.5; a zero offset is skipped and does not change the rotation.
                if (positionOffset == 0) return;
                llBannerIndicator.setRotation(positionOffset * 60);
            }

            @Override
            public void onPageSelected(int position) {
                tvBannerNumber.setText(String.format("%s/%s", position + 1, Math.max(1, urls.size())));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pages change every 8 seconds with a 1.5 second slide; the built-in indicator is hidden
        // because tvBannerNumber shows the position instead.
        banner.setInterval(8 * 1000)
                .setScrollDuration(1500)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorColor(Color.TRANSPARENT, Color.TRANSPARENT)
                .setPageStyle(0);
    }

    private void initDetailToolbar() {
        // With a translucent status bar the toolbar is pushed down by the bar's height so its
        // content is not drawn under it.
        toolbarDetail.setPadding(0, StatusBarUtil.isTranslucent() ? StatusBarUtil.getStatusBarHeight(context) : 0, 0, 0);
        // Posted so the toolbar has been laid out and has a real height; the collapsing layout
        // then never collapses to less than the toolbar.
        toolbarDetail.post(() -> collapsingToolbarLayout.setMinimumHeight(toolbarDetail.getHeight()));
    }

    private void initListener() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // The collapse ratio is the absolute offset divided by the total scroll range: at
            // offset -150 with range 300 the ratio is 0.5, so the title fades in to half alpha
            // while the name fades out to half.
            try {
                // Collapsing
                tvTitle.setTextColor(UiUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout1.getTotalScrollRange()));
                tvName.setTextColor(UiUtil.changeAlpha(getResources().getColor(R.color.white), 1 - Math.abs(verticalOffset * 1f) / appBarLayout1.getTotalScrollRange()));
                // Only a fully collapsed bar gives exactly 1; the to-top label set here is what
                // the ll_to_top click reads back to decide its direction.
                if (Math.abs(verticalOffset * 1f) / appBarLayout1.getTotalScrollRange() == 1) {
                    ivToTopOrBottom.setImageResource(R.drawable.ic_to_top);
                    tvToTopOrBottom.setText(ResUtil.getString(R.string.to_top));
                } else {
                    ivToTopOrBottom.setImageResource(R.drawable.ic_to_bottom);
                    tvToTopOrBottom.setText(ResUtil.getString(R.string.to_bottom));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initTabLayout(ComicDetailsBean data) {
        final String[] tabTitles = ResUtil.getArray(R.array.details_tab);

        List<Fragment> fragments = new ArrayList<>();

        Fragment f1 = ComicDetailFragment.newInstance(data);
        Fragment f2 = IndexFragment.newInstance(data, backRead);
        fragments.add(f1);
        fragments.add(f2);
        // The adapter gets the fragments in TAB_DETAIL, TAB_INDEX order, which getFragment relies
        // on when building tags.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so the index fragment stays reachable through
        // getFragment while the detail tab is shown.
        viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        NormalCommonNavigatorAdapter navigatorAdapter = new NormalCommonNavigatorAdapter(tabTitles, viewPager);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Opens the tab requested in the intent; when the index tab is chosen and setComicExpanded
        // returns false, the index list is moved to the current chapter.
        viewPager.setCurrentItem(tabIndex);
        if (tabIndex == TAB_INDEX && !appBarLayout.setComicExpanded(false, false)) {
            if (getIndexFragment() != null) getIndexFragment().locationCurrent();
        }

        viewPager.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The read menu applies only to the index tab; INVISIBLE rather than GONE keeps
                // its space in the layout.
                llBottomMenu.setVisibility(position == TAB_INDEX ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * The Boolean tag stored here is what the collection click reads to choose between collecting
     * and removing; before the first full load the tag is null and clicks do nothing.
     */
    private void setCollectionTvUi(boolean isCollected) {
        tvCollection.setText(ResUtil.getString(isCollected ? R.string.already_collection : R.string.collection));
        tvCollection.setTag(isCollected);
        tvCollection.setTextColor(ResUtil.getColor(isCollected ? R.color.colorB8 : R.color.white));
        tvCollection.setBackgroundResource(isCollected ? R.drawable.shape_btn_white_20 : R.drawable.shape_btn_blue_20);
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // Both events reload with isInit false, so the tabs are kept and only the index catalogs
        // and header are refreshed.
        switch (eventBean.getCode()) {
            case MsgEvent.LOGIN:
            case MsgEvent.REFRESH_COMIC_DETAIL:
                presenter.loadData(comicId, false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comic_details;
    }

    /**
     * Defaults to the index tab.
     */
    public static void start(Context context, int comicId) {
        start(context, comicId, TAB_INDEX);
    }

    public static void start(Context context, int comicId, int tabIndex) {
        start(context, comicId, tabIndex, false, false);
    }

    /**
     * The extra keys must match those read in onCreateActivity and, for IS_COMIC_COMMENT, in the
     * read click handler.
     */
    public static void start(Context context, int comicId, int tabIndex, boolean back, boolean isComicComment) {
        Intent intent = new Intent(context, ComicDetailsActivity.class);
        intent.putExtra("comicId", comicId);
        intent.putExtra(("tabIndex"), tabIndex);
        intent.putExtra(("back_read"), back);
        intent.putExtra(("IS_COMIC_COMMENT"), isComicComment);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({2131296553, 2131296635, 2131297230, 2131297551, 2131297273, 2131296780, 2131296844, 2131296686})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // All four share fields come from loadSuccess, so before the first successful load
                // this shows the failure toast.
                if (TextUtils.isEmpty(shareName) || TextUtils.isEmpty(shareDesc) || TextUtils.isEmpty(shareWebUrl) || TextUtils.isEmpty(shareImgUrl)) {
                    ToastUtil.show(ResUtil.getString(R.string.get_share_info_fail));
                    return;
                }
                ShareDialog.newInstance(new ShareDialog.ShareParams(String.format(ResUtil.getString(R.string.share_comic_name), shareName), shareDesc, shareWebUrl, shareImgUrl)).show(getSupportFragmentManager());
                break;
            case R.id.ll_to_top:
                // The direction is taken from the label text that the offset listener sets, so it
                // flips when the header is fully collapsed.
                boolean toTop = ResUtil.getString(R.string.to_top).equals(tvToTopOrBottom.getText().toString());
                if (!appBarLayout.setComicExpanded(toTop)) {
                    if (getIndexFragment() != null) getIndexFragment().toTop(toTop);
                }
                break;
            case R.id.ll_location_current:
                if (!appBarLayout.setComicExpanded(false)) {
                    if (getIndexFragment() != null) getIndexFragment().locationCurrent();
                }
                break;
            case R.id.tvCollection:
                // Users who are not logged in are sent to the login dialog; the LOGIN event then
                // reloads the details.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this);
                    return;
                }
                if (tvCollection.getTag() != null) {
                    if ((boolean) tvCollection.getTag()) {
                        presenter.delCollectionComic(comicId);
                    } else {
                        presenter.collectionComic(comicId);
                    }
                }
                break;
            case R.id.tv_start_read:
            case R.id.tvLastReadChapter:
                // When opened from the reader, finishing returns to that reader instead of
                // starting another one.
                if (backRead) {
                    finish();
                    return;
                }

                // The tag holds the chapter id set in loadSuccess, the last read chapter or the
                // first chapter, and must be an Integer for the cast.
                if (tvStartRead.getTag() != null) {
                    int chapterId = (int) tvStartRead.getTag();
                    boolean isComicComment = getIntent().getBooleanExtra(("IS_COMIC_COMMENT"), false);
                    ReaderActivity.startPreviously(context, comicId, chapterId, previouslyState, isComicComment);
                }
                break;
        }
    }

    /**
     * Called by the presenter with the loaded comic; isInit builds the tabs, and onlyStatus skips
     * the collection button update at the end.
     */
    @Override
    public void loadSuccess(ComicDetailsBean data, boolean isInit, boolean onlyStatus) {
        shareImgUrl = data.getShareCoverUrl();
        shareName = data.getName();
        shareWebUrl = data.getShareUrl();
        shareDesc = data.getIntroduce();
        String name = data.getName();
        List<ComicDetailsBean.SortsBean> sorts = data.getSorts();
        int firstChapterId = data.getFirstChapterId();

        //第一次或刷新全部数据
        if (isInit) {
            initTabLayout(data);
        } else {
            // Later loads hand the new catalogs to the existing index fragment instead of
            // recreating the pager.
            if (getIndexFragment() != null) getIndexFragment().refresh(data.getCatalogs());
        }

        List<String> imageUrlList = new ArrayList<>();
        List<ComicDetailsBean.ImageResult> rotationPictureList = data.getRotationPictures();
        // Only the webp URL of each rotation picture is used; a null or empty list gives an empty
        // banner.
        if (rotationPictureList != null && rotationPictureList.size() > 0) {
            for (ComicDetailsBean.ImageResult imageResult : rotationPictureList) {
                imageUrlList.add(imageResult.getWebpUrl());
            }
        }
        initBanner(imageUrlList);

        tvName.setText(name);
        tvTitle.setText(name);

        if (sorts != null && sorts.size() > 0) {
            // Old tags are cleared only when new sorts exist, so an empty sort list keeps the tags
            // from an earlier load.
            llTags.removeAllViews();
            for (ComicDetailsBean.SortsBean sortsBean : sorts) {
                TextView tvTag = new TextView(this);
                tvTag.setIncludeFontPadding(false);
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvTag.setTextColor(ResUtil.getColor(R.color.white));
                tvTag.setText(sortsBean.getName());
                // The view is added before its layout params are read, because addView is what
                // gives it LinearLayout params to cast and change the margin on.
                llTags.addView(tvTag);
                tvTag.setBackgroundResource(R.drawable.comic_detail_tags_bg);
                tvTag.setPadding(ScreenUtils.dp2px(12), ScreenUtils.dp2px(4), ScreenUtils.dp2px(12), ScreenUtils.dp2px(4));
                LinearLayout.LayoutParams tagLayoutParams = (LinearLayout.LayoutParams) tvTag.getLayoutParams();
                tagLayoutParams.rightMargin = ScreenUtils.dp2px(8);
                tvTag.setLayoutParams(tagLayoutParams);
            }
        }
        ComicDetailsBean.LastReadingChapterBean lastReading = data.getLastReadingChapter();
        // With a reading history the button continues at that chapter; otherwise it starts at
        // firstChapterId, and the label falls back from the first chapter name to the first
        // catalog entry's name.
        if (lastReading != null) {
            tvLastReadChapter.setText(lastReading.getName());
            tvStartRead.setText("继续阅读");
            tvStartRead.setTag(lastReading.getId());
            previouslyState = lastReading.getMoveBackCount();
        } else {
            String firstName = data.getFirstChapterName();
            if (!TextUtils.isEmpty(firstName)) {
                tvLastReadChapter.setText(firstName);
            } else {
                List<ComicDetailsBean.CatalogsBean> catalogs = data.getCatalogs();
                if (catalogs != null && catalogs.size() > 0) {
                    ComicDetailsBean.CatalogsBean catalogsBean = catalogs.get(0);
                    if (catalogsBean != null) {
                        tvLastReadChapter.setText(catalogsBean.getName());
                    }
                }
            }
            tvStartRead.setText("开始阅读");
            tvStartRead.setTag(firstChapterId);
        }

        // A status-only load stops here, leaving the collection button as it was.
        if (onlyStatus) return;

        setCollectionTvUi(data.isCollected());

    }

    /**
     * Finds a pager fragment by the tag format FragmentPagerAdapter gives the fragments it adds,
     * "android:switcher:<pager id>:<item id>"; before the adapter exists the position stands in
     * for the item id, and the lookup returns null if nothing has that tag.
     */
    public Fragment getFragment(int position) {
        String tag;
        if (null != viewPagerAdapter) {
            tag = "android:switcher:" + viewPager.getId() + ":" +
                    viewPagerAdapter.getItemId(position);
        } else {
            tag = "android:switcher:" + viewPager.getId() + ":" +
                    position;
        }
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for these request codes are passed to the Tencent SDK so the share callback
        // reaches ShareUiListener.
        if (requestCode == 10103
                || requestCode == 10104
                || requestCode == 11103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // A missing extra keeps the field's current value, 0 for comicId and TAB_INDEX for
        // tabIndex.
        comicId = getIntent().getIntExtra(("comicId"), comicId);
        tabIndex = getIntent().getIntExtra(("tabIndex"), tabIndex);
        backRead = getIntent().getBooleanExtra(("back_read"), false);
        initDetailToolbar();
        initListener();
        // Set here because the page listener is only attached after the first load builds the
        // tabs.
        llBottomMenu.setVisibility(tabIndex == TAB_INDEX ? View.VISIBLE : View.INVISIBLE);
        // The first load passes isInit true so loadSuccess builds the tab layout.
        presenter.loadData(comicId, true);
    }

    @Override
    public IComicDetailsContract.IComicDetailsPresenter getPresenter() {
        return new ComicDetailsPresenter();
    }

    /**
     * Broadcasts a one-element id list so other screens can refresh their view of this comic.
     */
    @Override
    public void collectionComicSuccess() {
        setCollectionTvUi(true);
        List<Integer> comicIds = new ArrayList<>(1);
        comicIds.add(comicId);
        EventBusUtil.sendEvent(new EventBean(MsgEvent.COLLECTION_REFRESH_COMIC_STORE, comicIds));
    }

    @Override
    public void delCollectionComicSuccess() {
        setCollectionTvUi(false);
        tvCollection.setText(ResUtil.getString(R.string.collection));
        List<Integer> comicIds = new ArrayList<>(1);
        comicIds.add(comicId);
        EventBusUtil.sendEvent(new EventBean(MsgEvent.UN_COLLECTION_REFRESH_COMIC_STORE, comicIds));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner auto-scrolls only while the screen is in the foreground; onResume restarts
        // it.
        banner.stopLoop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.startLoop();
    }
}
