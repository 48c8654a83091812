/*
 * Shows one medal in a centred dialog with a spinning shine image behind it, its title and
 * description, and for the user's own earned medals a button to wear or take it off. The
 * constructor inflates the layout, binds the views and fills them; show() adds the progress line,
 * so setShowProgress must be called before show() to take effect. The button sends the medal type
 * through SetMedalModel; on a successful reply the dialog closes, the listener is told, and the
 * stored user_medal value is set or cleared. dismiss() stops the animation, unbinds the views and
 * destroys the model.
 */
package com.dallatec.comic.ui.home.mine.medal.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.SetMedalModel;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ToastUtil;

public class CheckMedalDialog extends Dialog {
    @BindView(R.id.iv_rota)
    ImageView ivRota;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_use)
    TextView tvUse;
    Unbinder unbinder;


    private boolean showProgress = false;
    private boolean isMine;
    private SetMedalModel setMedalModel;
    private AccountMedalsBean itemBean;
    private CheckMedalListener checkMedalListener;
    private ObjectAnimator mRotation;

    public CheckMedalDialog(@NonNull Context context,boolean isMine, AccountMedalsBean itemBean) {
        super(context, R.style.normal_dialog_style);
        this.isMine = isMine;
        this.itemBean = itemBean;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_check_medal);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // window, and must precede initView, which uses them.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView(){

        // With no medal nothing is filled, and neither the animation nor setMedalModel is created.
        if (itemBean==null){
            return;
        }
        startShineRotation();

        // The button appears only when isMine is set and the medal is earned; its label reads take
        // off when the medal is already worn and use otherwise.
        if (isMine&&itemBean.isStatus()){
            tvUse.setVisibility(View.VISIBLE);
            tvUse.setText(itemBean.isShow()?"卸下":"使用");
        }else {
            tvUse.setVisibility(View.GONE);
        }

        MedalsUtil.loadMedal(ivMedal,itemBean.getMedalType());
        tvTitle.setText(itemBean.getTitle());
        tvNotice.setText(itemBean.getDesc());
        setMedalModel = new SetMedalModel();


    }

    private void startShineRotation(){
        // One full turn every 7000 ms at constant speed, repeating until dismiss cancels it.
        mRotation = ObjectAnimator.ofFloat(ivRota, "rotation", 0, 360);
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setDuration(7000);
        mRotation.start();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (mRotation !=null &&  mRotation.isRunning()) {
            mRotation.cancel();
            mRotation = null;
        }
        if (unbinder!=null){
            unbinder.unbind();
        }
        if (setMedalModel!=null){
            setMedalModel.destroy();
        }

    }

    @OnClick(R.id.tv_use)
    public void onViewClicked() {
        setMedalModel.setMedal(itemBean.getMedalType(), new NetCallback<String>() {
            @Override
            public void onFail(String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                // A reply that is not a success does nothing: the dialog stays open and no message
                // appears.
                if (!bean.isSuccess()){
                    return;
                }
                dismiss();
                if (checkMedalListener!=null){
                    checkMedalListener.onCheckUse();
                }
                String msg;
                // itemBean.isShow() still holds the state from before the request: a worn medal
                // has just been taken off, so user_medal is cleared; otherwise the new medal type
                // is stored.
                if (itemBean.isShow()){
                    msg = "已卸下";
                    ConfigService.saveValue("user_medal",null);

                }else {
                    msg = "已使用";
                    ConfigService.saveValue("user_medal",itemBean.getMedalType());
                }
                ToastUtil.show(msg);

            }
        });
    }


    public void setCheckMedalListener(CheckMedalListener checkMedalListener) {
        this.checkMedalListener = checkMedalListener;
    }

    public interface CheckMedalListener{
        void onCheckUse();
    }
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public void show() {
        super.show();
        if (isMine&&showProgress){
            tvProgress.setVisibility(View.VISIBLE);
            // Earned medals read obtained; others show progress and target, e.g. progress 3 of 5
            // gives (3/5).
            tvProgress.setText(itemBean.isStatus()?"已获得":String.format("(%s/%s)",itemBean.getProgressCount(),itemBean.getCompleteCount()));

        }else {
            tvProgress.setVisibility(View.INVISIBLE);

        }
    }
}
