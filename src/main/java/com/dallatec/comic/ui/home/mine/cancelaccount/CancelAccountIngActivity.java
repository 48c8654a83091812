/*
 * Shows the pending-cancellation screen and lets the user withdraw the request. Tapping the revoke
 * view shows a progress dialog and posts the withdrawal through the CancelAccountModel created in
 * onCreateActivity. A successful result closes the screen and shows a fixed success toast. An
 * unsuccessful result shows the server's message and keeps the screen open, and a transport
 * failure shows the error text. Teardown destroys the model and dismisses any progress dialog.
 */
package com.dallatec.comic.ui.home.mine.cancelaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ToastUtil;

import org.json.JSONObject;

public class CancelAccountIngActivity extends BaseActivity {
    private CancelAccountModel cancelAccountModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, CancelAccountIngActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_cancel_account_ing;
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // This relies on onCreateActivity having created the model first.
        cancelAccountModel.destroy();
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("注销账户");
        cancelAccountModel = new CancelAccountModel();
    }

    @OnClick(R.id.tvRevoke)
    public void onViewClicked() {
        // The progress dialog is dismissed in both callbacks, so it cannot outlive a finished
        // request.
        ProgressDialogUtil.show(this, "正在提交...");
        cancelAccountModel.cancelAccountCancel(new NetCallback<JSONObject>() {
            @Override
            public void onFail(String errorMsg) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<JSONObject> baseBean) {
                ProgressDialogUtil.dismiss();
                String msg;
                // Only a successful business result closes the screen. The toast in the next step
                // is shown on both paths, after finish() on success.
                if (baseBean.isSuccess()) {
                    CancelAccountIngActivity.this.finish();
                    msg = "提交成功";
                } else {
                    msg = baseBean.getMsg();
                }
                ToastUtil.show(msg);
            }
        });
    }
}
