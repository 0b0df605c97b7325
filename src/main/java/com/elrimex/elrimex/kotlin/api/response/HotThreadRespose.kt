/*
 * Carries one page of recommended threads plus paging; the list may be null.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class HotThreadRespose(
    var recom_thread_list: List<HotThread>?,
    var page: Int = 1,
    val max_page: Int = 1
) :
    BaseResult()
