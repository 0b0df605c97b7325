/*
 * Supplies an empty-state row whose layout and description are fixed when the provider is
 * constructed. Binding does nothing and never reads the NormalEmpty item. The view holder is an
 * inner class, so it reads the provider's flag and description at creation and sets up the view
 * there.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.NormalEmpty;

public class NormalEmptyProvider extends BaseItemProvider<NormalEmpty,NormalEmptyProvider.ViewHolder> {

    private final Activity activity;
    /**
     * True centres the empty-state content. False aligns it to the top with extra top padding.
     */
    private boolean isCanFresh;
    private String desc; // 显示在控件上的描述

    public NormalEmptyProvider(Activity activity, boolean isCanFresh, String desc) {
        this.activity = activity;
        this.isCanFresh = isCanFresh;
        this.desc = desc;
    }

    /**
     * The view depends only on provider fields already applied when the holder was created, so a
     * rebind has nothing to change.
     */
    @Override
    public void onBindViewHolder(@NonNull NormalEmptyProvider.ViewHolder viewHolder, @NonNull NormalEmpty normalEmpty) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.normal_empty_layout, viewGroup, false);
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mNoPubLayout;
        public TextView mDesc;
        public ViewHolder(View view) {
            super(view);
            mNoPubLayout = (RelativeLayout) view.findViewById(R.id.no_publish_layout);
            mDesc = (TextView) view.findViewById(R.id.no_content_desc);
            if(isCanFresh){
                mNoPubLayout.setGravity(Gravity.CENTER);
            } else {
                mNoPubLayout.setGravity(Gravity.TOP);
                // The 100 is a raw pixel value and is not scaled by screen density.
                mNoPubLayout.setPadding(0, 100, 0, 0);
            }
            // The description is set once per holder, when the holder is created.
            mDesc.setText(desc);
        }
    }
}
