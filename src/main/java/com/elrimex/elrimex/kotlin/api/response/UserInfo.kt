package com.elrimex.elrimex.kotlin.api.response

import java.io.Serializable

/**
 * @param user_name 用户名
 * @param uid 用户id
 * @param avatar 用户头像
 * @param reg_time 注册时间
 */
data class UserInfo(
    var user_name: String? = null,
    var uid: Long = 0,
    var avatar: String? = null,
    var reg_time: String? = null,
    var mobile_bind:Boolean =false
): Serializable
