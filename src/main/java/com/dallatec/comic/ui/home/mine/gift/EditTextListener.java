package com.dallatec.comic.ui.home.mine.gift;

import android.text.TextWatcher;

/**
 * TextWatcher with empty before/on-change callbacks, so users override only afterTextChanged.
 */
public abstract class EditTextListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
