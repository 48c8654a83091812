/*
 * Shows a comic ranking list: a RadioGroup picks the ranking kind, the checked RadioButton's tag
 * string goes to the presenter through EnumRankType.getEnum, and getDataSuccess puts the result
 * into a RecyclerView whose rows open comic details. It runs in two modes, chosen in
 * onCreateFragment. Inside RankingListActivity, disableLock is true, so every check change and
 * every visibility callback loads data. Elsewhere, the isCreate flag lets only the first load, or
 * a load after clickRefresh or a user check change, reach the presenter. isUserVisiable, set from
 * setUserVisibleHint, stops check changes made while hidden from loading.
 */
package com.dallatec.comic.ui.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumRankType;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IRankContract;
import com.dallatec.comic.mvp.presenter.RankPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.TopBarScrollListener;
import com.dallatec.comic.ui.rank.adapter.RankAdapter;
import com.dallatec.comic.ui.rank.bean.RankItemBean;
import com.dallatec.comic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜Fragment
 */
public class RankingFragment extends BaseMvpFragment<IRankContract.IRankPresenter> implements RadioGroup.OnCheckedChangeListener, IRankContract.IRankView {
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.v_top)
    View vTop;

    /**
     * 是否解除锁定
     * 如果解锁，点击选中的时候也请求数据
     */
    private boolean disableLock;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    private RankAdapter rankAdapter;
    TopBarScrollListener topBarScrollListener;

    /**
     * Set before a load may go through and cleared by loadData once it does; when disableLock is
     * false, a loadData call with this false does nothing.
     */
    private boolean isCreate;
    /**
     * Last value passed to setUserVisibleHint; false until that is called.
     */
    private boolean isUserVisiable;


    private void initAdapter() {
        rvRank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankAdapter = new RankAdapter(new ArrayList<>());
        rvRank.setAdapter(rankAdapter);
        // The click position indexes the adapter's current data, so it refers to the list last
        // given to setNewData.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> ComicDetailsActivity.start(getActivity(),rankAdapter.getData().get(position).getId(),0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_ranking;
    }

    private void initTopView() {
        if (disableLock) return;
        ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
        // Height covers the status bar plus 50dp, converted to pixels by ScreenUtils.dp2px.
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.dp2px(50);
        vTop.setLayoutParams(layoutParams);
    }

    public void setListener(TopBarScrollListener topBarScrollListener) {
        this.topBarScrollListener = topBarScrollListener;
    }

    @Override
    public void clickRefresh() {
        // Lets the next loadData call, for example from setUserVisibleHint, reach the presenter.
        isCreate = true;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getDataSuccess(List<RankItemBean> data) {
        rankAdapter.setNewData(data);
        // Returns to the first row so a new ranking is not shown at the old scroll offset.
        rvRank.scrollToPosition(0);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public IRankContract.IRankPresenter getPresenter() {
        return new RankPresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // 这个方法会被 setCheck触发，所以需要控制它支持是否主动点击才触发
        if (!isUserVisiable && !disableLock) {
            return;
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            // Only the button whose id equals checkId loads; its tag must be a String or the cast
            // fails.
            if (checkId == radioButton.getId()) {
                String sort = (String) radioButton.getTag();
                // Forced true so loadData always reaches the presenter for a check change that
                // passed the guard above.
                isCreate = true;
                loadData(sort);

            }
        }
    }

    private void loadData(String sort) {
        /*
          条件一： 只是在第一打开fragment加载，点击选中的时候不请求数据
          条件二： 如果设置解锁的，每次点击选中的才请求数据
         */
        if (!isCreate && !disableLock) {
            return;
        }
        isCreate = false;
        presenter.getData(EnumRankType.getEnum(sort));
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Must be set before initTopView and the setChecked call below, both of which read it.
        disableLock = getActivity() instanceof RankingListActivity;
        isCreate = true;
        hideLoading();
        initTopView();
        // The listener is attached before the first button is checked, so that this check goes
        // through onCheckedChanged.
        rgSelect.setOnCheckedChangeListener(this);
        initAdapter();
        ((RadioButton) rgSelect.getChildAt(0)).setChecked(true);
        if (disableLock) {
            // In the activity, the ranking for tag "1" is loaded at once instead of waiting for a
            // visibility callback.
            loadData("1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreate = false;
    }

    /**
     * Fragment是否可见
     * 再次可见的时候请求一次数据
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisiable = isVisibleToUser;
        // presenter is null before the fragment is set up, so a hint given that early only records
        // visibility. Trace with disableLock false: the first time the fragment is visible after
        // creation, isCreate is true, so "1" loads and isCreate becomes false; the next time it is
        // visible nothing loads unless clickRefresh or a check change ran in between.
        if (isVisibleToUser && presenter != null) {
            loadData("1");
        }
    }
}
