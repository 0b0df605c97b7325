package com.elrimex.elrimex.kotlin.api.response

/**
 * One row of the dialog list (/api/msg/getList): a chat, a group or a notice, with its last
 * message, unread count and pin state (stick 1 pinned, 0 not).
 */
data class Msg(
    val bid: String = "",
    val createAt: String = "",
    val dialog_info: DialogInfo,
    val last_content: LastContent,
    var new_count: Int = 0,
    val stick: Int = 0,
    val summery: String = "",
    val updated_at: String = ""
)
