/*
 * Adapter setup lambda that shows each SchoolParams entry as an overview row with an icon, a name
 * and a value.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduOverviewItemBinding
import com.elrimex.elrimex.kotlin.model.SchoolParams

val SchoolParamsSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<SchoolParams> {
        R.layout.edu_overview_item
    }
    onBind {
        val model = getModel<SchoolParams>()
        getBinding<EduOverviewItemBinding>().apply {
            // model.image is used as a drawable resource id, so it must name an existing resource.
            this.img.setImageResource(model.image)
            this.tv1.text = model.name
            this.tv2.text = model.value
        }
    }
}
