/*
 * Registers the edu_cell_item layout for CellName models in a BRV BindingAdapter, and on each bind
 * copies the model's name into the row's tv text view.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduCellItemBinding
import com.elrimex.elrimex.kotlin.model.CellName

internal val cellSetup: BindingAdapter.(RecyclerView)->Unit=  {
    addType<CellName>(R.layout.edu_cell_item)
    onBind {
        val model = (getModel<CellName>())
        val viewBinding = getBinding<EduCellItemBinding>()
        viewBinding.apply {
            tv.text = model.name
        }
    }
}
