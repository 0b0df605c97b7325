package com.elrimex.elrimex.kotlin.api.response

/**
 * One keyword the server extracted from a post's title and content.
 */
data class BaiduKeyWordItem(val tag: String = "")
