package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult
import java.io.Serializable

/**
 * @param app_name 应用名
 * @param key 数据键
 * @param data 数据
 */
data class UserData(
    var app_name: String,
    var key: String,
    var data: String
) : BaseResult(), Serializable
