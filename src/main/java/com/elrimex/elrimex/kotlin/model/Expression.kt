package com.elrimex.elrimex.kotlin.model

/**表情对象*/
data class Expression(
        val name: String, //表情名称需要为本地的一个编码的id,例如"呲牙"
        val id: Int //表情资源地址 R.drawable.icon_ci
)
