/*
 * Bottom-anchored comment input: tapping send passes the text to OnSendListener.onSend and closes
 * the dialog. Callers set the hint, item index and listener before showing it, because the hint is
 * applied only when the view is created. getText rebuilds the sent text from the laid-out lines,
 * so soft-wrapped lines arrive separated by newlines. When a listener is set, each dismissal
 * clears the field and calls onDismiss with an empty string.
 */
package com.dallatec.comic.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.KeyboardUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.MaxTextLengthFilter;

public class ComicReadBottomInput extends DialogFragment {

    private EditText mEtInput;
    public OnSendListener mOnSendListener;
    private int itemIndex;
    private String hintStr;

    /**
     * Falls back to the comment_hint string when no hint, or an empty one, was set.
     */
    private void initHint() {
        if (!TextUtils.isEmpty(hintStr)) {
            mEtInput.setHint(hintStr);
        } else {
            mEtInput.setHint(ResUtil.getString(R.string.comment_hint));
        }
    }

    public static ComicReadBottomInput newInstance() {
        Bundle args = new Bundle();
        ComicReadBottomInput fragment = new ComicReadBottomInput();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * itemIndex is only stored for the caller to read back; nothing in this class uses it.
     */
    public int getItemIndex() {
        return itemIndex;
    }

    public String getText() {
        // Needs the EditText to be laid out, since getLayout returns null before the first layout
        // pass.
        Layout layout = mEtInput.getLayout();
        String str = layout.getText().toString();
        int lineCount = layout.getLineCount();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, lineStart = 0, lineEnd = 0; i < lineCount; i++) {
            lineEnd = layout.getLineEnd(i);
            String line = str.substring(lineStart, lineEnd);
            sb.append(line);
            // A newline is added only at soft-wrap points: a line that already ends in a hard
            // newline is not doubled, and the last line gets none. For example, "abcdef" shown as
            // "abc" and "def" becomes "abc\ndef".
            if (i != lineCount - 1 && !line.endsWith("\n")) {
                sb.append("\n");
            }
            lineStart = lineEnd;
        }
        return sb.toString();
    }

    public void initView(View view) {
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the send button does nothing, not even the empty check.
                if (mOnSendListener != null) {
                    String text = mEtInput.getText().toString();
                    // Empty or whitespace-only input is rejected with a toast and the dialog stays
                    // open.
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                        ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
                        return;
                    }
                    // The listener gets the wrapped text from getText, not the raw field content.
                    mOnSendListener.onSend(getText());
                    mEtInput.setText("");
                    dismiss();
                }
            }
        });
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for Enter key events consumes them; other editor actions get
                // default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // Posting delays showing the keyboard until the input view is attached and can take focus.
        mEtInput.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mEtInput);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comic_read_bottom_input, container, false);
        // mEtInput must be assigned here, before initHint and initView, which both use it.
        mEtInput = view.findViewById(R.id.et_input);
        // 150 is the limit passed to MaxTextLengthFilter together with the input_error message.
        mEtInput.setFilters(new InputFilter[]{new MaxTextLengthFilter(150, ResUtil.getString(R.string.input_error))});
        initHint();
        initView(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnSendListener != null) {
            // The field is cleared before it is read, so onDismiss receives an empty string.
            mEtInput.setText(null);
            String text = mEtInput.getText().toString();
            mOnSendListener.onDismiss(text);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //调整dialog背景大小
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // No dimming, full width and content height keep the input as a strip along the bottom
        // edge, with the content behind it still visible.
        layoutParams.dimAmount = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setHint(String hint) {
        this.hintStr = hint;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        mOnSendListener = onSendListener;
    }

    public void show(FragmentManager fragmentManager) {
        // Shows the dialog under the fragment tag "comic".
        super.show(fragmentManager, "comic");
    }

    public interface OnSendListener {
        void onSend(String text);

        void onDismiss(String text);
    }
}
