/*
 * The setters return this, so a colour can be built in one chain; generate parses both colour
 * strings again on every call.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.graphics.Color;

/**
 * 两个颜色之间的渐变色：shade 为 0 时是起始色，为 1 时是结束色，中间按 ARGB 各通道线性取值。
 * 颜色字符串按 Color.parseColor 解析，格式不对时 generate 抛出异常。
 */
public class ColorShades {
    private String fromColor;
    private String toColor;
    private float shade;

    public ColorShades setFromColor(String fromColor) {
        this.fromColor = fromColor;
        return this;
    }

    public ColorShades setToColor(String toColor) {
        this.toColor = toColor;
        return this;
    }

    public ColorShades setShade(float shade) {
        this.shade = shade;
        return this;
    }

    public int generate() {
        int from = Color.parseColor(fromColor);
        int to = Color.parseColor(toColor);
        return Color.argb(mix(Color.alpha(from), Color.alpha(to)), mix(Color.red(from), Color.red(to)),
                mix(Color.green(from), Color.green(to)), mix(Color.blue(from), Color.blue(to)));
    }

    private int mix(int from, int to) {
        // The cast truncates toward zero: going from 0 to 255 at shade 0.5 gives 127, not 128.
        // shade is not clamped, so values outside 0 to 1 give channels beyond the two ends.
        return (int) (from + (to - from) * shade);
    }
}
