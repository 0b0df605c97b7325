/*
 * Holds one medal record as a data class whose snake_case properties mirror response keys, keeping
 * ids, counts and timestamps as String and flags as Boolean.
 */
package com.elrimex.elrimex.kotlin.api.response

/**
 * All thirty properties are non-null without defaults, so equals and copy cover every one.
 */
data class Medal(
    val action_id: String, val auto_wearing: Boolean, val awarded: Boolean, val button_display: Boolean,
    val button_name: String, val city_id: String, val color_icon_url: String, val created_at: String, val description: String, val fid: String,
    val group_id: String, val group_name: String, val group_status: String, val growing: Boolean, val icon_url: String, val id: String,
    val is_new: Boolean, val link_display: Boolean, val link_url: String, val name: String, val online: Boolean, val require_days: String,
    val require_value: String, val sort_id: String, val source_id: String, val statistics_type: String, val tuwen_icon_url: String,
    val updated_at: String, val value: String, val wearing: Boolean) {

}
