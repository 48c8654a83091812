/*
 * Shows a user's profile page as a list of rows that the presenter builds for the id passed in the
 * intent. onCreateActivity reads the intent extras, builds the adapter and its click listeners,
 * adds the scroll listener and asks the presenter for the first load; data comes back through
 * getDataSuccess and the follow callbacks. Much of the behaviour depends on whether userId equals
 * the logged-in user's id: only the owner gets the avatar link, fan and follow lists, and the
 * wear-tip bubble. The follow button's label doubles as state, because onClick reads it back to
 * choose between editing the profile and calling presenter.follow().
 */
package com.dallatec.comic.ui.home.mine.info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.PersonInfoContract;
import com.dallatec.comic.mvp.presenter.PersonInfoPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.frame.PhoneFrameActivity;
import com.dallatec.comic.ui.home.mine.edit.EditInfoActivity;
import com.dallatec.comic.ui.home.mine.info.adapter.PersonInfoAdapter;
import com.dallatec.comic.ui.home.mine.info.bean.FollowEnum;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoBean;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.BubbleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页
 */
public class PersonInfoActivity extends BaseMvpActivity<PersonInfoContract.Presenter> implements PersonInfoContract.View {
    /**
     * Background alpha is driven by the scroll listener, from transparent at the top to opaque
     * white.
     */
    @BindView(R.id.llTitleBar)
    LinearLayout llTitleBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Clickable container for the follow button; hidden on the owner's own page unless isMineJump
     * is set.
     */
    @BindView(R.id.flFollow)
    FrameLayout flFollow;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    /**
     * Swapped with tvFollow while a follow request is in flight.
     */
    @BindView(R.id.pbFollow)
    ProgressBar pbFollow;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bubble placed above the owner's avatar; scrolling or a phone-frame refresh event hides it.
     */
    @BindView(R.id.btvWearTip)
    BubbleTextView btvWearTip;
    /**
     * Running total of vertical scroll in pixels; reset to 0 whenever the list is back at the top.
     */
    private float disY;

    private PersonInfoAdapter adapter;

    /**
     * Id of the profile being shown, read from the intent; 0 when the extra is missing.
     */
    private long userId;
    private boolean isMineJump;
    /**
     * Makes sure the bubble is positioned only on the first location callback for this activity
     * instance.
     */
    private boolean isAlreadyShowHeadTip;

