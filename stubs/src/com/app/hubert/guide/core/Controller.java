// Stand-in for NewbieGuide: puts the pages over android.R.id.content one after another.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * A label is shown once (remembered in SharedPreferences). A tap on the page shows the next one
 * or removes the guide after the last; a tap on a highlight runs its options' listener.
 */
public class Controller {
    private final Builder builder;
    private final ViewGroup content;
    private FrameLayout overlay;
    private int index;
    private boolean removed;

    Controller(Builder builder) {
        this.builder = builder;
        this.content = builder.activity.findViewById(android.R.id.content);
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // Once shown, a label never shows again here, while the library can allow several showings
        // with setShowCounts or show every time with alwaysShow.
        if (builder.pages.isEmpty() || sp.getBoolean(builder.label, false)) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        // 等界面布局完成后再显示，页面里取到的位置才有值
        content.post(() -> {
            if (!removed) {
                showPage(0);
                if (builder.listener != null) {
                    builder.listener.onShowed(this);
                }
            }
        });
    }

    private void showPage(int i) {
        if (overlay != null) {
            content.removeView(overlay);
        }
        index = i;
        GuidePage page = builder.pages.get(i);
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(page.backgroundColor);
        overlay.setOnClickListener(v -> {
            if (index + 1 < builder.pages.size()) {
                showPage(index + 1);
            } else {
                remove();
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, false);
            overlay.addView(view);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (HighLight highLight : page.highLights) {
            if (highLight.options == null || highLight.options.onClickListener == null) {
                continue;
            }
            int[] location = new int[2];
            highLight.view.getLocationInWindow(location);
            View target = new View(builder.activity);
            target.setOnClickListener(highLight.options.onClickListener);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(highLight.view.getWidth(), highLight.view.getHeight());
            lp.leftMargin = location[0] - origin[0];
            lp.topMargin = location[1] - origin[1];
            overlay.addView(target, lp);
        }
    }

    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        if (overlay != null) {
            content.removeView(overlay);
            overlay = null;
            if (builder.listener != null) {
                builder.listener.onRemoved(this);
            }
        }
    }
}
