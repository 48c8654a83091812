/*
 * Shows a short notice with a title and a body, drawn from one layout, in one of two ways
 * depending on the host activity. For an AssistActivity it uses a Toast with a custom view, which
 * cannot be clicked. For any other activity it strips the text and background from a Snackbar on
 * the activity's content view and puts the layout inside it, so a tap dismisses the notice and
 * opens WelfareActivity. Before the Snackbar path it cancels ToastUtil's toasts so the two kinds
 * of message do not overlap.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.tencent.connect.common.AssistActivity;

public class TaskFinishedUtil {
    /**
     * Shows a task-finished notice with taskTitle and taskContent, and shows nothing if either is
     * empty or context is null. Any exception while building the view is printed and swallowed.
     */
    public static void show(final Activity context, String taskTitle, String taskContent) {
        if (TextUtils.isEmpty(taskTitle) || TextUtils.isEmpty(taskContent) || context == null) {
            return;
        }
        try {
            // An AssistActivity gets a Toast built from the context ResUtil returns rather than a
            // Snackbar on its own content view.
            if (context instanceof AssistActivity) {
                Toast toast = new Toast(ResUtil.getContext());
                //设置toast显示的时长
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflate = LayoutInflater.from(ResUtil.getContext()).inflate(R.layout.task_finished_layout, null);
                TextView name = inflate.findViewById(R.id.tv_name);
                TextView tv_info = inflate.findViewById(R.id.tv_info);
                name.setText(taskTitle);
                tv_info.setText(taskContent);
                toast.setView(inflate);
                toast.show();
            } else {
                ToastUtil.cancelToast();
                // The content view is passed to inflate only so the layout's root gets layout
                // params; false keeps it unattached until it is added to the Snackbar below.
                ViewGroup content = context.findViewById(android.R.id.content);
                View inflate = LayoutInflater.from(ResUtil.getContext()).inflate(R.layout.task_finished_layout, content, false);

                TextView name = inflate.findViewById(R.id.tv_name);
                TextView tv_info = inflate.findViewById(R.id.tv_info);
                name.setText(taskTitle);
                tv_info.setText(taskContent);

                final Snackbar snackbar = Snackbar.make(content, "", Snackbar.LENGTH_LONG);
                final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                //隐藏内容文本
                TextView text = snackbarLayout.findViewById(R.id.snackbar_text);
                // INVISIBLE, not GONE, so the empty message view keeps its place in the Snackbar's
                // layout.
                text.setVisibility(View.INVISIBLE);

                //隐藏Snackbar的背景
                snackbarLayout.setPadding(0, 0, 0, 0);
                snackbarLayout.setBackgroundColor(Color.TRANSPARENT);

                //设置Snackbar距离底部的距离
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
                params.bottomMargin = ResUtil.getDimens(R.dimen.dp50);
                snackbarLayout.setLayoutParams(params);

                //add添加SnackBarLayout中的布局
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.CENTER;
                params2.leftMargin = ResUtil.getDimens(R.dimen.dp50);
                params2.rightMargin = ResUtil.getDimens(R.dimen.dp50);
                // Index 0 puts the custom layout ahead of the Snackbar's own children.
                snackbarLayout.addView(inflate, 0, params2);
                inflate.setOnClickListener(v -> {
                    snackbar.dismiss();
                    WelfareActivity.start(context);
                });

                //显示Snackbar
                snackbar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
