/*
 * Shows a simpler privacy dialog that cannot be cancelled, with confirm and refuse buttons but no
 * consent checkbox or links, and reuses PrivacyStatementDialog's listener interface. The buttons
 * are wired while onCreateDialog builds the AlertDialog, and onStart centers the window, sets the
 * animation and blocks cancelling.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dallatec.comic.R;

/**
 * 隐私协议弹窗
 *
 */
public class PrivacyStatementDialog2 extends BaseDialogFragment {

    private PrivacyStatementDialog.OnClickConfirmListener onClickConfirmListener;

    private void initView(View rootView) {
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the checkbox version, confirm always works and dismisses the dialog even
                // when no listener is set; the callback runs after dismiss.
                dismiss();
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClickConfirm(v);
                }
            }
        });
        rootView.findViewById(R.id.tvRefuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClickRefuse();
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_statement2, null);
            builder.setView(rootView);
            initView(rootView);
            return builder.create();
        }
        // With no attached activity, the base dialog is returned without this layout or its click
        // handlers.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravity(Gravity.CENTER);
        setWindowAnimations(android.R.style.Animation_Dialog);
        // Because the dialog cannot be cancelled, the back key and outside taps leave it open, so
        // only the two buttons close it.
        getDialog().setCancelable(false);
    }

    public void setOnClickConfirmListener(PrivacyStatementDialog.OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public void show(FragmentManager fragmentManager) {
        // A tag of its own keeps it apart from PrivacyStatementDialog in the same FragmentManager.
        super.show(fragmentManager, "PrivacyStatementDialog2");
    }
}
