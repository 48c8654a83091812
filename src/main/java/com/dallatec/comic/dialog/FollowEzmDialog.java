/*
 * Centered dialog with a close icon and a go button that can be dismissed by touching outside it.
 * Its constructor sets the content view and then binds the views, and taps come back to
 * onViewClicked. The go button notifies an optional FollowListener before closing, while the close
 * icon only closes.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;

public class FollowEzmDialog extends Dialog {

    Context context;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_notice)
    TextView  tvNotice;
    @BindView(R.id.tv_go)
    TextView  tvGo;
    Unbinder unbinder;

    private FollowListener followListener;

    public FollowEzmDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog_style);

        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dg_follow_ezm_dialog);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {

    }

    @OnClick({ R.id.iv_finish, R.id.tv_go })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                dismiss();
                break;
            // With no listener set, the go button just dismisses.
            case R.id.tv_go:
                if (followListener != null) {
                    followListener.follow();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface FollowListener {
        void follow();
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }
}
