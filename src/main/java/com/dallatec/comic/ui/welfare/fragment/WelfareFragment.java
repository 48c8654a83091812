/*
 * Shows the user's level, experience progress and energy balance above a grouped task list, and
 * reloads them from the presenter on resume, on pull-to-refresh and on a task-notice event.
 * getDataSuccess flattens the server's mission blocks into title, task and divider rows for
 * TaskAdapter. Tapping a task's button does one of two things: for a finished task it asks the
 * presenter to claim the reward, and for an unfinished one it opens the screen that the task's
 * open-view type names. getRewardsSuccess then refreshes the header figures, marks that row as
 * received and chains a reward dialog, an optional level-up dialog and the medal display. The
 * firstLoad flag, set in onCreateFragment, makes only the first onResume call getData(true).
 */
package com.dallatec.comic.ui.welfare.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.EvaluateDialog;
import com.dallatec.comic.dialog.FollowEzmDialog;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IWelfareContract;
import com.dallatec.comic.mvp.presenter.WelfarePresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.activity.MonthlyTicketListActivity;
import com.dallatec.comic.ui.home.mine.edit.EditInfoActivity;
import com.dallatec.comic.ui.home.mine.grade.GradePrivilegeActivity;
import com.dallatec.comic.ui.home.mine.phone.BindPhoneActivity;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.welfare.adapter.TaskAdapter;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.bean.TaskWelfareBean;
import com.dallatec.comic.ui.welfare.bean.WelfareBean;
import com.dallatec.comic.ui.welfare.dialog.LevelUpDialog;
import com.dallatec.comic.ui.welfare.dialog.RewardDialog;
import com.dallatec.comic.util.ClipboardUtils;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WelfareFragment extends BaseMvpFragment<IWelfareContract.IWelfarePresenter> implements IWelfareContract.IWelfareView, OnRefreshListener {

    @BindView(R.id.nhiView)
    NormalHeadIconView nhiView;
    @BindView(R.id.lv_energy)
    TextView lvEnergy;
    @BindView(R.id.pb_energy)
    ProgressBar pbEnergy;
    @BindView(R.id.tv_energy_exp)
    TextView tvEnergyExp;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.rv_bom)
    RecyclerView rvTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The popup view, its notice text and the window are built once in initPopWindow during
     * onCreateFragment.
     */
    TextView noticeView;
    PopupWindow popupWindow;
    View popupView;
    /**
     * True from onCreateFragment until the next onResume consumes it, so only that first resume
     * passes true to getData.
     */
    private boolean firstLoad = false;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    /**
     * Holds the flattened rows; adapter positions here are the positions used by the click
     * listener and by getRewardsSuccess.
     */
    TaskAdapter taskAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fg_welfare;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
        initListener();
        initPopWindow();
        firstLoad = true;
    }

    private void initAdapter() {
        // The adapter starts empty; rows arrive only through getDataSuccess.
        taskAdapter = new TaskAdapter(new ArrayList<>());
        rvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        // After attaching, change animations are turned off on the item animator (the cast
        // requires a SimpleItemAnimator), so notifyItemChanged after a claim redraws the row in
        // place without a crossfade.
        rvTask.setAdapter(taskAdapter);
        ((SimpleItemAnimator) rvTask.getItemAnimator()).setSupportsChangeAnimations(false);

        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskWelfareBean item = taskAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_task_btn:
                    // FINISHED claims the reward, RECEIVED does nothing and UNFINISHED routes to
                    // the task's screen; any other status is ignored.
                    if (item.getMissionsBean().getStatus().equals("FINISHED")) {//领取
                        // The adapter position travels with the request so getRewardsSuccess can
                        // mark the same row as received.
                        presenter.getRewards(position, item.getMissionsBean().getId());
                    } else if (item.getMissionsBean().getStatus().equals("RECEIVED")) {
                    } else if (item.getMissionsBean().getStatus().equals("UNFINISHED")) {//去完成
                        // The params are parsed once and may come back null, so each case that
                        // reads them checks for null first.
                        JSONObject jsonObject = JsonUtil.getJSONObject(item.getMissionsBean().getOpenView().getParams());
                        // A stored value of 0 means no last read is recorded; the recent-read
                        // cases then fall back to the params. Example: stored 0 with params
                        // comicId 12 gives 12, while stored 7 gives 7 whatever the params say.
                        int lastComicId = ConfigService.getIntValue("last_comic_id");
                        int lastChapterId = ConfigService.getIntValue("last_chapter_id");
                        switch (item.getMissionsBean().getOpenView().getViewType()) {
                            case "INDEX":
                                HomeActivity.start(getActivity(), HomeActivity.SWITCH_HOME);
                                break;

                            case "RECENTLY_READ_COMIC_COMMENT"://最近有阅读记录 直接进入详情页
                            case "RECENTLY_READ_COMIC_DETAILS":
                            case "RECENTLY_READ_COMIC_CATALOGS":
                                // A null params object ends the handler here even when a stored
                                // last comic id exists.
                                if (jsonObject == null) return;
                                int comic_id_comment = lastComicId == 0 ? jsonObject.optInt("comicId") : lastComicId;
                                // Only the catalogs type uses the two-argument start; the comment
                                // and details types pass 0 as the extra argument.
                                if (item.getMissionsBean().getOpenView().getViewType().equals("RECENTLY_READ_COMIC_CATALOGS")) {
                                    ComicDetailsActivity.start(getActivity(), comic_id_comment);
                                } else {
                                    ComicDetailsActivity.start(getActivity(), comic_id_comment, 0);
                                }
                                break;
                            case "RECENTLY_READ_CHAPTER"://最近的已阅读章节
                                if (jsonObject == null) return;
                                int comic_id = lastComicId == 0 ? jsonObject.optInt("comicId") : lastComicId;
                                // Each id falls back on its own, so a stored comic id can be
                                // paired with the params' chapter id when no chapter id is stored.
                                int chapterId = lastChapterId == 0 ? jsonObject.optInt("chapterId") : lastChapterId;
                                ReaderActivity.start(getActivity(), comic_id, chapterId);
                                break;
                            case "RECENTLY_READ_COMIC_VOTE_MONTHLY_TICKET": //最近的已阅读漫画 月票页面
                                if (jsonObject == null) return;
                                int comic_id_ticket = lastComicId == 0 ? jsonObject.optInt("comicId") : lastComicId;
                                MonthlyTicketListActivity.start(getActivity(), comic_id_ticket);
                                break;
                            case "EDIT_PERSONAL_INFORMATION":
                                EditInfoActivity.start(getActivity());
                                break;
                            case "BIND_PHONE":
                                BindPhoneActivity.start(getActivity());
                                break;
                            // The presenter's finishScore runs only when the dialog fires its
                            // listener, not when the dialog is shown.
                            case "GIVE_APP_SCORE":
                                EvaluateDialog dialog = new EvaluateDialog(getActivity());
                                dialog.setListener(() -> {
                                    presenter.finishScore();
                                });
                                dialog.show();
                                break;
                            case "H5":
                                // The H5 case parses the params again and opens a web page from
                                // their title and url fields.
                                JSONObject jsonObject1 = JsonUtil.getJSONObject(item.getMissionsBean().getOpenView().getParams());
                                if (jsonObject1 == null) return;
                                BaseWebActivity.start(getActivity(), jsonObject1.optString("title"), jsonObject1.optString("url"));
                                break;
                            case "COPY_AND_OPEN_WECHAT": {
                                FollowEzmDialog followDialog = new FollowEzmDialog(getActivity());
                                followDialog.setFollowListener(new FollowEzmDialog.FollowListener() {
                                    @Override
                                    public void follow() {
                                        // The params are read when the user confirms in the
                                        // dialog; their text field is what jumpWx copies.
                                        JSONObject jsonObject = JsonUtil.getJSONObject(item.getMissionsBean().getOpenView().getParams());
                                        if (jsonObject == null) return;
                                        jumpWx(jsonObject.optString("text"));
                                    }
                                });
                                followDialog.show();
                                break;
                            }
                            case "TOP_UP_PAGE":
                                NewWalletActivity.start(getActivity(), true);
                                break;
                            // Unlike the recent-read cases, this one uses only the ids in the
                            // params and ignores the stored last-read ids.
                            case "LAST_READ_FEE_CHAPTER": {
                                if (jsonObject == null) return;
                                int comicId = jsonObject.optInt("comicId");
                                int feeChapterId = jsonObject.optInt("chapterId");
                                ReaderActivity.start(getActivity(), comicId, feeChapterId);
                                break;
                            }
                        }
                    }
                    break;
            }
        });
    }


    private void initListener() {
        // The fragment itself handles pull-to-refresh through onRefresh.
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh indicator once the presenter's load ends.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(WelfareBean welfareData) {
        // A null result leaves the current header and list untouched.
        if (welfareData == null) {
            return;
        }

        WelfareBean.ExperienceInfo experienceInfo = welfareData.getExperienceInfo();

        //设置头像
        GlideImgUtils.loadHeader(nhiView.getIvHeadIcon(), UserUtil.getUserImg());
        // The avatar and frame come from UserUtil rather than from the response; an empty frame
        // URL hides the frame with INVISIBLE, so it keeps its space in the layout.
        if (TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
            nhiView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            GlideImgUtils.bindNetImageFrame(nhiView.getIvHeadFrame(), UserUtil.getUserIconFrame());
            nhiView.getIvHeadFrame().setVisibility(View.VISIBLE);
        }

        lvEnergy.setText(String.format("Lv.%s", experienceInfo.getCurrentLevel()));
        // At max level the bar is pinned full at 100 of 100 and the label reads MAX; otherwise the
        // bar's maximum is the target, e.g. 30 of 120 shows a quarter-filled bar and "30/120EXP".
        if (experienceInfo.isMaxLevel()) {
            tvEnergyExp.setText("MAX");
            pbEnergy.setMax(100);
            pbEnergy.setProgress(100);
        } else {
            pbEnergy.setMax(experienceInfo.getTargetExperience());
            pbEnergy.setProgress(experienceInfo.getCurrentExperience());
            tvEnergyExp.setText(String.format("%s/%sEXP", experienceInfo.getCurrentExperience(), experienceInfo.getTargetExperience()));
        }

        tvEnergy.setText(String.format("能量:%s", welfareData.getIntegralStr()));

        // Each block becomes one title row, one row per mission and one divider row; a block with
        // two missions yields 4 rows, and two such blocks fill positions 0 to 7.
        List<WelfareBean.MissionBlockItemsBean> missionBlockItems = welfareData.getMissionBlockItems();
        if (missionBlockItems != null && missionBlockItems.size() > 0) {
            List<TaskWelfareBean> list = new ArrayList<>();
            for (int i = 0; i < missionBlockItems.size(); i++) {
                TaskWelfareBean taskWelfareBean = new TaskWelfareBean();
                taskWelfareBean.setTitle(missionBlockItems.get(i).getTitle());
                taskWelfareBean.setActivityTitle(missionBlockItems.get(i).getActivityTitle());
                taskWelfareBean.setItemType(TaskAdapter.TASK_TITLE);
                list.add(taskWelfareBean);
                for (int index = 0; index < missionBlockItems.get(i).getMissions().size(); index++) {
                    TaskWelfareBean task1 = new TaskWelfareBean();
                    task1.setMissionsBean(missionBlockItems.get(i).getMissions().get(index));
                    task1.setItemType(TaskAdapter.TASK_CONTENT);
                    list.add(task1);
                }
                TaskWelfareBean footerItemBean = new TaskWelfareBean();
                footerItemBean.setItemType(TaskAdapter.TASK_LINE);
                list.add(footerItemBean);

            }

            taskAdapter.setNewData(list);
            taskAdapter.notifyDataSetChanged();
        } else {
            // A null or empty block list clears every row.
            taskAdapter.setNewData(new ArrayList<>());
            taskAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getRewardsSuccess(int position, List<SendRewardBean.RewardsBean> rewards, int currentIntegral, SendRewardBean.ExperienceInfo experienceInfo, SendRewardBean.LevelUpGradeBean levelUpGrade, List<AccountMedalsBean> accountMedals) {
        //设置经验

        lvEnergy.setText(String.format("Lv.%s", experienceInfo.getCurrentLevel()));
        if (experienceInfo.isMaxLevel()) {
            tvEnergyExp.setText("MAX");
            pbEnergy.setMax(100);
            pbEnergy.setProgress(100);
        } else {
            pbEnergy.setMax(experienceInfo.getTargetExperience());
            pbEnergy.setProgress(experienceInfo.getCurrentExperience());
            tvEnergyExp.setText(String.format("%s/%sEXP", experienceInfo.getCurrentExperience(), experienceInfo.getTargetExperience()));
        }
        tvEnergy.setText(String.format("能量:%s", currentIntegral));

        // This relies on the list not being replaced between the claim and this callback, since
        // the row is looked up by the position sent with the request.
        taskAdapter.getData().get(position).getMissionsBean().setStatus("RECEIVED");
        taskAdapter.notifyItemChanged(position);
        ((SimpleItemAnimator) rvTask.getItemAnimator()).setSupportsChangeAnimations(false);
        // Once the fragment is detached, the header and row updates still happen, but no dialogs
        // are shown.
        if (getActivity() == null) {
            return;
        }

        // Dialogs run in sequence: the reward dialog, then on its dismiss the level-up dialog when
        // levelUpGrade is non-null, then medals when the list is non-empty. Without a level-up,
        // medals follow the reward dialog directly.
        RewardDialog rewardDialog = new RewardDialog(getActivity(), rewards, false);
        rewardDialog.setOnDismissListener(dialog -> {
            if (levelUpGrade != null) {
                LevelUpDialog dialog1 = new LevelUpDialog(getActivity(), levelUpGrade.getLevel(), levelUpGrade.getPrivilege());
                dialog1.setOnDismissListener(dialog12 -> {
                            if (accountMedals != null && accountMedals.size() > 0) {
                                ((EzmApp) ResUtil.getContext()).showMedals(accountMedals);
                            }
                        }
                );
                dialog1.show();
            } else {
                if (accountMedals != null && accountMedals.size() > 0) {
                    ((EzmApp) ResUtil.getContext()).showMedals(accountMedals);
                }
            }

        });
        rewardDialog.show();
    }

    /**
     * Does nothing unless the fragment is attached and the text is non-empty. The presenter is
     * told the follow task is done before the copy and launch, so it is told even if the launch
     * fails.
     */
    final void jumpWx(String wxCode) {
        if (getActivity() != null && !TextUtils.isEmpty(wxCode)) {
            presenter.subscribeFinished();
            ClipboardUtils.copyText(getActivity(), wxCode);
            try {
                ToastUtil.show("复制成功，快去微信粘贴关注吧~");
                PackageManager packageManager = getActivity().getPackageManager();
                // getLaunchIntentForPackage returns null when that package is not installed; the
                // getComponent call then throws, and the catch shows the failure toast.
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // A fresh MAIN/LAUNCHER intent is built that keeps only the launch intent's
                // component, with NEW_TASK added.
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setComponent(intent.getComponent());
                startActivity(intent2);
            } catch (Exception e) {
                ToastUtil.show("跳转失败请手动打开微信哦~");
            }
        }
    }


    /**
     * Inflates the notice popup and keeps its text view. The window is sized to its content and
     * made outside-touchable and focusable.
     */
    private void initPopWindow() {

        popupView = View.inflate(getContext(), R.layout.welfare_pop_notice, null);
        noticeView = popupView.findViewById(R.id.tv_notices);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected boolean isEventBusEnabled() {
        // Returning true has the base class deliver event-bus events to handleEvent.
        return true;
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        // Only REFRESH_TASK_NOTICE triggers a reload here, with false like other reloads after the
        // first; other codes go only to the base handler.
        switch (event.getCode()) {
            case MsgEvent.REFRESH_TASK_NOTICE:
                presenter.getData(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IWelfareContract.IWelfarePresenter getPresenter() {
        // A new WelfarePresenter is created on each call.
        return new WelfarePresenter();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume after creation loads with true; every later resume, including a
        // return from a task screen, reloads with false.
        if (firstLoad) {
            presenter.getData(true);
            firstLoad = false;
        } else {
            presenter.getData(false);
        }

    }

    @OnClick({R.id.ll_level, R.id.ll_shop})
    public void onViewClicked(View view) {
        // The level row opens the grade privilege screen and the shop row opens a fixed web page,
        // both using the base class's context field.
        switch (view.getId()) {
            case R.id.ll_level:
                GradePrivilegeActivity.start(context);
                break;
            case R.id.ll_shop:
                BaseWebActivity.start(context, "能量兑换", "https://apph5.comic.example/app/mall/energy");
                break;
        }
    }
}
