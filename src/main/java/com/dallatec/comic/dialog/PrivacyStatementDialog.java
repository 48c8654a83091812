/*
 * Shows a consent dialog that cannot be cancelled and whose confirm button works only after the
 * consent checkbox is ticked. The consent line holds two tappable links that open the user
 * agreement and the privacy policy pages in BaseWebActivity. The views are wired once while
 * onCreateDialog builds the AlertDialog, and onStart then sets the gravity, the window animation
 * and the non-cancelable state. Confirm and refuse each dismiss the dialog and report to an
 * OnClickConfirmListener.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.util.ResUtil;

/**
 * 隐私协议弹窗
 *
 */
public class PrivacyStatementDialog extends BaseDialogFragment {

    /**
     * Without a listener the confirm button does nothing, even when the box is ticked, while
     * refuse still dismisses the dialog.
     */
    private OnClickConfirmListener onClickConfirmListener;

    private void initView(View rootView) {
        TextView tvConsent = rootView.findViewById(R.id.tv_consent);
        setTvConsent(tvConsent);
        CheckBox cbConsent = rootView.findViewById(R.id.cb_consent);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // This only restyles the button; the confirm handler reads isChecked at click time, so the
        // look and the rule match only through this listener.
        cbConsent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvConfirm.setBackgroundResource(isChecked ? R.drawable.privacy_statement_button_right_select : R.drawable.privacy_statement_button_right_normal);
            tvConfirm.setTextColor(ResUtil.getColor(isChecked ? R.color.white : R.color.colorB5));
        });
        tvConfirm.setOnClickListener(v -> {
            // A confirm tap needs both a listener and a ticked box; otherwise it is ignored and
            // the dialog stays open.
            if (onClickConfirmListener != null && cbConsent.isChecked()) {
                // The dialog is dismissed before the callback runs, and refuse below uses the same
                // order.
                dismiss();
                onClickConfirmListener.onClickConfirm(v);
            }
        });
        rootView.findViewById(R.id.tvRefuse).setOnClickListener(v -> {
            dismiss();
            if (onClickConfirmListener != null) {
                onClickConfirmListener.onClickRefuse();
            }
        });
    }

    private void setTvConsent(TextView tvConsent) {
        // The two spans differ only in title and page; updateDrawState draws the link text in the
        // tab color, fake bold, with no underline.
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.start(getActivity(), ResUtil.getString(R.string.user_agree), "https://h5.comic-app.example/app/account/protocol");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tab_color));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.start(getActivity(), "用户隐私政策", "https://h5.comic-app.example/app/account/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tab_color));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };
        // LinkMovementMethod routes taps on the text to the spans' onClick methods; without it the
        // links are drawn but do not respond.
        tvConsent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意平台");
        spannableStringBuilder.append("《用户协议》");
        spannableStringBuilder.append("及");
        spannableStringBuilder.append("《隐私政策》");
        // Offsets come from the pieces' lengths: the prefix has 9 characters and 《用户协议》 has 6, so
        // the user link covers 9 to 15. The same literals must be edited in both places to keep
        // the span aligned.
        spannableStringBuilder.setSpan(userSpan, "我已阅读并同意平台".length(), "我已阅读并同意平台".length() + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy link is measured from the end: the total is 9+6+1+6=22, so 22 minus 6 gives
        // the range 16 to 22.
        spannableStringBuilder.setSpan(privacySpan, spannableStringBuilder.length() - "《隐私政策》".length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvConsent.setText(spannableStringBuilder);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_statement, null);
            builder.setView(rootView);
            initView(rootView);
            return builder.create();
        }
        // With no attached activity, the base class's dialog is returned without this layout, its
        // links or its listeners.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravity(Gravity.CENTER);
        setWindowAnimations(android.R.style.Animation_Dialog);
        // Set in onStart, once the dialog exists, so the back key and outside taps do not close it
        // and only confirm or refuse can.
        getDialog().setCancelable(false);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public void show(FragmentManager fragmentManager) {
        // The fixed tag lets callers find this fragment through the FragmentManager.
        super.show(fragmentManager, "PrivacyStatementDialog");
    }

    public interface OnClickConfirmListener {

        void onClickConfirm(View v);

        void onClickRefuse();
    }
}
