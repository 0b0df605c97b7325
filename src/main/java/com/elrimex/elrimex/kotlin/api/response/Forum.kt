/*
 * Paged response whose return_list of Circle may be null, alongside page, per_page, total_count
 * and version.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class Forum(
    val page: Int,
    val per_page: Int,
    val return_list: List<Circle>?,
    val total_count: Long,
    val version: String
) : BaseResult()
