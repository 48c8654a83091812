/*
 * Shows barrage items as rounded labels at fractional positions inside a FrameLayout, in pages of
 * at most ten. Each page appears one label every 300 ms, then all labels fade out one at a time. A
 * Timer thread only posts work to two Handlers, so every view change runs on the thread that built
 * the container. index and count are the cursor into barrageList, shared by the add and remove
 * phases. When the remove phase ends with count above zero it starts the next page. Otherwise the
 * cycle stops and isRunning becomes false. Faded labels are kept in cacheTextView and reused.
 */
package com.dallatec.comic.widget.barrage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.read.bean.BarrageBean;
import com.dallatec.comic.util.ResUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 阅读详情内的不可滚动弹幕列表
 */
public class BarrageContainer extends FrameLayout {

    private OnBarrageClickListener onBarrageClickListener;
    /**
     * setData keeps the caller's list itself, not a copy, so a later addData clears that same
     * list.
     */
    private List<BarrageBean> barrageList = new ArrayList<>();
    private List<TextView> cacheTextView = new ArrayList<>();
    /**
     * index is the position within the current page (0 to 10). count is the page number, reset to
     * 0 once the list is exhausted.
     */
    private int index, count;

    private Timer addTimer, removeTimer;

    private boolean isRunning;

    public boolean isRunning() {
        return isRunning;
    }

    public BarrageContainer(@NonNull Context context) {
        this(context, null);
    }

    public BarrageContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<BarrageBean> list) {
        // A null or empty list leaves the current display and state untouched.
        if (list == null || list.size() <= 0) return;
        barrageList = list;
        cancel();
        startAdd(0);
    }

    public void addData(BarrageBean bean) {
        // Replaces all pending items with this single bean and restarts, so the display shows only
        // this one label.
        barrageList.clear();
        barrageList.add(bean);
        cancel();
        startAdd(0);
    }

    public void setOnBarrageClickListener(OnBarrageClickListener onBarrageClickListener) {
        this.onBarrageClickListener = onBarrageClickListener;
    }

    private Handler addHandler = new Handler();

    private Runnable addRunnable = new Runnable() {
        @Override
        public void run() {
            //一页放10条，如果看完了，就开启删除
            if (index == 10) {
                index = 0;
                count++;
                if (addTimer != null) addTimer.cancel();
                startRemove();
            } else {
                // Example with 23 items: page 0 shows items 0 to 9, and the eleventh tick sees
                // index 10 and sets count to 1. Page 2 shows items 20 to 22. At i = 23 the list is
                // exhausted, so count is reset to 0 and that page's removal ends the cycle.
                int i = count * 10 + index;
                //看完了，就开启删除
                if (i > barrageList.size() - 1) {
                    index = 0;
                    count = 0;
                    if (addTimer != null) addTimer.cancel();
                    startRemove();
                    return;
                }
                BarrageBean bean = barrageList.get(i);
                TextView textView;
                // Reuses a faded label when one is cached; otherwise a new TextView is created.
                if (cacheTextView.size() > 0) {
                    textView = cacheTextView.get(0);
                    cacheTextView.remove(0);
                } else {
                    textView = new TextView(getContext());
                }
                setTextView(textView, bean);
                index++;
            }
        }
    };

    private void setTextView(TextView textView, final BarrageBean bean) {
        // A reused label may still have a parent, and addView would reject a child that is already
        // attached.
        if (textView.getParent() != null)
            ((ViewGroup) textView.getParent()).removeView(textView);
        // An empty color or #333333 is replaced with white on the bean itself, so the change
        // persists in barrageList. Only non-white labels get a 1 dp border in their text color.
        if (TextUtils.isEmpty(bean.getTextColor()) || bean.getTextColor().equals("#333333"))
            bean.setTextColor("#ffffff");
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp2px(35));
        textView.setTextColor(Color.parseColor(bean.getTextColor()));
        if (!bean.getTextColor().equals("#ffffff"))
            shape.setStroke(dp2px(1), Color.parseColor(bean.getTextColor()));
        shape.setColor(ResUtil.getColor(R.color.barrage_bg));
        textView.setBackground(shape);
        textView.setText(bean.getText());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(dp2px(16), 0, dp2px(16), 0);
        textView.setGravity(Gravity.CENTER);
        // Adds 32 dp to the measured text, matching the 16 dp padding on each side, to estimate
        // the label's width before layout.
        float textWidth = textView.getPaint().measureText(textView.getText().toString()) + dp2px(32);
        float x = (float) (getWidth() * bean.getX());
        // Shifts the label left so it ends at the right edge. Example: width 1000, bean x 0.9, so
        // x = 900; textWidth 250 overflows by 150, so x becomes 750.
        if (getWidth() - x < textWidth) {
            x = x - (textWidth - (getWidth() - x));
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35));
        // getX and getY are fractions of the container's size. Before the container is laid out,
        // getWidth and getHeight are 0 and every label lands at the top-left corner.
        params.setMargins((int) x, (int) (getHeight() * bean.getY()), 0, 0);
        addView(textView, params);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1, 0f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        textView.startAnimation(scaleAnimation);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBarrageClickListener != null) onBarrageClickListener.barrageClick(bean);
            }
        });
    }

    private Handler removeHandler = new Handler();

    /**
     * Labels waiting to fade, in child order, so the oldest label fades first.
     */
    List<TextView> displayedViews = new ArrayList<>();

    private Runnable removeRunnable = new Runnable() {
        @Override
        public void run() {
            if (displayedViews.size() == 0) return;
            final TextView textView = displayedViews.get(0);
            displayedViews.remove(textView);
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(400);
            textView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    textView.clearAnimation();
                    removeView(textView);
                    // A faded label is returned to the cache only after its animation ends. Views
                    // cleared by cancel are not cached.
                    cacheTextView.add(textView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    };

    /**
     * Stops both phases and empties the container. Exceptions are caught and printed, so a caller
     * always sees the reset state.
     */
    public void cancel() {
        isRunning = false;
        index = 0;
        count = 0;
        try {
            if (addTimer != null)
                addTimer.cancel();
            if (removeTimer != null)
                removeTimer.cancel();
            if (addHandler != null)
                addHandler.removeCallbacksAndMessages(null);
            if (removeHandler != null)
                removeHandler.removeCallbacksAndMessages(null);
            displayedViews.clear();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).clearAnimation();
            }
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAdd(long delay) {
        isRunning = true;
        // A fresh Timer each time; the first tick comes after delay ms and the following ticks
        // every 300 ms. The previous add timer is cancelled by cancel or by addRunnable.
        addTimer = new Timer();
        addTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                addHandler.post(addRunnable);
            }
        }, delay, 300);
    }

    private void startRemove() {
        for (int i = 0; i < getChildCount(); i++) {
            // Snapshots the current children. Every child is assumed to be a label added by
            // setTextView.
            displayedViews.add((TextView) getChildAt(i));
        }
        removeTimer = new Timer();
        // Labels stay visible for 1500 ms, then one fades every 300 ms. For example, a full page
        // of ten takes about 1.5 s plus 9 × 300 ms to clear.
        removeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                removeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When one view is left, the timer stops, but that last removal is still run
                        // below. If count > 0, the next page is added.
                        if (displayedViews.size() == 1) {
                            removeTimer.cancel();
                            if (count > 0) startAdd(0);
                            else isRunning = false;
                        }
                        removeRunnable.run();
                    }
                });
            }
        }, 1500, 300);
    }

    public int dp2px(int dp) {
        // Truncates toward zero. For example, at density 2.75, 35 dp gives 96 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

}
