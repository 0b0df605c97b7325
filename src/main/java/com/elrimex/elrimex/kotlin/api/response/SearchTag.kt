package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult
import com.elrimex.elrimex.kotlin.model.Tag

/**
 * @param keyword 搜索关键词
 */
data class SearchTag(
    val tag_list: List<Tag>?,
    var keyword: String
) : BaseResult()
