/*
 * Binds a group as an optional title above a four-column grid of link items, each of which opens
 * its link in a web view when tapped. Every bind sets a new GridLayoutManager and a new adapter
 * over the group's item list, so a recycled holder keeps nothing from the group it showed before.
 * A tap inside the fast double-click window is ignored. Any other tap records a statistics event
 * keyed by the item name before the link is loaded.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.FourGroupBean;
import com.elrimex.elrimex.communication.data.ItemListBean;
import com.elrimex.elrimex.databinding.MapFourItemBinding;
import com.elrimex.elrimex.databinding.MapFourLayoutBinding;
import com.elrimex.elrimex.util.DoubleUtils;

public class MapFourProvider extends BaseBindingItemProvider<FourGroupBean> {

    public MapFourProvider() {
        super(R.layout.map_four_layout);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,@NonNull FourGroupBean responseData) {
        MapFourLayoutBinding binding = (MapFourLayoutBinding) viewHolder.getBinding();
        binding.rv.setLayoutManager(new GridLayoutManager(context,4));
        // An empty or null name hides the title. The text is also cleared so a recycled holder
        // never keeps the previous group's title.
        if(!TextUtils.isEmpty(responseData.getName())){
            binding.tip.setVisibility(View.VISIBLE);
            binding.tip.setText(responseData.getName());
        }else{
            binding.tip.setVisibility(View.GONE);
            binding.tip.setText("");
        }
        SimpleItemAdapter<ItemListBean> adapter = new SimpleItemAdapter<ItemListBean>(R.layout.map_four_item,responseData.getItem_list()) {
            @Override
            public void convert(ModelViewHolder helper, ItemListBean item) {
                super.convert(helper, item);
                MapFourItemBinding ItemBinding = (MapFourItemBinding) helper.getBinding();
                // Without a binding the row gets no click listener, so it stays inert.
                if(ItemBinding == null) return;
                ItemBinding.itemBg.setOnClickListener(view -> {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        setStatistics("300012_"+item.getName());
                        // The link is trimmed before loading, so surrounding whitespace never
                        // reaches the web view.
                        WebviewLoadUtil.addWebviewLoadJS(mContext,item.getLink().trim());
                    }
                });
            }
        };
        binding.rv.setAdapter(adapter);
    }

}
