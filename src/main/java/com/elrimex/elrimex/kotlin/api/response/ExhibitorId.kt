/*
 * Response holding a success value and data, both kept as strings.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class ExhibitorId(
    val success: String,
    val data: String
) : BaseResult()
