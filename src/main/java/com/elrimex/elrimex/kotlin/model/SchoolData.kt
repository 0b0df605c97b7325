package com.elrimex.elrimex.kotlin.model

import com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource

/**
 *data model for School data
 * */
data class SchoolData (
    var schoolStudentSourceList : List<SchoolStudentSource>,
    var abroadUniversityAdmissionList : List<SchoolStudentSource>,
    var universityAdmissionList : List<SchoolStudentSource>,
    var customModuleList : List<SchoolStudentSource> = emptyList() ,
    var sourceInfo : String,
    var admissionInfo : String,
    var abroadAdmissionInfo : String,
    var collegeDataSource : String,
    var isEmpty : Boolean = true
)
