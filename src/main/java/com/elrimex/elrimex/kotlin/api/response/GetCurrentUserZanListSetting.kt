/*
 * BaseResult response holding a single enabled flag, which is false unless supplied.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class GetCurrentUserZanListSetting(var enabled: Boolean = false) : BaseResult()
