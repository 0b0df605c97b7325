package com.elrimex.elrimex.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the adapters behind DragGrid, the grid whose items are reordered by long-press and
 * drag. It holds the items, whether the grid is in edit mode (entered on the first long press)
 * and whether an item is being dragged, and moves an item to the slot it is dropped on.
 * Subclasses supply the item views.
 */
public abstract class GridEditAdapter<T> extends BaseAdapter {

    protected final List<T> items;
    private boolean editMode;
    private boolean dragging;

    protected GridEditAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /** Moves the item at from to the slot at to; the items between shift by one. */
    public void moveItem(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= getCount() || to >= getCount()) {
            return;
        }
        T item = items.remove(from);
        items.add(to, item);
        notifyDataSetChanged();
    }
}
