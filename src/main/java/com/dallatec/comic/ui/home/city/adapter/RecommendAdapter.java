/*
 * Binds the recommendation home feed. This multi-type RecyclerView adapter registers a layout for
 * each row type in its constructor, and convert sends each row to a builder that fills its views
 * from a RecommendBean. Clicks from rows, banners and nested lists go through judgeIntent, which
 * routes by item type and open-view type to the RecommendListener or straight to an activity.
 * Banners are collected in bannerViews so that HomeActivity's resume and stop callbacks, hooked in
 * initSlider, can start and stop their auto-loop. The main banner's page is saved on detach and
 * restored on rebind. The nested guess-you-like and amway-wall adapters are built once and kept
 * until refresh, refreshAnLiAdapter or setNewData clears them.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.RecommendListener;
import com.dallatec.comic.ui.home.city.banner.ImageActivityBanner;
import com.dallatec.comic.ui.home.city.banner.ImageResourceViewHolder;
import com.dallatec.comic.ui.home.city.bean.ParamsBean;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;
import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareActivity;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;
import com.dallatec.comic.widget.bannerview.ComicScaleInTransformer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.view.CatchViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each row's view type comes from the RecommendBean's item type and must be one of the constants
 * below, each mapped to a layout in the constructor. DEFAULT_FOOTER has a layout but no branch in
 * convert, so its row is only inflated.
 */
public class RecommendAdapter extends BaseMultiItemQuickAdapter<RecommendBean, BaseViewHolder> {
    // 标题
    public static final int TITLE = 0;
    // banner
    public static final int BANNER = 1;
    // 同排布局布局1
    public static final int REGULAR_COLUMN_1 = 2;
    // 同排布局布局2
    public static final int REGULAR_COLUMN_2 = 3;
    // 同排布局布局3
    public static final int REGULAR_COLUMN_3 = 4;
    // banner活动
    public static final int BANNER_ACTIVITY = 5;
    // 底部留白
    public static final int DEFAULT_FOOTER = 6;
    // 查看全部按钮
    public static final int BUTTON_CHECK_ALL = 7;
    // 新人福利
    public static final int NEWER_SPECIAL = 8;
    // 猜你喜欢
    public static final int NEAREST_LOOK = 9;
    // 安利墙
    public static final int AN_LI_WALL = 10;
    // 专题
    public static final int SPECIAL_LAYOUT = 11;
    // 查看更多一个按钮
    public static final int CHECK_MORE_BTN = 12;
    // 专题类型
    public static final int TAB_LIST = 13;

    /**
     * Page of the main banner, remembered when its row detaches. buildBanner reapplies it only if
     * it is below the item count, and setNewData resets it to 0.
     */
    private int bannerIndex = 0;
    /**
     * Every banner built so far, held as a set so that binding the same view again does not add it
     * twice. changeBannerState loops over it.
     */
    private Set<BannerViewPager> bannerViews = new HashSet<>();
    private RecommendListener recommendListener;
    private WxUtil wxUtil;

    /**
     * One pool shared by the inner RecyclerView of every TAB_LIST row, so their item views can be
     * recycled across rows instead of each row keeping its own.
     */
    private RecyclerView.RecycledViewPool tabListPool = new RecyclerView.RecycledViewPool();

    // 猜你喜欢的有限性
    private NearestAdapter nearestAdapter;

    // 安利墙
    private AnliAdapter anliAdapter;


    /**
     * Registers the layouts first, then hooks the banners to the host activity's lifecycle through
     * initSlider. The WxUtil is made from the same activity and is used for mini-program jumps in
     * judgeIntent.
     */
    public RecommendAdapter(Activity activity, @Nullable List<RecommendBean> data) {
        super(data);
        addItemType(TITLE, R.layout.item_title);
        addItemType(BANNER, R.layout.item_banner);
        addItemType(REGULAR_COLUMN_1, R.layout.item_row_1_column_1);
        addItemType(REGULAR_COLUMN_2, R.layout.item_row_1_column_2);
        addItemType(REGULAR_COLUMN_3, R.layout.itemrow_1_column_3);
        addItemType(BANNER_ACTIVITY, R.layout.item_banner_activity_layout);
        addItemType(DEFAULT_FOOTER, R.layout.item_default_footer);
        addItemType(BUTTON_CHECK_ALL, R.layout.item_button_check_all);
        addItemType(NEWER_SPECIAL, R.layout.item_newer_special);
        addItemType(NEAREST_LOOK, R.layout.item_nearest_look);
        addItemType(AN_LI_WALL, R.layout.item_speial_adapter_layout);
        addItemType(SPECIAL_LAYOUT, R.layout.item_comic_album_layout);
        addItemType(CHECK_MORE_BTN, R.layout.item_check_more_btn);
        addItemType(TAB_LIST, R.layout.item_tab_list);
        initSlider(activity);
        wxUtil = new WxUtil(activity);
    }

