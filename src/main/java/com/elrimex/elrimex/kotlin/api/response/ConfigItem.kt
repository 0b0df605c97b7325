package com.elrimex.elrimex.kotlin.api.response

//config配置项
data class ConfigItem(val id: Int,
                      val name: String)
