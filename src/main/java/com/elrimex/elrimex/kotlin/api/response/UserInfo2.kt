/*
 * Response carrying one User plus BaseResult's inherited status fields.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class UserInfo2(
        var user: User,
) : BaseResult() //user-info
