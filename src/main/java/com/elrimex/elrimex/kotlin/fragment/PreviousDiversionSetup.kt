/*
 * Adapter setup lambda that registers PreviousDiversion items with their layout and hands all
 * binding to the previousDiversionBind block.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.kotlin.model.PreviousDiversion

val PreviousDiversionSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<PreviousDiversion> {
        R.layout.edu_previous_item
    }
    onBind(previousDiversionBind)
}
