/*
 * Shows another user's medals in a three-column grid under a header that carries the medal ratio;
 * tapping a medal opens CheckMedalDialog. start() routes callers: a zero id or the signed-in
 * user's own id opens MedalIterationActivity, any other id opens this screen. The user id from the
 * intent decides which presenter getData overload loads and refreshes the list, and the dialog's
 * onCheckUse reloads the same way, so setMedalSuccess is left empty.
 */
package com.dallatec.comic.ui.home.mine.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.MyMedalContract;
import com.dallatec.comic.mvp.presenter.MyMedalPresenter;
import com.dallatec.comic.ui.home.mine.medal.adapter.MyMedalAdapter;
import com.dallatec.comic.ui.home.mine.medal.bean.MedalBean;
import com.dallatec.comic.ui.home.mine.medal.dialog.CheckMedalDialog;
import com.dallatec.comic.util.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的勋章
 */
public class MyMedalActivity extends BaseMvpActivity<MyMedalContract.IMyMedalPresenter> implements MyMedalContract.IMyMedalView, OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyMedalAdapter medalAdapter;
    /**
     * Header added to the adapter; ratioText inside it receives the ratio in getDataSuccess.
     */
    View headerView;
    TextView ratioText;

    /**
     * 进入的页面的 用户 id ; 0 表示自己的 且可以点击 show 按钮
     */
    long userId;
    /**
     * 1 and 2 select the him and her titles; any other value keeps the generic title.
     */
    int gender;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_medal;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getLongExtra("user_id", 0);
        gender = getIntent().getIntExtra("gender", 0);
        initAdapter();

        // A positive id that is not the signed-in user's loads that user's medals; anything else
        // loads the user's own. For example, user_id 0 takes the else branch.
        if (userId > 0 && UserUtil.getUserId() != userId) {
            String pageTitle = "Ta的勋章";
            if (gender == 1 || gender == 2) {
                pageTitle = ResUtil.getString(1 == gender ? R.string.him_medal : R.string.her_medal);
            }
            initToolbar(pageTitle);
            presenter.getData(userId, true);
        } else {
            initToolbar(ResUtil.getString(R.string.mine_medal));
            presenter.getData(true);
        }
    }

    public static void start(Context context) {
        // Passes id 0, which start routes to MedalIterationActivity.
        start(context, 0, 0);
    }

    public static void start(Context context, long userId, int gender) {
        // For example, with signed-in user 42, start(ctx, 42, 1) and start(ctx, 0, 0) open
        // MedalIterationActivity, and start(ctx, 7, 2) opens this activity.
        Class targetActivity = userId != UserUtil.getUserId() && 0 != userId ? MyMedalActivity.class : MedalIterationActivity.class;
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra("user_id", userId);
        intent.putExtra("gender", gender);
        context.startActivity(intent);
    }


    private void initAdapter() {
        medalAdapter = new MyMedalAdapter(new ArrayList<AccountMedalsBean>());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Inflated against recyclerView for layout params but not attached; addHeaderView attaches
        // it through the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_my_madel_layout, recyclerView, false);
        ratioText = (TextView) headerView.findViewById(R.id.tv_medals);
        medalAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(medalAdapter);
        refreshLayout.setOnRefreshListener(this);

        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入自己的勋章时,点击item 弹窗出现 使用/卸下 按钮 是否是自己.
                CheckMedalDialog dialog = new CheckMedalDialog(MyMedalActivity.this, userId == 0 || (UserUtil.isLogin() && UserUtil.getUserId() == userId), medalAdapter.getData().get(position));
                dialog.setShowProgress(true);
                dialog.setCheckMedalListener(new CheckMedalDialog.CheckMedalListener() {
                    @Override
                    public void onCheckUse() {
                        // Reloads with the same id rule as onRefresh so the grid reflects the
                        // change made in the dialog.
                        if (userId > 0) {
                            presenter.getData(userId, true);
                        } else {
                            presenter.getData(true);
                        }
                    }
                });
                dialog.show();
            }
        });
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
        // A null or empty list leaves the previous grid contents in place.
        if (null != medalList && medalList.size() > 0) {
            medalAdapter.setNewData(medalList);
            medalAdapter.notifyDataSetChanged();
        }

        ratioText.setText(String.format(getPageTitle() + "%s", bean.getRatio()));
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (userId > 0) {
            presenter.getData(userId, true);
        } else {
            presenter.getData(true);
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Changes made on this page come back through the reload in onCheckUse rather than here.
     */
    @Override
    public void setMedalSuccess(int position, boolean cancel) {

    }
}
