/*
 * Shows a text-entry dialog whose limits come from the maximum length passed to newInstance; a
 * limit of 10 also rejects blank input. initView reads that length, installs the input filters and
 * a live character counter, and opens the soft keyboard. The finish button checks the text,
 * dismisses the dialog and hands the text to the caller's listener.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ToastUtil;

/**
 * 修改昵称和签名的dialog
 */

public class EditUserNameAndSignDialog extends BaseDialogFragment {

    private TextView tvNumber;
    private EditText editText;
    /**
     * The default of 10 applies only when there are no arguments. With arguments, the stored value
     * replaces it.
     */
    private int maxLength = 10;
    private OnFinishListener onFinishListener;

    private void initView(View view) {
        editText = view.findViewById(R.id.et_input);
        if (getArguments() != null) {
            maxLength = getArguments().getInt("maxLength");
        }
        // Filters run in order. The first drops an inserted chunk that is exactly one space or one
        // newline, and the second caps the total length at maxLength. A pasted "a b" is longer
        // than one character, so it passes the first filter.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                // Returning null keeps the inserted text unchanged.
                return null;
            }
        }, new InputFilter.LengthFilter(maxLength)});
        tvNumber = (TextView) view.findViewById(R.id.tv_number);
        // The counter starts at zero over the limit, for example 0/10.
        tvNumber.setText(String.format("0/%s", maxLength));
        // Posted so that focus and the keyboard request run on a later UI-loop pass, after the
        // view has been attached.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Content = editText.getText().toString();
                // Counts chars: with a limit of 20, four typed characters show 4/20.
                tvNumber.setText(String.format("%s/%s", Content.length(), maxLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = editText.getText().toString();
                // Only a limit of exactly 10 gets the non-blank check. Other limits accept empty
                // text.
                if (maxLength == 10) {//修改昵称
                    if (TextUtils.isEmpty(nickname.trim())) {
                        ToastUtil.show("昵称不能为空哟~");
                        return;
                    }
                }
                // With no listener the click does nothing and the dialog stays open.
                if (onFinishListener != null) {
                    dismiss();
                    // The untrimmed text is passed on.
                    onFinishListener.onFinish(nickname);
                }
            }
        });
    }

    public static EditUserNameAndSignDialog newInstance(int maxLength) {
        Bundle args = new Bundle();
        args.putInt("maxLength", maxLength);
        EditUserNameAndSignDialog fragment = new EditUserNameAndSignDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_edit_user_name_sign, null);
            initView(view);
            builder.setView(view);
            return builder.create();
        }
        // Reached only when the fragment is detached. initView then never runs and the view fields
        // stay null.
        return super.onCreateDialog(savedInstanceState);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void show(FragmentManager manager) {
        super.show(manager, "editUserNameAndSignDialog");
    }

    public interface OnFinishListener {
        void onFinish(String name);
    }
}
