/*
 * Shows a centered, dimmed dialog with recommended comics in a three-column grid, up to two reward
 * icons with captions, and a constantly rotating image. The constructor inflates the layout, binds
 * the views and then fills them from the recommendation bean. Tapping a grid cell toggles that
 * comic's selected flag, and tapping the confirm image passes the ids of the selected comics to
 * the registered StartReadListener. The rotation starts during setup, is resumed in onStart if it
 * is not running, and is cancelled in onStop. Dismissing also notifies the listener, so callers
 * hear about both confirming and closing through one interface.
 */
package com.dallatec.comic.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.dialog.adapter.PopUpCollectionAdapter;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

//弹窗
public class NewPopUpsDialog extends Dialog {

    @BindView(R.id.iv_rota)
    ImageView ivRota;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.iv_reward_1)
    ImageView ivReward1;
    @BindView(R.id.iv_reward_2)
    ImageView ivReward2;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_pop_up)
    TextView tvPopUp;
    @BindViews({R.id.tv_reward_1, R.id.tv_reward_2})
    TextView[] rewardStrs;

    //动画
    private ObjectAnimator mRotation;
    /**
     * Holds the bindings made in the constructor; calling unbind() on it sets every bound view
     * field to null.
     */
    Unbinder unbinder;
    Context context;
    /**
     * Source of all shown content; when it is null, initView returns early, the views keep their
     * layout defaults and the confirm image gets no click handler.
     */
    RecommendDialogBean recommendBean;
    PopUpCollectionAdapter collectionAdapter;
    /**
     * Optional; both the confirm click and dismiss() check it for null, so it may be set before or
     * after construction.
     */
    private NewPopUpsDialog.StartReadListener startReadListener;

    public NewPopUpsDialog(@NonNull Context context, RecommendDialogBean recommendBean) {
        super(context, R.style.normal_dialog_style);
        this.context = context;
        this.recommendBean = recommendBean;
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // setContentView must run before ButterKnife.bind, because the binding looks up required
        // views in the window's decor view and throws if any is missing.
        setContentView(R.layout.dg_new_pop_ups);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dim amount of 0.7 darkens the content behind the dialog; the FLAG_DIM_BEHIND added
        // below is what makes this value take effect.
        lp.dimAmount = 0.7f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        unbinder = ButterKnife.bind(this);
        // initView is called only here, so changing recommendBean after construction does not
        // refresh the dialog.
        initView();
    }

    private void initView() {

        if (recommendBean == null){
            return;
        }

        tvPopUp.setText(SpannableStringUtils.getBuilder("已为您精心挑选")
                .append("6本").setForegroundColor(ResUtil.getColor(R.color.color_comic_label))
                .append("漫画，快来看看吧").create());

        // Paid comics come first and free ones follow, so grid positions follow this merged order;
        // a null or empty list simply adds nothing.
        List<RecommendDialogBean.ChargeComicsBean> recommend = new ArrayList<>();
        if (recommendBean.getChargeComics()!=null) {
            if (recommendBean.getChargeComics().size()>0) {
                recommend.addAll(recommendBean.getChargeComics());
            }
        }
        if (recommendBean.getFreeComics()!=null) {
            if (recommendBean.getFreeComics().size()>0) {
                recommend.addAll(recommendBean.getFreeComics());
            }
        }

        // Only two slots exist, so the loop stops after index 1: with three rewards, i=0 fills
        // slot one, i=1 fills slot two and i=2 breaks out. With a single reward, the second slot
        // keeps its layout default.
        List<RecommendDialogBean.RewardsBean> rewards = recommendBean.getRewards();
        for (int i = 0; i < rewards.size(); i++) {
            if (i > 1) break;
            GlideImgUtils.bindNetImageFrame(i == 0 ? ivReward1 : ivReward2, rewards.get(i).getIconUrl());
            rewardStrs[i].setText(rewards.get(i).getDesc());
        }

        rvCollection.setLayoutManager(new GridLayoutManager(context, 3));
        ((SimpleItemAnimator) rvCollection.getItemAnimator()).setSupportsChangeAnimations(false);
        collectionAdapter = new PopUpCollectionAdapter(new ArrayList<>());
        rvCollection.setAdapter(collectionAdapter);
        // The click handlers read items back through getData(), so each position refers to an
        // entry of this merged list.
        collectionAdapter.setNewData(recommend);
        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is toggled on the data item itself and only that cell is redrawn, so
                // selection state lives in the beans and not in the adapter.
                RecommendDialogBean.ChargeComicsBean item = collectionAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                collectionAdapter.notifyItemChanged(position);
            }
        });
        startShineRotation();

        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startReadListener != null) {
                    // Ids are collected in grid order, and an empty list is still passed when
                    // nothing is selected. The dialog stays open here; closing it is left to the
                    // listener.
                    List<RecommendDialogBean.ChargeComicsBean> recommend = collectionAdapter.getData();
                    List<Integer> idS = new ArrayList<>();
                    for (RecommendDialogBean.ChargeComicsBean f : recommend) {
                        if (f.isSelect()) {
                            idS.add(f.getId());
                        }
                    }
                    startReadListener.onStart(idS);
                }
            }
        });
    }

    /**
     * The animator is kept in mRotation so that onStart and onStop resume and cancel the same
     * instance.
     */
    private void startShineRotation() {
        // Turns once every 7000 ms and repeats without end; the linear interpolator keeps the
        // speed constant across loops.
        mRotation = ObjectAnimator.ofFloat(ivRota, "rotation", 0f, 360.0f);
        mRotation.setRepeatCount(ObjectAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setDuration(7 * 1000).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isStarted guard stops a running rotation from being restarted at angle 0; after
        // onStop has cancelled it, this call starts it again from 0.
        if (mRotation != null && !mRotation.isStarted()) {
            mRotation.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mRotation != null) {
            mRotation.cancel();
        }
    }

    @Override
    public void dismiss() {
        // The listener's onDismiss runs after the window is dismissed, on every dismiss() call.
        super.dismiss();
        if (startReadListener != null) {
            startReadListener.onDismiss();
        }
    }

    public void setStartReadListener(NewPopUpsDialog.StartReadListener startReadListener) {
        this.startReadListener = startReadListener;
    }

    /**
     * The interface's onStart receives the selected comic ids from the confirm image and has no
     * link to the Dialog lifecycle method of the same name; onDismiss fires on each dismiss.
     */
    public interface StartReadListener {
        void onStart(List<Integer> seletedIds);

        void onDismiss();
    }
}
