// Stand-in for BannerViewPager, written from this app's calls: a page transformer that changes nothing.
package com.zhpan.bannerview.transform.pagestyle;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
