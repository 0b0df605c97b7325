/*
 * setDataList copies the BizTypes and rebuilds one TextView per item in a single horizontal
 * LinearLayout, so a tab's child index equals its list index. Selection is only a text colour:
 * select repaints every tab and records currentPosition. setDataList keeps that position across
 * rebuilds unless it no longer fits the new list. scrollToPosition lets one copy match another's
 * selected tab and scroll offset.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.model.BizType;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling row of tabs, one per BizType, with the selected tab highlighted.
 * A tap selects the tab and tells the listener. Two copies of the row (one in the list header,
 * one pinned) are kept in step with currentPosition and scrollToPosition.
 */
public class BizSlidingTabView extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(BizType bizType);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#FF6600");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /** Index of the selected tab. */
    public int currentPosition;

    private final LinearLayout tabsLayout;
    private final List<BizType> dataList = new ArrayList<>();
    private OnTabClickListener listener;

    public BizSlidingTabView(Context context) {
        this(context, null);
    }

    public BizSlidingTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BizSlidingTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when the tabs together are narrower than the view.
        setFillViewport(true);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickLisenter(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<? extends BizType> list) {
        // The list is copied, so later changes to the caller's list don't reach the tabs; null
        // leaves no tabs.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        tabsLayout.removeAllViews();
        int padding = dp(12);
        for (int i = 0; i < dataList.size(); i++) {
            // The click listener reads dataList when the tab is tapped, so it gets whatever item
            // is at that index then.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(dataList.get(i).getName());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, dp(10), padding, dp(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colours and currentPosition are updated before the listener runs, so it
                    // already sees the tapped tab as selected.
                    select(position);
                    if (listener != null) {
                        listener.onTabClick(dataList.get(position));
                    }
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // An old selection past the end of the new list falls back to the first tab; for example,
        // position 5 with 3 items becomes 0. An empty list keeps 0, with no tab to colour.
        if (currentPosition >= dataList.size()) {
            currentPosition = 0;
        }
        select(currentPosition);
    }

    /** Selects the tab at position and scrolls the row to scrollX, as the other copy shows it. */
    public void scrollToPosition(int position, final int scrollX) {
        select(position);
        // Posted so the scroll runs after pending layout, when the tab row has its width; scrollTo
        // can't go beyond the row's laid-out width.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(scrollX, 0);
            }
        });
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            // A position outside the tabs, such as -1, leaves every tab in the normal colour.
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5 gives
        // 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
