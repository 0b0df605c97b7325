/*
 * Supplies a view holder for FilterUser items by inflating filter_user_layout; binding leaves the
 * inflated view unchanged.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.FilterUser;

public class FilterUserProvider extends BaseItemProvider<FilterUser, FilterUserProvider.ViewHolder> {
    
    /**
     * Inner, not static, so each holder keeps a reference to its provider; it only wraps the
     * inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FilterUser data) {
    }
    
    @NonNull
    @Override
    public FilterUserProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                            @NonNull ViewGroup viewGroup) {
        // Passing the parent applies its layout params, while false leaves attaching to the
        // RecyclerView.
        View view = layoutInflater.inflate(R.layout.filter_user_layout, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        
        return vh;
    }
}