    /**
     * 安利墙
     * @param helper
     * @param item
     */
    private void buildAmwayLayout(BaseViewHolder helper, RecommendBean item) {
        // The wall is built once, and later binds of this row return here. New wall data only
        // appears after refreshAnLiAdapter or setNewData clears the adapter.
        if (anliAdapter!=null) {
            return;
        }
        RecyclerView rvRead = helper.getView(R.id.rv_read);
        rvRead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        anliAdapter = new AnliAdapter(new ArrayList<>());
        rvRead.setAdapter(anliAdapter);
        // Opens the item's H5 page, titled with its recommend text, with the item's object id
        // filled into the page address.
        anliAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到h5详情
            RecommendBean.RecommendItemsBean record = anliAdapter.getData().get(position);
            BaseWebActivity.start(mContext, record.getRecommend(), String.format("https://apph5.comic.example/app/page/amway?id=%s", record.getObjectId()));
        });

        anliAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks are split by view id. A click on the comic name is consumed with no
            // action.
            if (R.id.tv_comic_name == view.getId()) {
                // 点击漫画名不做处理
            } else if (R.id.iv_normal_head == view.getId() || R.id.tv_name == view.getId()) {
                // 跳转到用户主页。
                PersonInfoActivity.start(mContext, anliAdapter.getData().get(position).getUser().getId());
            } else if (R.id.ll_praise == view.getId()) {
                // 未登录跳转到登录
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start((Activity) mContext);
                    return;
                }
                // 点赞
                if (item.getRecommendItems().get(position).isPraised()) {
                    return;
                }
                // The praised flag is set before the count and the request, so the guard above
                // stops repeat taps even if the later steps fail.
                item.getRecommendItems().get(position).setPraised(true);
                RecommendBean.RecommendItemsBean data = item.getRecommendItems().get(position);
                String count = data.getPraiseCount();
                // The count is kept as a string. An empty value becomes "1" and a number is
                // incremented, e.g. "12" becomes "13". Text that does not parse is left as it was
                // after the stack trace is printed.
                if (TextUtils.isEmpty(count)) {
                    count = "1";
                } else {
                    try {
                        int num = Integer.parseInt(count);
                        num += 1;
                        count = String.valueOf(Integer.valueOf(num));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                data.setPraiseCount(count);
                // The praise icon and number are looked up inside the clicked ll_praise view, so
                // the visible cell updates at once without a rebind. Either may be absent, which
                // the null checks allow for.
                ImageView ivPraise = view.findViewById(R.id.iv_praise);
                TextView tvPraiseNum = view.findViewById(R.id.tv_praise_num);
                if (ivPraise != null) {
                    AnimatorUtils.zanAnimatorAnLi(ivPraise);
                }

                if (tvPraiseNum != null) {
                    tvPraiseNum.setVisibility(View.VISIBLE);
                    tvPraiseNum.setText(count);
                    tvPraiseNum.setTextColor(ResUtil.getColor(R.color.tab_color));
                }

                // Sends the praise for this object id under the recommend-wall praise type.
                // Nothing here waits on or reads the result; the view was already updated above.
                PraiseModel praiseModel = new PraiseModel();
                praiseModel.praise(item.getRecommendItems().get(position).getObjectId() + "", PraiseModel.PRAISE_TYPE.RECOMMEND_WALL);
            } else if (R.id.iv_medal == view.getId()) {
                // Opens the medal page of the item's author, passing the user's id and sex.
                MyMedalActivity.start(mContext, item.getRecommendItems().get(position).getUser().getId(), item.getRecommendItems().get(position).getUser().getSex());
            }
        });

        // The data is set only after the listeners, and the click handlers above index this same
        // list by position.
        anliAdapter.setNewData(item.getRecommendItems());
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        // Dispatches on the view type the holder was created for. A type with no case, such as
        // DEFAULT_FOOTER, is left as inflated.
        switch (helper.getItemViewType()) {
            case TITLE:
                buildTitle(helper, item);
                break;
            case BANNER:
                buildBanner(helper, item);
                break;
            case REGULAR_COLUMN_1:
                buildLayout1(helper, item);
                break;
            case REGULAR_COLUMN_2:
                buildLayout2(helper, item);
                break;
            case REGULAR_COLUMN_3:
                buildLayout3(helper, item);
                break;
            case BANNER_ACTIVITY:
                buildLayoutActivity(helper, item);
                break;
            case BUTTON_CHECK_ALL:
                buildButtonLayout(helper, item);
                break;
            case NEWER_SPECIAL:
                buildNewerSpecial(helper, item);
                break;
            case NEAREST_LOOK:
                buildNearestLook(helper ,item);
                break;
            case AN_LI_WALL:
                buildAmwayLayout(helper, item);
                break;
            case SPECIAL_LAYOUT:
                buildSpecialLayout(helper, item);
                break;
            case CHECK_MORE_BTN:
                buildCheckMoreOne(helper, item);
                break;
            case TAB_LIST:
                buildTabList(helper, item);
                break;
        }
    }

    private void buildTitle(BaseViewHolder helper, RecommendBean item) {
        TextView titleTv = helper.getView(R.id.tv_layout_title);
        LinearLayout llCheck = helper.getView(R.id.ll_check);
        titleTv.setText(item.getName());
        // The check-all link of the title layout is always hidden for plain TITLE rows.
        // buildNearestLook is where the same link is shown.
        llCheck.setVisibility(View.GONE);
        TextView tvTitleRecommend = helper.getView(R.id.tvTitleRecommend);
        // The subtitle shows only when the row has a recommend description and is hidden
        // otherwise, so recycled views do not keep stale text.
        if (TextUtils.isEmpty(item.getRecommendDesc())) {
            tvTitleRecommend.setVisibility(View.GONE);
        } else {
            tvTitleRecommend.setVisibility(View.VISIBLE);
            tvTitleRecommend.setText(item.getRecommendDesc());
        }
    }



    /**
     * 配置滑动banner相关
     */
    private ColorShades shades = new ColorShades();

    /**
     * 精选的banner
     */
    private void buildBanner(BaseViewHolder helper, RecommendBean item) {
        // Rows with a null or empty item list are left unbound.
        if (item.getRecommendItems() != null && item.getRecommendItems().size() > 0) {
            FrameLayout frameLayout = helper.getView(R.id.fl_banner);
            BannerViewPager banner = helper.getView(R.id.banner_view);
            // With a translucent status bar, the banner frame's height becomes the base dimen plus
            // the status bar height.
            if (StatusBarUtil.isTranslucent()) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.height = ResUtil.getDimens(R.dimen.qb_px_300) + ScreenUtils.getStatusBarHeight(mContext);
                frameLayout.setLayoutParams(layoutParams);
            }

            View viewGradual = helper.getView(R.id.v_gradual);


            // The backdrop starts at the first item's color. The server value is prefixed with an
            // FF alpha byte, so it must be six hex digits for Color.parseColor. A fixed gray is
            // used when the item has no color.
            String colorStr = "#FF999999";
            if (!TextUtils.isEmpty(item.getRecommendItems().get(0).getColor())) {
                colorStr = String.format("#FF%s", item.getRecommendItems().get(0).getColor());
            }
            viewGradual.setBackgroundColor(Color.parseColor(colorStr));

            banner.setHolderCreator(new HolderCreator() {
                @Override
                public ViewHolder createViewHolder() {
                    return new ImageResourceViewHolder();
                }
            });
            // Page clicks route through judgeIntent with the row's style, then log a statistics
            // event whose key is 1-based, e.g. position 0 records 精选banner1.
            banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    judgeIntent(item.getRecommendItems().get(position), item.getStyle());
                    Map<String, String> map = new HashMap<>();
                    map.put(String.format("精选banner%s", position + 1), "1");
                    StatService.onEvent(mContext, "jingxuanbanner", "精选banner", 1, map);
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    try {
                        String colorFrom = "#FF999999";
                        // position is reduced modulo the item count before indexing, so a position
                        // past the list still maps to an item.
                        if (!TextUtils.isEmpty(item.getRecommendItems().get(position % item.getRecommendItems().size()).getColor())) {
                            colorFrom = "#FF" + item.getRecommendItems().get(position % item.getRecommendItems().size()).getColor();
                        }

                        String colorTo = "#FF999999";
                        // The next page's index is 1 % size + addIndex. With 3 items, position 0
                        // gives 1 and position 1 gives 2. At the last position, 2, addIndex
                        // becomes -1, giving 0, so the blend wraps to the first item. With one
                        // item, both ends are item 0.
                        int addIndex = position;
                        if (position != 0) {
                            if (position + 1 == item.getRecommendItems().size()) {
                                addIndex = -1;
                            }
                        }
                        if (!TextUtils.isEmpty(item.getRecommendItems().get(1 % item.getRecommendItems().size() + addIndex).getColor())) {
                            colorTo = "#FF" + item.getRecommendItems().get((1 % item.getRecommendItems().size() + addIndex)).getColor();
                        }

                        shades.setFromColor(colorFrom).setToColor(colorTo).setShade(positionOffset);
                        viewGradual.setBackgroundColor(shades.generate());
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!TextUtils.isEmpty(item.getRecommendItems().get(position).getColor())) {
                            viewGradual.setBackgroundColor(Color.parseColor(String.format("#FF%s", item.getRecommendItems().get(position).getColor())));
                        } else {
                            viewGradual.setBackgroundColor(Color.parseColor("#FF999999"));
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }
            });
            // Auto-scrolls every 5000 ms with 1500 ms slides. Neighbouring pages peek by 4% of the
            // screen width, e.g. 43 px on a 1080 px screen, with a 12 dp gap and no indicator.
            banner.setInterval(5000).setScrollDuration(1500)
                    .setRevealWidth((int)((double) ScreenUtils.getScreenWidth(mContext)*0.04))
                    .setPageMargin(ScreenUtils.dp2px(12))
                    .setIndicatorVisibility(View.GONE).setPageStyle(8);
            banner.create(item.getRecommendItems());
            // The page transformer is set after create on the library's inner pager, read through
            // reflection from its private mViewPager field. Any reflection failure is printed, and
            // the banner keeps its default paging.
            try {
                Field mField = banner.getClass().getDeclaredField("mViewPager");
                mField.setAccessible(true);
                CatchViewPager catchViewPager = (CatchViewPager) mField.get(banner);
                catchViewPager.setPageTransformer(true, new ComicScaleInTransformer());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Restores the page saved on detach without animation, only when it still fits the
            // current list. The banner is added to bannerViews only inside this branch.
            if (bannerIndex >= 0 && bannerIndex < item.getRecommendItems().size()) {
                banner.setCurrentItem(bannerIndex, false);
                bannerViews.add(banner);
            }
        }
    }

    /**
     * 各种layout
     * 同排布局1
     *
      * @param helper
     * @param item
     */
    private void buildLayout1(BaseViewHolder helper, RecommendBean item) {
        // A single cell with a horizontal cover and description text, since tag is false.
        LinearLayout[] llContainer = new LinearLayout[]{helper.getView(R.id.ll_1)};
        ComicImageView[] ivCover = new ComicImageView[]{helper.getView(R.id.iv_1)};
        TextView[] tvTitle = new TextView[]{helper.getView(R.id.tv_title_1)};
        TextView[] tvContent = new TextView[]{helper.getView(R.id.tv_content_1)};
        fillInData(llContainer, ivCover, tvTitle, tvContent, item, false);
    }

    /**
     * 同排布局2
     * @param helper
     * @param item
     */
    private void buildLayout2(BaseViewHolder helper, RecommendBean item) {
        // Two cells, with horizontal covers and descriptions, filled in item order.
        LinearLayout[] llContainer = new LinearLayout[]{helper.getView(R.id.ll_1), helper.getView(R.id.ll_2)};
        ComicImageView[] ivCover = new ComicImageView[]{helper.getView(R.id.iv_1), helper.getView(R.id.iv_2)};
        TextView[] tvTitle = new TextView[]{helper.getView(R.id.tv_title_1), helper.getView(R.id.tv_title_2)};
        TextView[] tvContent = new TextView[]{helper.getView(R.id.tv_content_1), helper.getView(R.id.tv_content_2)};
        fillInData(llContainer, ivCover, tvTitle, tvContent, item, false);
    }

    /**
     * 同排布局3
     * @param helper
     * @param item
     */
    private void buildLayout3(BaseViewHolder helper, RecommendBean item) {
        // Passes tag true, so the three cells show vertical covers and the item's sort names in
        // place of the description.
        LinearLayout[] llContainer = new LinearLayout[]{helper.getView(R.id.ll_1), helper.getView(R.id.ll_2), helper.getView(R.id.ll_3)};
        ComicImageView[] ivCover = new ComicImageView[]{helper.getView(R.id.iv_1), helper.getView(R.id.iv_2), helper.getView(R.id.iv_3)};
        TextView[] tvTitle = new TextView[]{helper.getView(R.id.tv_title_1), helper.getView(R.id.tv_title_2), helper.getView(R.id.tv_title_3)};
        TextView[] tvContent = new TextView[]{helper.getView(R.id.tv_content_1), helper.getView(R.id.tv_content_2), helper.getView(R.id.tv_content_3)};
        fillInData(llContainer, ivCover, tvTitle, tvContent, item, true);
    }

    /**
     * 专题封面
     * @param helper
     * @param item
     */
    private void buildSpecialLayout(BaseViewHolder helper, RecommendBean item) {
        // Only the first item is shown. A null or empty list, or a null first item, leaves the row
        // unbound.
        if (item.getRecommendItems() == null || item.getRecommendItems().size() < 1) {
            return;
        }
        RecommendBean.RecommendItemsBean record = item.getRecommendItems().get(0);
        if (record == null) {
            return;
        }

        ImageView image = helper.getView(R.id.iv_cover);
        GlideImgUtils.bindNetImage(image, record.getRecommendCoverWebpUrl());
        // With a listener set, a click goes to jumpSpecial, passing a SpecialItemBean built from
        // the same record fields and the clicked view.
        helper.getView(R.id.iv_cover).setOnClickListener(view -> {
            if (recommendListener != null)
                recommendListener.jumpSpecial(record.getSpecialSubjectUrl(), record.getId(), record.getName(), new SpecialBean.SpecialItemBean(
                        record.getRecommendCoverWebpUrl(), record.getObjectId(), record.getIntroduce(), record.getName(), record.getSpecialSubjectUrl()), view);
        });
    }

    /**
     * 自定义频道的列表
     * @param helper
     * @param item
     */
    private void buildTabList(BaseViewHolder helper, RecommendBean item) {
        RecyclerView rlTabList = helper.getView(R.id.rlTabList);
        // The shared pool is set on every bind, so a recycled row's inner list also draws from it.
        rlTabList.setRecycledViewPool(tabListPool);
        List<RecommendBean.RecommendItemsBean> data = item.getRecommendItems();
        TabListAdapter tabListAdapter;
        // The inner adapter is created once per RecyclerView and afterwards only given new data,
        // so a recycled row reuses it.
        if (rlTabList.getAdapter() == null) {
            tabListAdapter = new TabListAdapter(data);
            rlTabList.setAdapter(tabListAdapter);
        } else {
            tabListAdapter = (TabListAdapter) rlTabList.getAdapter();
            tabListAdapter.setNewData(data);
        }
        TabListAdapter finalTabListAdapter = tabListAdapter;
        // The item click listener is replaced on every bind, so it reads the style of the row now
        // bound rather than the row the adapter was first built for.
        finalTabListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击动作
            judgeIntent(finalTabListAdapter.getData().get(position), item.getStyle());
        });
    }

    /**
     * 奖励页面
     * 活动页面
     */
    private void buildLayoutActivity(BaseViewHolder helper, RecommendBean item) {
        // Activity banners use a 3000 ms interval and page style 0, with no reveal width. Each one
        // built is added to bannerViews so it pauses and resumes with the others.
        if (item.getRecommendItems() != null && item.getRecommendItems().size() > 0) {
            BannerViewPager banner = helper.getView(R.id.banner_view);
            banner.setHolderCreator(() -> new ImageActivityBanner());
            banner.setOnPageClickListener(position -> judgeIntent(item.getRecommendItems().get(position), item.getStyle()));
            banner.setInterval(3000).setScrollDuration(1500)
                    .setPageMargin(ScreenUtils.dp2px(12))
                    .setIndicatorVisibility(View.GONE).setPageStyle(0);
            banner.create(item.getRecommendItems());
            bannerViews.add(banner);
        }
    }

    /**
     * 为各种大类填充数据
     * @param llContainer
     * @param images
     * @param titles
     * @param contents
     * @param item
     * @param tag 是否显示分类并使用竖图
     */
    private void fillInData(LinearLayout[] llContainer, ComicImageView[] images, TextView[] titles, TextView[] contents, RecommendBean item, boolean tag) {
        // Forwards with setTag true, so the recommend tag label is drawn on each cover.
        fillInData(llContainer, images, titles, contents, item, tag, true);
    }

    /**
     * 为各种大类填充数据
     * @param llContainer 容器layout
     * @param images 图片
     * @param titles 标题
     * @param contents 介绍
     * @param item 数据集合
     * @param tag 是否显示分类并使用竖图
     * @param setTag 是否设置tag
     */
    private void fillInData(LinearLayout[] llContainer, ComicImageView[] images,
                            TextView[] titles, TextView[] contents,
                            RecommendBean item, boolean tag, boolean setTag) {
        // A null or empty item list leaves the cells as they were.
        if (item.getRecommendItems() == null || item.getRecommendItems().size() <= 0) {
            return;
        }
        // Fills one cell per item, so the item count must not exceed the length of images and
        // titles, nor of contents when it is given. Cells past the item count keep their old
        // content.
        for (int i = 0; i < item.getRecommendItems().size(); i++) {
            titles[i].setText(item.getRecommendItems().get(i).getName());
            if (tag) {
                List<SortsBean> data = item.getRecommendItems().get(i).getSorts();
                // Sort names are joined with two spaces, e.g. sorts A and B give "A  B  ". With no
                // sorts, the description is used instead.
                StringBuilder sb = new StringBuilder();
                if (data != null && data.size() > 0) {
                    for (SortsBean record : data) {
                        sb.append(record.getName()).append("  ");
                    }
                }
                // contents is null for the new-user layout, which has no text lines under its
                // covers.
                if (contents != null) {
                    contents[i].setText(!TextUtils.isEmpty(sb.toString()) ? sb.toString() : item.getRecommendItems().get(i).getDescription());
                }
            } else {
                if (contents != null) {
                    contents[i].setText(item.getRecommendItems().get(i).getDescription());
                }
            }
            // The label shows the recommend tag only when setTag is true; otherwise an empty
            // string is set.
            images[i].setLabel(setTag ? item.getRecommendItems().get(i).getRecommendTag() : "");
            // The cover size is horizontal by default and vertical when tag is true. The config
            // goes to Glide along with the cover URL.
            EnumImageSizeConfig config = EnumImageSizeConfig.IMAGE_SIZE_COVER_H;
            // 是否是竖的图片
            if (tag) {
                config = EnumImageSizeConfig.IMAGE_SIZE_COVER_V;
            }

            GlideImgUtils.bindNetImage(images[i], item.getRecommendItems().get(i).getRecommendCoverWebpUrl(), config);
        }
        // Listeners are attached to every container, not only the filled ones. The index check
        // stops a tap on an empty cell from reading past the list, and without a listener a tap
        // does nothing.
        for (int i = 0; i < llContainer.length; i++) {
            int finalI = i;
            llContainer[i].setOnClickListener(v -> {
                if (recommendListener == null || finalI >= item.getRecommendItems().size()) {
                    return;
                }
                judgeIntent(item.getRecommendItems().get(finalI), item.getStyle());
            });
        }
    }


    private void buildButtonLayout(BaseViewHolder helper, RecommendBean item) {
        TextView tvCheckAll = helper.getView(R.id.tv_check_all);
        TextView tvChange = helper.getView(R.id.tv_change);
        // Both buttons read the listener at click time, so they work once setRecommendListener has
        // been called, even if the row was bound earlier.
        tvCheckAll.setOnClickListener(v -> {
            if (recommendListener != null) {
                recommendListener.checkAll(item.getId(), item.getName());
            }
        });

        tvChange.setOnClickListener(v -> {
            if (recommendListener != null) {
                // Passes the row id and the two adapter positions just above this button, e.g. a
                // button at position 7 sends 5 and 6. The positions are read at click time, so
                // they follow later inserts.
                recommendListener.changItem(item.getId(), helper.getAdapterPosition() - 2, helper.getAdapterPosition() - 1);
            }
        });
    }

    private void buildCheckMoreOne(BaseViewHolder helper, RecommendBean item) {
        TextView tvCheckMore = helper.getView(R.id.tv_check_more);
        tvCheckMore.setOnClickListener(v -> {
            if (recommendListener != null) {
                // Asks the listener to open the full list for this row's id and name.
                recommendListener.checkAllOneBtn(item.getId(), item.getName());
            }
        });
    }

    /**
     * 新人福利/限免 大陆
     * @param helper
     * @param item
     */
    private void buildNewerSpecial(BaseViewHolder helper, RecommendBean item) {
        TextView info = helper.getView(R.id.info);
        if (TextUtils.isEmpty(item.getRecommendDesc())) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
            info.setText(item.getRecommendDesc());
        }
        // Three cells with no content views and setTag false, so only covers and titles are
        // filled, without recommend labels.
        LinearLayout[] llContainer = new LinearLayout[]{helper.getView(R.id.ll_1), helper.getView(R.id.ll_2), helper.getView(R.id.ll_3)};
        ComicImageView[] ivCover = new ComicImageView[]{helper.getView(R.id.iv_1), helper.getView(R.id.iv_2), helper.getView(R.id.iv_3)};
        TextView[] tvTitle = new TextView[]{helper.getView(R.id.tv_title_1), helper.getView(R.id.tv_title_2), helper.getView(R.id.tv_title_3)};
        fillInData(llContainer, ivCover, tvTitle, null, item, false, false);

        ImageView ivGet = helper.getView(R.id.iv_get);
        // When signed out, the receive button asks the listener to log in; otherwise it asks the
        // listener to claim the reward. With no listener it does nothing.
        ivGet.setOnClickListener(v -> {
            if (recommendListener != null) {
                if (!UserUtil.isLogin()) {
                    recommendListener.intentLogin();
                } else {
                    recommendListener.getNewReceive();
                }
            }
        });
    }

    /**
     * 猜你喜欢 Or 限时免费
     */
    private void buildNearestLook(BaseViewHolder helper, RecommendBean item) {
        // The row is built only on the first bind after a reset. Until refresh or setNewData,
        // rebinding keeps the list, the title and the link visibility as they were first set.
        if (nearestAdapter != null) {
            return;
        }
        TextView titleTv = helper.getView(R.id.tv_layout_title);
        LinearLayout llCheck = helper.getView(R.id.ll_check);
        titleTv.setText(item.getName());
        llCheck.setOnClickListener(v -> {
            if (recommendListener != null) {
                recommendListener.nearestCheckAll();
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.rv_read);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        nearestAdapter = new NearestAdapter(new ArrayList<>());
        recyclerView.setAdapter(nearestAdapter);
        nearestAdapter.setOnItemClickListener((adapter, view, position) -> judgeIntent(nearestAdapter.getData().get(position), item.getStyle()));
        // With more than ten items, the first nine are shown (subList's end is exclusive),
        // followed by the history footer. With ten or fewer, all items are shown and any footer is
        // removed.
        if (item.getRecommendItems().size() > 10) {
            nearestAdapter.setNewData(item.getRecommendItems().subList(0, 9));
            lookHistoryAddFooter(nearestAdapter);
        } else {
            nearestAdapter.setNewData(item.getRecommendItems());
            nearestAdapter.removeAllFooterView();
        }
        // The check-all link appears once there are four or more items.
        if (item.getRecommendItems().size() >= 4) {
            llCheck.setVisibility(View.VISIBLE);
        } else {
            llCheck.setVisibility(View.GONE);
        }
    }
    private void lookHistoryAddFooter(BaseQuickAdapter adapter) {
        // Removing the old footers first keeps a single footer if this is called again.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_mine_look_history, null);
        // Index -1 appends the footer at the end, laid out horizontally to match the list's layout
        // manager.
        adapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
        footerView.setOnClickListener(v -> {
            // Tapping the footer opens HomeActivity with SWITCH_HOME and the value 1.
            HomeActivity.start(mContext, HomeActivity.SWITCH_HOME, 1);
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only the main BANNER row saves its page, so buildBanner can restore it when the row is
        // bound again.
        if (holder.getItemViewType() == BANNER) {
            BannerViewPager viewPager = holder.getView(R.id.banner_view);
            bannerIndex = viewPager.getCurrentItem();
            LogUtil.loge("onViewDetachedFromWindow", "" + bannerIndex);
        }
    }

    /**
     * banner 手动停止
     * @param isStop
     */
    public void changeBannerState(boolean isStop) {
        // Applies to every banner ever added, including ones whose rows have been recycled or are
        // off screen.
        if (bannerViews != null && bannerViews.size() > 0) {
            for (BannerViewPager viewPager : bannerViews) {
                if (isStop) {
                    viewPager.stopLoop();
                } else {
                    viewPager.startLoop();
                }
            }
        }
    }

    /**
     * 判断点击时间的意图
     * @param data
     * @param style
     */
    private void judgeIntent(RecommendBean.RecommendItemsBean data, int style) {
        // Nothing happens without a listener, even in branches that start activities directly.
        if (recommendListener == null) {
            return;
        }
        // getType must not be null, because a switch on a String throws NullPointerException for
        // null.
        switch (data.getType()) {
            case "COMIC":
                // 是否是新人着陆
                if (style == NEWER_SPECIAL) {
                    recommendListener.checkComicDetails(data);
                } else if(style == NEAREST_LOOK) {
                    recommendListener.checkComicRead(data);
                } else {
                    recommendListener.checkComic(data);
                }
                break;
            case "ACTIVITY":
                // Activity items dispatch on openViewType, which must also be non-null. NO and
                // unknown values do nothing.
                switch (data.getOpenViewType()) {
                    case "MISSION":
                        // 判断是否登录
                        if (UserUtil.checkLogin(mContext)) {
                            WelfareActivity.start(mContext);
                        }
                        break;
                    case "ACTIVITY_WELFARE":
                        if (UserUtil.checkLogin(mContext)) {
                            DayWelfareActivity.start(mContext);
                        }
                        break;
                    case "CHANNEL_EXCLUSIVE_ACTIVITY":
                        recommendListener.getExclusiveAward();
                        break;
                    case "H5":
                        // H5, COMIC_DETAILS_CATALOGS and MINI read their target from the params
                        // JSON. An empty params string yields null, and the click is then ignored.
                        ParamsBean paramsH5 = jsonToParams(data.getParams());
                        if (paramsH5 != null) {
                            recommendListener.checkActivityH5(paramsH5.getTitle(), paramsH5.getUrl());
                        }
                        break;
                    case "COMIC_DETAILS_CATALOGS":
                        // 跳转到漫画详情目录
                        ParamsBean paramsComic = jsonToParams(data.getParams());
                        if (paramsComic != null) {
                            ComicDetailsActivity.start(mContext, paramsComic.getComicId(), 1);
                        }
                        break;
                    case "CARD_LOTTERY_H5" :
                        // The card game page also opens only for a signed-in user, with a fixed
                        // title and address.
                        if (UserUtil.checkLogin(mContext)) {
                            BaseWebActivity.start(mContext, "幸运翻牌", "https://apph5.comic.example/app/cardGame");
                        }
                        break;
                    case "TOP_UP_PAGE":
                        NewWalletActivity.start(mContext, true);
                        break;
                    case "MINI":
                        ParamsBean paramsMiNI = jsonToParams(data.getParams());
                        if (paramsMiNI != null) {
                            wxUtil.jumpWXLaunchMiniProgram(paramsMiNI.getMiniName(), paramsMiNI.getUrl());
                        }
                        break;
                    case "NO":
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 参数转换
     * @param params
     * @return
     */
    private ParamsBean jsonToParams(String params) {
        // Null or empty text returns null; otherwise Gson maps the JSON fields onto a ParamsBean.
        if (!TextUtils.isEmpty(params)) {
            Type type = new TypeToken<ParamsBean>() {}.getType();// 指定对象类型
            return new Gson().fromJson(params, type);
        }
        return null;
    }

    /**
     * 监听HomeActivity的onResume 和 onStop方法
     */
    private void initSlider(Activity activity) {
        // Only a HomeActivity host gets the lifecycle hook. With any other activity, this adapter
        // never starts or stops the banners' loops.
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.setOnActivityListener(new HomeActivity.OnActivityListener() {
                @Override
                public void onActivityResume() {
                    LogUtil.loge("initSlider", "onActivityResume");
                    // Resume restarts every banner's loop and stop halts it; pause and destroy
                    // only log.
                    changeBannerState(false);
                }

                @Override
                public void onActivityStop() {
                    LogUtil.loge("initSlider", "onActivityStop");
                    changeBannerState(true);
                }

                @Override
                public void onActivityPause() {
                    LogUtil.loge("initSlider", "onActivityPause");
                }

                @Override
                public void onActivityDestroy() {
                    LogUtil.loge("initSlider", "onActivityDestroy");
                }
            });
        }
    }

    /**
     * 进入时间刷新猜你喜欢
     */
    public void refresh() {
        // Clearing the reference makes the next bind of the NEAREST_LOOK row build a new inner
        // adapter from the row's current data. The row must also be rebound for the change to
        // show.
        nearestAdapter = null;
    }

    /**
     * 安利墙适配器的刷新
     */
    public void refreshAnLiAdapter() {
        // Clearing the reference makes the next bind of the AN_LI_WALL row build a new wall
        // adapter from the row's current items.
        anliAdapter = null;
    }

    @Override
    public void setNewData(@Nullable List<RecommendBean> data) {
        // Once the base class has the new list, the saved banner page goes back to 0 and both
        // inner adapters are dropped, so the next binds rebuild them from the new rows.
        super.setNewData(data);
        this.bannerIndex = 0;
        nearestAdapter = null;
        anliAdapter = null;
    }

    public void setRecommendListener(RecommendListener listener) {
        // May be set after construction. The builders check for null at click time, so clicks made
        // before this call are ignored.
        this.recommendListener = listener;
    }

}
