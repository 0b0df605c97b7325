/*
 * Shows PopItem entries as icon-and-title rows. The adapter is itself the click listener for every
 * row: each holder registers it once when created, and setData stores the bound position as the
 * row's tag. onClick reads that tag back and passes the view and position to the registered
 * listener, if there is one.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.PopItem;

import java.util.ArrayList;
import java.util.List;

public class PopAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<PopItem> mPopLists = new ArrayList<>();
    private final Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public PopAdapter(List<PopItem> popLists, Context context) {
        mPopLists = popLists;
        this.context = context;
    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is written in setData, so a row's position is always stored by the time it has
        // been bound and can be tapped.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(v, position);
        }
    }

    @Override
    public int getItemCount() {
        return mPopLists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onCreateViewHolder, so this check always holds here.
        if (holder instanceof PopHolder) {
            ((PopHolder) holder).setData(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_item, parent, false);
        return new PopHolder(view);
    }

    public class PopHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public View container;

        public PopHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.text);

            container = itemView;
            // The listener is attached once, when the holder is created. Binding only updates the
            // tags.
            container.setOnClickListener(PopAdapter.this);
        }

        private void setData(int position) {

            image.setImageResource(mPopLists.get(position).getRes());
            title.setText(mPopLists.get(position).getTitle());

            container.setTag(position);
            // The title is stored under a separate tag key, so the click handler can read it from
            // the view without touching the list.
            container.setTag(R.id.pop_title, mPopLists.get(position).getTitle());
        }
    }
}
