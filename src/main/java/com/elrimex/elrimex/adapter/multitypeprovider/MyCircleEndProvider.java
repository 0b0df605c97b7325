/*
 * Supplies the row for ChoiceEnd items in a multi-type list by inflating a fixed layout that
 * receives no item data.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChoiceEnd;

public class MyCircleEndProvider extends BaseItemProvider<ChoiceEnd, MyCircleEndProvider.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the view to the RecyclerView instead of adding it to
        // parent here.
        View view = inflater.inflate(R.layout.circle_end_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * No binding happens, so every ChoiceEnd row looks the same.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChoiceEnd s) {
    }

    /**
     * Holds only the inflated root view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
