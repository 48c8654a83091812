/*
 * A pull-to-refresh header for SmartRefreshLayout that plays a Lottie animation from an inflated
 * layout. onReleased starts the animation looping, and onFinish stops it and rewinds it to the
 * first frame for the next pull. The other callbacks are left empty, so dragging and state changes
 * do not move the animation.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dallatec.comic.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomSmartRefreshHeader extends FrameLayout implements RefreshHeader {
    private LottieAnimationView lottieAnimationView;

    public CustomSmartRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public CustomSmartRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSmartRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_sm, this, true);
        lottieAnimationView = findViewById(R.id.animation_view);
    }

    /**
     * Scale lets the refresh layout resize this header as it is pulled, instead of translating it.
     */
    @NonNull @Override public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @NonNull @Override public View getView() {
        return this;
    }

    @Override public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Pausing and resetting progress to 0 shows the first frame on the next pull. The 0 returned
     * tells the layout to wait no extra milliseconds before it closes the header.
     */
    @Override public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
            lottieAnimationView.setProgress(0.0f);
        }
        return 0;
    }

    @Override public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
            // setRepeatCount is called after playAnimation, but the infinite count still applies
            // to the running animation, so it loops until onFinish.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        }
    }

    @Override public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override public void setPrimaryColors(int... colors) {

    }
}
