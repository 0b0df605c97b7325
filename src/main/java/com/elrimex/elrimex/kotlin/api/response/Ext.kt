/*
 * Holds a flat group of string values as an immutable data class, with equality, hashing and copy
 * built from every property.
 */
package com.elrimex.elrimex.kotlin.api.response

/**
 * Each property is a non-nullable String, so every value must be present to build an instance;
 * unlike its neighbours, it does not extend BaseResult.
 */
data class Ext(
    val authorUid: String,
    val cityName: String,
    val colorText: String,
    val content: String,
    val fid: String,
    val groupId: String,
    val incentiveType: String,
    val isBoard: String,
    val isFirst: String,
    val medalId: String,
    val parentPid: String,
    val pid: String,
    val quotePostMessage: String,
    val rateUid: String,
    val reason: String,
    val replyUid: String,
    val replyUserName: String,
    val score: String,
    val subject: String,
    val summary: String,
    val tid: String,
    val url: String,
    val remark: String
)
