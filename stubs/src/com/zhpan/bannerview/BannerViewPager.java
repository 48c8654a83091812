// Stand-in for BannerViewPager, written from this app's calls: a looping banner over a support ViewPager.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.view.CatchViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the list given to create(), one page per item, built from the holder the
 * HolderCreator makes. With more than one item the pages repeat endlessly and the banner moves to
 * the next page every interval (scrollDuration long) until stopLoop. Listeners always get the
 * item's index in the list. A page style other than 0 shows revealWidth of each neighbour beside
 * the current page. The indicator is a row of dots at the bottom.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    /** Pages shown for each item when looping, so the loop reaches no end in practice. */
    private static final int LOOP_PAGES = 1000;

    private CatchViewPager mViewPager;
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mInterval = 3000;
    private int mScrollDuration = 800;
    private int mRevealWidth;
    private int mPageMargin;
    private int mPageStyle;
    private int mIndicatorVisibility = VISIBLE;
    private int mIndicatorNormalColor = 0x88FFFFFF;
    private int mIndicatorCheckedColor = Color.WHITE;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLooping;
    private boolean mAutoScrolling;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1) {
                mAutoScrolling = true;
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mAutoScrolling = false;
                postDelayed(this, mInterval);
            }
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new CatchViewPager(context);
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null && !mList.isEmpty()) {
                    mOnPageChangeListener.onPageScrolled(position % mList.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
                if (mOnPageChangeListener != null && !mList.isEmpty()) {
                    mOnPageChangeListener.onPageSelected(position % mList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag pauses the loop; it goes on once the pages settle.
                removeCallbacks(mLoopTask);
                if (state == ViewPager.SCROLL_STATE_IDLE && mLooping) {
                    postDelayed(mLoopTask, mInterval);
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Only the loop's own page moves take scrollDuration; drags and flings keep their speed.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(mViewPager, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, mAutoScrolling ? mScrollDuration : duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void create(List<T> list) {
        stopLoop();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size() > 1 ? mList.size() * LOOP_PAGES : mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % mList.size();
                VH holder = mHolderCreator.createViewHolder();
                View view = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), container, false);
                holder.onBind(view, mList.get(index), index, mList.size());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnPageClickListener != null) {
                            mOnPageClickListener.onPageClick(index);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mList.size() > 1) {
            mViewPager.setCurrentItem(mList.size() * (LOOP_PAGES / 2), false);
        }
        invalidate();
        startLoop();
    }

    public int getCurrentItem() {
        return mList.isEmpty() ? 0 : mViewPager.getCurrentItem() % mList.size();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current - getCurrentItem() + item, smoothScroll);
    }

    public void setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        mViewPager.setPageMargin(pageMargin);
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
        invalidate();
        return this;
    }

    public void setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        applyPageStyle();
    }

    private void applyPageStyle() {
        int side = mPageStyle == 0 ? 0 : mRevealWidth + mPageMargin;
        mViewPager.setPadding(side, 0, side, 0);
    }

    public void startLoop() {
        removeCallbacks(mLoopTask);
        mLooping = true;
        postDelayed(mLoopTask, mInterval);
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mList.size();
        if (mIndicatorVisibility != VISIBLE || count < 2) {
            return;
        }
        float radius = 3 * getResources().getDisplayMetrics().density;
        float gap = 4 * radius;
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - 3 * radius;
        for (int i = 0; i < count; i++) {
            mIndicatorPaint.setColor(i == getCurrentItem() ? mIndicatorCheckedColor : mIndicatorNormalColor);
            canvas.drawCircle(x + gap * i, y, radius, mIndicatorPaint);
        }
    }
}
