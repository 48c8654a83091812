/*
 * Shows a long-press action menu for a comment: a title made from the author and the comment body,
 * plus reply, report, delete and cancel entries. newInstance packs the comment data into fragment
 * arguments. onCreateDialog inflates the layout, and initView reads those arguments back into
 * fields and decides which entries are visible. Reply and delete go to the caller's listener,
 * report opens ReportCommentActivity with the title suffix, and every click then dismisses the
 * dialog.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.comment.ReportCommentActivity;

/**
 * @describe:长按评论弹框
 */
public class CommentLongClickDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These are copied from the arguments in initView and read again by onClick when it builds the
     * report.
     */
    private String userName;
    private long userId;
    private String content;
    /**
     * Holds the part of the title after the author name. It stays null when the comment has
     * neither text nor pictures, and onClick turns that into an empty string for the report.
     */
    private String extraContent;
    private int commentId;
    private int objectId;
    private boolean isReply;
    /**
     * Public, and also settable through setLongClickReplyOrDeleteListener. When it is null, reply
     * and delete only dismiss the dialog.
     */
    public LongClickReplyOrDeleteListener longClickReplyOrDeleteListener;//长按回复删除监听

    private void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments nothing is bound: the click listeners are never set and the fields
        // keep their defaults.
        if (bundle == null) {
            return;
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvReply = view.findViewById(R.id.tv_reply);
        TextView tvReport = view.findViewById(R.id.tv_report);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvReply.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        userId = bundle.getLong("userId");
        this.userName = bundle.getString("userName");
        this.content = bundle.getString("content");
        this.commentId = bundle.getInt("commentId");
        this.objectId = bundle.getInt("objectId");
        this.isReply = bundle.getBoolean("isReply");
        // picNumber only shapes the title and is not kept in a field.
        int picNumber = bundle.getInt("picNumber");
        // There are four cases, chosen by whether content is empty and whether picNumber is
        // positive. Example: content "hi" with picNumber 2 takes the last branch. The title is
        // then the bracketed name, a colon, "hi" and two picture tokens, and extraContent holds
        // that same suffix.
        if (TextUtils.isEmpty(this.content) && picNumber <= 0) {
            tvTitle.setText(String.format("【%s】", userName));
        } else if (!TextUtils.isEmpty(this.content) && picNumber <= 0) {
            tvTitle.setText(String.format("【%s】：%s", userName, this.content));
            extraContent = this.content;
        } else if (TextUtils.isEmpty(this.content) && picNumber > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < picNumber; i++) {
                sb.append("[图片]");
            }
            tvTitle.setText(String.format("【%s】：%s", userName, sb.toString()));
            extraContent = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(this.content);
            for (int i = 0; i < picNumber; i++) {
                sb.append("[图片]");
            }
            tvTitle.setText(String.format("【%s】：%s", userName, sb.toString()));
            extraContent = sb.toString();
        }
        // Checks ownership against the logged-in user. The author sees delete and anyone else sees
        // report, never both.
        tvDelete.setVisibility(userId == UserUtil.getUserId() ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(userId != UserUtil.getUserId() ? View.VISIBLE : View.GONE);
    }

    /**
     * Values go into a Bundle so they survive the fragment being recreated. Keys must match those
     * read in initView.
     */
    public static CommentLongClickDialog newInstance(long userId, String userName, String content, int picNum,
                                                     int commentId, int objectId, boolean isReply) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("content", content);
        bundle.putInt("picNumber", picNum);
        bundle.putInt("commentId", commentId);
        bundle.putInt("objectId", objectId);
        bundle.putBoolean("isReply", isReply);
        CommentLongClickDialog fragment = new CommentLongClickDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Cancel has no case of its own; it falls to default and only dismisses.
        switch (v.getId()) {
            case R.id.tv_reply:
                if (longClickReplyOrDeleteListener != null) {
                    longClickReplyOrDeleteListener.reply();
                }
                break;
            case R.id.tv_report:
                // Sends extraContent, which holds the text plus picture tokens, rather than the
                // raw content field.
                ReportCommentActivity.start(getActivity(), userName, TextUtils.isEmpty(extraContent) ? "" : extraContent,
                        commentId, objectId, isReply);
                break;
            case R.id.tv_delete:
                if (longClickReplyOrDeleteListener != null) {
                    longClickReplyOrDeleteListener.delete();
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so each button closes the dialog once its action is done.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // If the fragment is detached, this falls back to the base dialog, and initView never
        // runs.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_common_long_click, null);
            initView(view);
            builder.setView(view);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAnimations(-1);
    }

    public void setLongClickReplyOrDeleteListener(LongClickReplyOrDeleteListener longClickReplyOrDeleteListener) {
        this.longClickReplyOrDeleteListener = longClickReplyOrDeleteListener;
    }

    /**
     * Uses a fixed tag, so this dialog can be found by that tag in the FragmentManager.
     */
    public void show(FragmentManager manager) {
        super.show(manager, "commentLongClickDialog");
    }

    public interface LongClickReplyOrDeleteListener {
        void reply();

        void delete();
    }
}
