/*
 * Shared response status fields, observable for data binding; error defaults to -1.
 */
package com.elrimex.elrimex.kotlin.base

import androidx.databinding.BaseObservable

open class BaseResult(
        var code: Int = 0,
        var message: String = "",
        var error: Long = -1,
        var error_description: String = ""
) : BaseObservable()
