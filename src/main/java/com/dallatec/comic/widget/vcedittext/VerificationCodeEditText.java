package com.dallatec.comic.widget.vcedittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SMS code box of the get-code screens: the same code entry box as VerificationCodeEditText2,
 * set up from the layout (figures etc.).
 */
public class VerificationCodeEditText extends VerificationCodeEditText2 {

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
