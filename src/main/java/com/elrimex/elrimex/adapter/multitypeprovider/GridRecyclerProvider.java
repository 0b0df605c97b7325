/*
 * Renders a whole list as one row that holds a nested grid, whose cells are drawn by the item
 * provider registered for cls. The setters return the provider for chaining. Span count,
 * background, divider and item provider are read in onCreateViewHolder, so set them before any row
 * is created. Binding swaps the inner adapter's list, and GridAdapter caps how many cells are
 * shown at mMaxSize. An item decoration puts outer padding on the grid's edges and half-spacing
 * between cells.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class GridRecyclerProvider<T extends ArrayList>
        extends BaseItemProvider<T, GridRecyclerProvider.ViewHolder> {

    private final Class<?> cls;
    private BaseItemProvider provider;

    public GridRecyclerProvider(Class<?> cls) {
        this.cls = cls;
    }

    public T currentData;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull T gridBean) {
        // The check compares object identity: rebinding the same list object changes nothing,
        // while a new list, even one with equal contents, is reloaded and scrolled to the top.
        if (((MultiTypeAdapter) viewHolder.recyclerView.getAdapter()).getItems() == gridBean) {
            return;
        }
        currentData = gridBean;

        ((MultiTypeAdapter) viewHolder.recyclerView.getAdapter()).setItems(gridBean);
        viewHolder.recyclerView.getAdapter().notifyDataSetChanged();
        viewHolder.recyclerView.scrollToPosition(0);
    }

    /**
     * Outer padding in the order left, top, right, bottom, applied only to cells on the grid's
     * edges.
     */
    private int[] mPadding = new int[]{0, 0, 0, 0};
    private int mSpaceHorizontal = 0;
    private int mSpaceVertical = 0;
    private int mBackgroundColorId = R.color.transparent;
    private int mDividerHeight = 0;
    private int mDividerColorId = R.color.transparent;
    /**
     * The layout manager reads this when a holder is created, while the decoration reads it on
     * every offset pass.
     */
    private int mSpanCount = 4;
    private int mMaxSize = Integer.MAX_VALUE;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // getColor takes a color resource id, so setBackgroudColor expects an id, not a color
        // value.
        recyclerView.setBackgroundColor(parent.getContext().getResources().getColor(mBackgroundColorId));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), mSpanCount));

        MultiTypeAdapter mAdapter = new GridAdapter();
        // The provider is registered once per created holder, so a provider set afterwards reaches
        // only holders created later.
        mAdapter.register(cls,provider);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Example with 4 columns and 10 shown items: rowCount is 9/4 = 2. Position 9 is
                // row 2, column 1, so it gets spacing on its left, right and top and the bottom
                // padding below it.
                int currentIndex = parent.getChildAdapterPosition(view);
                int rowIndex = currentIndex / mSpanCount;
                int columnIndex = currentIndex % mSpanCount;
                // Index of the last row, based on the capped count that GridAdapter reports.
                int rowCount = (parent.getAdapter().getItemCount() - 1) / mSpanCount;

                outRect.left = columnIndex == 0 ? mPadding[0] : mSpaceHorizontal;
                outRect.right = columnIndex == mSpanCount - 1 ? mPadding[2] : mSpaceHorizontal;
                outRect.top = rowIndex == 0 ? mPadding[1] : mSpaceVertical;
                outRect.bottom = rowIndex == rowCount ? mPadding[3] : mSpaceVertical;
            }
        });

        // When the divider height is positive, the grid is wrapped in a vertical LinearLayout with
        // a full-width bar of that height below it.
        if (mDividerHeight > 0) {
            LinearLayout contianer = new LinearLayout(parent.getContext());
            contianer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contianer.setOrientation(LinearLayout.VERTICAL);
            contianer.addView(recyclerView);

            View dividerParent = new View(parent.getContext());
            dividerParent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDividerHeight));
            dividerParent.setBackgroundResource(mDividerColorId);
            contianer.addView(dividerParent);

            return new ViewHolder(contianer);
        } else {
            return new ViewHolder(recyclerView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        private ViewHolder(@NonNull RecyclerView itemView) {
            super(itemView);
            this.recyclerView = itemView;
        }

        private ViewHolder(@NonNull LinearLayout itemView) {
            super(itemView);
            // The grid is the first child added to the wrapper, so index 0 returns it.
            this.recyclerView = (RecyclerView) itemView.getChildAt(0);
        }
    }

    public GridRecyclerProvider setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
        return this;
    }

    public GridRecyclerProvider setSpace(int horizontal, int vertical) {
        // Each neighbouring cell adds half of the gap, so two adjacent cells add up to the
        // requested value; an odd value loses one unit to integer division.
        this.mSpaceHorizontal = horizontal / 2;
        this.mSpaceVertical = vertical / 2;
        return this;
    }

    public GridRecyclerProvider setBackgroudColor(int backgroudColor) {
        this.mBackgroundColorId = backgroudColor;
        return this;
    }

    public GridRecyclerProvider setDividerHeight(int dividerHeight) {
        this.mDividerHeight = dividerHeight;
        return this;
    }

    public GridRecyclerProvider setmDividerColorId(int dividerColorId) {
        this.mDividerColorId = dividerColorId;
        return this;
    }

    public GridRecyclerProvider setSpanCount(int spanCount) {
        this.mSpanCount = spanCount;
        return this;
    }

    public GridRecyclerProvider setItemProvider(BaseItemProvider provider){
        this.provider = provider;
        return this;
    }

    public GridRecyclerProvider setMaxSize(int maxSize) {
        this.mMaxSize = maxSize;
        return this;
    }

    public class GridAdapter extends MultiTypeAdapter {
        @Override
        public int getItemCount() {
            int size = items == null ? 0 : items.size();
            // Only the count is capped: items past mMaxSize stay in the list but are never laid
            // out.
            if (size > mMaxSize) size = mMaxSize;
            return size;
        }
    }

}
