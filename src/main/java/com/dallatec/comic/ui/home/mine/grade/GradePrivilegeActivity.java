/*
 * Shows the user's level screen: avatar with optional frame, current and next level, an experience
 * progress bar, the grid of level privileges and a list of reward missions. Startup wires both
 * adapters, creates the network model, shows the loading view and calls loadData. loadData fills
 * every view on success and offers a retry on any failure. Tapping the receive button of a
 * FINISHED mission claims its reward, then reloads the page and shows the reward dialog chain.
 */
package com.dallatec.comic.ui.home.mine.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.dialog.LevelUpDialog;
import com.dallatec.comic.ui.welfare.dialog.RewardDialog;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

/**
 * 等级特权
 */
public class GradePrivilegeActivity extends BaseActivity {
    @BindView(R.id.ivHeadIcon)
    NormalHeadIconView ivHeadIcon;
    @BindView(R.id.tvCurGrade)
    TextView tvCurGrade;
    @BindView(R.id.tvUpgradeDifEx)
    TextView tvUpgradeDifEx;
    @BindView(R.id.pbGradeProgress)
    ProgressBar pbGradeProgress;
    @BindView(R.id.tvCurGrade2)
    TextView tvCurGrade2;
    @BindView(R.id.tvGradeProgress)
    TextView tvGradeProgress;
    @BindView(R.id.tvNextGrade)
    TextView tvNextGrade;
    @BindView(R.id.rvGrade)
    RecyclerView rvGrade;
    @BindView(R.id.rvReward)
    RecyclerView rvReward;
    /**
     * Created in onCreateActivity before the first load and released in unregisterEventBus;
     * loadData and rewards both depend on it being set.
     */
    private GradePrivilegeModel gradePrivilegeModel;
    GradeListAdapter gradeListAdapter;
    GradeRewardAdapter gradeRewardAdapter;

    /**
     * Needs no extras; the page fetches everything it shows itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GradePrivilegeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_grade_privilege;
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        gradePrivilegeModel.destroy();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("等级特权");
        gradeListAdapter = new GradeListAdapter();
        rvGrade.setAdapter(gradeListAdapter);
        gradeRewardAdapter = new GradeRewardAdapter();
        rvReward.setAdapter(gradeRewardAdapter);
        // Fires for the receive button registered in GradeRewardAdapter. Only a FINISHED mission
        // triggers a claim; RECEIVED and every other status leave the tap without effect.
        gradeRewardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GradePrivilegeBean.MissionsBean bean = gradeRewardAdapter.getData().get(position);
            switch (bean.getStatus()) {
                case "FINISHED":
                    rewards(bean.getId());
                    break;
                case "RECEIVED":
                    break;
            }
        });
        // Must exist before loadData runs, since loadData calls into it immediately.
        gradePrivilegeModel = new GradePrivilegeModel();
        showLoading();
        loadData();
    }

    /**
     * Reused as the first load, as the retry action of the failure view, and as the refresh after
     * a successful reward claim.
     */
    final void loadData() {
        gradePrivilegeModel.loadData(new NetCallback<GradePrivilegeBean>() {
            @Override
            public void onFail(String error) {
                // The retry click simply repeats the whole request.
                showFail(view -> loadData());
            }

            @Override
            public void onSuccess(BaseBean<GradePrivilegeBean> baseBean) {
                // Hides the loading view before the result is checked, so even a server-side
                // failure that goes on to showFail has it cleared.
                hideLoading();
                if (baseBean.isSuccess()) {
                    // Both lists are replaced wholesale on every load, which is how claimed
                    // missions change their button state after the refresh.
                    gradeListAdapter.setNewData(baseBean.getData().getExperienceLevelVOS());
                    gradeRewardAdapter.setNewData(baseBean.getData().getMissions());
                    GradePrivilegeBean bean = baseBean.getData();
                    UserBean user = bean.getUser();
                    GlideImgUtils.loadHeader(ivHeadIcon.getIvHeadIcon(), user.getIconWebpUrl());
                    UserIconFrame userIconDecorations = user.getUserIconDecorations();
                    // A missing decoration is mapped to an empty URL so that a single isEmpty
                    // check decides whether the frame is shown.
                    String url;
                    if (userIconDecorations == null) {
                        url = "";
                    } else {
                        url = userIconDecorations.getIconUrlWebp();
                    }
                    ImageView ivHeadFrame = ivHeadIcon.getIvHeadFrame();
                    if (!TextUtils.isEmpty(url)) {
                        ivHeadFrame.setVisibility(View.VISIBLE);
                        GlideImgUtils.bindNetImageFrame(ivHeadFrame, url);
                    } else {
                        // INVISIBLE rather than GONE keeps the frame's space, so the avatar does
                        // not shift when there is no frame.
                        ivHeadFrame.setVisibility(View.INVISIBLE);
                    }
                    tvCurGrade.setText(String.format("LV.%s", bean.getCurrentLevel()));
                    tvCurGrade2.setText(String.format("LV.%s", bean.getCurrentLevel()));
                    tvGradeProgress.setText(String.format("还差%sEXP到下一级", bean.getDifferExperience()));
                    tvNextGrade.setText(String.format("LV.%s", bean.getTargetLevel()));
                    //已满级
                    if (bean.isMaxLevel()) {
                        // At max level the bar is forced to 100 of 100 and the next-level labels
                        // are hidden. The remaining-experience text set just above is overwritten
                        // with "max".
                        pbGradeProgress.setMax(100);
                        pbGradeProgress.setProgress(100);
                        tvUpgradeDifEx.setText(String.format("恭喜你达到LV.%s", bean.getCurrentLevel()));
                        tvNextGrade.setVisibility(View.INVISIBLE);
                        tvCurGrade2.setVisibility(View.INVISIBLE);
                        tvGradeProgress.setText("max");
                    } else {
                        // The bar's maximum is current plus remaining experience. For example, 120
                        // current and 80 remaining shows "120/200", with max 200 and progress 120.
                        tvUpgradeDifEx.setText(String.format("%s/%s", bean.getCurrentExperience(), bean.getCurrentExperience() + bean.getDifferExperience()));
                        pbGradeProgress.setMax(bean.getCurrentExperience() + bean.getDifferExperience());
                        pbGradeProgress.setProgress(bean.getCurrentExperience());
                    }
                } else {
                    // A response that arrives but reports failure is handled like a network
                    // failure, with the same retry.
                    showFail(view -> loadData());
                }
            }
        });
    }

