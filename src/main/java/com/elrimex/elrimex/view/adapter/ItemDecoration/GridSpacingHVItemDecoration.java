/*
 * Spreads separate column and row gaps across grid cells, leaving the outer edges without space.
 * getItemOffsets finds each cell's column from its adapter position and divides the horizontal gap
 * between the cells on each side of it.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing with separate horizontal (between columns) and vertical (between rows) gaps and
 * none at the outer edges.
 */
public class GridSpacingHVItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingHVItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without a position, and grids without spans, get no offsets.
        if (position < 0 || spanCount <= 0) return;
        int column = position % spanCount;
        // Example with 3 spans and a gap of 30: columns get left/right of 0/20, 10/10 and 20/0, so
        // each inner gap is 30.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Cells in the first row get no top gap.
        if (position >= spanCount) outRect.top = verticalSpacing;
    }
}
