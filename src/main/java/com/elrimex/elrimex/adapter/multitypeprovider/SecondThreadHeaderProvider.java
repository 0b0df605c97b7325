/*
 * Binds a section header row: the nav name goes into the title, the filter content goes into the
 * right-hand text, and the single click listener given to the constructor is attached to the
 * search_all layout. The ViewHolder looks up these views once when it is created, so
 * onBindViewHolder only sets text and the listener. The constructor accepts an
 * OnSingleClickListener and stores it as a View.OnClickListener.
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
import com.elrimex.elrimex.model.SecondThreadHeader;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class SecondThreadHeaderProvider extends BaseItemProvider<SecondThreadHeader, SecondThreadHeaderProvider.ViewHolder> {

    private final View.OnClickListener onClickListener;

    public SecondThreadHeaderProvider(OnSingleClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SecondThreadHeader item) {
        holder.title.setText(item.getNav_name());
        holder.right_title.setText(item.getFilter_content());
        holder.searchall_layout.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView adds the view itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.second_thread_header_layout, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View layout;
        public RelativeLayout searchall_layout;
        public View down_icon;
        private final TextView title;
        public TextView right_title;

        /**
         * Each lookup uses an id in second_thread_header_layout. The casts require search_all to
         * be a RelativeLayout and name and right_title to be TextViews.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView;
            searchall_layout = (RelativeLayout) itemView.findViewById(R.id.search_all);
            this.title = (TextView) itemView.findViewById(R.id.name);
            this.right_title = (TextView) itemView.findViewById(R.id.right_title);
            this.down_icon = itemView.findViewById(R.id.down_icon);
        }
    }
}