    /**
     * Sets up the list and its three listeners: child-view clicks, comic clicks and avatar
     * position reports.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonInfoAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter shadows the field, so the field is reached
                // through PersonInfoActivity.this; position indexes its data list.
                PersonInfoBean bean = PersonInfoActivity.this.adapter.getData().get(position);
                String title;
                switch (view.getId()) {
                    case R.id.ivIcon:
                            // 青少年模式下不可跳转
                            if (TeenagersModeHelper.getCurIsTeenagersMode()) {
                                return;
                            }
                            // The avatar link opens only on the user's own page.
                            if (UserUtil.getUserId() == userId) {
                                PhoneFrameActivity.start(context);
                            }
                        break;
                    case R.id.titleContainer:
                        title = bean.getTitle();
                        // Routes by the row's displayed title, so these strings must match the
                        // titles the rows carry exactly; a null title would throw in a String
                        // switch.
                        switch (title) {
                            case "我的勋章":
                            case "Ta的勋章":
                                // Guards the lookup of the row above, which throws when position
                                // is 0 or the row has no user data.
                                try {
                                    // 勋章标题的上一项为用户信息
                                    PersonInfoBean personInfoBean = PersonInfoActivity.this.adapter.getData().get(position - 1);
                                    long id = personInfoBean.getMe().getId();
                                    int sex = personInfoBean.getMe().getSex();
                                    MyMedalActivity.start(context, id , sex);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "我的应援榜":
                            case "Ta的应援榜":
                                // Section titles without a "more" link do nothing on click.
                                if (!bean.isShowMore()) {
                                    return;
                                }
                                AssistanceCollectionHistoryActivity.start(context, userId, AssistanceCollectionHistoryActivity.ASSISTANCE);
                                break;
                            case "Ta的最近收藏":
                            case "最近收藏":
                                if (!bean.isShowMore()) {
                                    return;
                                }
                                AssistanceCollectionHistoryActivity.start(context, userId, AssistanceCollectionHistoryActivity.COLLECTION);
                                break;
                            case "Ta的最近阅读":
                            case "最近阅读":
                                if (!bean.isShowMore()) {
                                    return;
                                }
                                AssistanceCollectionHistoryActivity.start(context, userId, AssistanceCollectionHistoryActivity.HISTORY);
                                break;
                        }
                        break;
                    case R.id.llFans:
                        // Fan and follow lists open only for the owner; the two entries differ
                        // only in the boolean passed.
                        if (userId == UserUtil.getUserId()) {
                            FollowFansActivity.start(context, 0, false);
                        }
                        break;
                    case R.id.llFollow:
                        if (userId == UserUtil.getUserId()) {
                            FollowFansActivity.start(context, 0, true);
                        }
                        break;
                }
            }

        });
        adapter.setOnComicClickListener(new PersonInfoAdapter.OnComicClickListener() {
            @Override
            public void onComicClick(int p, int cp) {
                // p is the row index and cp the comic's index inside that row's list.
                List<PersonInfoComicBean> comicInfoBeanList = adapter.getData().get(p).getComicInfoBeanList();
                PersonInfoComicBean personInfoComicBean = comicInfoBeanList.get(cp);
                ComicDetailsActivity.start(context, personInfoComicBean.getId(), 0);
            }
        });
        adapter.setOnHeadViewLocationListener(new PersonInfoAdapter.OnHeadViewLocationListener() {
            @Override
            public void headViewLocation(int x, int y, int width) {
                // The tip defaults to on when the "mine_wear_tip" setting has never been stored.
                boolean headTip = ConfigService.getBooleanValue("mine_wear_tip", true);
                if (userId == UserUtil.getUserId() && headTip) {
                    if (!isAlreadyShowHeadTip) {
                        isAlreadyShowHeadTip = true;
                        btvWearTip.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btvWearTip.getLayoutParams();
                        // Centres the bubble over the avatar, e.g. x=100, width=80, bubble width=120
                        // gives 100 + 40 - 60 = 80.
                        layoutParams.leftMargin = x + width / 2 - btvWearTip.getWidth() / 2;
                        // Puts the bubble's bottom edge at the avatar's top y.
                        layoutParams.topMargin = y - btvWearTip.getHeight();
                        btvWearTip.setLayoutParams(layoutParams);
                        btvWearTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Visitors, or an owner with the tip turned off, never see the bubble.
                    btvWearTip.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动的时候 隐藏气泡
                btvWearTip.setVisibility(View.INVISIBLE);
                // Header height in pixels, the reference length for the title-bar fade.
                int headerHeight = ScreenUtils.dp2px(272);
                //根据头部高度与滚动距离相比较 改变控件背景色及颜色
                disY = disY + dy;
                // Once the list cannot scroll further up it is at the top, so any drift in the
                // summed dy values is cleared.
                if (!recyclerView.canScrollVertically(-1)) {
                    disY = 0;
                }

                // Example: if the header, title bar and status bar are 544, 94 and 50 px, distance
                // is 400; disY 250 gives percent 0.625, which selects the dark icons.
                int distance = headerHeight - ScreenUtils.dp2px(47) - StatusBarUtil.getStatusBarHeight(context); // 减去标题栏与状态栏高度
                if (disY < distance) {
                    float percent = disY / distance;
                    // Past halfway the bar is light enough that the status bar, back icon and
                    // title switch to dark.
                    if (percent > 0.5) {
                        setStatusBar(true);
                        ivBack.setImageResource(R.drawable.ic_back);
                        tvTitle.setTextColor(ResUtil.getColor(R.color.colorText));
                    } else {
                        setStatusBar(false);
                        ivBack.setImageResource(R.drawable.ic_back_white);
                        tvTitle.setTextColor(ResUtil.getColor(R.color.white));
                    }
                    int color = ResUtil.getColor(R.color.white);
                    // Background alpha tracks percent, so the white fills in gradually.
                    int alphaColor = UiUtil.changeAlpha(color, percent);
                    llTitleBar.setBackgroundColor(alphaColor);
                } else {
                    // Beyond the fade distance the bar stays fully white.
                    llTitleBar.setBackgroundColor(ResUtil.getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_person_info;
    }

    public static void start(Context context, long userId){
        start(context, userId, false);
    }

    /**
     * The extra keys must match the ones read in onCreateActivity.
     */
    public static void start(Context context, long userId, boolean isMineJump){
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isMineJump", isMineJump);
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getLongExtra("userId", 0);
        isMineJump = getIntent().getBooleanExtra("isMineJump", false);
        // Starts in the same light-icon state the scroll listener uses at the top of the list.
        setStatusBar(false);
        initAdapter();
        initListener();
        // The first load passes true, while event-driven reloads pass false.
        presenter.getData(true);

    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on event delivery to handleEvent.
        return true;
    }

