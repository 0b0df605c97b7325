/*
 * Mutable holder for one education overview: number-and-text field pairs, chart datasets and lists
 * of related records that callers fill in place, with no validation or links between fields.
 */
package com.elrimex.elrimex.kotlin.model

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData

class EduOverview {
    var schoolLevel: Int = 0
    var schoolLevelText: String = ""
    var schoolStats: Int = 0
    var schoolStatsText: String = ""
    var schoolDistrict: Int = 0
    var schoolDistrictText: String = ""
    var secondaryDistrict: Int = 0
    var secondaryDistrictText: String = ""
    /**
     * All three chart datasets start as null until a caller sets them, so readers must null-check.
     */
    var lineData: LineData? = null
    var barData: BarData? = null
    var combinedData: CombinedData? = null
    var schoolDorm: Int = 0
    var schoolDormText: String = ""
    /**
     * The lists are val, so callers change their contents rather than replacing them.
     */
    val schoolParams = mutableListOf<SchoolParams>()
    var dataSourceExplain: String = ""
    var districtScope: String = ""
    val cellName = mutableListOf<CellName>()
    val counterpartSchool = mutableListOf<CounterpartSchool>()
    val warning = mutableListOf<EarlyWarning>()
    val previous = mutableListOf<PreviousDiversion>()
    /**
     * Starts true, and nothing here clears it when data arrives; callers must set it.
     */
    var isEmpty = true
    var index = 2   //标记是第几页，用来定位。
}
