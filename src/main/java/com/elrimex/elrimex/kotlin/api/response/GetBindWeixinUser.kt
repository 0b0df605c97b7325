/*
 * BaseResult response with an optional UserInfo and nick_name; both stay null unless supplied.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

class GetBindWeixinUser(var user: UserInfo? = null, var nick_name: String? = null) : BaseResult()
