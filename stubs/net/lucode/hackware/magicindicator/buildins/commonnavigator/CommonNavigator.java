// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a scrollable row of titles with an indicator, driven by page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    protected HorizontalScrollView mScrollView;
    protected LinearLayout mTitleContainer;
    protected LinearLayout mIndicatorContainer;
    protected IPagerIndicator mIndicator;
    protected CommonNavigatorAdapter mAdapter;
    /** Titles share the width equally instead of scrolling. */
    protected boolean mAdjustMode;
    /** Where the selected title settles in the visible width (0 left .. 1 right). */
    protected float mScrollPivotX = 0.5f;
    protected boolean mSmoothScroll = true;
    protected int mLeftPadding;
    protected int mRightPadding;
    protected boolean mIndicatorOnTop;
    protected int mCurrentIndex;
    protected int mScrollState;
    protected final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Unlike MagicIndicator's CommonNavigator, which builds its views for the first adapter only
     * when onAttachToMagicIndicator runs and otherwise asks the adapter to notify, this stub calls
     * init() on every set. An adapter set before attaching therefore builds the title row twice.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    /** Builds the title row and the indicator from the adapter. */
    protected void init() {
        removeAllViews();
        mPositionDataList.clear();
        Context context = getContext();
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        mIndicatorContainer = new LinearLayout(context);
        FrameLayout content = new FrameLayout(context);
        if (mIndicatorOnTop) {
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            mScrollView = null;
            mTitleContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (titleView instanceof View) {
                View view = (View) titleView;
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = mAdapter.getTitleWeight(context, i);
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView(view, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == 0) {
            selectTitles(mCurrentIndex);
            if (mIndicator != null) {
                mIndicator.onPageSelected(mCurrentIndex);
                mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
            }
            scrollToIndex(mCurrentIndex, false);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    /**
     * Each call gives every title onEnter or onLeave at fraction 1, then onSelected or
     * onDeselected, even titles whose state has not changed. MagicIndicator's own helper remembers
     * which titles it has already deselected and does not deselect them again.
     */
    private void selectTitles(int index) {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (!(v instanceof IPagerTitleView)) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) v;
            if (i == index) {
                title.onEnter(i, count, 1.0f, false);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1.0f, false);
                title.onDeselected(i, count);
            }
        }
    }

    private void scrollToIndex(int index, boolean smooth) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int i = Math.min(mPositionDataList.size() - 1, Math.max(0, index));
        PositionData data = mPositionDataList.get(i);
        int target = (int) (data.mLeft - mScrollView.getWidth() * mScrollPivotX + data.width() / 2f);
        if (smooth && mSmoothScroll) {
            mScrollView.smoothScrollTo(target, 0);
        } else {
            mScrollView.scrollTo(target, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        // Here the title at position always leaves and position + 1 always enters, with the raw
        // offset and leftToRight true, even while the scroll state is idle. In MagicIndicator, a
        // swipe back toward the left page instead makes position + 1 leave and position enter,
        // with 1 - offset and leftToRight false, and idle scrolls take another path.
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (!(v instanceof IPagerTitleView)) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) v;
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mScrollView != null && !mPositionDataList.isEmpty()) {
            int current = Math.min(mPositionDataList.size() - 1, Math.max(0, position));
            int next = Math.min(mPositionDataList.size() - 1, Math.max(0, position + 1));
            PositionData a = mPositionDataList.get(current);
            PositionData b = mPositionDataList.get(next);
            float scrollTo = a.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
            float nextScrollTo = b.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
            mScrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        selectTitles(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            if (mScrollState == 0) {
                mIndicator.onPageScrolled(position, 0, 0);
            }
        }
        if (mScrollState == 0) {
            scrollToIndex(position, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public boolean isSmoothScroll() {
        return mSmoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public int getLeftPadding() {
        return mLeftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public int getRightPadding() {
        return mRightPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    public boolean isIndicatorOnTop() {
        return mIndicatorOnTop;
    }

    public void setIndicatorOnTop(boolean indicatorOnTop) {
        mIndicatorOnTop = indicatorOnTop;
    }

    /** The container (scroll view or row) that holds the titles. */
    public ViewGroup getContentView() {
        return mScrollView != null ? mScrollView : this;
    }
}
