/*
 * Shows a looking-record tip row whose text, when tapped, asks the owning FocusFragment to scroll
 * to the top and refresh.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.HomeLookingRecordLayoutBinding;
import com.elrimex.elrimex.fragment.FocusFragment;
import com.elrimex.elrimex.task.GetHomeFocusAllDataTask;
import com.elrimex.elrimex.util.DoubleUtils;

public class HomeLookingRecordTipProvider
        extends BaseBindingItemProvider<GetHomeFocusAllDataTask.LookingRecord> {
    public FocusFragment fragment;

    public HomeLookingRecordTipProvider(FocusFragment fragment) {
        super(R.layout.home_looking_record_layout);
        this.fragment = fragment;
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder) {
    }

    /**
     * Fast double taps are ignored, and a refresh request disables clicks on the text.
     * setOnClickListener makes a view clickable again, so each bind restores the tap.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull GetHomeFocusAllDataTask.LookingRecord data) {
        HomeLookingRecordLayoutBinding binding = (HomeLookingRecordLayoutBinding) viewHolder.getBinding();

        binding.tv.setOnClickListener((v) -> {
            if (!DoubleUtils.isFastDoubleClick()) {
                if (fragment != null) {
                    fragment.toTopandRefresh();
                    binding.tv.setClickable(false);
                }
            }
        });

    }
}
