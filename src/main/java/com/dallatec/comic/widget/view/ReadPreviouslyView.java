/*
 * Banner that inflates read_previously_view into itself. showPrvious makes it visible, and
 * hidePrvious makes it GONE, first starting the slide_top_out animation if asked. The animation
 * exists only while the view is attached to a window, so before attach or after detach hidePrvious
 * skips it.
 */
package com.dallatec.comic.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dallatec.comic.R;
import com.dallatec.comic.util.LogUtil;

public class ReadPreviouslyView extends RelativeLayout {

    private Context context;
    private Animation outAnim;

    public ReadPreviouslyView(Context context) {
        this(context, null);
    }

    public ReadPreviouslyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.read_previously_view, this, true);
    }

    public void hidePrvious(boolean isAnimation) {
        if (isAnimation && outAnim != null) {
            startAnimation(outAnim);
        }
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loaded on every attach, so a view that is detached and re-attached gets a fresh
        // animation.
        outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_top_out);
        LogUtil.loge("ReadPreviouslyView", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel and drop the animation so a detached view does not keep a running animation.
        if (outAnim != null) {
            outAnim.cancel();
            outAnim = null;
        }
        LogUtil.loge("ReadPreviouslyView", "onDetachedFromWindow");
    }

    public void showPrvious() {
        setVisibility(VISIBLE);
    }
}
