/*
 * Spaces a grid so the outer columns sit spaceWidth from the screen edges and the remaining free
 * width is shared evenly between columns, with topSpace above every row. The item width is fixed
 * once at construction, and getItemOffsets derives each cell's left and right offsets from its
 * column.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.common.CommonUtil;

public class ExpressionDecoration extends RecyclerView.ItemDecoration {

    private final Context context;

    private final int topSpace;

    private final int spaceWidth;

    /*每个item的宽度*/
    private final int itemWidth;

    public ExpressionDecoration(Context context) {
        // Item width is the screen width less 90 dp, split into 7 parts with integer division.
        itemWidth = (CommonUtil
                .getScreen(context).s_width - CommonUtil.dp2px(context, 90)) / 7;
        this.context = context;

        /*两边的间距*/
        spaceWidth = CommonUtil.dp2px(context, 15);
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
            // left + right always equals space, so every cell keeps the same share; e.g. screen
            // 1080, itemWidth 115, 7 spans, spaceWidth 45 gives totalSpace 275, space 39, edge 30,
            // so column 0 gets (45, -6) and column 1 left 36, a 30 px gap.
            outRect.right = space - outRect.left;

            /*上间距*/
            outRect.top = topSpace;

            /*下间距*/
            outRect.bottom = 0;
        }
    }
}
