package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of fixed-width cells (e.g. 75dp picture tiles): the width left over in each
 * row is shared out as equal gaps between the cells, and the same gap separates the rows.
 */
public class SeedingItemDecoration extends RecyclerView.ItemDecoration {

    private final int itemWidth;
    private final Context context;

    public SeedingItemDecoration(int itemWidth, Context context) {
        this.itemWidth = itemWidth;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width <= 0) width = context.getResources().getDisplayMetrics().widthPixels;
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()
                : Math.max(1, width / Math.max(1, itemWidth));
        int gap = spanCount > 1 ? Math.max(0, (width - spanCount * itemWidth) / (spanCount - 1)) : 0;
        int column = position % spanCount;
        outRect.left = column * gap / spanCount;
        outRect.right = gap - (column + 1) * gap / spanCount;
        if (position >= spanCount) outRect.top = gap;
    }
}
