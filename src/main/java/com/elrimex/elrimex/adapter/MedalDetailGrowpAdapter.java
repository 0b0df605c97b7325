/*
 * Shows a row of medals with one selected position. Each row binding gets this adapter and its
 * position, so the layout can ask for padding and divider visibility. Taps on R.id.img are
 * registered as child clicks.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.databinding.MedalGrowpItemBinding;

import java.util.List;

public class MedalDetailGrowpAdapter extends SimpleItemAdapter<Medal> {
    private int selectedPosition = 0;


    public MedalDetailGrowpAdapter() {
        super(R.layout.medal_growp_item, null);
    }

    @Override
    public void convert(ModelViewHolder helper, Medal item) {
        super.convert(helper, item);
        MedalGrowpItemBinding binding = (MedalGrowpItemBinding) helper.getBinding();
        int adapterPosition = helper.getAdapterPosition();
        binding.setModelView(this);
        binding.setPosition(adapterPosition);
        helper.addOnClickListener(R.id.img);
    }

    public int getImgPadding(int pos) {
        // The selected medal gets no padding; every other one is inset by 4 dp.
        return pos == selectedPosition ? 0 : DisplayUtils.dp2px(4);
    }

    /**
     * Hidden for the last item: with 5 items, positions 4 and above return GONE.
     */
    public int dividerVisble(int postion) {
        if (postion >= getItemCount() - 1)
            return View.GONE;
        return View.VISIBLE;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Negative input is clamped to 0, and the full refresh runs only when the value actually
     * changes.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition < 0)
            selectedPosition = 0;
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

    }

    /**
     * Sets the selection straight to maxAwardedIndex, clamped at 0, without notifying, before the
     * base class receives the new list.
     */
    public void setNewData(@Nullable List<Medal> datas, int maxAwardedIndex) {
        if (maxAwardedIndex < 0)
            maxAwardedIndex = 0;
        selectedPosition = maxAwardedIndex;
        super.setNewData(datas);
    }
}
