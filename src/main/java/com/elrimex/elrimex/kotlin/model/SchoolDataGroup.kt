package com.elrimex.elrimex.kotlin.model

import com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource

/**
 *grouped School data for display
 * */
data class SchoolDataGroup(
    val title : String ,
    val rightText : String = "查看历年数据",
    val list : List<SchoolStudentSource> ,
    val mode : Int,
    val rightLinkPath : String = "",
    val moreLinkPath : String = ""
)
