/*
 * Generic data-binding list adapter. getItemView inflates each row as a binding and stores it on
 * the root view's tag, ModelViewHolder.getBinding reads it back, and convert puts the item into
 * binding variable 19 and flushes it. setStatistics reports a code through the LoadData singleton.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.adapter.base.BaseViewHolder;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.List;

public class SimpleItemAdapter<T> extends BaseQuickAdapter<T, SimpleItemAdapter.ModelViewHolder> {

    public SimpleItemAdapter(int layoutID, List<T> datas) {
        super(layoutID, datas);
    }

    @Override
    public void convert(ModelViewHolder helper, T item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(19, item);
        // Executing now makes the row show the new item as soon as it is bound, rather than on the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutResId, parent, false);
        // A layout without data binding falls back to plain inflation and stores no binding on the
        // tag, so convert only suits data-binding layouts.
        if (binding == null) return super.getItemView(layoutResId, parent);
        View rootView = binding.getRoot();
        rootView.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return rootView;
    }

    //上报号码
    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    public static class ModelViewHolder extends BaseViewHolder {

        public ModelViewHolder(View view) {
            super(view);
        }


        @SuppressWarnings("unchecked")
        public <B extends ViewDataBinding> B getBinding() {
            // Unchecked cast: the caller picks the binding type, and a wrong choice fails with
            // ClassCastException where the result is used.
            return (B) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
