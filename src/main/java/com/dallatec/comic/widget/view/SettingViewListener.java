/*
 * Receives events from the reader settings panel, which calls onNightMode, onScreenMode and
 * onViewChangeGone.
 */
package com.dallatec.comic.widget.view;

public interface SettingViewListener {
    void onLightProgressTouch(int pro);

    void onNightMode();

    void onScreenMode(boolean isVertical);

    void onPictureHdMode(int hd);

    void onViewChangeGone(boolean isGone);
}
