/*
 * Shows a fixed empty-state row for NormalEmpty items. All of its content comes from the inflated
 * layout, and binding changes nothing.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.NormalEmpty;

public class ZuanEmptyProvider extends BaseItemProvider<NormalEmpty, ZuanEmptyProvider.ViewHolder> {
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.zuan_empty_layout, viewGroup, false));
    }

    /**
     * Binding is deliberately empty: the holder looks up the layout and description views, but
     * this provider never changes them, so the row shows the layout's own text.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull NormalEmpty normalEmpty) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mNoPubLayout;
        public TextView mDesc;

        public ViewHolder(View view) {
            super(view);
            mNoPubLayout = view.findViewById(R.id.no_publish_layout);
            mDesc = view.findViewById(R.id.no_content_desc);
        }
    }
}
