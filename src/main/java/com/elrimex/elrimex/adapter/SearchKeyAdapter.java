/*
 * Shows search keywords, binding each item's key text into search_key_item_view. What a tap does
 * is decided entirely by the click listener the caller passes in.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.databinding.SearchKeyItemViewBinding;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchKeyAdapter extends SimpleItemAdapter<BbsSearchKeyData> {

    public SearchKeyAdapter(List<BbsSearchKeyData> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(R.layout.search_key_item_view, data);
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(ModelViewHolder helper, BbsSearchKeyData item) {
        super.convert(helper, item);

        SearchKeyItemViewBinding mBinding = (SearchKeyItemViewBinding) helper.getBinding();
        // Only the key string reaches the layout; the item's other fields are not bound.
        mBinding.setName(item.getKey());
    }
}
