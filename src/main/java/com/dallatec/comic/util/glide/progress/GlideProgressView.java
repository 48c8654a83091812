/*
 * Draws a circular loading indicator: a faint full ring, a brighter arc whose sweep follows a
 * 0-100 progress value, and a centered text label. onMeasure computes the radius and arc bounds
 * from the measured size. setProgress stores the new values and requests a redraw, so onDraw works
 * from the latest pair.
 */
package com.dallatec.comic.util.glide.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dallatec.comic.util.ScreenUtils;

public class GlideProgressView extends View {
    private Paint mArcPaint;
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private int mRadius;
    private RectF mRectF;
    /**
     * Field initializers run before the constructor body, so initPaint already sees this
     * dp-converted width.
     */
    private int mStrokeWidth = ScreenUtils.dp2px(3);

    private int mDefaultColor = Color.parseColor("#40B5B5B5");
    private int mTextColor = Color.parseColor("#80B5B5B5");
    private int mSelectColor = Color.parseColor("#80B5B5B5");

    private String positionStr = "";

    private float mProgress = 0;

    public GlideProgressView(Context context) {
        this(context, null);
    }

    public GlideProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mStrokeWidth);
        mCirclePaint.setColor(mDefaultColor);

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mArcPaint.setColor(mSelectColor);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(ScreenUtils.dp2px(20));
        mRectF = new RectF();
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is centered at (mRadius, mRadius) with its radius shrunk by the stroke width;
        // e.g. a 100x100 px view gives center 50 and radius 50 minus the stroke.
        canvas.drawCircle(mRadius, mRadius, mRadius - mStrokeWidth, mCirclePaint);
        String text = positionStr;
        float textWidth = mTextPaint.measureText(text);
        // ascent is negative and descent positive, so subtracting half their sum from mRadius
        // lowers the baseline to center the glyphs vertically.
        float baseLineY = mTextPaint.ascent() + mTextPaint.descent();
        canvas.drawText(text, mRadius - textWidth / 2, mRadius - baseLineY / 2, mTextPaint);

        mArcPaint.setColor(mSelectColor);
        // The sweep starts at -90 degrees, the top, and runs clockwise: progress 25 gives
        // 360*25/100 = 90 degrees, a quarter ring.
        canvas.drawArc(mRectF, -90, 360 * mProgress / 100.0f, false, mArcPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The radius comes from the shorter side, while mRectF spans the full width and height
        // inset by the stroke width, so arc and ring line up on a square view.
        mRadius = Math.min(widthSize, heightSize) / 2;

        mRectF.left = mStrokeWidth;
        mRectF.top = mStrokeWidth;
        mRectF.right = widthSize - mStrokeWidth;
        mRectF.bottom =  heightSize - mStrokeWidth;
    }

    /**
     * 修改进度
     *
     * @param progress
     */
    public void setProgress(float progress, String position) {
        mProgress = progress;
        positionStr = position;
        // invalidate only schedules a redraw; onDraw reads both fields later.
        invalidate();
    }
}
