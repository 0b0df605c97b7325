/*
 * Holds one user's profile as an immutable value: identity, avatar images, city and coordinates,
 * group, verification and honour text, medals, and total counters.
 */
package com.elrimex.elrimex.kotlin.api.response

/**
 * Every property is a non-null val with no default, so each must be supplied on construction.
 * Counts and coordinates are Strings and need parsing before arithmetic. Equality and copy cover
 * every field, including the medal list.
 */
data class CreaterUser(
    val avatar: String,
    val board_perm: String,
    val cityname: String,
    val gender: String,
    val gid: String,
    val group_name: String,
    val group_rank: String,
    val high_desc: String,
    val high_verify: String,
    val honour_desc: String,
    val honour_verify: String,
    val is_ten_year: Boolean,
    val latitude: String,
    val longitude: String,
    val medals: List<Medal>,
    val original_avatar: String,
    val pendant_id: String,
    val shi_jia_shang_jia: Boolean,
    val shi_jia_shang_jia_desc: String,
    val sign: String,
    val small_avatar: String,
    val status: String,
    val total_fans_count: String,
    val total_fav_count: String,
    val total_zan_count: String,
    val uid: String,
    val user_name: String,
    val verify: String,
    val verify_desc: String,
    val verify_new: String,
    val warning: String
)
