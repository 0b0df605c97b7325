/*
 * Registers the early-warning row layout with a BRV BindingAdapter and binds each EarlyWarning
 * model. Its year goes to the text, and its warn value picks both the icon and the background
 * drawable by name.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduWarningItemBinding
import com.elrimex.elrimex.kotlin.model.EarlyWarning
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class EarlyWarningSetup(
    private val fragment: EduFragment
) : Function2<BindingAdapter, RecyclerView, Unit> {
  override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
    if (Modifier.isInterface(EarlyWarning::class.java.modifiers))
        setup.interfacePool.put(typeOf<EarlyWarning>(), { model, position ->
            R.layout.edu_warning_item })
    else
        setup.typePool.put(typeOf<EarlyWarning>(), { model, position ->
            R.layout.edu_warning_item })
    setup.onBind {
      val _item = getModel<EarlyWarning>()
      // The binding is created from itemView once and cached in viewBinding, so later binds of the
      // same holder reuse it.
      val _binding: EduWarningItemBinding = if (viewBinding != null) viewBinding
          as EduWarningItemBinding else EduWarningItemBinding.bind(itemView)
      viewBinding = _binding
      // For warn 3 the names looked up are warn_3_icon and edu_warning_bg3, and each must exist as
      // a drawable in the app package.
      _binding.img.setImageResource(fragment.resources.getIdentifier("warn_${_item.warn}_icon",
          "drawable", context.packageName))
      _binding.tv.text = _item.year
      _binding.all.setBackgroundResource(fragment.resources.getIdentifier("edu_warning_bg${_item.warn}",
          "drawable", context.packageName))
    }
  }
}
