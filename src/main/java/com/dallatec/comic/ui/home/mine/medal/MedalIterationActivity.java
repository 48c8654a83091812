/*
 * Shows the signed-in user's medals in a three-column grid, with a detail area above it (image,
 * title, progress, description) and one action button below. The presenter delivers data to
 * getDataSuccess, which fills the grid and picks a default selection; that selection and every
 * later tap go through clickMedalList, which redraws the detail area and sets the button state.
 * changeBottomState stores the state as the button's view tag, and onViewClicked reads it back to
 * ask the presenter to set the selected medal. setMedalSuccess then updates the worn flags, the
 * button, the stored "user_medal" value and shows a toast.
 */
package com.dallatec.comic.ui.home.mine.medal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.MyMedalContract;
import com.dallatec.comic.mvp.presenter.MyMedalPresenter;
import com.dallatec.comic.ui.home.mine.medal.adapter.NewMedalAdapter;
import com.dallatec.comic.ui.home.mine.medal.bean.MedalBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MedalIterationActivity extends BaseMvpActivity<MyMedalContract.IMyMedalPresenter> implements MyMedalContract.IMyMedalView, OnRefreshListener {

    /**
     * Button states, kept as tvBtn's tag by changeBottomState; onViewClicked acts only on WEAR and
     * UNLOAD.
     */
    public static final int BOTTOM_BTN_STATE_WEAR      = 0;     //去穿戴
    public static final int BOTTOM_BTN_STATE_UNLOAD    = 1;     //取消穿戴
    public static final int BOTTOM_BTN_STATE_NOT_GET   = 2;     //暂未获得

    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView        toolbarTitle;
    @BindView(R.id.toolbarContainer)
    LinearLayout    toolbarContainer;
    @BindView(R.id.tv_medals)
    TextView        tvMedals;
    @BindView(R.id.iv_medal)
    ImageView       ivMedal;
    @BindView(R.id.tv_medal_name)
    TextView        tvMedalName;
    @BindView(R.id.tv_medal_progress)
    TextView        tvProgress;
    @BindView(R.id.tv_medal_info)
    TextView        tvInfo;
    @BindView(R.id.tv_btn)
    TextView        tvBtn;

    /**
     * Holds the medal list and the selected position that the grid, detail area and button all
     * read from.
     */
    NewMedalAdapter medalAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_medal_new;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before data is requested, because getDataSuccess and onRefresh
        // write into it.
        initAdapter();
        initTitle();
        presenter.getData(true);
    }

    private void initAdapter() {
        medalAdapter = new NewMedalAdapter(new ArrayList<AccountMedalsBean>());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        //解决禁闭 recyclerView 动画.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(medalAdapter);
        refreshLayout.setOnRefreshListener(this);

        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole list is redrawn so the old item loses its highlight as the new one
                // gains it.
                medalAdapter.setSelectItem(position);
                medalAdapter.notifyDataSetChanged();

                AccountMedalsBean bean = medalAdapter.getData().get(position);

                clickMedalList(bean);
            }
        });
    }

    /**
     * list中的勋章被点击时,更新上方的 area
     */
    private void clickMedalList(AccountMedalsBean bean) {
        changeTopMedal(bean);
        // Worn wins over obtained. isShow true gives UNLOAD whatever isStatus is; obtained but not
        // worn gives WEAR; otherwise NOT_GET.
        int bottomState = bean.isShow() ? BOTTOM_BTN_STATE_UNLOAD : bean.isStatus() ? BOTTOM_BTN_STATE_WEAR : BOTTOM_BTN_STATE_NOT_GET;
        changeBottomState(bottomState);
    }

    private void changeTopMedal(AccountMedalsBean bean) {
        if (bean == null) {
            return;
        }
        tvMedalName.setText(bean.getTitle());
        // For example, progress 3 and complete 5 show as "3/5".
        tvProgress.setText(String.format("%s/%s", bean.getProgressCount(), bean.getCompleteCount()));
        MedalsUtil.loadMedal(ivMedal, bean.getMedalType());
        tvInfo.setText(bean.getDesc());
    }

    private void changeBottomState(int status) {
        // The tag is set first; it is the only place onViewClicked learns the current state.
        tvBtn.setTag(status);
        // WEAR is the only state that switches to the clickable background; UNLOAD and NOT_GET
        // keep the not-clickable one.
        int bgResId = R.drawable.normal_btn_not_clickable;
        switch (status) {
            case BOTTOM_BTN_STATE_WEAR:
                tvBtn.setText("立即佩戴");
                tvBtn.setTextColor(ResUtil.getColor(R.color.white));
                bgResId = R.drawable.normal_btn;
                break;
            case BOTTOM_BTN_STATE_UNLOAD:
                tvBtn.setText("取消佩戴");
                tvBtn.setTextColor(ResUtil.getColor(R.color.color999));
                break;
            case BOTTOM_BTN_STATE_NOT_GET:
                tvBtn.setText("暂未获得");
                tvBtn.setTextColor(ResUtil.getColor(R.color.color999));
                break;
            default:
                return;
        }
        tvBtn.setBackground(ResUtil.getDrawable(bgResId));
    }

    private void initTitle() {
        toolbarContainer.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        toolbarTitle.setTextColor(ResUtil.getColor(R.color.colorText));
        initToolbar(ResUtil.getString(R.string.mine_medal)).setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public MyMedalContract.IMyMedalPresenter getPresenter() {
        return new MyMedalPresenter();
    }

    @Override
    public void getDataSuccess(MedalBean bean) {
        if (bean == null) {
            return;
        }
        List<AccountMedalsBean> medalList = bean.getMedalItems();
        // A null or empty result leaves the previous grid contents in place rather than clearing
        // them.
        if (null != medalList && medalList.size() > 0) {
            medalAdapter.setNewData(medalList);
            medalAdapter.notifyDataSetChanged();
        }

        // The header shows the page title followed directly by the ratio from the response.
        tvMedals.setText(String.format(getPageTitle() + "%s", bean.getRatio()));

        // Past this point the list has at least one item, so the index lookups below are in range.
        if (null == medalList || medalList.isEmpty()) {
            return;
        }

        //页面初始进入, 选中默认项
        AccountMedalsBean selectBean;
        // Default selection: if every medal is obtained, pick the worn one, or item 0 when none is
        // worn; otherwise pick the first one not obtained. For example, with isStatus values
        // [true, false, true], judgeAllGet fails and index 1 is selected.
        if (judgeAllGet(medalList)) {
            //已经全部获得了 判断是否有穿戴
            if (!judgeIsWear(medalList)) {
                //如果没有穿戴 选中第一项
                medalAdapter.setSelectItem(0);
                medalAdapter.notifyItemChanged(0);
                selectBean = medalList.get(0);
            } else {
                int index = getWearIndex(medalList);
                medalAdapter.setSelectItem(index);
                medalAdapter.notifyItemChanged(index);
                selectBean = medalList.get(index);
            }
        } else {
            int index = getNotGetIndex(medalList);
            medalAdapter.setSelectItem(index);
            medalAdapter.notifyItemChanged(index);
            selectBean = medalList.get(index);
        }

        clickMedalList(selectBean);
    }

    /**
     * Returns the first index whose isStatus is false, or 0 when all are obtained.
     */
    private int getNotGetIndex(List<AccountMedalsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            AccountMedalsBean bean = list.get(i);
            if (!bean.isStatus()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first worn index, or 0 when none is worn, so callers check judgeIsWear first
     * where 0 would be misleading.
     */
    private int getWearIndex(List<AccountMedalsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            AccountMedalsBean bean = list.get(i);
            if (bean.isShow()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void getDataFail() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData(true);
    }

    @Override
    public void finishRefresh() {
        // Called through the view contract to stop the pull-to-refresh spinner.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setMedalSuccess(int position, boolean cancel) {
        // Before a new medal is worn, the currently worn one is cleared so at most one item has
        // isShow true.
        if (!cancel && judgeIsWear(medalAdapter.getData())) {
            int wearIndex = getWearIndex(medalAdapter.getData());
            AccountMedalsBean bean = medalAdapter.getData().get(wearIndex);
            bean.setShow(false);
            medalAdapter.notifyItemChanged(wearIndex);
        }

        // position is the selected index that onViewClicked passed to presenter.setMedal.
        AccountMedalsBean bean = medalAdapter.getData().get(position);
        bean.setShow(!cancel);
        medalAdapter.notifyItemChanged(position);

        // After removing, the button offers wearing again; after wearing, it offers removing.
        if (cancel) {
            changeBottomState(BOTTOM_BTN_STATE_WEAR);
        } else {
            changeBottomState(BOTTOM_BTN_STATE_UNLOAD);
        }
        String value = null;
        if (cancel) {
            value = "已卸下";
            // "user_medal" in ConfigService holds the worn medal type, or null when none is worn.
            ConfigService.saveValue("user_medal", null);
        } else {
            value = "已使用";
            ConfigService.saveValue("user_medal", bean.getMedalType());
        }
        ToastUtil.show(value);
    }

    /**
     * 判断是否全部获得了
     */
    private boolean judgeAllGet(List<AccountMedalsBean> medalList) {
        // An empty list counts as all obtained, but getDataSuccess returns before calling this on
        // an empty list.
        for (AccountMedalsBean bean : medalList) {
            if (!bean.isStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有穿戴的勋章
     */
    private boolean judgeIsWear(List<AccountMedalsBean> medalList) {
        for (AccountMedalsBean bean : medalList) {
            if (bean.isShow()) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // The tag stays null until changeBottomState first runs, so taps before any medal is
        // selected do nothing.
        if (tvBtn.getTag() == null) {
            return;
        }
        int status = (int) tvBtn.getTag();
        if (status < 0) {
            return;
        }

        switch (status) {
            case BOTTOM_BTN_STATE_WEAR:
            case BOTTOM_BTN_STATE_UNLOAD:
                // A negative selection is rejected before it is used to index the list.
                if (medalAdapter.getSelectItem() < 0) {
                    return;
                }
                AccountMedalsBean bean = medalAdapter.getData().get(medalAdapter.getSelectItem());
                String type = bean.getMedalType();
                // WEAR and UNLOAD send the same request with the medal type and selected position;
                // setMedalSuccess later receives a position and a cancel flag.
                presenter.setMedal(type, medalAdapter.getSelectItem());
                break;
            case BOTTOM_BTN_STATE_NOT_GET:
                // Taps on an unobtained medal do nothing.
                break;
        }
    }
}
