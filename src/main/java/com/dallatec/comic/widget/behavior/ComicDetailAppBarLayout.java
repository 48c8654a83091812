/*
 * Extends AppBarLayout with a flag that blocks expand and collapse requests made through
 * setComicExpanded; AppbarZoomBehavior sets the flag while its cover is zoomed and clears it after
 * the restore.
 */
package com.dallatec.comic.widget.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class ComicDetailAppBarLayout extends AppBarLayout {
    private boolean mIsRefuseExpanded;

    public ComicDetailAppBarLayout(Context context) {
        super(context);
    }

    public ComicDetailAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While refused, the request is ignored and true is returned, so callers can tell that nothing
     * changed; this form always animates.
     */
    public boolean setComicExpanded(boolean expanded) {
        if (!mIsRefuseExpanded) {
            setExpanded(expanded, true);
        }
        return mIsRefuseExpanded;
    }

    public boolean setComicExpanded(boolean expanded, boolean animate) {
        if (!mIsRefuseExpanded) {
            setExpanded(expanded, animate);
        }
        return mIsRefuseExpanded;
    }

    public void setIsRefuseExpanded(boolean isRefuseExpanded) {
        this.mIsRefuseExpanded = isRefuseExpanded;
    }
}
