/*
 * Binds colour choices into new_post_color_item rows. Each row's stroke outline and solid fill are
 * tinted with that item's colour, and item taps go to the listener passed to the constructor.
 */
package com.elrimex.elrimex.adapter;

import android.graphics.drawable.GradientDrawable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.NewPostColorItemBinding;
import com.elrimex.elrimex.model.NewPostColorItem;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class NewPostColorAdapter extends SimpleItemAdapter<NewPostColorItem> {
    public NewPostColorAdapter(List<NewPostColorItem> data, BaseQuickAdapter.OnItemClickListener listener) {
        super(R.layout.new_post_color_item, data);
        setOnItemClickListener(listener);
    }

    @Override
    public void convert(ModelViewHolder helper, NewPostColorItem item) {
        super.convert(helper, item);
        NewPostColorItemBinding binding = ((NewPostColorItemBinding) helper.getBinding());
        binding.setEntity(item);
        // mutate() is called so the tint changes only this view's background and not other views
        // built from the same drawable. The backgrounds must be GradientDrawables, or the cast
        // fails.
        GradientDrawable drawable1 = (GradientDrawable) binding.stroke.getBackground().mutate();
        // The stroke width is 1dp, converted to pixels for the current screen.
        drawable1.setStroke(CommonUtil.dp2px(mContext, 1), item.getColor());

        GradientDrawable drawable = (GradientDrawable) binding.solid.getBackground().mutate();
        drawable.setColor(item.getColor());
    }
}
