/*
 * Holds one named module with its id, year config string and data entries.
 */
package com.elrimex.elrimex.kotlin.api.response

data class CustomModuleItem(
        val dataList: List<CustomModuleData>,
        val id: Int,
        val moduleName: String,
        val yearConfig: String
)
