/*
 * Binds a home feed section header, optionally replaces its text with a fixed title, and applies
 * the gray treatment using the row's absolute position.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.HomeThreadHeader;

public class HomeThreadHeaderProvider extends BaseItemProvider<HomeThreadHeader, HomeThreadHeaderProvider.ViewHolder> {

    /**
     * Null when the no-argument constructor is used; the inflated layout's own text is then left
     * untouched on bind.
     */
    private String title = null;

    public HomeThreadHeaderProvider() {
    }

    public HomeThreadHeaderProvider(String title) {
        this.title = title;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeThreadHeader threadHeaderType) {
        if (title != null) {
            ViewHolder.getTitleView(holder).setText(title);
        }

        BlackAndWhiteUtil.INSTANCE.setViewGray(holder.itemView, holder.getAbsoluteAdapterPosition());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_thread_header_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the root view and the title TextView found by R.id.name, so binding needs no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = itemView;
            title = itemView.findViewById(R.id.name);

        }

        /**
         * Static accessor for the private title field, used by the provider when binding.
         */
        public static TextView getTitleView(ViewHolder holder) {
            return holder.title;
        }
    }
}
