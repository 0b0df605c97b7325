/*
 * Multi-type form of the data-binding adapter, where each item's MultiItemEntity type selects the
 * layout registered with addItemTypeEx. Rows are inflated as bindings and kept on a view tag for
 * MultiViewHolder.getBinding. convert binds the item to variable 19 in the same way for every
 * type, and setStatistics sends a code through LoadData.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.adapter.base.BaseMultiItemQuickAdapter;
import com.elrimex.elrimex.view.adapter.base.BaseViewHolder;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.List;

public class SimpleMultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, SimpleMultiItemAdapter.MultiViewHolder> {

    public SimpleMultiItemAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void convert(MultiViewHolder helper, T item) {
        ViewDataBinding binding = helper.getBinding();
        // The same variable id is used for every item type, so each registered layout must declare
        // it for the item to show.
        binding.setVariable(19, item);
        binding.executePendingBindings();
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(this.layoutInflater, layoutResId, parent, false);
        if (binding == null) return super.getItemView(layoutResId, parent);
        View rootView = binding.getRoot();
        rootView.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return rootView;
    }

    /**
     * Returns this so types can be chained, e.g. new
     * SimpleMultiItemAdapter<>(list).addItemTypeEx(0, layoutA).addItemTypeEx(1, layoutB); the
     * return type is raw, so the element type is lost on the result.
     */
    public SimpleMultiItemAdapter addItemTypeEx(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
        return this;
    }

    /**
     * Each call sends one Statistics record whose content is the given code.
     */
    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    public static class MultiViewHolder extends BaseViewHolder {

        public MultiViewHolder(View view) {
            super(view);
        }

        @SuppressWarnings("unchecked")
        public <B extends ViewDataBinding> B getBinding() {
            return (B) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
