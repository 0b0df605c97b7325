/*
 * Base for item providers whose rows are data-binding layouts. It inflates the given layout,
 * stores the binding in the root view's tag, and lets holders fetch it back through getBinding.
 * Subclasses read that binding when binding an item, and may act on new holders through
 * onViewHolderCreated.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class BaseBindingItemProvider<T> extends BaseItemProvider<T, BaseBindingItemProvider<T>.ViewHolder> {

    private final int layoutId;
    /**
     * Taken from the parent each time a holder is created, so it stays null until the first one.
     */
    public Context context;

    public BaseBindingItemProvider(int layoutId) {
        this.layoutId = layoutId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            // Returns the binding that onCreateViewHolder stored under the same tag key.
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        binding.getRoot().setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        // Runs once per new holder, after the binding is already attached to its root.
        onViewHolderCreated(holder);
        return holder;
    }

    // Hook for subclasses, called after each view holder is created
    public void onViewHolderCreated(ViewHolder holder) {}
}
