/*
 * Shows a SecondLouTagData entry's tag config list as a two-column grid and passes the id given to
 * setSecondId on to the grid's adapter.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SecondLouTagAdapter;
import com.elrimex.elrimex.databinding.SecondLouCircleTopicLayoutBinding;
import com.elrimex.elrimex.model.SecondLouTagData;

public class SecondLouTagProvider extends BaseBindingItemProvider<SecondLouTagData> {
    private String secondId;

    public SecondLouTagProvider() {
        super(R.layout.second_lou_circle_topic_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingItemProvider.ViewHolder holder, @NonNull SecondLouTagData item) {
        SecondLouCircleTopicLayoutBinding binding = (SecondLouCircleTopicLayoutBinding) holder.getBinding();
        // A new layout manager and adapter are built on every bind, so the adapter gets the
        // current secondId. setSecondId returns this so it can be chained after construction,
        // before any bind.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        SecondLouTagAdapter secondLouTagAdapter = new SecondLouTagAdapter(item.getTag_config_list()).setSecondId(secondId);
        binding.recyclerView.setAdapter(secondLouTagAdapter);
        binding.divider.setVisibility(View.GONE);
        binding.divider1.setVisibility(View.VISIBLE);
    }

    public SecondLouTagProvider setSecondId(String secondId) {
        this.secondId = secondId;
        return this;
    }
}
