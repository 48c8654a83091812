/*
 * Single callback carrying one flag that tells the implementer whether a view should be hidden.
 */
package com.dallatec.comic.listener;

public interface ReaderBomBarListener {

    void onSetViewChangeGone(boolean isHide);
}
