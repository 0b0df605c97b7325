/*
 * Inflates one fixed layout per view holder for a RecyclerView row whose item is Empty, so binding
 * never changes the view and every row looks the same.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.Empty;

public class AllAttenTopProvider extends BaseItemProvider<Empty, AllAttenTopProvider.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // False for attachToRoot lets the RecyclerView attach the row itself, while parent only
        // supplies the layout params.
        View view = inflater.inflate(R.layout.atten_top_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Empty data) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
