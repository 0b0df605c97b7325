package com.elrimex.elrimex.kotlin.fragment

import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.databinding.EduPreviousItemBinding
import com.elrimex.elrimex.kotlin.model.PreviousDiversion

/**
 * Fills an edu_previous_item row with its PreviousDiversion's year and stream.
 */
internal val previousDiversionBind: BindingAdapter.BindingViewHolder.() -> Unit = {
    val model = getModel<PreviousDiversion>()
    getBinding<EduPreviousItemBinding>().apply {
        year.text = model.year
        stream.text = model.stream
    }
}
