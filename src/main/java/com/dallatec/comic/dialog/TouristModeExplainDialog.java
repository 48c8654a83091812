/*
 * Offers two choices, confirming a purchase or going to login. Each choice is reported to an
 * OnTouristModeExplainListener, and then the dialog dismisses itself. A separate OnDismissListener
 * is told of every dismissal, whatever caused it.
 */
package com.dallatec.comic.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatec.comic.R;

/**
 * 游客模式说明对话框
 */

public class TouristModeExplainDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional. When it is null, both buttons still dismiss the dialog but notify no one.
     */
    private OnTouristModeExplainListener onTouristModeExplainListener;
    private OnDismissListener onDismissListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirmPurchase:
                if (onTouristModeExplainListener != null) {
                    onTouristModeExplainListener.confirmPurchase();
                }
                break;
            case R.id.tvGoLogin:
                if (onTouristModeExplainListener != null) {
                    onTouristModeExplainListener.goLogin();
                }
                break;
            default:
                // An unknown id returns early, so dismiss runs only after one of the two known
                // buttons.
                return;
        }

        // This runs after the listener call, so the listener still sees the dialog shown.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tourist_mode_explain, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal handling finishes before the external callback runs.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravity(Gravity.CENTER);
        setWindowAnimations(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvConfirmPurchase = (TextView) view.findViewById(R.id.tvConfirmPurchase);
        TextView tvGoLogin = (TextView) view.findViewById(R.id.tvGoLogin);
        // The dialog itself is the click listener, so both buttons go through onClick and are told
        // apart by id.
        tvConfirmPurchase.setOnClickListener(this);
        tvGoLogin.setOnClickListener(this);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnTouristModeExplainListener(OnTouristModeExplainListener onTouristModeExplainListener) {
        this.onTouristModeExplainListener = onTouristModeExplainListener;
    }

    public void show(FragmentManager manager) {
        // A fixed tag, so callers can locate the shown dialog by "touristModeExplainDialog".
        super.show(manager, "touristModeExplainDialog");
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnTouristModeExplainListener {
        void confirmPurchase();

        void goLogin();
    }
}
