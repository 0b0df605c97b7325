/*
 * BaseResult response holding bg_url, which is an empty string unless supplied.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class GetMobileBgResponse(var bg_url: String = "") : BaseResult()
