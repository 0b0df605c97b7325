/*
 * Returns an onBind block for CounterpartSchool rows that shows the part name and fills the nested
 * rv with the model's schoolList through counterpartSetup, using the same fragment.
 */
package com.elrimex.elrimex.kotlin.fragment

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elrimex.elrimex.databinding.EduCounterpartBinding
import com.elrimex.elrimex.kotlin.model.CounterpartSchool

internal fun counterpartBinder(fragment: EduFragment): BindingAdapter.BindingViewHolder.()->Unit= {
        val model = (getModel<CounterpartSchool>())
        val viewBinding = getBinding<EduCounterpartBinding>()
        viewBinding.apply {
            tv.text =model.partName
            // Runs setup on every bind, so a recycled row gets a fresh nested adapter each time.
            rv.linear().setup(counterpartSetup(fragment)).models=model.schoolList
        }
    }
