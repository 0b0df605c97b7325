/*
 * Holds one school's record as a read-only value type. Being a data class, it gets equals,
 * hashCode, toString, copy and componentN functions built from every constructor property.
 */
package com.elrimex.elrimex.kotlin.api.response

/**
 * Only schoolIntro, schoolIntroDetail and hsRate may be null, so every other argument must be
 * non-null when constructing. Rate, score and ratio values are kept as String, so callers must
 * parse them before doing arithmetic.
 */
data class School(
    val abroadAdmissionInfo: String,
    val abroadYearAllocation: String,
    val admissionInfo: String,
    val aveScoreCee: String,
    val cellName: String,
    val collegeDataSource: String,
    val counterpartSchool: String,
    val dataSourceExplain: String,
    val districtScope: String,
    val earlyWarning: String,
    val englishName: String,
    val highEduTeacher: Int,
    val id: Int,
    val lotteryRate: String,
    val lotteryYearNumber: String,
    val previousDiversion: String,
    val schoolClassesNum: Int,
    val schoolCode: String,
    val schoolDistrict: Int,
    val schoolDorm: Int,
    val schoolIntro: String?,
    val schoolIntroDetail: String?,
    val schoolLevel: Int,
    val schoolNumber: Int,
    val schoolStats: Int,
    val schoolTuition: String,
    val secondaryDistrict: Int,
    val sourceInfo: String,
    val sourceYearAllocation: String,
    val sourcesYears: String,
    val specialStudentNum: Int,
    val teacherRatioStudent: String,
    val themeColor: String,
    val yearAllocation: String,
    val hsRate: String?
)
