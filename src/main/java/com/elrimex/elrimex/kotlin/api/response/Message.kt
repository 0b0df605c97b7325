/*
 * Models a page of messages as a BaseResult.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * msg_list may be null; loadType is mutable, defaulting to 1.
 */
data class Message(val more_new: Boolean, val msg_list: List<Msg>?, var loadType: Int = 1) : BaseResult()
