/*
 * Spaces a grid of caller-sized cells so the outer columns sit 11 dp from the screen edges and the
 * rest of the free screen width is shared between columns; each row also gets 10 dp above it.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.common.CommonUtil;

public class ReportItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;

    private final int topSpace;

    private final int spaceWidth;

    /*每个item的宽度*/
    private final int itemWidth;

    public ReportItemDecoration(int itemWidth, Context context) {
        this.context = context;
        this.itemWidth = itemWidth;

        /*两边的间距*/
        spaceWidth = CommonUtil.dp2px(context, 11);
        topSpace = CommonUtil.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout manager must be a GridLayoutManager or the cast throws, and spanCount must be
        // at least 2 because edge divides by spanCount - 1.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (layoutManager != null) {
            int spanCount = layoutManager.getSpanCount();
            int position = parent.getChildAdapterPosition(view);

            /*总的间距宽度*/
            int totalSpace = CommonUtil.getScreen(context).s_width - itemWidth * spanCount;

            /*正常的间距*/
            int space = totalSpace / spanCount;

            /*边缘的间距*/
            int edge = (totalSpace - spaceWidth * 2) / (spanCount - 1);

            /*根据位置调整实际的间距*/
            outRect.left = spaceWidth + position % spanCount * (edge - space);
            // left + right equals space in each column; e.g. screen 1080, itemWidth 300, 3 spans,
            // spaceWidth 33 gives space 60 and edge 57, so the columns get (33, 27), (30, 30) and
            // (27, 33).
            outRect.right = space - outRect.left;
            /*上间距*/
            outRect.top = topSpace;

            /*下间距*/
            outRect.bottom = 0;
        }
    }
}
