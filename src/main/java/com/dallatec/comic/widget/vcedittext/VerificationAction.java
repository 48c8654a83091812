package com.dallatec.comic.widget.vcedittext;

import android.support.annotation.ColorRes;

/**
 * What a code entry box offers in code: its look and a listener for changes and completion.
 */
public interface VerificationAction {

    void setFigures(int figures);

    void setVerCodeMargin(int margin);

    void setBottomSelectedColor(@ColorRes int bottomSelectedColor);

    void setBottomNormalColor(@ColorRes int bottomNormalColor);

    void setSelectedBackgroundColor(@ColorRes int selectedBackground);

    void setBottomLineHeight(int bottomLineHeight);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /**
         * Called on every change of the text.
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /**
         * Called when as many characters as figures have been entered.
         */
        void onInputCompleted(CharSequence s);
    }
}
