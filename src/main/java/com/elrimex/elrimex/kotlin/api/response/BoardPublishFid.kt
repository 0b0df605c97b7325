/*
 * Holds a board publish_fid and its city_name as a BaseResult subclass.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class BoardPublishFid(val publish_fid: String,
                           val city_name: String) : BaseResult()
