package com.elrimex.elrimex.kotlin.model

/**
 *School Params includes params names, values, and icons
 * */
data class SchoolParams (
    val image : Int,
    val name : String,
    val value : String
)
