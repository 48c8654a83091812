/*
 * Scrolls text items from right to left across the view in a repeating loop, like a bullet-comment
 * overlay. startData loads the list and schedules nextBarrageRunnable. The runnable takes the head
 * of waitingBarrages, and startAnim places that item in a lane, slides it past the left edge and
 * schedules the runnable again after INTERVAL ms until the queue is down to one item. When the
 * item that is last in allBarrages finishes, a new round starts by refilling the queue from
 * allBarrages. Finished TextViews go into idleViews for reuse, and refresh cancels everything and
 * empties all lists.
 */
package com.dallatec.comic.widget.special;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.special.bean.SpecialBarrageBean;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpecialBarrageView extends FrameLayout {

    public static final String TAG = "SpecialBarrageView";
    /**
     * Scroll speed in pixels per millisecond, used to turn travel distance into animation
     * duration.
     */
    public static final float SPEED = 0.3f;
    /**
     * Full ordered list that is replayed each round.
     */
    volatile List<SpecialBarrageBean> allBarrages = new ArrayList<>();
    /**
     * Items not yet shown in the current round; the head is shown next.
     */
    volatile List<SpecialBarrageBean> waitingBarrages = new ArrayList<>();
    /**
     * Removed TextViews kept for reuse.
     */
    volatile List<TextView> idleViews = new ArrayList<>();
    public static int INTERVAL = 1000;
    public int itemHeight = 80;
    /**
     * Lane index used by the previous item, so the next one can avoid it.
     */
    public int nowRandomNum = 0;
    public int itemNum = 5;
    private Context context;
    private volatile CopyOnWriteArrayList<ValueAnimator> animators = new CopyOnWriteArrayList<>();


    public SpecialBarrageView(@NonNull Context context) {
        this(context, null);
    }

    public SpecialBarrageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    private int getRandom() {
        // Returns a lane index from 0 to itemNum - 1.
        return (int) (Math.random() * itemNum);
    }

    public void addSendItemBarrage(SpecialBarrageBean all) {
        // Count of items already shown: with 10 in total and 4 still waiting it gives 6, so the
        // new item lands after the shown ones and before the waiting ones, keeping allBarrages in
        // play order.
        int sillNum = allBarrages.size() - waitingBarrages.size();
        if (sillNum >= 0 && sillNum <= allBarrages.size()) {
            allBarrages.add(sillNum, all);
        }
        // Placed at the head of the queue so it is the next one shown.
        waitingBarrages.add(0, all);
        LogUtil.loge(TAG, "添加一条弹幕 list1.size() = " + waitingBarrages.size());
        // A size of 1 means the queue had drained, so playback has to be restarted here. A next
        // round that is already pending is replaced, so only one playback chain runs.
        if (waitingBarrages.size() == 1) {
            HandlerUtils.clearRunnable(nextBarrageRunnable);
            HandlerUtils.postDelay(nextBarrageRunnable, 250);
        }
    }

    Runnable nextBarrageRunnable = new Runnable() {
        @Override
        public void run() {
            // Reuses a recycled view when one exists, otherwise creates a new one.
            TextView view;
            if (idleViews.size() > 0) {
                view = idleViews.get(0);
                idleViews.remove(0);
            } else {
                view = new TextView(context);
            }
            if (waitingBarrages.size() > 0) {
                SpecialBarrageBean all = waitingBarrages.get(0);
                startAnim(view, all, waitingBarrages.size() == 1);
            } else if (allBarrages.size() > 0) {
                waitingBarrages.addAll(allBarrages);
                SpecialBarrageBean all = waitingBarrages.get(0);
                startAnim(view, all, waitingBarrages.size() == 1);
            }
        }
    };

    public int dp2px(int num) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (num * density);
    }

    private void startAnim(TextView infoView, SpecialBarrageBean entityAllsEntity, boolean isLast) {
        // Chains the next item after INTERVAL ms; the last item of a round posts nothing here, and
        // onAnimationEnd starts the next round instead.
        if (!isLast) {
            HandlerUtils.postDelay(nextBarrageRunnable, INTERVAL);
        } else {
            LogUtil.loge(TAG, "检测到是最后一条 移除 handler");
        }
        waitingBarrages.remove(entityAllsEntity);
        LogUtil.loge("startAnim", "start");
        // An empty colour or #333333 is shown as white; any other colour also gets a 1dp border in
        // that colour.
        if (TextUtils.isEmpty(entityAllsEntity.getColor()) || entityAllsEntity.getColor().equals("#333333")) {
            entityAllsEntity.setColor("#ffffff");
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dp2px(35));
        infoView.setTextColor(Color.parseColor(entityAllsEntity.getColor()));
        if (!entityAllsEntity.getColor().equals("#ffffff")) {
            gradientDrawable.setStroke(dp2px(1), Color.parseColor(entityAllsEntity.getColor()));
        }
        gradientDrawable.setColor(ResUtil.getColor(R.color.barrage_bg));
        infoView.setBackground(gradientDrawable);
        infoView.setText(entityAllsEntity.getContent());
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        infoView.setPadding(dp2px(16), 0, dp2px(16), 0);
        infoView.setGravity(Gravity.CENTER);
        // The width includes the 16dp left and right padding, so the view is fully off-screen at x
        // = -textWidth.
        float textWidth = infoView.getPaint().measureText(infoView.getText().toString()) + dp2px(32);
        int num = getRandom();
        // Avoids reusing the previous lane: with itemNum 5 and previous lane 4, a roll of 4 moves
        // to 3, and a roll of 2 after lane 2 moves to 3.
        if (num == nowRandomNum) {
            if (nowRandomNum == itemNum - 1) {
                num = num - 1;
            } else {
                num = num + 1;
            }
        }
        // Lanes start below the status bar plus a 47dp offset, and each lane is itemHeight px
        // tall.
        float startHeight = ScreenUtils.getStatusBarHeight(context) + dp2px(47) + itemHeight * num;
        nowRandomNum = num;
        infoView.setX(getWidth());
        infoView.setY(startHeight);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp2px(30));
        addView(infoView, layoutParams);
        final ValueAnimator valueAnimator = ObjectAnimator.ofFloat(infoView, "x", getWidth(), -textWidth);
        animators.add(valueAnimator);
        LogUtil.loge("speend", (long) ((getWidth() + textWidth) / SPEED) + "");
        // The duration keeps the same speed for every item: a width of 1080 and text of 120 px
        // give 1200 / 0.3 = 4000 ms.
        valueAnimator.setDuration((long) ((getWidth() + textWidth) / SPEED));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animators.remove(valueAnimator);
                infoView.clearAnimation();
                removeView(infoView);
                // Detaches the finished view and returns it to the pool for the next item.
                idleViews.add(infoView);
                SpecialBarrageBean bean = allBarrages.get(allBarrages.size() - 1);
                // Identity check against the final item of allBarrages; only the end of that item
                // triggers the next round.
                if (bean == entityAllsEntity) {
                    LogUtil.loge(TAG, "检测到最后一条动画结束 开启下一轮" + entityAllsEntity.getContent());
                    // 下一轮

                    HandlerUtils.postDelay(nextBarrageRunnable, INTERVAL);
                }
            }
        });
    }

    public List<SpecialBarrageBean> getmList() {
        return allBarrages;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    public void refresh() {
        LogUtil.loge(TAG, "2");
        HandlerUtils.clear();
        allBarrages.clear();
        waitingBarrages.clear();
        if (animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                // Listeners are removed first because cancel ends the animation and would
                // otherwise run onAnimationEnd, recycling views and posting a new round.
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        animators.clear();
        removeAllViews();
    }

    public void startData(List<SpecialBarrageBean> allBarrages, int num) {
        refresh();
        if (allBarrages == null) {
            return;
        }
        // Keeps the caller's list itself, so later inserts by addSendItemBarrage also change that
        // list.
        this.allBarrages = allBarrages;
        waitingBarrages.addAll(this.allBarrages);
        // A num below 3 gives 4 lanes, otherwise 5.
        itemNum = num < 3 ? 4 : 5;
        // Splits the height below the top offset evenly between lanes, so it relies on getHeight
        // already returning the laid-out height.
        itemHeight = (getHeight() - dp2px(47) - ScreenUtils.getStatusBarHeight(context)) / itemNum;
        HandlerUtils.postDelay(nextBarrageRunnable, INTERVAL);
    }
}
