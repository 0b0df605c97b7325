/*
 * Adds drag-to-reorder to the quick adapter. Once enableDragItem supplies an ItemTouchHelper, each
 * item row bound afterwards gets a long-click or touch listener that starts a drag on its holder.
 * The public onItemDrag* hooks keep the data list in step with each move. They also pass start,
 * move and end events, with indices that leave out the header row, to an optional
 * OnItemDragListener.
 */
package com.elrimex.elrimex.view.adapter.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * BaseQuickAdapter whose items can be reordered by dragging: an ItemTouchHelper (driven by
 * ItemDragAndSwipeCallback) starts the drag on a long press or a touch of the item, and each move
 * swaps the items in the data list.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * These are the drag mode flags and the two prepared listeners; at most one of the listeners
     * is non-null at a time, matching dragOnLongPress.
     */
    protected boolean itemDragEnabled = false;
    protected boolean dragOnLongPress = true;
    protected ItemTouchHelper itemTouchHelper;
    protected OnItemDragListener mOnItemDragListener;
    protected View.OnTouchListener onToggleViewTouchListener;
    protected View.OnLongClickListener onToggleViewLongClickListener;

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        // Header, footer, empty and load-more rows never get a drag listener. Listeners are
        // attached only at bind time, so rows bound before enableDragItem or a mode change keep
        // what they had until they are rebound.
        if (itemTouchHelper != null && itemDragEnabled && viewType != LOADING_VIEW && viewType != HEADER_VIEW
                && viewType != EMPTY_VIEW && viewType != FOOTER_VIEW) {
            View toggleView = holder.itemView;
            // The holder is stored on its item view so the shared listeners can find which holder
            // to drag.
            toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
            if (dragOnLongPress) {
                toggleView.setOnLongClickListener(onToggleViewLongClickListener);
            } else {
                toggleView.setOnTouchListener(onToggleViewTouchListener);
            }
        }
    }

    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        itemDragEnabled = true;
        this.itemTouchHelper = itemTouchHelper;
        // Enabling always resets to long-press mode, so call setToggleDragOnLongPress(false) after
        // this to start drags on touch down.
        setToggleDragOnLongPress(true);
    }

    public void disableDragItem() {
        itemDragEnabled = false;
        itemTouchHelper = null;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    /** Long press (true) or a touch down (false) on an item starts its drag. */
    public void setToggleDragOnLongPress(boolean longPress) {
        dragOnLongPress = longPress;
        if (dragOnLongPress) {
            onToggleViewTouchListener = null;
            onToggleViewLongClickListener = v -> {
                if (itemTouchHelper != null && itemDragEnabled) {
                    itemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
                }
                // The long press is consumed even when dragging is disabled.
                return true;
            };
        } else {
            onToggleViewTouchListener = (v, event) -> {
                // Only ACTION_DOWN starts a drag and is consumed; other events return false and
                // pass on to the view.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !dragOnLongPress) {
                    if (itemTouchHelper != null && itemDragEnabled) {
                        itemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
                    }
                    return true;
                }
                return false;
            };
            onToggleViewLongClickListener = null;
        }
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        // Adapter position minus the header row gives the index in mData; for example, adapter
        // position 3 with a header is data index 2.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (inRange(from) && inRange(to)) {
            // Adjacent swaps move the dragged item to the target and shift every item in between
            // by one place. For example, moving from 1 to 3 on [A,B,C,D] swaps (1,2) and then
            // (2,3), giving [A,C,D,B].
            if (from < to) {
                for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
            } else {
                for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
            }
            // The notification uses raw adapter positions, which include the header row, not the
            // data indices.
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // The listener hears of the move even when an index is out of range and the data was left
        // unchanged.
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }
}
