/*
 * Binds a group as a three-column grid of link items that open in a web view, spaced by an inner
 * decoration that splits the gap between neighbouring cells. Each bind creates a new layout
 * manager, decoration and adapter over the group's item list. Taps work as in the four-column
 * block: a fast double tap is ignored, and any other tap records a statistics event before the
 * link is loaded.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.ItemListBean;
import com.elrimex.elrimex.communication.data.ThreeGroupBean;
import com.elrimex.elrimex.databinding.MapThreeItemBinding;
import com.elrimex.elrimex.databinding.MapThreeLayoutBinding;
import com.elrimex.elrimex.util.DoubleUtils;

public class MapThreeProvider extends BaseBindingItemProvider<ThreeGroupBean> {
    public MapThreeProvider() {
        super(R.layout.map_three_layout);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) { }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ThreeGroupBean threeGroupBean) {
        MapThreeLayoutBinding binding = (MapThreeLayoutBinding) viewHolder.getBinding();
        // 5 dp, converted to pixels in the decoration's constructor.
        HorizontalItemDecoration divider = new HorizontalItemDecoration(5,context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        binding.rv.setLayoutManager(layoutManager);
        // Each bind adds one decoration, so the one added by the previous bind is removed first.
        // This stops spacing from piling up on a recycled holder.
        if (binding.rv.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration decoration = binding.rv.getItemDecorationAt(0);
            binding.rv.removeItemDecoration(decoration);
        }
        binding.rv.addItemDecoration(divider);
        SimpleItemAdapter<ItemListBean> adapter = new SimpleItemAdapter<ItemListBean>(R.layout.map_three_item,threeGroupBean.getItem_list()) {
            @Override
            public void convert(ModelViewHolder helper, ItemListBean item) {
                super.convert(helper, item);
                MapThreeItemBinding ItemBinding = (MapThreeItemBinding) helper.getBinding();
                if(ItemBinding == null) return;
                ItemBinding.itemBg.setOnClickListener(view -> {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        setStatistics("300012_"+item.getName());
                        WebviewLoadUtil.addWebviewLoadJS(mContext,item.getLink().trim());
                    }
                });
            }
        };
        binding.rv.setAdapter(adapter);
    }
    /**
     * 三列网格的条目间距
     **/
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap size in pixels. Each inner edge gets half of it.
         */
        private final int space ;
        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space,mContext);
        }

        public int dip2px(float dpValue, Context mContext) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5 dp at
            // density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
            return (int) (dpValue * scale + 0.5f);
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // num is 1 for the left column (0, 3, 6…), 2 for the middle (1, 4, 7…) and 0 for the
            // right (2, 5, 8…). A position of -1 gives 0 and takes the right-column branch. Outer
            // edges get 0 and inner edges get space / 2. With space 15, the gap between
            // neighbouring cells is 7 + 7 = 14.
            int num = (position + 1) % 3;
            if(num == 1){
                outRect.left = 0;
                outRect.right = space / 2;
                // Only the first row has a zero top. Every other row gets space / 2 on top, on top
                // of the space / 2 bottom of the row above.
                if (position == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = space / 2;
                }
                outRect.bottom = space / 2;
            }else if (num == 0) {
                outRect.left = space / 2;
                outRect.right = 0;
                if (position == 2) {
                    outRect.top = 0;
                } else {
                    outRect.top = space / 2;
                }
                outRect.bottom = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
                if (position == 1) {
                    outRect.top = 0;
                } else {
                    outRect.top = space / 2;
                }
                outRect.bottom = space / 2;
            }
        }
    }
}
