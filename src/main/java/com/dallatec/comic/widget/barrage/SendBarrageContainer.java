/*
 * Shows a translucent full-screen preview of a barrage message that the user can drag around
 * before confirming or cancelling it. showBarrage fills and styles the text bubble and makes the
 * overlay visible. Every touch goes through one GestureDetector: dragging scrolls the content
 * within the size recorded in onSizeChanged, and a single tap on the confirm or cancel icon
 * reports to the listener. Near the top edge, setViewOrder puts the operation row above the text
 * so the buttons stay on screen. onFinishInflate takes the first child as the group and finds the
 * text, operation, confirm and cancel views by id, so the layout must supply them.
 */
package com.dallatec.comic.widget.barrage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.util.ResUtil;

/**
 * 发送弹幕
 */
public class SendBarrageContainer extends FrameLayout {

    /**
     * Both callbacks fire only from single taps; sendBarrage receives the bubble's on-screen rect,
     * its text and the two colors given to showBarrage.
     */
    public interface OnSendBarrageClickListener {
        void sendBarrage(Rect location, String content, String color, String color16);

        void cancel();
    }

    private GestureDetector gestureDetector;

    private TextView tvText;

    private ViewGroup operationView;

    private ViewGroup childView;

    // 是否默认控件顺序
    private boolean isOrder = true;

    // 数据
    private String barrageColor;

    private String barrageColor16;

    // 全局变量
    private int bgColor = Color.parseColor("#80000000");

    /**
     * Container size from onSizeChanged, used as the drag bounds in onScroll.
     */
    private int width;
    private int height;

    private View determineView;
    private View cancelView;
    /**
     * Reused for getGlobalVisibleRect, which gives screen coordinates to match getRawX and
     * getRawY.
     */
    private Rect determineRect;
    private Rect cancelRect;
    private Rect textRect;

    private OnSendBarrageClickListener onSendBarrageClickListener;
    private Context context;

    public SendBarrageContainer(Context context) {
        this(context, null);

    }

