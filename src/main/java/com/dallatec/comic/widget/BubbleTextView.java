/*
 * Draws a TextView as a rounded speech bubble with a triangular pointer on one side. init reads
 * the radius, colors, triangle size, alignment, offset and side from XML, then pads the text so it
 * clears the pointer. onLayout shrinks the bubble rectangle by the triangle height on the
 * pointer's side. draw paints the rounded rectangle, then the triangle, then the text. atLocation
 * picks the side and triangleAlign places the pointer at the start, centre or end of that side.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dallatec.comic.R;

public class BubbleTextView extends AppCompatTextView {
    public static final int ALIGN_START = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END = 2;

    public static final int AT_LOCATION_LEFT = 0;
    public static final int AT_LOCATION_TOP = 1;
    public static final int AT_LOCATION_RIGHT = 2;
    public static final int AT_LOCATION_BOTTOM = 3;

    /**
     * Read on every draw, so a change shows on the next redraw.
     */
    public int triangleAlign = ALIGN_START;
    /**
     * Padding is computed only once in init from this value, while onLayout and drawTriangle read
     * it on each pass.
     */
    public int atLocation = AT_LOCATION_BOTTOM;

    private Paint paint;
    private RectF rectF = new RectF();
    private Path trianglePath = new Path();

    /**
     * Converted in field initializers, which run after the super constructor, so resources are
     * available; e.g. 4 dp at density 2.5 gives 10 px.
     */
    private int triangleHeight = dp2px(4);
    private int triangleWidth = dp2px(8);
    /**
     * Extra distance of the pointer from the corner radius when aligned to start or end.
     */
    private int triangleStartDis = dp2px(0);
    private int radius = dp2px(5);

    private int bgColor = Color.parseColor("#FF6D85");
    private int triangleColor = Color.parseColor("#FF6D85");

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * rectF is empty until the first layout, so nothing visible is drawn before then.
     */
    private void drawBg(Canvas canvas) {
        paint.setColor(bgColor);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    private void drawTriangle(Canvas canvas) {
        paint.setColor(triangleColor);
        trianglePath.reset();
        // The base of the triangle lies on the bubble edge and its apex points outward by
        // triangleHeight, into the strip onLayout left free; an unknown side leaves the path
        // empty.
        switch (atLocation) {
            case AT_LOCATION_LEFT:
                // Start alignment measures down from the top past the corner: radius 5, offset 0,
                // width 8 puts the base at y 5 to 13 and the apex at y 9, x 0.
                if (triangleAlign == ALIGN_START) {
                    trianglePath.moveTo(rectF.left, radius + triangleStartDis);
                    trianglePath.lineTo(0, radius + triangleStartDis + triangleWidth / 2f);
                    trianglePath.lineTo(rectF.left, radius + triangleStartDis + triangleWidth);
                } else if (triangleAlign == ALIGN_END) {
                    trianglePath.moveTo(rectF.left, rectF.bottom - radius - triangleStartDis);
                    trianglePath.lineTo(0, rectF.bottom - radius - triangleStartDis - triangleWidth / 2f);
                    trianglePath.lineTo(rectF.left, rectF.bottom - radius - triangleStartDis - triangleWidth);
                } else {
                    trianglePath.moveTo(rectF.left, rectF.centerY() - triangleWidth / 2f);
                    trianglePath.lineTo(0, rectF.centerY());
                    trianglePath.lineTo(rectF.left, rectF.centerY() + triangleWidth / 2f);
                }
                break;
            case AT_LOCATION_TOP:
                if (triangleAlign == ALIGN_START) {
                    // Here rectF.left is 0, so measuring from x 0 matches the bubble's left edge.
                    trianglePath.moveTo(radius + triangleStartDis, triangleHeight);
                    trianglePath.lineTo(radius + triangleStartDis + triangleWidth / 2f, 0);
                    trianglePath.lineTo(radius + triangleStartDis + triangleWidth, triangleHeight);
                } else if (triangleAlign == ALIGN_END) {
                    trianglePath.moveTo(rectF.right - radius - triangleStartDis, triangleHeight);
                    trianglePath.lineTo(rectF.right - radius - triangleStartDis - triangleWidth / 2f, 0);
                    trianglePath.lineTo(rectF.right - radius - triangleStartDis - triangleWidth, triangleHeight);
                } else {
                    trianglePath.moveTo(rectF.centerX() - triangleWidth / 2f, triangleHeight);
                    trianglePath.lineTo(rectF.centerX(), 0);
                    trianglePath.lineTo(rectF.centerX() + triangleWidth / 2f, triangleHeight);
                }
                break;
            case AT_LOCATION_RIGHT:
                if (triangleAlign == ALIGN_START) {
                    trianglePath.moveTo(rectF.right, radius + triangleStartDis);
                    trianglePath.lineTo(rectF.right + triangleHeight, radius + triangleStartDis + triangleWidth / 2f);
                    trianglePath.lineTo(rectF.right, radius + triangleStartDis + triangleWidth);
                } else if (triangleAlign == ALIGN_END) {
                    trianglePath.moveTo(rectF.right, rectF.bottom - radius - triangleStartDis);
                    trianglePath.lineTo(rectF.right + triangleHeight, rectF.bottom - radius - triangleStartDis - triangleWidth / 2f);
                    trianglePath.lineTo(rectF.right, rectF.bottom - radius - triangleStartDis - triangleWidth);
                } else {
                    trianglePath.moveTo(rectF.right, rectF.centerY() - triangleWidth / 2f);
                    trianglePath.lineTo(rectF.right + triangleHeight, rectF.centerY());
                    trianglePath.lineTo(rectF.right, rectF.centerY() + triangleWidth / 2f);
                }
                break;
            case AT_LOCATION_BOTTOM:
                if (triangleAlign == ALIGN_START) {
                    trianglePath.moveTo(radius + triangleStartDis, rectF.bottom);
                    trianglePath.lineTo(radius + triangleStartDis + triangleWidth / 2f, rectF.bottom + triangleHeight);
                    trianglePath.lineTo(radius + triangleStartDis + triangleWidth, rectF.bottom);
                } else if (triangleAlign == ALIGN_END) {
                    trianglePath.moveTo(rectF.right - radius - triangleStartDis, rectF.bottom);
                    trianglePath.lineTo(rectF.right - radius - triangleStartDis - triangleWidth / 2f, rectF.bottom + triangleHeight);
                    trianglePath.lineTo(rectF.right - radius - triangleStartDis - triangleWidth, rectF.bottom);
                } else {
                    // Example: 100x40 view, triangle 8 wide and 10 high: rectF.bottom is 30, base
                    // from x 46 to 54 and apex at (50, 40).
                    trianglePath.moveTo(rectF.centerX() - triangleWidth / 2f, rectF.bottom);
                    trianglePath.lineTo(rectF.centerX(), rectF.bottom + triangleHeight);
                    trianglePath.lineTo(rectF.centerX() + triangleWidth / 2f, rectF.bottom);
                }
                break;
        }
        canvas.drawPath(trianglePath, paint);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleTextView, 0, 0);
        // Each attribute falls back to the dp default above; dimensions are truncated to whole
        // pixels.
        radius = a.getDimensionPixelOffset(R.styleable.BubbleTextView_btvRadius, radius);
        bgColor = a.getColor(R.styleable.BubbleTextView_btvBgColor, bgColor);
        triangleColor = a.getColor(R.styleable.BubbleTextView_btvTriColor, triangleColor);
        triangleWidth = a.getDimensionPixelOffset(R.styleable.BubbleTextView_btvTriWidth, triangleWidth);
        triangleHeight = a.getDimensionPixelOffset(R.styleable.BubbleTextView_btvTriHeight, triangleHeight);
        triangleAlign = a.getInt(R.styleable.BubbleTextView_btvTriAlign, triangleAlign);
        triangleStartDis = a.getDimensionPixelOffset(R.styleable.BubbleTextView_btvTriStartDis, triangleStartDis);
        atLocation = a.getInt(R.styleable.BubbleTextView_btvTriAt, atLocation);
        a.recycle();
        // Zero padding is replaced by 7 dp sideways and 5 dp vertically, then the triangle height
        // is added on the pointer side; at density 2 with a bottom pointer this gives 14, 10, 14,
        // 18.
        setPadding(
                (getPaddingLeft() > 0 ? getPaddingLeft() : dp2px(7)) + (atLocation == AT_LOCATION_LEFT ? triangleHeight : 0),
                (getPaddingTop() > 0 ? getPaddingTop() : dp2px(5)) + (atLocation == AT_LOCATION_TOP ? triangleHeight : 0),
                (getPaddingRight() > 0 ? getPaddingRight() : dp2px(7)) + (atLocation == AT_LOCATION_RIGHT ? triangleHeight : 0),
                (getPaddingBottom() > 0 ? getPaddingBottom() : dp2px(5)) + (atLocation == AT_LOCATION_BOTTOM ? triangleHeight : 0)
        );
        // Runs after the XML attributes are applied, so text is always white whatever textColor
        // says.
        setTextColor(Color.WHITE);

        // Created here so it exists before the first draw.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public int dp2px(int dp) {
        // Truncates rather than rounds: 5 dp at density 1.5 gives 7 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        // Background and pointer go first so super.draw paints the text on top of them.
        drawBg(canvas);
        drawTriangle(canvas);
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth(), height = getHeight();
        // The bubble rectangle leaves out the pointer strip; a 100x40 view with a 10 px bottom
        // pointer gives 0, 0, 100, 30.
        rectF.left = atLocation == AT_LOCATION_LEFT ? triangleHeight : 0;
        rectF.top = atLocation == AT_LOCATION_TOP ? triangleHeight : 0;
        rectF.right = atLocation == AT_LOCATION_RIGHT ? width - triangleHeight : width;
        rectF.bottom = atLocation == AT_LOCATION_BOTTOM ? height - triangleHeight : height;
    }

    /**
     * Neither setter invalidates; the new value shows on the next draw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTriangleAlign(int align) {
        triangleAlign = align;
    }
}
