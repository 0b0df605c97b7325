/*
 * Drives drag reordering for a BaseItemDraggableAdapter through ItemTouchHelper. Long-press drag
 * and swipe are both switched off, so a drag begins only when the helper's startDrag is called.
 * Header, footer, loading and empty rows get no movement flags and never report to the adapter.
 * Other rows report the start, each swap and the end of a drag to the adapter's onItemDragStart,
 * onItemDragMoving and onItemDragEnd.
 */
package com.elrimex.elrimex.view.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrimex.elrimex.view.adapter.base.BaseItemDraggableAdapter;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

/**
 * ItemTouchHelper callback that lets the items of a BaseItemDraggableAdapter be dragged (in every
 * direction in grids, up and down in lists) and reports start, moves and end to the adapter.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the drag state reports a start; onSelectedChanged is also called with the idle
        // state when a drag ends, and that end is reported from clearView instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The super call restores the view's drawn state before the adapter is told the drag has
        // ended.
        super.clearView(recyclerView, viewHolder);
        if (!isViewCreateByAdapter(viewHolder)) mAdapter.onItemDragEnd(viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isViewCreateByAdapter(viewHolder)) return makeMovementFlags(0, 0);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids can swap items sideways as well as up and down; any other layout manager, such as
        // a vertical list, allows only vertical moves.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Zero swipe flags, consistent with isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Returning true lets ItemTouchHelper call onMoved; only rows of the same view type swap,
        // so an item can't be dropped onto a header or a row of another type.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, int fromPos,
                        @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        // Only the two holders are passed on; fromPos and toPos are not forwarded.
        mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * True for the view types the adapter adds around the data (header, loading, footer, empty),
     * which are kept out of dragging.
     */
    private boolean isViewCreateByAdapter(RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOADING_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW;
    }
}
