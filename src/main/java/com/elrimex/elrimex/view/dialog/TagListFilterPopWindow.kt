/*
 * A popup window that lists five fixed text options in a vertical RecyclerView and records the
 * chosen row's index in an observable int. The init block sizes the window in dp, makes it
 * focusable and dismissable by touches outside it, inflates the layout and wires two dismiss
 * paths. Tapping the layout's content view only closes the popup, while tapping a row first stores
 * that row's position in selected. Every row receives its own position and the same selected
 * holder, so a change made by one row is visible to all bound rows.
 */
package com.elrimex.elrimex.view.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.databinding.PopTagListTimeFilterBinding
import com.elrimex.elrimex.databinding.TagListFilterItemBinding

class TagListFilterPopWindow(context: Context) : MaskPopupWindow(context) {
    val models = listOf("不限", "最近1周", "最近1个月", "最近3个月", "最近半年")
    /**
     * Index into models; 0 picks the first entry until a row is tapped.
     */
    val selected = ObservableInt(0)

    init {
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        width = DensityUtil.dp2px(136f)
        height = DensityUtil.dp2px(251f)
        maskColor = 0x1F000000
        setBackgroundDrawable(ColorDrawable())
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.pop_tag_list_time_filter,
                null,
                false
            )!! as PopTagListTimeFilterBinding
        contentView = binding.root
        // Dismisses without touching selected, so the previous choice stays.
        binding.content.setOnClickListener {
            onContentClick(it)
        }
        binding.rv.linear().setup {
            addType<String>(R.layout.tag_list_filter_item)
            onBind {
                bindItem()
            }
            onClick(R.id.content) {
                // The adapter position matches the models index, e.g. tapping the third row stores
                // 2.
                selected.set(bindingAdapterPosition)
                dismiss()
            }
        }
        // Assigned after setup so that the adapter and its item type already exist.
        binding.rv.models = models
    }

    private fun onContentClick(view: View) {
        dismiss()
    }

    // Binds the item view on first use and caches the binding on the holder.
    private val BindingAdapter.BindingViewHolder.itemBinding: TagListFilterItemBinding
        get() = if (viewBinding == null) {
            // Calls the generated static bind(View) through reflection; the holder then keeps the
            // result in viewBinding, so later binds skip reflection.
            val itemBinding =
                TagListFilterItemBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, itemView) as TagListFilterItemBinding
            viewBinding = itemBinding
            itemBinding
        } else {
            viewBinding as TagListFilterItemBinding
        }

    private fun BindingAdapter.BindingViewHolder.bindItem() {
        val binding = itemBinding
        // Each row gets its own index p alongside the shared selected holder, so the layout can
        // compare the two.
        binding.p = bindingAdapterPosition
        binding.selected = selected
    }
}
