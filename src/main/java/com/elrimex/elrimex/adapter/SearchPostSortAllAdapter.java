/*
 * Binds each sort option model into its row layout through data binding, and hands row taps to the
 * listener the caller supplies.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.SearchPostSortAllItemBinding;
import com.elrimex.elrimex.model.SearchPostSortModel;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchPostSortAllAdapter extends SimpleItemAdapter<SearchPostSortModel> {
    public SearchPostSortAllAdapter(List<SearchPostSortModel> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(R.layout.search_post_sort_all_item, data);
        setOnItemClickListener(onItemClickListener);
    }

    /**
     * Only the bound entity changes per row; click handling was set once in the constructor.
     */
    @Override
    public void convert(ModelViewHolder helper, SearchPostSortModel item) {
        ((SearchPostSortAllItemBinding) helper.getBinding()).setEntity(item);
    }
}
