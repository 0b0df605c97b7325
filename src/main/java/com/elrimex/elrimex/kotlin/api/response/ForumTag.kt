/*
 * Response carrying a nullable list of TagSimple plus a must_select flag.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult
import com.elrimex.elrimex.kotlin.model.TagSimple

data class ForumTag(
    val tag_list: List<TagSimple>?,
    val must_select: Boolean
) : BaseResult()
