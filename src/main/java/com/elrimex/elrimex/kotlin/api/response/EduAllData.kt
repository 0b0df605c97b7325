/*
 * Gathers one school's data in a BaseResult subclass: the school, three SchoolStudentSource lists,
 * competitions, optional custom modules and a visit time.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Only the competition list can be changed in place, and only customModuleConfigList may be null,
 * so readers must check it for null before use.
 */
data class EduAllData(
    val abroadUniversityAdmissionList: List<com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource>,
    val disciplineCompetitionList: MutableList<com.elrimex.elrimex.kotlin.api.response.DisciplineCompetition>,
    val school: School,
    val schoolStudentSourceList: List<com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource>,
    val universityAdmissionList: List<com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource>,
    val customModuleConfigList: List<com.elrimex.elrimex.kotlin.api.response.CustomModuleItem>?,
    val visitTime: String
) : BaseResult()
