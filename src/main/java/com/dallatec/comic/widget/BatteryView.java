/*
 * Draws a battery icon: an outlined body, a fill whose width follows the charge level, and a small
 * head on one side. All sizes come from the measured size at each onDraw, falling back to 23x13 dp
 * when unmeasured. Colors, head side and starting charge come from XML attributes. The setters
 * update the paints and charge and invalidate to redraw.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dallatec.comic.R;

public class BatteryView extends View {
    private Paint paintOutside;
    private Paint paintInside;
    private Paint paintHeader;
    private int insideColor;
    private int outsideColor;
    private int orientation;// 1: head on the right, fill from the left; otherwise mirrored
    private int myWidth;
    private int myHeight;
    /**
     * Percent charge; setPower clamps it to 0..100, but the XML value is used as read.
     */
    private int mPower = 100;
    private final int LOW_POWER = 10;

    private final int DEFAULT_DP_WIDTH = 23;
    private final int DEFAULT_DP_HEIGHT = 13;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        insideColor = typedArray.getColor(R.styleable.Battery_batteryInsideColor, Color.BLACK);
        outsideColor = typedArray.getColor(R.styleable.Battery_batteryOutsideColor, Color.WHITE);
        orientation = typedArray.getInt(R.styleable.Battery_batteryOrientation, 0);
        mPower = typedArray.getInt(R.styleable.Battery_batteryPower, 100);
        typedArray.recycle();

        paintOutside = new Paint();
        paintOutside.setColor(outsideColor);
        paintOutside.setAntiAlias(true);
        paintOutside.setStyle(Paint.Style.STROKE);

        paintInside = new Paint();
        paintInside.setColor(insideColor);
        paintInside.setAntiAlias(true);
        paintInside.setStyle(Paint.Style.FILL);

        paintHeader = new Paint();
        paintHeader.setColor(outsideColor);
        paintHeader.setAntiAlias(true);
        paintHeader.setStyle(Paint.Style.FILL);
    }

    /**
     * Rounds to the nearest pixel: 23 dp at density 3 is 69.5, giving 69. Without a context it
     * returns LOW_POWER, which is 10.
     */
    private int dip2px(Context context, float dip) {
        if (context == null) {
            return LOW_POWER;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        myWidth = getMeasuredWidth();
        myHeight = getMeasuredHeight();
        // An unmeasured view still draws at the default dp size.
        if (myWidth==0) {
            myWidth = dip2px(getContext(),DEFAULT_DP_WIDTH);
        }
        if (myHeight==0) {
            myHeight = dip2px(getContext(),DEFAULT_DP_HEIGHT);
        }
        // Example at 69x39 px: margin 6, vMargin 3, body 52x28 (divide then multiply truncates),
        // head gap 5, head thickness 13, inner gap 3.
        final int margin = myWidth / 10;
        final int vMargin = myHeight / 10;
        int width = myWidth / 5 * 4;
        int height = myHeight / 5 * 4;
        final int margin4Head = myWidth / 12;
        final int headWidth = myHeight / 3;

        final int inGap = myHeight / 10;
        paintOutside.setStrokeWidth(myHeight / 10);

        float powerRatio = mPower / 100.0f;
        // At 10 percent or below the fill turns dark red whatever insideColor is.
        paintInside.setColor(mPower <= LOW_POWER ? 0xffaa0000 : insideColor);
        canvas.drawRect(margin, vMargin, margin + width, vMargin + height, paintOutside);
        // At zero charge no fill rectangle is drawn at all.
        if (powerRatio != 0.0f) {
            // Fill spans the body width less an inner gap on each side; at 50 percent in the 69x39
            // example, (52 - 6) * 0.5 = 23 px.
            int insideWidth = (int) ((width - 2 * inGap) * powerRatio);
            // With orientation 1 the fill grows rightward from the left inner edge; otherwise it
            // grows leftward from the right inner edge.
            canvas.drawRect(orientation == 1 ? margin + inGap : margin + width - inGap - insideWidth, vMargin + inGap, orientation == 1 ? margin + inGap + insideWidth : margin + width - inGap, vMargin + inGap + height - 2 * inGap, paintInside);
        }
        // Centres the head vertically on the body: 3 + 14 - 6 = 11 in the example, so it spans y
        // 11 to 24.
        int headTop = vMargin + height / 2 - headWidth / 2;
        // The head sits just outside the body, right of it when orientation is 1 and left of it
        // otherwise.
        canvas.drawRect(orientation == 1 ? margin + width : margin - margin4Head, headTop, orientation == 1 ? margin + width + margin4Head : margin, headTop + headWidth, paintHeader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * One color is applied to the outline, fill and head alike.
     */
    public void setColor(int color) {
        insideColor = color;
        outsideColor = color;
        if (paintHeader != null) {
            paintHeader.setColor(insideColor);
        }
        if (paintInside != null) {
            paintInside.setColor(insideColor);
        }
        if (paintOutside != null) {
            paintOutside.setColor(insideColor);
        }
        invalidate();
    }

    public void setColor(int outsideColor, int insideColor) {
        this.insideColor = insideColor;
        this.outsideColor = outsideColor;
        if (paintHeader != null) {
            paintHeader.setColor(this.outsideColor);
        }
        if (paintInside != null) {
            paintInside.setColor(this.insideColor);
        }
        if (paintOutside != null) {
            paintOutside.setColor(this.outsideColor);
        }
        invalidate();
    }

    /**
     * Out-of-range values are clamped, so 120 draws as 100 and -5 as 0.
     */
    public void setPower(int power) {
        mPower = power;
        if (mPower < 0) {
            mPower = 0;
        }
        if (mPower > 100) {
            mPower = 100;
        }
        invalidate();
    }
}
