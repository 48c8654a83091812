/*
 * Shows the discovery page: a list whose header holds a square banner, with data rows supplied by
 * FindAdapter. Only the first index item returned by the presenter is shown. Its tag and colour
 * style the title bar, header and rows. A scroll listener fades in the title bar as the list moves
 * away from the top. The same listener slides a sign-in badge half out while scrolling and back in
 * 2 seconds after scrolling stops. Event bus messages trigger reloads or change the badge's
 * visibility.
 */
package com.dallatec.comic.ui.home.find;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.find.bean.FindIndexItemsBean;
import com.dallatec.comic.ui.home.find.bean.FindRecommendBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.NewPreReadActivity;
import com.dallatec.comic.ui.read.bean.PreReadBean;
import com.dallatec.comic.ui.search.SearchActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class FindFragment extends BaseMvpFragment<FindContract.Presenter> implements FindContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lavSignIn)
    ImageView lavSignIn;
    @BindView(R.id.titleContainer)
    ViewGroup titleContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private TextView tvTabName;
    private ImageView ivCover;
    private TextView tvCoverName;
    private TextView tvIntroduce;
    private FrameLayout flNowRead;
    /**
     * The first index item last loaded. The header click reads it when the click happens, and
     * setHeaderData reads it after each load.
     */
    private FindIndexItemsBean indexItemsBean;

    private FindAdapter adapter;

    /**
     * Vertical scroll offset built up from onScrolled deltas; it drives the title bar fade.
     */
    private float scrollDy;
    @Override
    protected int getLayoutId() {
        return R.layout.fg_find;
    }

    @Override
    public FindContract.Presenter getPresenter() {
        return new FindPresenter();
    }

    @Override
    public void loadDataSuccess(List<FindIndexItemsBean> bean) {
        // Runs before the empty check, so the list returns to the top even when the response has
        // nothing to show.
        recyclerView.scrollToPosition(0);
        if (bean == null || bean.size() == 0) return;
        indexItemsBean = bean.get(0);
        if (indexItemsBean == null) return;
        tvTitle.setText(indexItemsBean.getTag());
        // getColor gives -1 (opaque white) when the colour string is empty.
        tvTitle.setTextColor(getColor(indexItemsBean.getColor()));
        adapter.setColor(getColor(indexItemsBean.getColor()));
        adapter.setNewData(indexItemsBean.getRecommendItems());
        setHeaderData();
    }

    @OnClick({R.id.ivSearch, R.id.lavSignIn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                SearchActivity.start(getActivity(), null);
                break;
            case R.id.lavSignIn:
                EventBusUtil.sendEvent(new EventBean(MsgEvent.GET_CHECK_IN_DATA, true));
                break;
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        //初始化页面
        titleContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        // The adapter must exist before loadData, because loadDataSuccess calls adapter.setColor
        // and setNewData.
        initRecyclerView();
        presenter.loadData(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FindAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        initHeaderView();
        // The click position is used directly as an index into the adapter's data list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FindRecommendBean item = FindFragment.this.adapter.getData().get(position);
            clickItem(item);
        });
    }

    private void initHeaderView() {
        //添加列表头部
        View view = LayoutInflater.from(context).inflate(R.layout.header_find_list, recyclerView, false);
        adapter.addHeaderView(view);
        ivCover = view.findViewById(R.id.ivCover);
        tvIntroduce = view.findViewById(R.id.tvIntroduce);
        flNowRead = view.findViewById(R.id.flNowRead);
        ViewGroup topTextContainer = view.findViewById(R.id.topTextContainer);
        topTextContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        tvTabName = view.findViewById(R.id.tvTabName);
        tvCoverName = view.findViewById(R.id.tvCoverName);
        //适配图片高度
        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        // Sets the banner height to the screen width, which makes it square to match the 1:1 image
        // size used in setHeaderData.
        params.height = ScreenUtils.getScreenWidth();
        ivCover.setLayoutParams(params);

        view.setOnClickListener(view1 -> {
            if (indexItemsBean == null) return;
            FindRecommendBean recommendBanner = indexItemsBean.getRecommendBanner();
            if (recommendBanner == null) return;
            clickItem(recommendBanner);
        });
    }

    private void clickItem(FindRecommendBean recommendBanner) {
        // Without a preview chapter the item opens the comic details page; with one, it opens the
        // pre-read page, built from the item's fields.
        if (recommendBanner.getPreviewChapter() == null) {
            ComicDetailsActivity.start(context, recommendBanner.getObjectId());
        } else {
            NewPreReadActivity.start(getActivity(), new PreReadBean(
                    recommendBanner.getRecommend(),//推荐语
                    recommendBanner.getCover(), //漫画封面
                    recommendBanner.getPreviewChapter(), //章节数组
                    recommendBanner.getObjectId(), //漫画ID
                    recommendBanner.getTitle(), //漫画名字
                    recommendBanner.getIntroduce(), //漫画介绍
                    recommendBanner.getAuthor(), //作者
                    recommendBanner.getSorts(), //tag标签
                    recommendBanner.isCollected() //漫画是否收藏了
            ));
        }
    }

    private void setHeaderData() {
        FindRecommendBean recommendBanner = indexItemsBean.getRecommendBanner();
        // Without a banner, the header keeps whatever it showed before.
        if (recommendBanner == null) return;
        String color = indexItemsBean.getColor();

        GlideImgUtils.bindNetImage(ivCover, recommendBanner.getCover(), EnumImageSizeConfig.IMAGE_SIZE_1_1);

        tvIntroduce.setText(recommendBanner.getRecommend());
        flNowRead.setBackgroundColor(getColor(color));
        tvTabName.setText(indexItemsBean.getTag());
        tvTabName.setTextColor(getColor(color));
        tvCoverName.setText(recommendBanner.getTitle());
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The offset is a running sum of dy. It is reset to 0 whenever the list can no longer
            // scroll up, which stops error from building up at the top.
            scrollDy = scrollDy + dy;
            if (!recyclerView.canScrollVertically(-1)) {
                scrollDy = 0;
            }
            setTitleGradients();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The badge animates only while visible. Any scroll state other than idle cancels a
            // pending slide-in and slides it out; idle schedules the slide-in after 2000 ms.
            if (lavSignIn.getVisibility() == View.VISIBLE) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    HandlerUtils.postDelay(signInViewRunnable, 2000);
                } else {
                    HandlerUtils.clearRunnable(signInViewRunnable);
                    startSignInViewAnimator(false);
                }
            }
        }
    };

    private void setTitleGradients() {
        float mShadeRange = ResUtil.getDimens(R.dimen.qb_px_100);
        // The fade runs over qb_px_100 pixels: at half that distance alpha is 0.5, and from the
        // full distance on it is capped at 1.
        float alpha = scrollDy / mShadeRange;
        if (alpha > 1) alpha = 1;

        int alphaColor = ResUtil.getColor(R.color.white);
        alphaColor = UiUtil.changeAlpha(alphaColor, alpha);
        titleContainer.setBackgroundColor(alphaColor);
        tvTitle.setAlpha(alpha);
    }

    /**
     * Tracks which way the badge was last sent, so a repeated request for the same state does
     * nothing.
     */
    private boolean lavSignIsOpen = true;//false隐藏，true显示
    private ObjectAnimator lavSignInAnimator;

    private void startSignInViewAnimator(boolean open) {
        // A request made during an animation is dropped, so the state always matches the badge.
        if (lavSignIsOpen == open) return;
        if (lavSignInAnimator != null && lavSignInAnimator.isRunning()) return;
        lavSignIsOpen = open;
        int width = lavSignIn.getWidth();
        // Opening runs translationX from width/2 back to 0; closing runs it from 0 to width/2,
        // moving the badge right by half its width.
        float startX = open ? width / 2.0f : 0;
        float endX = !open ? width / 2.0f : 0;
        lavSignInAnimator = ObjectAnimator.ofFloat(lavSignIn, "translationX", startX, endX);
        lavSignInAnimator.setDuration(300);
        lavSignInAnimator.setInterpolator(new AccelerateInterpolator());
        lavSignInAnimator.start();
    }

    /**
     * Held in a field so the same instance can be posted, cleared on a new scroll, and cleared in
     * onDestroyView.
     */
    private Runnable signInViewRunnable = () -> startSignInViewAnimator(true);

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.LOGIN:
                //加载最新的页面
                presenter.loadData(false);
                break;
            case MsgEvent.NOTICE_CITY_SIGN_SHOW:
                // The data must be a Boolean. true hides the badge with INVISIBLE, so it keeps its
                // layout space; false shows it again.
                boolean state = (boolean) event.getData();
                if (state) {
                    lavSignIn.setVisibility(View.INVISIBLE);
                } else {
                    lavSignIn.setVisibility(View.VISIBLE);
                }
                break;

            case MsgEvent.TEENAGERS_MODE_CLOSE:
                presenter.loadData(true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending slide-in, so it cannot animate the badge after the view is gone.
        HandlerUtils.clearRunnable(signInViewRunnable);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public int getColor(String color) {
        // An empty string gives -1, which is opaque white as an ARGB int. A missing '#' is added
        // first, so "FF0000" is parsed as "#FF0000". An unknown format makes Color.parseColor
        // throw IllegalArgumentException.
        if (TextUtils.isEmpty(color)) return -1;
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
