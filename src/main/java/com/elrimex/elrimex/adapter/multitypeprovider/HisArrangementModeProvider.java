/*
 * Binds a Boolean into the his_arrangement_mode data-binding layout and passes the provider itself
 * to the layout as modeView, so the layout can call getTitle. The constructor's click listener is
 * attached once per created holder, not on every bind.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.View;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.HisArrangementModeBinding;

public class HisArrangementModeProvider extends BaseBindingItemProvider<Boolean> {

    private final boolean isMine;
    private final View.OnClickListener listener;

    public HisArrangementModeProvider(boolean isMine, View.OnClickListener listener) {
        super(R.layout.his_arrangement_mode);
        this.isMine = isMine;
        this.listener = listener;
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        ((HisArrangementModeBinding) viewHolder.getBinding()).item.setOnClickListener(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Boolean MutilType) {
        HisArrangementModeBinding binding = (HisArrangementModeBinding) viewHolder.getBinding();
        binding.setModeView(this);
        binding.setMutilType(MutilType);
    }

    /**
     * Picks one of two fixed titles depending on isMine.
     */
    public String getTitle(){
        if (isMine)
            return "我的点赞";
        else
            return "TA的点赞";
    }
}
