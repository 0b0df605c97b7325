/*
 * Supplies the row for a NormalEmpty item by inflating contact_top_layout, and binds nothing from
 * the item.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.NormalEmpty;

public class ContactTopProvider extends BaseItemProvider<NormalEmpty, ContactTopProvider.ViewHolder> {
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false applies the layout's params while leaving
        // attachment to RecyclerView.
        View view = inflater.inflate(R.layout.contact_top_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty, so a recycled holder keeps exactly what the inflated layout shows.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull NormalEmpty normalEmpty) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
