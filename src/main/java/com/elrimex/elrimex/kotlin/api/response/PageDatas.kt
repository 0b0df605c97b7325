package com.elrimex.elrimex.kotlin.api.response

/**
 * One page of rows for a paged list: the rows, the server's total, and the page asked for with
 * its size, so that there are more while total_count > page * per_page.
 */
data class PageDatas<T>(
    val thread_list: List<T>,
    val total_count: Int,
    val page: Int,
    val per_page: Int
)
