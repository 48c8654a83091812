/*
 * Page transformer for the banner pager that shrinks each page linearly from full size at the
 * centre to mMinScale one page away. Pages farther than one page off stay at mMinScale. The
 * horizontal pivot slides so that it always faces the centre page. A page on the left pivots
 * toward its right edge, and a page on the right pivots toward its left edge, so neighbours shrink
 * toward the current page.
 */
package com.dallatec.comic.widget.bannerview;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zhpan.bannerview.transform.pagestyle.BasePageTransformer;
import com.zhpan.bannerview.transform.pagestyle.NonPageTransformer;

public class ComicScaleInTransformer extends BasePageTransformer{
    public static final float DEFAULT_MIN_SCALE = 0.84f;
    public static final float MAX_SCALE = 0.999f;
    private float mMinScale =DEFAULT_MIN_SCALE;

    public ComicScaleInTransformer() {

    }

    public ComicScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }


    public ComicScaleInTransformer(float minScale, ViewPager.PageTransformer pageTransformer) {
        mMinScale = minScale;
        mPageTransformer = pageTransformer;
    }

    public ComicScaleInTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_SCALE,pageTransformer);
    }

    @Override
    public void pageTransform(View view, float position) {
            int pageWidth = view.getWidth();
            // Both pivots are reset on every call because each branch below moves pivotX again.
            view.setPivotY(view.getHeight()/2);
            view.setPivotX(pageWidth/2);
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setScaleX(mMinScale);
                view.setScaleY(mMinScale);
                view.setPivotX(pageWidth);
            } else if (position <= 1) { // [-1,1]
                if (position < 0) { // [-1,0)
                    // Linear from mMinScale at -1 to 1 at 0; with the default 0.84 and position
                    // -0.5: 0.5*0.16+0.84 = 0.92.
                    float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    // Pivot moves from the centre at 0 to the right edge at -1; position -0.5 puts
                    // it at 0.75 of the width, matching the far-left branch.
                    view.setPivotX(pageWidth*(0.5f+ (-position*0.5f)));
                } else { // [0,1]
                    float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    // Mirror of the left side: position 0.5 puts the pivot at 0.25 of the width,
                    // and position 1 puts it at the left edge.
                    view.setPivotX(pageWidth*((1f-position)*0.5f));
                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setPivotX(pageWidth*0f);
                view.setScaleX(mMinScale);
                view.setScaleY(mMinScale);
            }
    }
}
