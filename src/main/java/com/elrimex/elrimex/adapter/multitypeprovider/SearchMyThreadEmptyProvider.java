/*
 * Renders a static empty-state row for NormalEmpty items: the view comes from
 * searchmythread_empty_layout and binding does nothing, so everything shown comes from the layout.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.NormalEmpty;

public class SearchMyThreadEmptyProvider extends BaseItemProvider<NormalEmpty, SearchMyThreadEmptyProvider.ViewHolder> {
    /**
     * Nothing from the item is shown, so rebinding a recycled holder needs no reset.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull NormalEmpty item) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.searchmythread_empty_layout, viewGroup, false);
        return new ViewHolder(view);

    }

    /**
     * Keeps a reference to the no_publish_layout container; nothing in this provider reads or
     * changes it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mNoPubLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNoPubLayout = itemView.findViewById(R.id.no_publish_layout);

        }
    }
}
