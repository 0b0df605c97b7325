package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

import java.util.ArrayList

/**
 * 分校相关
 */
data class BranchSchool(
    val data: ArrayList<BranchSchoolData>,
    val success: Boolean
) : BaseResult()
