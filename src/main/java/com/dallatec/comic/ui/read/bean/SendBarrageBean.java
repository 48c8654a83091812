/*
 * Pairs a screen rectangle with an int position, set through either constructor or the setters;
 * the no-argument constructor leaves rect null and position 0.
 */
package com.dallatec.comic.ui.read.bean;

import android.graphics.Rect;

/**
 * 发送所需要的信息
 */

public class SendBarrageBean {
    private  int position;
    private Rect rect;

    public SendBarrageBean() {
    }

    public SendBarrageBean(Rect rect, int position) {
        this.rect = rect;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public Rect getRect() {
        return rect;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
