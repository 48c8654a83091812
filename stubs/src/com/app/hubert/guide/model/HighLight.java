// Stand-in for NewbieGuide: a highlighted view of a guide page.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    public final View view;
    public final HighlightOptions options;

    HighLight(View view, HighlightOptions options) {
        this.view = view;
        this.options = options;
    }
}
