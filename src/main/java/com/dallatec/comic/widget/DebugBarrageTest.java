/*
 * A view that outlines a list of rectangles in a 2px red stroke. Each setRect call replaces the
 * whole list and triggers a redraw, and onDraw logs and draws every rectangle.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DebugBarrageTest extends View{

    private Paint paint;
    private List<Rect> rectList = new ArrayList<>();


    public DebugBarrageTest(Context context) {
        this(context,null);
    }

    public DebugBarrageTest(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true); // 设置抗锯齿
        paint.setColor(Color.RED); // 设置画笔颜色
        paint.setStyle(Paint.Style.STROKE); // 设置画笔的工作模式——描边
        paint.setStrokeWidth(2.0f); // 设置描边的宽度
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rect : rectList) {
            Log.e("asd","rect = "+rect.toShortString());
            canvas.drawRect(rect,paint);
        }
    }

    /**
     * Copies the given rectangles into this view's own list, so later changes to the caller's list
     * do not change what is drawn.
     */
    public void setRect(List<Rect> debugList) {
        this.rectList.clear();
        this.rectList.addAll(debugList);
        invalidate();
    }
}
