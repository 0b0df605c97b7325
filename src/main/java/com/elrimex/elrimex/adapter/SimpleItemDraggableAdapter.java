/*
 * Drag-enabled form of the data-binding adapter, with drag handling inherited from
 * BaseItemDraggableAdapter. Rows inflated in getItemView keep their binding under a view tag,
 * DraggableHolder.getBinding returns it, and convert binds the item to variable 19 and flushes it.
 * A subclass can call super.convert first and then set its own binding fields.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.adapter.base.BaseItemDraggableAdapter;
import com.elrimex.elrimex.view.adapter.base.BaseViewHolder;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.List;

public class SimpleItemDraggableAdapter<T> extends BaseItemDraggableAdapter<T, SimpleItemDraggableAdapter.DraggableHolder> {

    public SimpleItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutResId, parent, false);
        // Falling back to plain inflation stores no binding, so getBinding then returns null.
        if (binding == null) return super.getItemView(layoutResId, parent);
        View rootView = binding.getRoot();
        rootView.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return rootView;
    }

    @Override
    public void convert(DraggableHolder helper, T item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(19, item);
        binding.executePendingBindings();
    }

    /**
     * Builds a new Statistics for each call, with the code as its content, and hands it to the
     * LoadData singleton.
     */
    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    public static class DraggableHolder extends BaseViewHolder {

        public DraggableHolder(View view) {
            super(view);
        }

        @SuppressWarnings("unchecked")
        public <B extends ViewDataBinding> B getBinding() {
            return (B) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
