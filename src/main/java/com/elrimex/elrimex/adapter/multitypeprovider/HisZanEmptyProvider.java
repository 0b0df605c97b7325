/*
 * Shows the empty-state row by passing the bound Integer straight to the his_zan_empty_item
 * binding through setType; the provider adds nothing beyond that cast and call.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.HisZanEmptyItemBinding;

public class HisZanEmptyProvider extends BaseBindingItemProvider<Integer> {

    public HisZanEmptyProvider() {
        super(R.layout.his_zan_empty_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Integer type) {
        HisZanEmptyItemBinding binding = (HisZanEmptyItemBinding) viewHolder.getBinding();
        binding.setType(type);
    }

}
