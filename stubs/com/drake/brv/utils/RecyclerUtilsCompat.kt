// Stand-in for BRV (com.drake.brv): function forms of the RecyclerView helpers, as the Kotlin callers name them.
@file:JvmName("RecyclerUtilsCompatKt")

package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
