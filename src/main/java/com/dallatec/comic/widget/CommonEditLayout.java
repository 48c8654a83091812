/*
 * Wraps an inflated EditText with a clear button and an optional password-visibility toggle,
 * configured from XML attributes. The constructor reads the attributes into fields, and initView
 * then inflates the layout and applies them. A text watcher strips spaces as they are typed. The
 * same watcher shows the clear button, bold text and content size only while the field has text.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallatec.comic.R;

public class CommonEditLayout extends LinearLayout {

    private EditText etInput;
    private ImageView ivClear;
    private ImageView ivPwdLook;
    private boolean isPlaintext;
    private String hint;
    private int hintSize;
    private int hintColor;
    private int textSize;
    private int textColor;
    /**
     * -1 means no length limit. Any other value installs a LengthFilter of that many characters.
     */
    private int textLength = -1;
    /**
     * -1 leaves the layout's input type unchanged. The value 3 is mapped to TYPE_CLASS_NUMBER, and
     * any other value is passed to setInputType as it is.
     */
    private int inputType = -1;

    public CommonEditLayout(Context context) {
        this(context, null);
    }

    public CommonEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditLayout);
        hint = typedArray.getString(R.styleable.CommonEditLayout_edtHint);
        // Sizes are plain integers applied as dp and default to 14. Colors fall back to 0 when the
        // attribute is absent; a text color of 0 keeps the layout's own text color.
        hintSize = typedArray.getInt(R.styleable.CommonEditLayout_edtHintSize, 14);
        hintColor = typedArray.getColor(R.styleable.CommonEditLayout_edtHintColor, hintColor);
        textSize = typedArray.getInt(R.styleable.CommonEditLayout_edtTextSize, 14);
        textColor = typedArray.getColor(R.styleable.CommonEditLayout_edtTextColor, textColor);
        textLength = typedArray.getInt(R.styleable.CommonEditLayout_edtTextLength, textLength);
        inputType = typedArray.getInt(R.styleable.CommonEditLayout_edtInputType, inputType);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_common_edit, this, true);
        initView();
    }

    private void initView() {
        etInput = findViewById(R.id.et_input);
        etInput.setHint(hint);
        if (textColor != 0) {
            etInput.setTextColor(textColor);
        }
        etInput.setHintTextColor(hintColor);
        // The field starts empty, so it starts in the hint size. The text watcher switches to
        // textSize once there is content.
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hintSize);
        if (textLength != -1) {
            etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textLength) });
        }
        if (inputType != -1) {
            etInput.setInputType(inputType == 3 ? InputType.TYPE_CLASS_NUMBER : inputType);
        }
        ivClear = findViewById(R.id.iv_clear);
        ivPwdLook = findViewById(R.id.iv_pwd_look);

        ivClear.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                etInput.setText("");
            }
        });

        // The eye toggle is shown only when the input type is exactly TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD (129). Any other password variation leaves it hidden.
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ivPwdLook.setVisibility(VISIBLE);
        }
        ivPwdLook.setOnClickListener(new OnClickListener() {

            @Override public void onClick(View v) {
                isPlaintext = !isPlaintext;
                ivPwdLook.setImageResource(isPlaintext ? R.drawable.ic_pwd_open : R.drawable.ic_pwd_close);
                etInput.setTransformationMethod(
                        isPlaintext ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etInput.setSelection(etInput.getText().toString().length());
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    // Splitting on spaces and joining the pieces removes every space. For example,
                    // "a b " splits into "a" and "b" and becomes "ab".
                    String[] tempArr = s.toString().split(" ");
                    StringBuilder sb = new StringBuilder();
                    for (String aTempArr : tempArr) {
                        sb.append(aTempArr);
                    }
                    // setText calls this watcher again with the spaceless text. That nested pass
                    // skips this branch and applies the visibility, bold and size updates.
                    etInput.setText(sb.toString());
                    // Puts the cursor back where the edit began, so it stays near the removed
                    // space instead of jumping.
                    etInput.setSelection(start);
                }
                ivClear.setVisibility(TextUtils.isEmpty(etInput.getText().toString()) ? View.GONE : View.VISIBLE);
                etInput.getPaint().setFakeBoldText(!TextUtils.isEmpty(etInput.getText().toString()));
                // An empty field uses hintSize so the hint is drawn at its own size. Typed text
                // uses textSize.
                etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        !TextUtils.isEmpty(etInput.getText().toString()) ? textSize : hintSize);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        etInput.addTextChangedListener(textWatcher);
    }

    public EditText getEditText() {
        return etInput;
    }

    public Editable getText() {
        return etInput.getText();
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        etInput.removeTextChangedListener(textWatcher);
    }

    public void setSelection(int index) {
        etInput.setSelection(index);
    }

    public void setText(String text) {
        etInput.setText(text);
    }
}
