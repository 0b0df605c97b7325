/*
 * Spaces a multi-type list shown in a grid: image items get column spacing plus a bottom gap, text
 * items get only a bottom gap, and any other item gets no offsets. Nothing is applied unless the
 * adapter is an AppMultiTypeAdapter and the layout manager a GridLayoutManager.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.UserPostDataImage;
import com.elrimex.elrimex.communication.data.UserPostDataText;

import java.util.List;

public class HisZanImageDecoration extends RecyclerView.ItemDecoration {

    /**
     * These spacings are converted from dp to pixels once, when the decoration is created.
     */
    private final int spaceStart = DensityUtil.dp2px(15);
    private final int space = DensityUtil.dp2px(4.5f);
    private final int spaceBottom = DensityUtil.dp2px(10);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof AppMultiTypeAdapter) || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        List dates = ((AppMultiTypeAdapter) parent.getAdapter()).getItems();
        // Positions not yet bound, or past the end of the adapter's item list, get no offsets.
        if (position == RecyclerView.NO_POSITION || dates == null || dates.size() <= position) {
            return;
        }
        Object item = dates.get(position);
        boolean isImage = item instanceof UserPostDataImage;

        //图片
        if (isImage) {
            UserPostDataImage image = (UserPostDataImage) item;
            //列数
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            int count = (spaceStart * 2) + (spanCount - 1) * space;
            int itemSpace = (count + spanCount / 2) / spanCount;

            // The column comes from getOrderInLine, not from the adapter position, so non-image
            // items earlier in the list do not shift it.
            outRect.left = (space - itemSpace) * image.getOrderInLine() + spaceStart;

            // left + right equals itemSpace; e.g. spaceStart 30, space 9 and 3 spans give
            // itemSpace 26, and orders 0, 1, 2 get (30, -4), (13, 13) and (-4, 30), leaving 9 px
            // between neighbours.
            outRect.right = (itemSpace * (image.getOrderInLine() + 1)) - spaceStart - (space * image.getOrderInLine());

            //底部
            outRect.bottom = position + 1 < dates.size() && dates.get(position + 1) instanceof UserPostDataImage ? space : spaceBottom;
        } else if (isImage || item instanceof UserPostDataText) {
            // Text items get spaceBottom; an image gets the smaller space below only when the next
            // item is also an image, otherwise spaceBottom.
            outRect.bottom = spaceBottom;
        }
    }
}
