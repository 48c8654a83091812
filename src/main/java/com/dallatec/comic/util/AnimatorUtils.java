/*
 * Static helpers that swap an ImageView's picture to a liked-state drawable and then play the same
 * short wobble on it. Every method builds its own ObjectAnimator on the view's rotation property,
 * so calls share no state and may overlap.
 */
package com.dallatec.comic.util;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dallatec.comic.R;

public class AnimatorUtils {

    /**
     * praise must be non-null, since setImageResource is called on it with no check.
     */
    public static void barrageZanAnimator(ImageView praise) {
        praise.setImageResource(R.drawable.barrage_zan2);
        // The keyframes swing right 20 degrees, back, left 20 degrees and back to 0, so the view
        // ends where it started.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(praise, "rotation",
                0.0f, 20f, 0.0f, -20f, 0.0f);
        animator2.setDuration(400);
        // Two repeats mean three plays in total: 3 × 400 ms = 1200 ms of wobble.
        animator2.setRepeatCount(2);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.start();
    }

    /**
     * 点赞动画
     */
    public static void zanAnimator(ImageView praise) {
        // A null view is simply ignored here, unlike barrageZanAnimator and zanComicAnimator.
        if (praise == null) {
            return;
        }
        praise.setImageResource(R.drawable.ic_comic_detail_zan_pre);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(praise, "rotation",
                0.0f, 20f, 0.0f, -20f, 0.0f);
        animator2.setDuration(400);
        animator2.setRepeatCount(2);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.start();
    }

    public static void zanAnimatorAnLi(ImageView praise) {
        if (praise == null) {
            return;
        }
        praise.setImageResource(R.drawable.ic_praise_small_blue);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(praise, "rotation",
                0.0f, 20f, 0.0f, -20f, 0.0f);
        animator2.setDuration(400);
        animator2.setRepeatCount(2);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.start();
    }

    /**
     * Same wobble as zanAnimator but with no null check, so praise must be non-null.
     */
    public static void zanComicAnimator(ImageView praise) {
        praise.setImageResource(R.drawable.iv_thumbs_blue);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(praise, "rotation",
                0.0f, 20f, 0.0f, -20f, 0.0f);
        animator2.setDuration(400);
        animator2.setRepeatCount(2);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.start();
    }

}
