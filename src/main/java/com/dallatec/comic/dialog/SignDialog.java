/*
 * Shows the daily check-in dialog for a CheckInBean passed in through the fragment arguments.
 * onViewCreated binds the views, reads the bean back and fills seven day slots, each with a label,
 * reward image, description, signed mark and cover. The bottom button either starts the sign
 * request or just closes the dialog, depending on whether today is already checked in. sign()
 * sends the request through SendSignModel and uses the signing flag to block double taps. On a
 * successful reply it dismisses the dialog and hands the reward data to the SignListener given to
 * setListener; callers create the dialog with newInstance and show it with show(FragmentManager).
 */
package com.dallatec.comic.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.SendSignModel;
import com.dallatec.comic.ui.home.mine.bean.CheckInBean;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

/**
 * 每日签到弹窗：7天的奖励和签到状态，今天没签时可以签到，签到成功后交给监听展示奖励
 */
public class SignDialog extends BaseDialogFragment {
    /**
     * Fragment tag used by show(FragmentManager), so the dialog can be found in the manager under
     * this name.
     */
    public static final String TAG = "SIGN_DIALOG";

    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_sing_notice)
    TextView tvSingNotice;
    @BindView(R.id.sign_progress)
    ProgressBar signProgress;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    /**
     * initView loops over tvDays.length and indexes the four other slot arrays with the same i, so
     * each needs at least as many ids, in the same day order.
     */
    @BindViews({R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4, R.id.tv_day_5, R.id.tv_day_6, R.id.tv_day_7})
    TextView[] tvDays;
    @BindViews({R.id.iv_reward_1, R.id.iv_reward_2, R.id.iv_reward_3, R.id.iv_reward_4, R.id.iv_reward_5, R.id.iv_reward_6, R.id.iv_reward_7})
    ImageView[] ivRewards;
    @BindViews({R.id.iv_signed_1, R.id.iv_signed_2, R.id.iv_signed_3, R.id.iv_signed_4, R.id.iv_signed_5, R.id.iv_signed_6, R.id.iv_signed_7})
    ImageView[] ivSigned;
    @BindViews({R.id.v_cover_1, R.id.v_cover_2, R.id.v_cover_3, R.id.v_cover_4, R.id.v_cover_5, R.id.v_cover_6, R.id.v_cover_7})
    View[] vCover;
    @BindViews({R.id.tv_info_1, R.id.tv_info_2, R.id.tv_info_3, R.id.tv_info_4, R.id.tv_info_5, R.id.tv_info_6, R.id.tv_info_7})
    TextView[] tvInfo;

    /**
     * Set in onViewCreated and released in onDestroyView; the bound views are only usable in
     * between.
     */
    private Unbinder unbinder;
    private CheckInBean checkInBean;
    private SignListener listener;
    /**
     * True while a sign request is in flight; both callbacks clear it, so the button works again
     * after any reply.
     */
    private boolean signing;

    /**
     * Stores the bean under the "check_in" key, which onViewCreated reads back, so the two keys
     * must match; putSerializable requires CheckInBean to be Serializable.
     */
    public static SignDialog newInstance(CheckInBean checkInBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("check_in", checkInBean);
        SignDialog dialog = new SignDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dg_sign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments checkInBean stays null, so initView fills nothing and the bottom
        // button only dismisses.
        if (getArguments() != null) {
            checkInBean = (CheckInBean) getArguments().getSerializable("check_in");
        }
        ivFinish.setOnClickListener(v -> dismiss());
        tvSingNotice.setOnClickListener(v -> {
            // Sign only when the bean says today is not checked yet; a null bean or an already
            // signed day turns the button into a close button.
            if (checkInBean != null && !checkInBean.isTodayCheckedStatus()) {
                sign();
            } else {
                dismiss();
            }
        });
        // Runs last because it needs checkInBean, which is read just above.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravity(Gravity.CENTER);
        setWindowAnimations(android.R.style.Animation_Dialog);
    }

    /**
     * 签到状态：0未到 1今天未签 2已签 3今天已签 4明天
     */
    private void initView() {
        if (checkInBean == null) {
            return;
        }
        boolean todayChecked = checkInBean.isTodayCheckedStatus();
        tvTitle.setText("每日签到");
        tvNotice.setText(String.format("已连续签到%s天", checkInBean.getNumberOfTimes()));
        tvSingNotice.setText(todayChecked ? "今日已签到" : "立即签到");
        // Hidden by default; the loop shows it only for a slot with status 4.
        tvAgain.setVisibility(View.GONE);

        List<CheckInBean.CheckInItemsBean> items = checkInBean.getCheckInItems();
        // At most seven items are used, however many arrive, and a null list gives count 0, so
        // every slot takes the placeholder branch. Example: with 5 items, count is 5 and slots 5
        // and 6 show "第6天" and "第7天" with no mark or cover.
        int count = items == null ? 0 : Math.min(items.size(), tvDays.length);
        signProgress.setMax(tvDays.length);
        // The streak is capped at the slot count: 10 days in a row gives progress 7 of max 7.
        signProgress.setProgress(Math.min(checkInBean.getNumberOfTimes(), tvDays.length));
        for (int i = 0; i < tvDays.length; i++) {
            if (i >= count) {
                tvDays[i].setText(String.format("第%s天", i + 1));
                tvInfo[i].setText("");
                ivSigned[i].setVisibility(View.GONE);
                vCover[i].setVisibility(View.GONE);
                continue;
            }
            CheckInBean.CheckInItemsBean item = items.get(i);
            int status = item.getCheckInStatus();
            // Statuses 2 and 3 count as signed and get the mark and the cover. Statuses 1 and 3
            // are labelled today and 4 tomorrow; any other status uses the item's sequence number.
            boolean signed = status == 2 || status == 3;
            if (status == 1 || status == 3) {
                tvDays[i].setText("今天");
            } else if (status == 4) {
                tvDays[i].setText("明日");
                // If several items had status 4, the last one's description is the one shown.
                tvAgain.setText(String.format("明天再来可领%s", item.getDesc()));
                tvAgain.setVisibility(View.VISIBLE);
            } else {
                tvDays[i].setText(String.format("第%s天", item.getSequence()));
            }
            tvInfo[i].setText(item.getDesc());
            // Placeholder slots skip this call, and unknown types leave the image unchanged, so
            // those slots keep the layout's image.
            setRewardImage(ivRewards[i], item.getType());
            ivSigned[i].setVisibility(signed ? View.VISIBLE : View.GONE);
            vCover[i].setVisibility(signed ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 7阅读卡 8经验 9能量
     */
    private void setRewardImage(ImageView image, int type) {
        // Types other than 7, 8 and 9 match no case, so the view keeps whatever image it had.
        switch (type) {
            case 7:
                image.setImageResource(R.drawable.welfare_card);
                break;
            case 8:
                image.setImageResource(R.drawable.welfare_exp);
                break;
            case 9:
                image.setImageResource(R.drawable.welfare_jifen);
                break;
        }
    }

    private void sign() {
        // A second tap while a request is pending does nothing.
        if (signing) return;
        signing = true;
        new SendSignModel().sign(new NetCallback<SendRewardBean>() {
            @Override
            public void onSuccess(BaseBean<SendRewardBean> bean) {
                signing = false;
                if (bean.isSuccess()) {
                    // The dialog closes before the listener runs, and allowing state loss means a
                    // reply that arrives after the host saved its state does not throw.
                    dismissAllowingStateLoss();
                    // With no listener set, or no data in the reply, the dialog still closes but
                    // no reward is passed on.
                    if (listener != null && bean.getData() != null) {
                        listener.onSignSuccess(bean.getData());
                    }
                } else {
                    // A failed reply keeps the dialog open and shows the server's message.
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String str) {
                signing = false;
                ToastUtil.showError(str);
            }
        });
    }

    /**
     * The listener is read only when a sign reply arrives, so it must be set before then to get
     * the result.
     */
    public void setListener(SignListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    // 签到成功
    public interface SignListener {
        /**
         * Receives the reward data of a successful sign request, after the dialog has been
         * dismissed.
         */
        void onSignSuccess(SendRewardBean signInResultBean);
    }
}
