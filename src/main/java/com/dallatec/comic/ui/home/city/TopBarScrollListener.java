/*
 * Single-method callback that receives scroll progress as a float percent.
 */
package com.dallatec.comic.ui.home.city;

public interface TopBarScrollListener {

    void scrollPercent(float percent);

}
