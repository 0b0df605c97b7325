package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Answer of /api/forum/getPublishPerm: for each fid asked, whether the user may post there, and
 * how many users one post may @.
 */
data class PublishPerm(
    val ret_map: HashMap<String, Boolean>? = null,
    val at_num: Int = 0
) : BaseResult()
