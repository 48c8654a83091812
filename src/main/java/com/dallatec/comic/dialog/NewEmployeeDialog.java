/*
 * Welfare dialog that cannot be cancelled, with a logo image and a close icon, shown over a 70%
 * dim. Taps on the logo report onReceive to the listener, and the close icon dismisses. Every
 * dismiss, from any caller, reports onClose afterwards. setUi picks the logo image and hides the
 * error row, and it works only after the constructor has bound the views.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatec.comic.R;

/*
 * 新员工福利
 */
public class NewEmployeeDialog extends Dialog {

    @BindView(R.id.iv_welfare_logo)
    ImageView   ivWelfareLogo;
    @BindView(R.id.iv_finish)
    ImageView   ivFinish;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_notice)
    TextView    tvNotice;

    private NewEmployeeListener listener;

    public NewEmployeeDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog_style);
        Window window = getWindow();
        // Guarded because getWindow can return null. dimAmount 0.7 darkens the screen behind to
        // 70%, and FLAG_DIM_BEHIND turns the dimming on.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = .7f;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setContentView(R.layout.dg_new_employee);
        setCancelable(false);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        // onClose runs after the dialog has closed, both for the close icon and for outside
        // dismiss calls.
        super.dismiss();
        if (listener == null) {
            return;
        }
        listener.onClose();
    }

    @OnClick({ R.id.iv_welfare_logo, R.id.iv_finish })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_welfare_logo:
                if (listener == null) {
                    return;
                }
                listener.onReceive();
                break;
            case R.id.iv_finish:
                if (listener == null) {
                    return;
                }
                dismiss();
                break;
        }
    }

    public void setListener(NewEmployeeListener listener) {
        this.listener = listener;
    }

    public void setUi(boolean isFirst) {
        llError.setVisibility(View.GONE);
        // isFirst true shows new_meet; false shows new_comeback.
        ivWelfareLogo.setImageResource(isFirst ? R.drawable.new_meet : R.drawable.new_comeback);
    }

    public interface NewEmployeeListener {
        void onReceive();

        void onClose();
    }
}
