/*
 * Creates view holders for GapLine items from one fixed layout; binding ignores the GapLine data,
 * so each row shows only what the layout defines.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.GapLine;

public class AtGapLineProvider extends BaseItemProvider<GapLine, AtGapLineProvider.ViewHolder> {

    @NonNull
    @Override
    public AtGapLineProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.at_gap_line_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Leaves the holder unchanged, so a recycled row needs no reset before reuse.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GapLine data) {

    }

    /**
     * Inner, non-static class, so each holder also keeps a reference to the provider that built
     * it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