    private void rewards(int id) {
        // Both callback paths call hideLoading, so the blocking wait view never stays up after the
        // claim finishes.
        showWaitLoading();
        gradePrivilegeModel.getRewards(id, new NetCallback<SendRewardBean>() {
            @Override
            public void onFail(String error) {
                hideLoading();
                ToastUtil.show(error);
            }

            @Override
            public void onSuccess(BaseBean<SendRewardBean> baseBean) {
                hideLoading();
                if (baseBean.isSuccess()) {
                    // Reloads so that the mission statuses, level and experience reflect the
                    // claim, and opens the reward dialog straight away without waiting for the
                    // reload.
                    loadData();
                    showRewardDialog(baseBean.getData());
                } else {
                    ToastUtil.show(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * 显示领取的奖励弹窗
     */
    private void showRewardDialog(SendRewardBean bean) {
        // Chains up to three steps: this reward dialog, then on its dismissal a level-up dialog if
        // the response carried one, then the medal display if any medals came back. Without a
        // level-up, the medals follow the reward dialog directly.
        RewardDialog rewardDialog = new RewardDialog(this, bean.getRewards(), false);
        SendRewardBean.LevelUpGradeBean levelUpGrade = bean.getLevelUpgrade();
        // Captured by the dismiss lambdas below and checked for null and emptiness before use,
        // because either may be absent.
        List accountsMedals = bean.getAccountsMedals();
        rewardDialog.setOnDismissListener(dialog -> {
            if (levelUpGrade != null) {
                LevelUpDialog levelUpDialog = new LevelUpDialog(GradePrivilegeActivity.this, levelUpGrade.getLevel(), levelUpGrade.getPrivilege());
                levelUpDialog.setOnDismissListener(dialog1 -> {
                    if (accountsMedals != null && accountsMedals.size() > 0) {
                        ((EzmApp) ResUtil.getContext()).showMedals(accountsMedals);
                    }
                });
                levelUpDialog.show();
            } else {
                if (accountsMedals != null && accountsMedals.size() > 0) {
                    ((EzmApp) ResUtil.getContext()).showMedals(accountsMedals);
                }
            }
        });
        rewardDialog.show();
    }

    @OnClick(R.id.goUpgrade)
    public void onViewClicked() {
        // context is inherited from BaseActivity.
        WelfareActivity.start(context);
    }
}
