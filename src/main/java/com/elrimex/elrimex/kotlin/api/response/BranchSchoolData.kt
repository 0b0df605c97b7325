/*
 * Holds one branch school's identifiers, names and logo URL; only schoolNumber may be null.
 */
package com.elrimex.elrimex.kotlin.api.response

data class BranchSchoolData(
    val bid: String,
    val englishName: String,
    val schoolId: Int,
    val schoolNumber: String?,
    val shopLogoUrl: String,
    val shopName: String
)
