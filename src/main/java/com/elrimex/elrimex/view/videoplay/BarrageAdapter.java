/*
 * Binds BarrageEntity entries to TextView bubbles built in code: onCreateViewHolder makes a white,
 * at most two-line text on a rounded translucent background, and onBindViewHolder fills it from
 * the entry at that position. getItemCount reads the held list's current size, so it follows the
 * caller's edits to that list.
 */
package com.elrimex.elrimex.view.videoplay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.database.entity.BarrageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Barrage bubbles over a playing video: one line per entry, "sender: content". The list passed to
 * setDatas is kept, not copied, so the caller adds and removes entries in it and reports each
 * change with notifyItemInserted / notifyItemRemoved.
 */
public class BarrageAdapter extends RecyclerView.Adapter<BarrageAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts as an empty list so getItemCount and clearDatas work before any setDatas call.
     */
    private List<BarrageEntity> datas = new ArrayList<>();

    public BarrageAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<BarrageEntity> datas) {
        // A null list becomes a fresh empty one, so later calls never meet null.
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        // Empties the held list itself, so a list passed to setDatas is emptied for its owner too.
        datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int gap = dp(4);
        // Vertical margins only: 4dp above and below each bubble, 8dp between two bubbles.
        params.setMargins(0, gap, 0, gap);
        text.setLayoutParams(params);
        text.setPadding(dp(10), gap, dp(10), gap);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setMaxLines(2);
        // Text longer than two lines is cut with an ellipsis at the end.
        text.setEllipsize(TextUtils.TruncateAt.END);
        GradientDrawable bubble = new GradientDrawable();
        // ARGB color: black with alpha 0x66, a translucent dark bubble.
        bubble.setColor(0x66000000);
        bubble.setCornerRadius(dp(12));
        text.setBackground(bubble);
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BarrageEntity item = datas.get(position);
        // Null fields become empty strings so the text never shows "null".
        String name = item.getUsername() == null ? "" : item.getUsername();
        String content = item.getContent() == null ? "" : item.getContent();
        // With no sender only the content shows; otherwise they are joined with a full-width
        // colon, e.g. "user" and "hi" give "user：hi".
        holder.text.setText(TextUtils.isEmpty(name) ? content : name + "：" + content);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private int dp(int value) {
        // The cast drops fractional pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
