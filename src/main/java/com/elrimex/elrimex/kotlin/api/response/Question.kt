/*
 * Holds one question record as read-only values, and compares, hashes and copies by all fifteen
 * constructor properties.
 */
package com.elrimex.elrimex.kotlin.api.response

/**
 * No property is nullable and none has a default, so every construction must supply all fifteen.
 */
data class Question(
    val answer: String,
    val autoAnswer: Int,
    val autoReply: Int,
    val cityId: Int,
    val clickTimes: Int,
    val createdAt: Long,
    val displayOrder: Int,
    val editAt: Long,
    val editAtStr: String,
    val id: Int,
    val keyWord: String,
    val question: String,
    val status: Int,
    val uid: Int,
    val updatedAt: Long
)
