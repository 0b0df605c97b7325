/*
 * A pager tab title built from an inflated, data-bound tag layout. Selection goes through the
 * binding's isSelect variable and the typeface of the content text. onSelected and onDeselected
 * set the flag and flush it with executePendingBindings, then set bold or normal type. The
 * scroll-progress callbacks are empty, so the title changes only on full selection or deselection.
 */
package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.ItemGtlTagSmallBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 标签样式的IPagerTitleView实现，选中时文字加粗
 */

public class TagsTitleView extends FrameLayout implements IPagerTitleView {
    public ItemGtlTagSmallBinding binding;


    public TagsTitleView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        // Inflates with attach true, so the tag layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_gtl_tag_small, this, true);
    }


    @Override
    public void onSelected(int index, int totalCount) {
        if (binding != null) {
            binding.setIsSelect(true);
            // Applies the bound selection state at once instead of on the next frame, before the
            // typeface is set below.
            binding.executePendingBindings();
            // Sets bold only when the current typeface is missing or not bold, except on Xiaomi
            // devices, where it is reset every time.
            if (binding.content.getTypeface() == null || binding.content.getTypeface().getStyle() != Typeface.BOLD || "Xiaomi".equals(Build.MANUFACTURER)) {
                binding.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (binding != null) {
            binding.setIsSelect(false);
            binding.executePendingBindings();
            // Same rule as onSelected, switching to normal style.
            if (binding.content.getTypeface() == null || binding.content.getTypeface().getStyle() != Typeface.NORMAL || "Xiaomi".equals(Build.MANUFACTURER)) {
                binding.content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    public void setText(String text) {
        if (binding != null)
            binding.content.setText(text);
    }

}
