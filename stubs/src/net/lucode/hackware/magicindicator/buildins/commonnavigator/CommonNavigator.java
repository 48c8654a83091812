// Stand-in for MagicIndicator, written from this app's calls: the title strip with its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's title views in a row: in adjust mode they share the width equally, otherwise
 * they keep their own width and the row scrolls to keep the current title centred. The indicator
 * is drawn under the titles. Each setAdapter rebuilds the row and keeps the current page.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<View> mTitleViews = new ArrayList<>();
    private int mCurrentIndex;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // Builds the row at once, so a setAdjustMode call made after this has no effect until the
        // next setAdapter; the MagicIndicator CommonNavigator instead builds its row when it is
        // attached to its MagicIndicator through setNavigator.
        build();
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mTitleViews.clear();
        mScrollView = null;
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAdjustMode) {
            addView(content, new LayoutParams(match, match));
            content.addView(mTitleContainer, new LayoutParams(match, match));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            addView(mScrollView, new LayoutParams(match, match));
            mScrollView.addView(content, new LayoutParams(wrap, match));
            content.addView(mTitleContainer, new LayoutParams(wrap, match));
        }
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mTitleViews.add((View) title);
            mTitleContainer.addView((View) title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, match, 1)
                    : new LinearLayout.LayoutParams(wrap, match));
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitleViews);
            // Added first, so the titles draw over it.
            content.addView((View) mIndicator, 0, new LayoutParams(match, match));
        }
        if (count > 0) {
            mCurrentIndex = Math.min(mCurrentIndex, count - 1);
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                mTitles.get(i).onEnter(i, count, positionOffset, leftToRight);
            } else {
                mTitles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mScrollView != null && position < count) {
            View from = mTitleViews.get(position);
            View to = mTitleViews.get(Math.min(position + 1, count - 1));
            float fromCenter = (from.getLeft() + from.getRight()) / 2f;
            float toCenter = (to.getLeft() + to.getRight()) / 2f;
            float center = fromCenter + (toCenter - fromCenter) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
