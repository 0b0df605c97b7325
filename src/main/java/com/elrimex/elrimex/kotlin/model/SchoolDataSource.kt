package com.elrimex.elrimex.kotlin.model

/**
 *Source of school data
 * */
data class SchoolDataSource (
    val source : String
)
