/*
 * BaseResult carrying a success flag whose constructor default is false.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class Success(val success: Boolean = false) : BaseResult()
