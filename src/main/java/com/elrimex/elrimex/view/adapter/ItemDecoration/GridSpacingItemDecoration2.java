/*
 * Spaces a grid so both outer edges get spaceStart, neighbouring columns are space apart, every
 * row gets space below it and the first row also gets spaceTop above it.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.adapter.SimpleItemAdapter;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {

  private final int spaceStart;
  private final int space;
  private final int spaceTop;

  public GridSpacingItemDecoration2(int spaceStart, int space,int spaceTop) {
    this.spaceStart = spaceStart;
    this.space = space;
    this.spaceTop = spaceTop;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
      return;
    }
    int position = parent.getChildAdapterPosition(view);
    // Leading empty-view positions of a SimpleItemAdapter get no offsets from this decoration.
    if (parent.getAdapter() instanceof SimpleItemAdapter
            && position < ((SimpleItemAdapter) parent.getAdapter()).getEmptyViewCount()) {
      return;
    }
    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
    int spanCount = layoutManager.getSpanCount();
    // The column comes from the raw adapter position, which assumes every item spans one cell.
    int column = position % spanCount;

    int count = (spaceStart * 2) + (spanCount - 1) * space;
    // itemSpace is the total horizontal spacing per cell, rounded to nearest: spaceStart 30, space
    // 20 and 3 spans give count 100 and itemSpace 33.
    int itemSpace = (count + spanCount / 2) / spanCount;

    int spaceWidth = (space - itemSpace) * column + spaceStart;

    //上下间距
    outRect.top = position < spanCount ? spaceTop : 0;
    outRect.left = spaceWidth;
    outRect.bottom = space;

    // left + right equals itemSpace in every column, so cells keep equal widths; with the numbers
    // above the columns get (30, 3), (17, 16) and (4, 29), leaving 20 px between neighbours.
    int rightWidth = itemSpace * (column + 1) - spaceStart - column * space;
    outRect.right = rightWidth;
  }
}
