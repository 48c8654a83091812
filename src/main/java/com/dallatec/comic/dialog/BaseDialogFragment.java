/*
 * Base for bottom or centered dialogs with no title, on the normal_dialog_style theme. Its window
 * helpers only take effect once the Dialog exists, from onStart onward.
 */
package com.dallatec.comic.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

import com.dallatec.comic.R;

/**
 * Dialog without a title on a transparent window; subclasses place it with setGravity and
 * animate it with setWindowAnimations.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.normal_dialog_style);
    }

    public void setGravity(int gravity) {
        // Before onCreateDialog, or for a fragment used without a dialog, this does nothing.
        // ShareDialog therefore calls it from onStart.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(gravity);
            // The width fills the screen and the height wraps the content, whatever gravity is
            // passed.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setWindowAnimations(int animations) {
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(animations);
        }
    }
}
