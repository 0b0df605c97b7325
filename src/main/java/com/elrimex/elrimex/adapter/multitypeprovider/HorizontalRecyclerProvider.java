/*
 * Hosts a horizontally scrolling list as one row of an outer MultiType list. onCreateViewHolder
 * builds a RecyclerView with a horizontal LinearLayoutManager and its own MultiTypeAdapter,
 * registering the given provider for the given class. When a divider height is set, it wraps that
 * RecyclerView with a divider underneath. onBindViewHolder then hands the row's ArrayList to that
 * inner adapter. Background and divider settings are read only when a holder is created, while
 * padding and spacing are read each time the decoration lays out items.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 用於在item中嵌套横向列表
 * 定义数据类型为ArrayList,其实是 [Object] 类型，body的 provider 规定了自定义的provider
 */


public class HorizontalRecyclerProvider extends BaseItemProvider<ArrayList, HorizontalRecyclerProvider.ViewHolder> {
    /**
     * The last list bound by any holder of this provider.
     */
    private ArrayList datas;
    /**
     * Item class mapped to the provider in each inner adapter created by this provider.
     */
    private final Class<?> cls;
    /**
     * One provider instance registered in the inner adapters of all holders.
     */
    private final BaseItemProvider provider;
    private int mBackgroundColorId = R.color.transparent;
    /**
     * Left, top, right, bottom in that order; left applies only to the first item, right only to
     * the last, top and bottom to every item.
     */
    private final int[] mPadding = new int[]{0, 0, 0, 0};
    /**
     * Half the gap between neighbouring items, applied on each facing side.
     */
    private int mSpace = 0;
    private int mDividerHeight =0;
    private int mDividerColorId = R.color.transparent;

    public HorizontalRecyclerProvider(Class<?> cls, BaseItemProvider provider) {
        this.cls = cls;
        this.provider = provider;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ArrayList datas) {
        // Skips rebinding when the inner adapter already holds this very list object, so scrolling
        // survives a rebind of the same row; a different list replaces the items, refreshes and
        // scrolls back to the start.
        if (((MultiTypeAdapter) viewHolder.recyclerView.getAdapter()).getItems() == datas) {
            return;
        }
        this.datas = datas;
        ((MultiTypeAdapter) viewHolder.recyclerView.getAdapter()).setItems(datas);
        viewHolder.recyclerView.getAdapter().notifyDataSetChanged();
        viewHolder.recyclerView.scrollToPosition(0);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(parent.getContext().getResources().getColor(mBackgroundColorId));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(cls, provider);
        recyclerView.setAdapter(multiTypeAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view); // item position
                // The first item takes the left padding; every later item takes mSpace on its
                // left.
                if (position == 0) {
                    outRect.left = mPadding[0];
                } else {
                    outRect.left = mSpace;
                }
                // Index of the last item, which takes the right padding; every other item takes
                // mSpace on its right, so neighbours end up 2 * mSpace apart.
                int realCount = parent.getAdapter().getItemCount() - 1;
                if (position >= realCount) {
                    outRect.right = mPadding[2];
                } else {
                    outRect.right = mSpace;
                }
                outRect.top = mPadding[1];
                outRect.bottom = mPadding[3];

            }

        });
        // With a divider, the RecyclerView is added as child 0 of a vertical LinearLayout, which
        // the LinearLayout holder constructor relies on.
        if (mDividerHeight > 0) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(recyclerView);
            View divider = new View(parent.getContext());
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDividerHeight));
            divider.setBackgroundResource(mDividerColorId);
            layout.addView(divider);
            return new ViewHolder(layout);
        }
        return new ViewHolder(recyclerView);
    }


    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created.
     */
    public void setBackgroudColor(int colorId) {
        this.mBackgroundColorId = colorId;
    }

    //默认等宽，多出来的值加载Padding
    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    public void setSpace(int margin) {
        // Stored halved because both facing sides apply it: setSpace(20) gives 10 per side and a
        // gap of 20; an odd 15 gives 7 per side and a gap of 14.
        this.mSpace = margin / 2;
    }

    /**
     * Above 0 adds the divider view; like the divider color, it is read only when a holder is
     * created.
     */
    public void setDividerHeight(int height) {
        this.mDividerHeight = height;
    }
    public void setmDividerColorId(int mDividerColorId) {
        this.mDividerColorId = mDividerColorId;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        private ViewHolder(@NonNull LinearLayout itemView) {
            super(itemView);
            // Takes child 0, the RecyclerView added before the divider in onCreateViewHolder.
            recyclerView = (RecyclerView) itemView.getChildAt(0);
        }

        private ViewHolder(@NonNull RecyclerView itemView) {
            super(itemView);
            recyclerView = itemView;
        }
    }


}
