/*
 * Maps a sex string to a numeric id and tests strings for null or blank.
 */
package com.elrimex.elrimex.kotlin.utils

object StrUtil {

    @JvmStatic
    fun getSexId(sex: String?): Int {
        return when(sex){
            "female"->0
            "male"->1
            else ->-1
        }
    }

    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        // Whitespace-only strings count as empty.
        return str == null || str.isBlank()
    }
}
