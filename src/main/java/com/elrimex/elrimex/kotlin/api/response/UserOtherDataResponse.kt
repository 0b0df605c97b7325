/*
 * Response holding counts and a bid, each defaulting to zero, plus BaseResult status fields.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class UserOtherDataResponse(
        var count: Int = 0,
        var bid: Long = 0,
        var user_zu_count: Int = 0,  //返回粉丝数
        var user_xz_count: Int = 0,  //返回关注数
) : BaseResult()
