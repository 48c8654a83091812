// Stand-in for BaseRecyclerViewAdapterHelper 2.x, written from this app's calls: an item of a multi-type list.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type of this item; BaseMultiItemQuickAdapter maps it to a layout. */
    int getItemType();
}
