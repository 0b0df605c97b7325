package com.elrimex.elrimex.kotlin.api.response

/**
 * @param year 年份
 * @param score 分数
 */
data class SourcesYears(
    val year: Int,
    val score: String?,
    val mainScore: String?,
    val localScore: String?
)
