// Stand-in for BannerViewPager, written from this app's calls: names a page's layout and binds its data.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
