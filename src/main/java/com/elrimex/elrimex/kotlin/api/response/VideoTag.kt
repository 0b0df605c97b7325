package com.elrimex.elrimex.kotlin.api.response

import java.io.Serializable

/**
 * 话题列表的数据给话题列表调用的
 */
data class VideoTag(
    val can_business: String,
    val id: Int,
    val logo_img_url: String,
    val name: String,
    val views: Int,
    val is_multi: Int,       //1 是多个分类
) : Serializable {
}
