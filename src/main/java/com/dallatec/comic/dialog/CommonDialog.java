/*
 * Builds an AlertDialog from a message and up to two optional buttons. Builder collects the
 * settings, and build passes it to the private constructor. The constructor copies every value,
 * then inflates and wires the view at once, so the dialog is fully set up before show. A button
 * appears only when its text is non-empty, and a click dismisses the dialog before calling the
 * caller's listener.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallatec.comic.R;

public class CommonDialog {
    private Context context;
    private AlertDialog alertDialog;

    private String message;
    private String leftBtnStr;
    private String rightBtnStr;
    private boolean cancelable;

    private DialogInterface.OnDismissListener dismissListener;

    private View.OnClickListener leftBtnClick;
    private View.OnClickListener rightBtnClick;

    private CommonDialog(Builder builder) {
        this.context = builder.context;
        this.message = builder.message;
        this.leftBtnStr = builder.leftBtnStr;
        this.leftBtnClick = builder.leftBtnClick;
        this.rightBtnStr = builder.rightBtnStr;
        this.rightBtnClick = builder.rightBtnClick;cancelable = builder.cancelable;
        this.dismissListener = builder.dismissListener;

        // Must stay after the field copies, because initDialog and initView read the message,
        // button texts, listeners and cancelable.
        initDialog();
    }

    private void initDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_common, null);
        // The view is set before create so it becomes the dialog's content.
        alertDialog = new AlertDialog.Builder(context, R.style.CommonStyle)
                .setView(view)
                .setCancelable(cancelable)//点击Dialog外部消失
                .create();
        // initView runs after create because it installs the dismiss listener on alertDialog,
        // which is still null before that.
        initView(view);

    }

    private void initView(View view) {
        TextView tv_msg = view.findViewById(R.id.tv_message);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        // With no message, the layout's own text stays in place.
        if (!TextUtils.isEmpty(message)) tv_msg.setText(message);

        // Empty or null text hides the button entirely, so its listener can never be reached.
        if (!TextUtils.isEmpty(leftBtnStr)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(leftBtnStr);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then calls the listener. A null listener makes this a plain
                    // close button.
                    dissmiss();
                    if (leftBtnClick != null) {
                        leftBtnClick.onClick(v);
                    }
                }
            });
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightBtnStr)) {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(rightBtnStr);
            tv_sure.setOnClickListener(rightBtnClick);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmiss();
                    if (rightBtnClick != null) {
                        rightBtnClick.onClick(v);
                    }
                }
            });
        } else {
            tv_sure.setVisibility(View.GONE);
        }

        // Set on every build, even when the Builder holds a null listener.
        alertDialog.setOnDismissListener(dismissListener);
    }

    public void dissmiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Returns the wrapped AlertDialog, which initDialog always assigns during construction.
     */
    public Dialog getDialog() {
        return alertDialog;
    }

    public void isShowing() {
        if (alertDialog != null) {
            alertDialog.isShowing();
        }
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public static class Builder {
        private Context context;

        private String message;
        private String leftBtnStr;
        private String rightBtnStr;
        /**
         * Defaults to true, so the dialog is cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        private DialogInterface.OnDismissListener dismissListener;

        private View.OnClickListener leftBtnClick;
        private View.OnClickListener rightBtnClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Null or empty text hides the left button; the listener may be null.
         */
        public Builder setLeftBtnClick(String text, View.OnClickListener OnClickListener) {
            this.leftBtnStr = text;
            this.leftBtnClick = OnClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setRightBtnClick(String text, View.OnClickListener OnClickListener) {
            this.rightBtnStr = text;
            this.rightBtnClick = OnClickListener;
            return this;
        }

        public Builder setDismiss(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Each call creates a new CommonDialog with its own inflated view and AlertDialog.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
