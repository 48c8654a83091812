/*
 * Shows a full-screen dialog with a square, screen-width image loaded from an ActivitysBean, plus
 * a close button. The constructor inflates the layout, binds the two views and then sizes and
 * loads the image. Taps on either view go through onViewClicked to the ActivityClickListener.
 * Neither branch dismisses the dialog, so closing it is up to the listener. dismiss releases the
 * bindings, so an instance can be dismissed only once.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.bean.ActivitysBean;
import com.dallatec.comic.ui.init.bean.JumpExtrasBean;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

public class ActivityDialog extends Dialog {
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    ActivitysBean activityBean;
    Unbinder unbinder;
    private Context context;
    private ActivityClickListener listener;

    public ActivityDialog(@NonNull Context context, ActivitysBean activityBean) {
        super(context, R.style.normal_dialog_style);
        this.context = context;
        // The layout must be set before binding, because the binder looks up the image views in
        // the window's decor view; initView runs after binding because it reads ivActivity.
        setContentView(R.layout.dg_activitys_dialog);
        this.unbinder = ButterKnife.bind(this);
        this.activityBean = activityBean;
        initView();
    }

    private void initView() {
        // With no bean, the image keeps its layout size and nothing is loaded.
        if (activityBean == null) {
            return;
        }
        ViewGroup.LayoutParams linearParams = ivActivity.getLayoutParams();
        // Width and height both take the screen width, so on a 1080-pixel-wide screen the image is
        // 1080 by 1080.
        linearParams.width = ScreenUtils.getScreenWidth(context);
        linearParams.height = ScreenUtils.getScreenWidth(context);
        ivActivity.setLayoutParams(linearParams);
        GlideImgUtils.bindNetImage(ivActivity, activityBean.getImgUrl());
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding nulls the view fields; a second dismiss would unbind again and throw
        // IllegalStateException.
        unbinder.unbind();
    }

    public void setListener(ActivityClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_activity, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity:
                if (listener != null) {
                    // This branch dereferences activityBean, so it needs a non-null bean.
                    listener.onActivityClick(activityBean.getJumpExtras(), activityBean.getIndex());
                }
                break;
            case R.id.iv_finish:
                if (listener != null) {
                    listener.onClose();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        this.setCanceledOnTouchOutside(true);
        super.show();
        // Attributes are applied after super.show(). With the decor padding zeroed, the window
        // covers the whole screen.
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(localLayoutParams);
    }

    public interface ActivityClickListener {
        void onActivityClick(JumpExtrasBean jumpExtras, String index);

        void onClose();
    }
}
