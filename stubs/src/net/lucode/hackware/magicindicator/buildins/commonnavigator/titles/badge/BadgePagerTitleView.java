// Stand-in for MagicIndicator, written from this app's calls: a title with a badge view next to its text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Holds an inner title view, passes the navigator's calls on to it, and places the badge view so
 * that its left edge is at the X rule and its top edge at the Y rule, both measured from the
 * inner title's text. With auto cancel the badge is removed when the title is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;
    private boolean mAutoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView != null) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        mXBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        mYBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || mInnerPagerTitleView == null) {
            return;
        }
        int x = mXBadgeRule == null ? mBadgeView.getLeft() : edge(mXBadgeRule.mAnchor) + mXBadgeRule.mOffset;
        int y = mYBadgeRule == null ? mBadgeView.getTop() : edge(mYBadgeRule.mAnchor) + mYBadgeRule.mOffset;
        mBadgeView.layout(x, y, x + mBadgeView.getMeasuredWidth(), y + mBadgeView.getMeasuredHeight());
    }

    /** The anchor's edge of the inner title's text, which a TextView centres; else of the view. */
    private int edge(BadgeAnchor anchor) {
        View inner = (View) mInnerPagerTitleView;
        int contentWidth = inner.getWidth();
        int contentHeight = inner.getHeight();
        if (inner instanceof TextView) {
            Paint paint = ((TextView) inner).getPaint();
            Paint.FontMetrics fm = paint.getFontMetrics();
            contentWidth = (int) paint.measureText(((TextView) inner).getText().toString());
            contentHeight = (int) (fm.descent - fm.ascent);
        }
        if (anchor == BadgeAnchor.CONTENT_RIGHT) {
            return inner.getLeft() + (inner.getWidth() + contentWidth) / 2;
        }
        return inner.getTop() + (inner.getHeight() - contentHeight) / 2;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
