/*
 * Gives items of a horizontal list spacing on both sides and edgeSpacing at the outer ends of the
 * first and last item, so neighbours end up 2 × spacing apart.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int spacing;

  private final int edgeSpacing;

  public HorizontalSpacingItemDecoration(int margin, int spacing) {
    this.spacing = spacing;
    edgeSpacing = margin;
  }

  public HorizontalSpacingItemDecoration(int spacing) {
    this.spacing = spacing;
    // Using spacing * 2 makes the end margins equal the gap between neighbours.
    edgeSpacing = spacing * 2;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    outRect.top = 0;
    outRect.bottom = 0;
    outRect.left = position == 0 ? edgeSpacing : spacing;
    // A list with one item gets edgeSpacing on both sides.
    outRect.right = position == parent.getAdapter().getItemCount() - 1 ? edgeSpacing : spacing;
  }

}
