package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Answer of /api/app/getBaiduKeyWord: keywords suggested as topics for a post.
 */
data class BaiduKeyWord(val items: List<BaiduKeyWordItem>? = null) : BaseResult()
