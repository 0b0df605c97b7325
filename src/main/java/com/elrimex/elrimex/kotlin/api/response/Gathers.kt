/*
 * BaseResult response carrying a list of GatherInfo that may be null, so callers must check it
 * before iterating.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult
import java.io.Serializable

data class Gathers(var gather_list: List<GatherInfo>?) : BaseResult(), Serializable
