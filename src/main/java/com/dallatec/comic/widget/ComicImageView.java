/*
 * Draws a text label over the bottom-right corner of a rounded image. setLabel stores the text and
 * calls invalidate, and onDraw paints a background box flush with the right edge and then the text
 * on top of it. An empty or null label is stored as null, so nothing extra is drawn.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ComicImageView extends RoundedImageView {
    private String comicStr;
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF labelRect = new RectF();
    private Context context;

    public ComicImageView(Context context) {
        this(context, null);
    }

    public ComicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(ResUtil.getColor(R.color.white));
        textPaint.setTextSize(ResUtil.getDimens(R.dimen.dp12));
        labelPaint.setColor(ResUtil.getColor(R.color.color_comic_label));
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(comicStr)) {
            int textWidth = (int) textPaint.measureText(comicStr);
            // ascent is negative and descent positive, so the absolute value of their sum gives a
            // height that centres the glyphs vertically on the box.
            int textHeight = (int) Math.abs(textPaint.ascent() + textPaint.descent());
            labelRect.top = getHeight() - ScreenUtils.dp2px(29);
            // The box spans from 29dp to 12dp above the bottom (17dp tall) and is 16dp wider than
            // the text. Example at 1px per dp: with width 200 and text 40, the left edge is 144.
            labelRect.left = getWidth() - textWidth - ScreenUtils.dp2px(16);
            labelRect.right = getWidth();
            labelRect.bottom = getHeight() - ScreenUtils.dp2px(12);
            canvas.drawRoundRect(labelRect, ScreenUtils.dp2px(3), ScreenUtils.dp2px(3), labelPaint);
            // Draws a square-cornered rectangle over the rightmost 17dp, which covers the
            // right-hand rounded corners so only the left side looks rounded.
            labelRect.left = getWidth() - ScreenUtils.dp2px(17);
            canvas.drawRect(labelRect, labelPaint);
            // With width 200 and text 40, the text starts at 152 and ends at 192, leaving 8dp of
            // box on each side of it.
            int textLeft = getWidth() - textWidth - ScreenUtils.dp2px(8);
            int baseLine = (int) (labelRect.top + labelRect.height() / 2 + (textHeight / 2));
            canvas.drawText(comicStr, textLeft, baseLine, textPaint);
        }
    }

    public void setLabel(String recommendLabel) {
        comicStr = TextUtils.isEmpty(recommendLabel) ? null : recommendLabel;
        invalidate();
    }
}
