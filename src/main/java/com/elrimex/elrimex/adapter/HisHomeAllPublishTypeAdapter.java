/*
 * Binds publish page types using two row layouts, view types 0 and 1. One ObservableInt holds the
 * selected index and is handed to every row's binding together with that row's position, so the
 * layouts can compare the two. getSelectedItem reads the same index back into an item.
 */
package com.elrimex.elrimex.adapter;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.HomePublishType0Binding;
import com.elrimex.elrimex.databinding.HomePublishType1Binding;
import com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HisHomeAllPublishTypeAdapter extends SimpleMultiItemAdapter<HisHomeAllPublishPageType> {


    /** * 选中的item项 */
    private @NotNull ObservableInt selected = new ObservableInt(0);

    public HisHomeAllPublishTypeAdapter(@NotNull List<HisHomeAllPublishPageType> data) {
        super(data);
        this.addItemTypeEx(0, R.layout.home_publish_type0);
        this.addItemTypeEx(1, R.layout.home_publish_type1);
    }

    public final @NotNull ObservableInt getSelected() {
        return this.selected;
    }

    /**
     * Returns null when the index is past the end: with 3 items and selected set to 3 the result
     * is null.
     */
    public final @Nullable HisHomeAllPublishPageType getSelectedItem() {
        return this.getItemCount() > selected.get() ? this.getItem(selected.get()) : null;
    }

    /**
     * Replaces the shared instance; rows bound earlier keep the previous object until convert runs
     * for them again.
     */
    public final void setSelected(@NotNull ObservableInt selected) {
        this.selected = selected;
    }

    @Override
    public void convert(@Nullable MultiViewHolder helper, @Nullable HisHomeAllPublishPageType item) {
        super.convert(helper, item);
        Integer type = helper != null ? helper.getItemViewType() : null;
        if (type != null && type == 0) {
            ViewDataBinding binding = (ViewDataBinding) helper.getBinding();
            HomePublishType0Binding binding0 = (HomePublishType0Binding) binding;
            binding0.setIndex(helper.getBindingAdapterPosition());
            binding0.setSelected(selected);
            binding0.setEntity(item);
        } else if (type != null && type == 1) {
            ViewDataBinding binding = (ViewDataBinding) helper.getBinding();
            HomePublishType1Binding binding1 = (HomePublishType1Binding) binding;
            binding1.setIndex(helper.getBindingAdapterPosition());
            // Type 1 rows get only the plain name string, read from the item's observable name, or
            // null when the item or its name is absent.
            binding1.setName(item != null && item.getName() != null ? item.getName().get() : null);
            binding1.setSelected(selected);
        }
    }

}
