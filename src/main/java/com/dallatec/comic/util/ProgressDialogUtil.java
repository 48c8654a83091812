/*
 * Keeps a single modal ProgressDialog in a static field and closes any previous one before showing
 * a new one.
 */
package com.dallatec.comic.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局只保留一个等待框，新的 show 会先关掉旧的
 */
public class ProgressDialogUtil {
    /**
     * Holds the dialog, and through it the context it was built with, until dismiss clears it.
     */
    private static ProgressDialog dialog;

    public static void show(Context context, String msg) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // The dialog cannot be cancelled by the user, so only dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so the next show starts from an
            // empty state.
            dialog = null;
        }
    }
}
