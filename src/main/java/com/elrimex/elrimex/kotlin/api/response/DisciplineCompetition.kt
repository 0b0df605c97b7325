/*
 * Holds one competition record, where test alone is mutable and defaults to false when omitted.
 */
package com.elrimex.elrimex.kotlin.api.response

data class DisciplineCompetition (
    val competitionName: String,
    val competitionTime: String,
    val honorAward: String,
    val id: Int,
    val schoolId: Int,
    var test: Boolean = false
)
