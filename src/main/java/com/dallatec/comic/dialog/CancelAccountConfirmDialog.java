/*
 * Asks the user to confirm closing their account, with the current user name highlighted inside
 * the prompt. Cancel only closes the dialog. Confirm closes it and then notifies the
 * OnCancelAccountConfirmClickListener, so the actual account cancellation is left to whoever set
 * the listener.
 */
package com.dallatec.comic.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;

public class CancelAccountConfirmDialog extends BaseDialogFragment {
    private OnCancelAccountConfirmClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cancel_account_confirm, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog's window exists by then; both
        // null checks cover the case where no dialog or window is present.
        if(getDialog() != null){
            Window window = getDialog().getWindow();
            if(window != null){
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.windowAnimations = android.R.style.Animation_Dialog;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvContent = view.findViewById(R.id.tvContent);

        // The user name sits between the two fixed text parts and is drawn bold in colorText; the
        // second part breaks the line before the warning sentence.
        tvContent.setText(SpannableStringUtils.getBuilder("确认注销账号")
                .append(UserUtil.getUserName()).setForegroundColor(ResUtil.getColor(R.color.colorText)).setBold()
                .append("吗？\n账号在注销后将无法找回哦")
                .create());

        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Dismissing happens before the callback; with no listener, confirm behaves like
            // cancel.
            dismiss();
            if(listener != null){
                listener.confirmCancelAccount();
            }
        });
    }

    public void setListener(OnCancelAccountConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnCancelAccountConfirmClickListener {
        void confirmCancelAccount();
    }
}
