/*
 * Shows the signed-in user's avatar and name and lets them submit an account cancellation request.
 * Tapping the submit view opens a confirmation dialog. Confirming shows a progress dialog and
 * posts the request through the CancelAccountModel created in onCreateActivity. A successful
 * result opens CancelAccountIngActivity and closes this screen; a failure or an unsuccessful
 * result dismisses the progress dialog and shows a toast. Teardown dismisses any open progress
 * dialog and destroys the model.
 */
package com.dallatec.comic.ui.home.mine.cancelaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CancelAccountConfirmDialog;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.json.JSONObject;

public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.ivUserAvatar)
    RoundedImageView ivUserAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    private CancelAccountModel model;

    public static void start(Context context) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_cancel_account;
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        ProgressDialogUtil.dismiss();
        model.destroy();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("注销账户");
        GlideImgUtils.loadHeader(ivUserAvatar, UserUtil.getUserImg());
        tvUserName.setText(UserUtil.getUserName());
        // The model has to exist before any click, because the confirm listener calls it directly.
        model = new CancelAccountModel();
    }

    @OnClick(R.id.tvSubmitCancel)
    public void onViewClicked() {
        CancelAccountConfirmDialog dialog = new CancelAccountConfirmDialog();
        dialog.show(getSupportFragmentManager(), "cancelAccountConfirmDialog");
        // The listener is attached after show(), and the request is sent only when the user
        // confirms in the dialog.
        dialog.setListener(() -> {
            ProgressDialogUtil.show(context, "正在提交...");
            model.cancelAccountSubmit(new NetCallback<JSONObject>() {
                @Override
                public void onFail(String errorMsg) {
                    ProgressDialogUtil.dismiss();
                    ToastUtil.show(errorMsg);
                }

                @Override
                public void onSuccess(BaseBean<JSONObject> baseBean) {
                    ProgressDialogUtil.dismiss();
                    // A response that reaches onSuccess can still carry a failed business result,
                    // so isSuccess decides between moving to the pending screen and showing the
                    // server's message.
                    if (baseBean.isSuccess()) {
                        CancelAccountIngActivity.start(context);
                        // Finishing removes the submit form from the back stack, so going back
                        // from the pending screen does not return here.
                        CancelAccountActivity.this.finish();
                    } else {
                        ToastUtil.show(baseBean.getMsg());
                    }
                }
            });
        });
    }
}
