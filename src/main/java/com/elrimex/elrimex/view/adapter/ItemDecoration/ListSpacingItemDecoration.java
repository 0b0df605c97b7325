/*
 * Adds spacing above every item and below the last one only, so items are spacing apart with the
 * same margin at both list ends; spacingH sets left and right margins and defaults to 0.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private int spacingH = 0;



    public ListSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public ListSpacingItemDecoration(int spacing, int spacingH) {
        this.spacing = spacing;
        this.spacingH = spacingH;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        outRect.right = outRect.left = spacingH;
        // Only the last adapter position gets a bottom offset, which gives the list its closing
        // margin.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1) {
            outRect.bottom = spacing;
        } else {
            outRect.bottom = 0;
        }
    }
}
