/*
 * Adds a mutable GatherInfo to BaseResult and makes it Serializable.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult
import java.io.Serializable

data class Gather(
    var gather: GatherInfo
) : BaseResult(), Serializable
