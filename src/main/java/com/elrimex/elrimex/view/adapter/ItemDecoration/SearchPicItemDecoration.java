/*
 * Gives each item in a RecyclerView grid of spanCount columns offsets that keep the columns
 * equally wide, while the outer edges, the gaps between columns and the space below each item all
 * equal spacing.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for the picture search results, a grid (or waterfall) of spanCount columns: equal gaps
 * at the edges and between columns, and below each picture.
 */
public class SearchPicItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public SearchPicItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || spanCount <= 0) return;
        int column = position % spanCount;
        // Staggered items don't fill columns in position order, so the span index replaces
        // position % spanCount, and full-span items get no offsets.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) return;
            column = lp.getSpanIndex();
        }
        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
        // right 10, 20, 30, so each column loses 40 and each pair of adjacent offsets sums to 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
