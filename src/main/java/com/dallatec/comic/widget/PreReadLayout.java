/*
 * A preview container that takes over drags that are more horizontal than vertical. It turns
 * horizontal finger movement into a vertical offset of the content. On release it either slides
 * the content off the bottom and finishes the enclosing SwipeBackLayout, or springs it back to
 * zero. While dragging it shows the top bar once the list has scrolled far enough, using a running
 * sum of the list's scroll deltas. The child views are found in onFinishInflate, so the touch
 * handlers need the inflated layout to contain all four ids.
 */
package com.dallatec.comic.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.gw.swipeback.SwipeBackLayout;

/**
 * 用于预览界面
 */
public class PreReadLayout extends FrameLayout {

    public static final String TAG = "PreSwipeBackLayout";
    /**
     * tempX is the last x already applied to the content offset; downX and downY hold the gesture
     * start for the intercept test.
     */
    private float tempX;
    private float downX;
    private float downY;

    private RelativeLayout rlContent;
    private SwipeBackLayout swipeBackLayout;
    private LinearLayout llTopBar;
    /**
     * Running sum of vertical scroll deltas reported by the list since inflation.
     */
    private int recyclerViewScrollY = 0;

    public PreReadLayout(@NonNull Context context) {
        this(context, null);
    }

    public PreReadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    private void startContainerTranslationY(float start, float end, final boolean finish) {
        // Animates for 150 ms. The finish flag decides whether the SwipeBackLayout is finished
        // once the animation ends.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rlContent, "translationY", start, end);
        anim.setDuration(150);
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finish) {
                    swipeBackLayout.finish();
                }
            }
        });
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        swipeBackLayout = findViewById(R.id.swipeBackLayout);
        rlContent = findViewById(R.id.rl_main);
        RecyclerView rvSetting = findViewById(R.id.rv_list);
        llTopBar = findViewById(R.id.ll_top_bar);

        // 滚动监听
        rvSetting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewScrollY += dy;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tempX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    return true;
                }
                break;
        }
        return false;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float translationY = rlContent.getTranslationY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float addDiff = currentX - tempX;
                // Rightward movement always moves the content down. Leftward movement applies only
                // while the offset is positive. tempX advances only when a move is applied, so an
                // ignored move still counts toward the next one.
                if (addDiff > 0 || translationY > 0) {
                    rlContent.setTranslationY(translationY + addDiff);
                    tempX = currentX;
                    // The top bar becomes visible during a drag once the list has scrolled at
                    // least dp90.
                    if (recyclerViewScrollY >= ResUtil.getDimens(R.dimen.dp90) && !llTopBar.isShown()) {
                        llTopBar.setVisibility(VISIBLE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Past a quarter of the content height the drag finishes the screen, e.g. height
                // 800 and offset 300: 300 > 200, animates 300 to 800 then finishes; otherwise it
                // snaps back to 0.
                if (translationY > rlContent.getHeight() / 4f) {
                    startContainerTranslationY(translationY, rlContent.getHeight(), true);
                } else {
                    startContainerTranslationY(translationY, 0, false);
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
