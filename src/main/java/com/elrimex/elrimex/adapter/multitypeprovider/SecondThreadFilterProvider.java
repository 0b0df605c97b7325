/*
 * Binds a block of filter chips to a nested RecyclerView. When waterfall is true the chips form a
 * horizontal scrolling row; otherwise they form a fixed four-column grid. Each bind builds a new
 * FilterAdapter from the item and clears old item decorations from the recycled view before adding
 * one for the chosen layout. Every adapter reports taps to the one item-click listener passed to
 * the constructor. The inner adapter picks its item layout and binding class from the same
 * waterfall flag.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.SecondlouFilterLayoutBinding;
import com.elrimex.elrimex.databinding.SecondlouFliterItemBinding;
import com.elrimex.elrimex.databinding.SecondlouFliterItemOldBinding;
import com.elrimex.elrimex.model.FilterInfo;
import com.elrimex.elrimex.model.SecondLouFilterData;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SeedingItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SecondThreadFilterProvider extends BaseBindingItemProvider<SecondLouFilterData> {

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private final boolean waterfall;
    private final int space;
    private final Activity activity;

    public SecondThreadFilterProvider(boolean waterfall, Activity activity, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(R.layout.secondlou_filter_layout);
        this.waterfall = waterfall;
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        // Base gap unit of 5dp, used for the horizontal row's offsets.
        this.space = CommonUtil.dp2px(activity, 5);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull SecondLouFilterData item) {
        SecondlouFilterLayoutBinding secondlouFilterLayoutBinding = (SecondlouFilterLayoutBinding) helper.getBinding();

        // The item itself is passed as the adapter's data list.
        FilterAdapter adapter = new FilterAdapter(item);

        if (waterfall) {
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            while (secondlouFilterLayoutBinding.filerView.getItemDecorationCount() > 0) secondlouFilterLayoutBinding.filerView.removeItemDecorationAt(0);
            // The loop above removed earlier decorations, so this is the only offset source;
            // without it, each bind of a recycled view would add another decoration and the
            // offsets would stack.
            secondlouFilterLayoutBinding.filerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Worked spacing with space = 5dp: the first chip gets 10dp on the left, chips
                    // in the middle get 5dp on each side so neighbours sit 10dp apart, the last
                    // chip gets 10dp on the right, and every chip gets 10dp on top.
                    int position = parent.getChildAdapterPosition(view);

                    // 设置左边距
                    if (position == 0) {
                        outRect.left = space * 2;
                    } else {
                        outRect.left = space;
                    }

                    //设置右边距
                    if (position >= parent.getAdapter().getItemCount() - 1) {
                        outRect.right = space * 2;
                    } else {
                        outRect.right = space;
                    }
                    //设置上边距
                    outRect.top = space * 2;
                }
            });
            secondlouFilterLayoutBinding.filerView.setLayoutManager(manager);
        } else {
            // Four columns with vertical scrolling turned off, so the grid never scrolls on its
            // own.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            secondlouFilterLayoutBinding.filerView.setLayoutManager(layoutManager);
            while (secondlouFilterLayoutBinding.filerView.getItemDecorationCount() > 0) secondlouFilterLayoutBinding.filerView.removeItemDecorationAt(0);
            secondlouFilterLayoutBinding.filerView.addItemDecoration(new SeedingItemDecoration(CommonUtil.dp2px(activity, 75), activity));
        }

        secondlouFilterLayoutBinding.filerView.setAdapter(adapter);
    }

    /**
     * Inner class, so it reads the provider's waterfall flag and click listener.
     */
    public class FilterAdapter extends SimpleItemAdapter<FilterInfo> {
        public FilterAdapter(ArrayList<FilterInfo> data) {
            // The layout chosen here must match the binding class cast in convert; changing one
            // without the other makes the cast fail.
            super(waterfall ? R.layout.secondlou_fliter_item : R.layout.secondlou_fliter_item_old, data);
            this.setOnItemClickListener(onItemClickListener);
        }

        @Override
        public void convert(ModelViewHolder helper, FilterInfo item) {
            // The base binding runs first; the item is then set on whichever binding type matches
            // the layout chosen in the constructor.
            super.convert(helper, item);
            if (!waterfall) {
                SecondlouFliterItemOldBinding secondlouFlitemItemOldLayoutBinding = (SecondlouFliterItemOldBinding) helper.getBinding();
                secondlouFlitemItemOldLayoutBinding.setItem(item);
            } else {
                SecondlouFliterItemBinding secondlouFlitemItemLayoutBinding = (SecondlouFliterItemBinding) helper.getBinding();
                secondlouFlitemItemLayoutBinding.setItem(item);
            }
        }
    }

}
