/*
 * Supplies a fixed header row to a multi-type RecyclerView list by inflating one layout and
 * binding no data, because its item type is Empty.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.Empty;

public class RecomUserTopProvider extends BaseItemProvider<Empty, RecomUserTopProvider.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent gives the row its layout params, and false leaves attaching the view to
        // RecyclerView.
        View root = inflater.inflate(R.layout.recom_user_top_layout, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Left blank because the layout has no per-item content.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Empty attentionResponseData) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
