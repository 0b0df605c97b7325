package com.elrimex.elrimex.kotlin.api.response

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 圈子
 * 本地缓存
 */
@Entity(tableName = "circle")
data class Circle constructor(
    val address: String,
    val announce_status: String,
    val announcement: String,
    val bid: Long,
    val bid_str: String,
    val board_type: Int,
    val can_publish_thread: Boolean,
    val city_id: String,
    val city_name: String,
    val cover: String,
    val description: String,
    val display_name: String,
    val domain: String,
    val fid: Long,
    val frontdomain: String,
    val last_subject: String,
    val last_thread_created_at: String,
    val lat: String,
    val lon: String,
    val name: String,
    val recom_type: Int,
    val search_name: String,
    val status: String,
    val stick: String,
    var subscribe: Boolean,//是否已订阅
    val subscribe_num: String,
    val today_tid_num: String,
    val total_tid_num: String,
    val uid: Long,
    val user_name: String,
    val verify: Int,
    val visit_num: String,
    @PrimaryKey(autoGenerate = true)
    var bidOrFid: Long,
    var last_now_tid_num: Long
) : BaseObservable()
