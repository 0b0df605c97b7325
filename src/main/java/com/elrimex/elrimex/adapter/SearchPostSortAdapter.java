/*
 * Shows the post sort options, binding each model straight into search_post_sort_item. The click
 * listener passed in by the caller decides what picking an option does.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.SearchPostSortItemBinding;
import com.elrimex.elrimex.model.SearchPostSortModel;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchPostSortAdapter extends SimpleItemAdapter<SearchPostSortModel> {

    public SearchPostSortAdapter(List<SearchPostSortModel> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(R.layout.search_post_sort_item, data);
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(ModelViewHolder helper, SearchPostSortModel item) {
        SearchPostSortItemBinding mBinding = (SearchPostSortItemBinding) helper.getBinding();
        // The whole model is bound, so the layout reads the fields it needs from it directly.
        mBinding.setEntity(item);
    }
}
