/*
 * Binds a list of publish page types into two layouts, registered for view types 0 and 1, and
 * shares one ObservableInt selection index across every row. convert picks the binding class by
 * the holder's view type and hands each row its adapter position plus the shared index, so a
 * layout can compare the two. selectedItem reads the item at that index.
 */
package com.elrimex.elrimex.adapter

import androidx.databinding.ObservableInt
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.HomePublishType0Binding
import com.elrimex.elrimex.databinding.HomePublishType1Binding
import com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType

class HisHomeAllPublishTypeAdapter(data: List<HisHomeAllPublishPageType>) :
    SimpleMultiItemAdapter<HisHomeAllPublishPageType>(
        data
    ) {

    /**
     * The same instance goes to every row binding, so changing its value can reach all bound
     * layouts without rebinding each row.
     */
    var selected = ObservableInt(0)

    init {
        addItemTypeEx(0, R.layout.home_publish_type0)
        addItemTypeEx(1, R.layout.home_publish_type1)
    }

    /**
     * Only the upper bound is checked: with 3 items and selected at 3, this returns null, while a
     * negative value is passed on to getItem.
     */
    val selectedItem: HisHomeAllPublishPageType?
        get() = if (getItemCount() > selected.get()) {
            getItem(selected.get())
        } else null

    override fun convert(helper: MultiViewHolder?, item: HisHomeAllPublishPageType?) {
        super.convert(helper, item)
        // A null helper matches neither branch, so nothing is bound; type 1 receives the name
        // string instead of the whole entity.
        when (helper?.itemViewType) {
            0 -> {
                val binding = helper!!.getBinding<HomePublishType0Binding>()
                binding.setIndex(helper.bindingAdapterPosition)
                binding.setSelected(selected)
                binding.setEntity(item)
            }

            1 -> {
                val binding = helper!!.getBinding<HomePublishType1Binding>()
                binding.setIndex(helper.bindingAdapterPosition)
                binding.setName(item?.name?.get())
                binding.setSelected(selected)
            }
        }
    }
}
