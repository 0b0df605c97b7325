package com.elrimex.elrimex.kotlin.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.databinding.EduPreviousItemBinding
import com.elrimex.elrimex.kotlin.model.PreviousDiversion

/**
 * Binds a PreviousDiversion row: it reuses the holder's cached view binding or creates one by
 * reflection, then writes the year and stream into the row's views.
 */
object EduPreviousBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PreviousDiversion>()
        // The reflective bind call runs only while the holder has no binding; its result is cached
        // for later binds.
        val binding = holder.viewBinding ?: run {
            val vb = EduPreviousItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as EduPreviousItemBinding
            holder.viewBinding = vb
            vb
        }
        binding as EduPreviousItemBinding
        with(binding){
            year.setText(item.year)
            stream.text = item.stream
        }
    }
}
