package com.elrimex.elrimex.kotlin.model

/**早期绑定时间*/
data class EarlyWarning(
    //年级
    val year: String,
    //提示信息
    val warn: String
)
