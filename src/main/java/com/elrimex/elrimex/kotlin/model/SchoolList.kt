/*
 * Immutable value pairing a school name with its circleBid string.
 */
package com.elrimex.elrimex.kotlin.model

data class SchoolList (
    val schoolName : String,
    val circleBid : String
)
