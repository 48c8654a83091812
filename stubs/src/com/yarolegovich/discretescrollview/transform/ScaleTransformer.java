// Stand-in for DiscreteScrollView, written from this app's calls: shrinks items away from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * An item at the centre has scale 1; one a whole item away or farther has minScale.
 */
public class ScaleTransformer {
    private float mMinScale = 0.8f;

    /** position: the item's distance from the centre in item widths, negative to the left. */
    public void transformItem(View item, float position) {
        float scale = 1 - (1 - mMinScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer mTransformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return mTransformer;
        }
    }
}
