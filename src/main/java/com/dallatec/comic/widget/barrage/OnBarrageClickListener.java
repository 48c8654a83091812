/*
 * Receives the barrage item whose label was clicked.
 */
package com.dallatec.comic.widget.barrage;

import com.dallatec.comic.ui.read.bean.BarrageBean;

public interface OnBarrageClickListener {
    void barrageClick(BarrageBean bean);
}
