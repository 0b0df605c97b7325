/*
 * Holds a student's enrollment numbers, source school and names; only enrollNum is reassignable.
 */
package com.elrimex.elrimex.kotlin.api.response

data class SchoolStudentSource(
    var enrollNum: String,
    val yearEnrollNum: String,
    val sourceBid: String,
    val sourceSchool: String,
    val chineseName: String,
    val englishName: String
)
