/*
 * Holds one dialog's type, flags and statuses, plus the user and the group it involves, with Group
 * nested inside.
 */
package com.elrimex.elrimex.kotlin.api.response

data class DialogInfo (
    val danger_user: String,
    val dialog_id: Long,
    val dialog_type: Int,
    val disturb: Boolean,
    val group: Group,
    val shield_status: Int,
    val user: User
) {
    data class Group(
        val creater_user: CreaterUser,
        val group_id: Long,
        val name: String,
        val status: String
    )
}
