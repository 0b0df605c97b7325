/*
 * Holds one user's uid, user_name, avatar and status; every field has a default, so an instance
 * can be built with no arguments.
 */
package com.elrimex.elrimex.kotlin.api.response

data class GatherUser(
    var uid: Long = 0,
    var user_name: String = "",
    var avatar: String = "",
    var status: Int = 0
)
