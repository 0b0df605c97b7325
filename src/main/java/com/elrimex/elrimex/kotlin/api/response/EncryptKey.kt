package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * 加密key
 */
data class EncryptKey(
    val encrypt_key: String = ""
) : BaseResult()
