/*
 * Pairs a year with a lottery number, win number and winning rate, each of which may be null.
 */
package com.elrimex.elrimex.kotlin.api.response

data class LotteryYearNumber(
        val year: Int,
        val lotteryNumber: String?,
        val winNumber: String?,
        val winningRate: String?
)
