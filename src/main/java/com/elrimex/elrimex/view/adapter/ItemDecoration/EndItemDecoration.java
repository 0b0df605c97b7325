/*
 * Gives the last list item extra space below it by setting a bottom offset on that item only.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a space after the last item of a list.
 */
public class EndItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public EndItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only the last adapter position gets the bottom offset; every other item is left as it
        // is.
        if (adapter != null && position == adapter.getItemCount() - 1) outRect.bottom = space;
    }
}
