/*
 * BaseResult with a use time, a status code and a nullable update time.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class TeenageData(
    val use_time: Long,
    val status: Int,
    val use_time_updated_at: String?
) : BaseResult()
