// Stand-in for MagicIndicator, written from this app's calls: a title view the navigator drives.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Implemented by views. While the pager scrolls, the title being left gets onLeave and the next
 * one onEnter, with the scroll fraction (0 = fully selected for onLeave, 1 = fully selected for
 * onEnter); a settled page gets onSelected and the others onDeselected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
