/*
 * Shows toasts with custom layouts, keeping one static Toast for normal messages and one for
 * errors. Each show cancels the previous Toast of its kind before building a new one, so rapid
 * calls replace the message instead of queueing. cancelToast clears both kinds.
 */
package com.dallatec.comic.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatec.comic.R;

public class ToastUtil {
    private static Toast normalToast;
    private static Toast errorToast;

    public static void cancelToast() {
        if (normalToast != null)
            normalToast.cancel();
        if (errorToast != null)
            errorToast.cancel(); 
    }

    /**
     * The int overloads look up the text through ResUtil.getString and pass it to the String
     * versions.
     */
    public static void show(int msgId) {
        show(ResUtil.getString(msgId));
    }

    public static void show(String msg) {
        if (normalToast != null)
            normalToast.cancel(); 

        normalToast = new Toast(ResUtil.getContext());
        View inflate = LayoutInflater.from(ResUtil.getContext()).inflate(R.layout.toast_normal, null);
        TextView tv_toast = inflate.findViewById(R.id.tv_toast);
        normalToast.setView(inflate);

        tv_toast.setText(msg);
        normalToast.show();
    }

    public static void showError(int msgId) {
        showError(ResUtil.getString(msgId));
    }

    public static void showError(String msg) {
        if (errorToast != null)
            errorToast.cancel();

        errorToast = new Toast(ResUtil.getContext());
        View inflate = LayoutInflater.from(ResUtil.getContext()).inflate(R.layout.toast_error, null);
        TextView tv_toast = inflate.findViewById(R.id.tv_toast);
        errorToast.setView(inflate);
        tv_toast.setText(msg);
        errorToast.show();
    }
}
