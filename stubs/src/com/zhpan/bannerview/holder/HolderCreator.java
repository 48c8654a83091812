// Stand-in for BannerViewPager, written from this app's calls: makes one holder per page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
