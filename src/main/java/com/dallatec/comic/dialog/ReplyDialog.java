/*
 * Shows a reply box as a dialog fragment: newInstance stores the target user name in the
 * arguments, and onCreateDialog inflates the layout and calls initView, which caps the input,
 * opens the keyboard and wires the send button. On send, blank or whitespace-only text is rejected
 * with a toast; otherwise the text goes to the OnPublishListener set through setOnPublishListener,
 * and the dialog stays open.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.MaxTextLengthFilter;

/**
 * 回复弹窗
 */
public class ReplyDialog extends BaseDialogFragment {

    /**
     * Held only in this field, not in the arguments; while it is null, a valid send has no effect.
     */
    private OnPublishListener onPublishListener;
    private EditText editText;

    private void initView(View view) {
        editText = (EditText) view.findViewById(R.id.et_input);
        editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(150,ResUtil.getString(R.string.input_error))});
        // Focus and the soft keyboard are requested in a posted runnable so they run after the
        // view is attached to the dialog window, not during inflation.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null; then focus is still taken but no keyboard is
                // shown.
                if (inputManager != null)
                    inputManager.showSoftInput(editText, 0);
            }
        });
        Bundle bundle = getArguments();
        // Without arguments the layout's own hint stays; a null userName still formats, giving the
        // hint "回复 null".
        if (bundle != null) {
            String userName = bundle.getString("userName");
            editText.setHint(String.format("回复 %s", userName));
        }
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputContent = editText.getText().toString();
                // Trimmed only to test for blank input; the listener receives inputContent
                // untrimmed, so "  hi " is passed with its spaces.
                String content = inputContent.trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入要回复的内容");
                    return;
                }
                if (onPublishListener != null) {
                    onPublishListener.onPublish(inputContent);
                }
            }
        });
    }

    /**
     * Keeps the name in the arguments bundle, which the fragment framework restores when the
     * fragment is recreated, unlike constructor parameters.
     */
    public static ReplyDialog newInstance(String userName) {
        Bundle args = new Bundle();
        args.putString("userName", userName);
        ReplyDialog fragment = new ReplyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an attached activity the superclass dialog is returned and initView never runs,
        // so no input limit or send handling is set up.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_reply, null);
            initView(view);
            builder.setView(view);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public void setOnPublishListener(OnPublishListener onPublishListener) {
        this.onPublishListener = onPublishListener;
    }

    /**
     * Shows under the fixed tag "replyDialog".
     */
    public void show(FragmentManager manager) {
        show(manager, "replyDialog");
    }

    public interface OnPublishListener {
        void onPublish(String content);
    }
}
