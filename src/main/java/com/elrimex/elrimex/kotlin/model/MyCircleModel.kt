/*
 * Mutable list-item state holding an optional Circle plus visibility and checked flags, observable
 * through data binding.
 */
package com.elrimex.elrimex.kotlin.model

import androidx.databinding.BaseObservable
import com.elrimex.elrimex.kotlin.api.response.Circle

data class MyCircleModel(
        var itemType: Int = 1,
        var circle: Circle? = null,
        var visibility: Boolean = false,
        var checked: Boolean = false) : BaseObservable()
