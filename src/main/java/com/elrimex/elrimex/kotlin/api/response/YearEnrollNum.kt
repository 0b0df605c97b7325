/*
 * Pairs a year with a score, both kept as plain strings.
 */
package com.elrimex.elrimex.kotlin.api.response

data class YearEnrollNum(
        val year: String,
        val score: String

)
