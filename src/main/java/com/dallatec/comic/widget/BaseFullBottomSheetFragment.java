/*
 * Base bottom-sheet dialog fragment that shows a transparent sheet style and, on start, sizes the
 * sheet to two thirds of the screen height and expands it. onStart finds the sheet container by
 * its design-library id, sets its height and keeps its BottomSheetBehavior. getBehavior returns
 * null until onStart has found the sheet. getHeight gives the display height minus topOffset, or
 * 1920 when there is no context or window manager.
 */
package com.dallatec.comic.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ScreenUtils;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment{

    private int topOffset = 0;
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Example: a 2340 px tall display with topOffset 200 gives 2140.
     */
    private int getHeight() {
        int height = 1920;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getSize(point);

                height = point.y - getTopOffset();
            }
        }
        return height;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior(){
        return behavior;
    }

    public int getTopOffset() {
        return topOffset;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            // Without a context the default dialog is used instead of the styled one.
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Keeps the soft keyboard hidden when the sheet appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The cast relies on the dialog being a BottomSheetDialog, as onCreateDialog returns.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Multiplies before dividing, so a 1920 px screen gives exactly 1280.
            layoutParams.height = ScreenUtils.getScreenHeight(getActivity())*2/3;
            behavior = BottomSheetBehavior.from(bottomSheet);
            // Opens fully expanded rather than at the collapsed peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

}
