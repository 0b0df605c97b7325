/*
 * Shows a list of strings as selectable chips, where exactly one index is drawn with the "on"
 * colour and background and every other index with the "off" style. Tapping a row only reports its
 * position to the listener. The caller must then call setSelectedIndex, which rebinds every row so
 * the highlight moves.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

import java.util.List;

public class PinfenAdapter extends RecyclerView.Adapter<PinfenAdapter.ViewHolder> {
    private final Context context;
    private final List<String> data;
    private OnItemClickListener onRecyclerViewItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedIndex = 0;


    public PinfenAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.name.setText(data.get(position));

        // Both branches set colour and background because recycled views keep the style of the row
        // they last showed.
        if (selectedIndex == position) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.radio_btn_on));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.font_off));
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.radio_btn_off));
        }

        // A listener set after rows are bound does not reach those rows until they are bound
        // again.
        if (onRecyclerViewItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onClick(position);
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pinfen_hot_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Rebinds every row, not just the old and new selection, so that exactly one row shows as
     * selected.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.search_hot_item);
        }
    }
}