    @Override
    protected void handleEvent(EventBean bean) {
        super.handleEvent(bean);
        switch (bean.getCode()) {
            case MsgEvent.REFRESH_PERSON_INFO:
            case MsgEvent.LOGIN:
                presenter.getData(false);
                break;
            // Reloads only if the bubble was still showing, then hides it either way.
            case MsgEvent.PHONE_FRAME_REFRESH_PERSON_INFO:
                if (btvWearTip.isShown()) {
                    presenter.getData(false);
                }
                btvWearTip.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public PersonInfoContract.Presenter getPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    public void getDataSuccess(List<PersonInfoBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public void setFollowBtn(String friendshipStatus) {
        tvFollow.setVisibility(View.VISIBLE);
        pbFollow.setVisibility(View.INVISIBLE);
        if (UserUtil.getUserId() == userId) {
            if (isMineJump) {
                flFollow.setVisibility(View.VISIBLE);
            } else {
                flFollow.setVisibility(View.GONE);
            }
            tvFollow.setTextColor(ResUtil.getColor(R.color.colorB8));
            // This exact label is what onClick checks to open profile editing, so the two strings
            // must stay in sync.
            tvFollow.setText("个人资料");
        } else {
            flFollow.setVisibility(View.VISIBLE);
            // Statuses with no case here leave the label and colour unchanged.
            switch (FollowEnum.getFollowEnum(friendshipStatus)) {
                case ADD_FOLLOW:
                    tvFollow.setTextColor(ResUtil.getColor(R.color.tab_color));
                    tvFollow.setText("+ 关注");
                    break;
                case ALREADY_FOLLOW:
                    tvFollow.setTextColor(ResUtil.getColor(R.color.colorB8));
                    tvFollow.setText("已关注");
                    break;
                case MUTUAL_FOLLOW:
                    tvFollow.setTextColor(ResUtil.getColor(R.color.colorB8));
                    tvFollow.setText("互相关注");
                    break;
                case BLACK:
                    tvFollow.setTextColor(ResUtil.getColor(R.color.colorB8));
                    tvFollow.setText("拉黑");
                    break;
            }
        }
    }

    @Override
    public void followFail() {
        tvFollow.setVisibility(View.VISIBLE);
        pbFollow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void followLoading() {
        tvFollow.setVisibility(View.INVISIBLE);
        pbFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void followSuccess(String friendshipStatus) {
        setFollowBtn(friendshipStatus);
    }

    @OnClick({R.id.ivBack, R.id.flFollow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.flFollow:
                // Visitors are sent to log in before either action.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this);
                    return;
                }
                // 如果为自己的 就是个人资料 否则是关注
                if ("个人资料".equals(tvFollow.getText().toString())) {
                    EditInfoActivity.start(context);
                } else {
                    presenter.follow();
                }
                break;
        }
    }
}
