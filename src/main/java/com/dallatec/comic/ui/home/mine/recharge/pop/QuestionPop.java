/*
 * Shows a text notice in a focusable popup built from the pop_question layout and placed just
 * below an anchor view. The constructor fills the text once, and show computes the on-screen
 * position from the anchor's size and the caller's x and y.
 */
package com.dallatec.comic.ui.home.mine.recharge.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ScreenUtils;

public class QuestionPop extends PopupWindow {
    public QuestionPop(Context context, String content) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_question, null);
        setContentView(view);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0));
        setFocusable(true);
        TextView textView = view.findViewById(R.id.tv_notices);
        textView.setText(content);
        setAnimationStyle(R.style.pop_animation);
    }

    public void show(View parent, int x, int y) {
        // The anchor's horizontal centre is shifted left by dp2px(225) minus dp2px(15); if one dp
        // were two pixels, x = 300 and an anchor width of 100 give 300 + 50 - (450 - 30) = -70.
        int offset = ScreenUtils.dp2px(225) - ScreenUtils.dp2px(15);
        int offsetX = x + parent.getWidth() / 2 - offset;
        // Adding the anchor's height puts the popup's top edge level with the anchor's bottom when
        // y is the anchor's top.
        int offsetY = y + parent.getHeight();
        showAtLocation(parent, Gravity.NO_GRAVITY, offsetX, offsetY);
    }
}
