package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Answer of /api/msg/getUnReadCount: the unread messages over all dialogs.
 */
data class MsgUnReadCount(val allUnReadCount: Int = 0) : BaseResult()
