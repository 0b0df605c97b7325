package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Answer of /api/user/getPrivateMatterSetting: the user's privacy setting value.
 */
data class PrivateMatterSetting(val value: Int = 0) : BaseResult()
