package com.elrimex.elrimex.view.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Told when an item drag of BaseItemDraggableAdapter starts, moves an item and ends. */
public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
