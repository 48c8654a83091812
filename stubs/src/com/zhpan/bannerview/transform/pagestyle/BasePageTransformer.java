// Stand-in for BannerViewPager, written from this app's calls: base of the app's page transformers.
package com.zhpan.bannerview.transform.pagestyle;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Runs mPageTransformer, then the subclass's pageTransform. The position is taken from the page
 * area inside the pager's padding, so the centred page is at 0 even when neighbours show at the
 * sides.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    public void transformPage(View page, float position) {
        if (page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            int clientWidth = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (clientWidth > 0) {
                position -= (float) pager.getPaddingLeft() / clientWidth;
            }
        }
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        pageTransform(page, position);
    }

    protected abstract void pageTransform(View view, float position);
}
