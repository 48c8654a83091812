// Stand-in for NewbieGuide: what a tap on a highlight does.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    public final View.OnClickListener onClickListener;

    private HighlightOptions(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps only the click listener; the library's builder offers more options.
     */
    public static class Builder {
        private View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(onClickListener);
        }
    }
}