    public SendBarrageContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Setting a listener marks the view clickable; real tap handling happens in the gesture
        // detector, because onTouchEvent is overridden.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initView() {
        setBackgroundColor(bgColor);
        determineRect = new Rect();
        cancelRect = new Rect();
        textRect = new Rect();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture;
                // otherwise no scroll or tap callbacks would arrive.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The button rects are read at tap time because dragging moves them.
                determineView.getGlobalVisibleRect(determineRect);
                cancelView.getGlobalVisibleRect(cancelRect);
                int x = (int) e.getRawX();
                int y = (int) e.getRawY();
                if (determineRect.contains(x, y)) {
                    if (onSendBarrageClickListener != null) {
                        tvText.getGlobalVisibleRect(textRect);
                        // Confirm leaves the overlay visible and the listener decides what happens
                        // next; cancel hides the overlay after notifying, but only when a listener
                        // is set.
                        onSendBarrageClickListener.sendBarrage(textRect, tvText.getText().toString(), barrageColor, barrageColor16);
                    }
                } else if (cancelRect.contains(x, y)) {
                    if (onSendBarrageClickListener != null) {
                        onSendBarrageClickListener.cancel();
                        dismissBarrage();
                    }
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The content moves first and is then clamped. For example, with width 1080 and a
                // group 400 wide, maxScrollX = 540 - 200 = 340, so scrollX is kept within
                // -340..340 and the group can reach either side edge.
                scrollBy((int) distanceX, (int) distanceY);

                int scrollX = getScrollX();
                int scrollY = getScrollY();

                int chileViewW = childView.getWidth();
                int chileViewH = childView.getHeight();

                int maxScrollX = width / 2 - chileViewW / 2;
                int maxScrollY = height / 2 - chileViewH / 2;
                if (scrollX < -maxScrollX) {
                    scrollTo(-maxScrollX, scrollY);
                    tvText.getGlobalVisibleRect(textRect);
                    // At the right limit the bubble alone keeps sliding right until its right edge
                    // meets the container width; distanceX is capped to that remaining gap so it
                    // cannot overshoot.
                    if (textRect.right < width) {
                        if (Math.abs(distanceX) > width - textRect.right) {
                            distanceX = - (width - textRect.right);
                        }
                        tvText.offsetLeftAndRight(-(int) distanceX);
                    }
                }

                if (scrollX > maxScrollX) {
                    scrollTo(maxScrollX, scrollY);

                    tvText.getGlobalVisibleRect(textRect);
                    // At the left limit the bubble slides left while its left edge is above 0; a
                    // step larger than the remaining gap is dropped rather than trimmed.
                    if (textRect.left > 0) {
                        if (distanceX > textRect.left) {
                            distanceX = 0;
                        }
                        tvText.offsetLeftAndRight(-(int) distanceX);
                    }
                }

                if (scrollY < -maxScrollY) {
                    scrollTo(getScrollX(), -maxScrollY);
                    setViewOrder(false);
                }

                // The lower bound is reduced by the status bar height, which is non-zero only in
                // night mode.
                if (scrollY > maxScrollY - getStatusBarHeight()) {
                    scrollTo(getScrollX(), maxScrollY - getStatusBarHeight());
                }

                // The default order comes back only once the content is more than the operation
                // row height plus 20dp below the top limit, the same distance setViewOrder shifts,
                // so the order does not flip back and forth at the boundary.
                if (scrollY > -maxScrollY + operationView.getHeight() + dip2px(20)) {
                    setViewOrder(true);
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 35dp at density 1.5 gives 52.5 + 0.5 = 53.
     */
    public int dip2px(float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 设置弹幕控件顶部间距
     *
     * @param view
     * @param marginTop
     */
    private void setViewLayoutParams(View view, int marginTop) {
        // The cast requires the parent to give FrameLayout layout params; a zero margin stays
        // zero, and any other margin gains a 20dp gap.
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.topMargin = marginTop == 0 ? 0 : marginTop + dip2px(20);
        view.setLayoutParams(lp);
    }

    /**
     * 重新排列控件
     *
     * @param isDefaultOrder 是否默认控件排序
     */
    private void setViewOrder(boolean isDefaultOrder) {
        // Does nothing when the order already matches, so repeated scroll events do not rebuild
        // the children.
        if (isOrder == isDefaultOrder) return;
        isOrder = isDefaultOrder;
        childView.removeAllViews();
        int scrollBy;
        if (isOrder) {
            childView.addView(tvText);
            childView.addView(operationView);
            setViewLayoutParams(tvText, 0);
            setViewLayoutParams(operationView, tvText.getHeight());
            // The swap moves the text by the operation row height plus the gap, so the content is
            // scrolled by the same amount to keep the text where it was on screen.
            scrollBy = -(operationView.getHeight() + dip2px(20));
        } else {
            childView.addView(operationView);
            childView.addView(tvText);
            setViewLayoutParams(operationView, 0);
            setViewLayoutParams(tvText, operationView.getHeight());
            scrollBy = operationView.getHeight() + dip2px(20);
        }

        scrollBy(0, scrollBy);
    }

    /**
     * 重置视图
     */
    public void resetUi() {
        // Restores the default flag, the centred position and the margins for
        // text-above-operations.
        isOrder = true;
        scrollTo(0, 0);
        setViewLayoutParams(tvText, 0);
        setViewLayoutParams(operationView, tvText.getHeight());
    }

    /**
     * 关闭弹幕
     */
    public void dismissBarrage() {
        setVisibility(INVISIBLE);
        resetUi();
    }

    /**
     * 打开弹幕
     *
     * @param text 弹幕文字
     * @param color 弹幕颜色
     * @param color16 文字颜色
     */
    public void showBarrage(String text, String color, String color16) {
        barrageColor = color;
        if (TextUtils.isEmpty(color16) || color16.equals("#333333")) { // 空或深灰色的文字颜色改用白色
            color16 = "#ffffff";
        }
        barrageColor16 = color16;
        setVisibility(VISIBLE);
        tvText.setText(text);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2px(35));
        tvText.setTextColor(Color.parseColor(barrageColor16));
        // White text gets no border; other colors get a 1dp outline in the text color.
        // Color.parseColor throws if either color string cannot be parsed.
        if (!barrageColor16.equals("#ffffff")) {
            drawable.setStroke(dip2px(1), Color.parseColor(barrageColor16));
        }
        drawable.setColor(ResUtil.getColor(R.color.barrage_bg));
        tvText.setBackground(drawable);
    }

    /**
     * 获取状态栏高度（仅夜间模式下，否则为0）
     */
    public int getStatusBarHeight(){
        Resources res=context.getResources();
        int resourceId=res.getIdentifier("status_bar_height","dimen","android");
        // The system status bar dimension is applied only in night mode; otherwise the result is
        // 0.
        if (SettingConfig.isNightMode()){
            return res.getDimensionPixelSize(resourceId);
        }else {
            return 0;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        childView = (ViewGroup) getChildAt(0);
        tvText = findViewById(R.id.tv_text);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        operationView = findViewById(R.id.ll_operation);
        determineView = findViewById(R.id.iv_determine);
        cancelView = findViewById(R.id.iv_cancel);
        // The text height is known only after layout, so placing the operation row below it is
        // posted to run later.
        tvText.post(new Runnable() {
            @Override
            public void run() {
                setViewLayoutParams(operationView, tvText.getHeight());
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are routed through the detector, and its result decides whether the event is
        // consumed.
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnSendBarrageClickListener(OnSendBarrageClickListener listener) {
        onSendBarrageClickListener = listener;
    }
}
