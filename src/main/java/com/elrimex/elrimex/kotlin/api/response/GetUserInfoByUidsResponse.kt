/*
 * BaseResult response mapping String keys to User; the map may be null, so callers must check it
 * before lookup.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class GetUserInfoByUidsResponse(var users: HashMap<String, User>?) : BaseResult()
