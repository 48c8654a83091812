/*
 * Draws a gradient block with a trapezoid cap, a fixed title and a number line below it. The
 * constructor reads sizes and colors from attributes and init creates the paints. onSizeChanged
 * builds the geometry and gradient and measures the title, and onDraw reads those fields. onDraw
 * therefore depends on onSizeChanged having run, which the framework does before the first draw.
 * setNumber replaces the number and redraws; an empty or null number hides that line.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ScreenUtils;

public class CubeView extends View {
    private TextPaint titlePaint;
    private Paint squarePaint;

    private String title;
    private float titleWidth;

    private TextPaint numberPaint;
    private String number;
    private int numberMarginTop;
    private int numberSize;

    /**
     * 在顶部绘制的矩形
     */
    private Paint topRectPaint;
    /**
     * 标题文字的高度
     */
    private float titleHeight;
    /**
     * 中间绘制矩形的区域
     */
    private Rect squareRect;
    /**
     * 顶部比正常高的高度
     * */
    private int topHeight;
    /**
     * 两边收缩的距离
     */
    private int topDisWidth;
    /**
     * 顶部长方形的路径（梯形）
     */
    private Path topPath;
    /**
     * 对应title到顶部的距离
     */
    private int titleMarginTop;

    /** 顶部的背景颜色 */
    private int topColor;
    /** 大矩形的颜色 顶部*/
    private int squareStartColor;
    /** 大矩形的颜色 底部*/
    private int squareEndColor;
    /** 文字相对中心的水平偏移 */
    private int cvTextCenterDis;
    /** 月票尺寸*/
    private int titleSize;
    /** 文字颜色*/
    private int textColor;

    public CubeView(Context context) {
        this(context, null);
    }

    public CubeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CubeView);
        // These fallbacks are raw pixels, 8 and 15, not dp. Attributes with a field as their
        // fallback default to 0, so for example missing text sizes give 0.
        topHeight = typedArray.getDimensionPixelOffset(R.styleable.CubeView_cvTopHeight, 8);
        topDisWidth = typedArray.getDimensionPixelOffset(R.styleable.CubeView_cvTopDisWidth, 15);
        cvTextCenterDis = typedArray.getDimensionPixelOffset(R.styleable.CubeView_cvTextCenterDis, cvTextCenterDis);
        topColor = typedArray.getColor(R.styleable.CubeView_cvTopColor, Color.parseColor("#FFD856"));
        squareStartColor = typedArray.getColor(R.styleable.CubeView_cvSquareStartColor, Color.parseColor("#FFEF7E"));
        squareEndColor = typedArray.getColor(R.styleable.CubeView_cvSquareEndColor, Color.parseColor("#FFD300"));
        titleSize = typedArray.getDimensionPixelSize(R.styleable.CubeView_cvTitleSize, titleSize);
        textColor = typedArray.getColor(R.styleable.CubeView_cvTextColor, textColor);
        numberSize = typedArray.getDimensionPixelSize(R.styleable.CubeView_cvNumberSize, numberSize);
        numberMarginTop= typedArray.getDimensionPixelOffset(R.styleable.CubeView_cvNumberMarginTop,numberMarginTop);
        typedArray.recycle();

        init();
    }

    private void init() {
        squarePaint = new Paint();
        squarePaint.setAntiAlias(true);
        // This red is never seen once the view is laid out, because onSizeChanged sets a gradient
        // shader that overrides the paint color.
        squarePaint.setColor(Color.RED);

        topRectPaint = new Paint();
        topRectPaint.setAntiAlias(true);
        topRectPaint.setColor(topColor);
        topPath = new Path();

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(textColor);
        // The title starts 10dp below the bottom of the trapezoid cap.
        titleMarginTop = ScreenUtils.dp2px(10) + topHeight;
        title = "月票";

        numberPaint= new TextPaint();
        numberPaint.setAntiAlias(true);
        numberPaint.setColor(textColor);
        numberPaint.setTextSize(numberSize);
        number ="0";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the block from topHeight down, then the cap above it. A filled path is closed
        // implicitly, so the open four-point path becomes a trapezoid.
        canvas.drawRect(squareRect, squarePaint);
        canvas.drawPath(topPath, topRectPaint);
        // The x start is the centre minus half the text width minus half of cvTextCenterDis.
        // Example: width 200, text 40, offset 20 gives 100 - 20 - 10 = 70.
        float titleX = (getWidth() >> 1) - (titleWidth/2) - (cvTextCenterDis >> 1);
        canvas.drawText(title,titleX,titleMarginTop+titleHeight,titlePaint);
        if (!TextUtils.isEmpty(number)){
            float numberWidth = numberPaint.measureText(number);
            Paint.FontMetrics numberFontMetric= numberPaint.getFontMetrics();
            // bottom minus top is the full font height. Adding it to the top margin gives the
            // baseline, so the whole glyph box sits below the margin.
            float numberHeight = numberFontMetric.bottom - numberFontMetric.top;
            // Uses the same centring rule as the title, so both lines share one horizontal centre
            // shifted left by half of cvTextCenterDis.
            float numberX = (getWidth() >> 1) - (numberWidth/2) - (cvTextCenterDis >> 1);
            // The number's baseline comes after the title's baseline plus numberMarginTop plus the
            // number's own font height.
            canvas.drawText(number,numberX,titleMarginTop+titleHeight+numberMarginTop+numberHeight,numberPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // A new Rect is made on every size change, and onDraw reads only the latest one.
        squareRect = new Rect(0, topHeight, w, h);
        topPath.reset();
        topPath.moveTo(0, topHeight);
        // The cap's top edge is inset by topDisWidth on each side. Example: width 100 and inset 15
        // give a top edge from 15 to 85 over a full-width base at y = topHeight.
        topPath.lineTo(topDisWidth, 0);
        topPath.lineTo(w - topDisWidth, 0);
        topPath.lineTo(w, topHeight);

        int colors[] = {squareStartColor, squareEndColor};
        float positions[] = {0f, 1f};
        // The gradient runs vertically from the top of the block to the bottom of the view. CLAMP
        // keeps the end colors beyond that range.
        LinearGradient linearGradient = new LinearGradient(0f, (float) topHeight, 0f, h, colors, positions, Shader.TileMode.CLAMP);
        squarePaint.setShader(linearGradient);

        // The title is fixed in init, so measuring it once per size change is enough for onDraw.
        titleWidth = titlePaint.measureText(title);
        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        titleHeight = fontMetrics.bottom - fontMetrics.top;
    }

    public void setNumber(String number) {
        this.number = number;
        invalidate();
    }
}
