/*
 * Wraps a nullable list of VideoTag items in a BaseResult subclass.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class ShengMingTag(
    val tags: List<VideoTag>?
) : BaseResult()
