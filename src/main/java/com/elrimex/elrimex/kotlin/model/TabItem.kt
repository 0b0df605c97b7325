package com.elrimex.elrimex.kotlin.model

/**
 *Tab item
 * @param title title to show
 * */
data class TabItem(
    var title : String = "",
    var type : Int = 0,
    var num : Int = 0
) {
    // title only, type and num set to 0
    constructor(title : String) : this(title, 0, 0)
}
