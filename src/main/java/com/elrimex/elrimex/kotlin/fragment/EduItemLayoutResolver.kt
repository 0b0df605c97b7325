/*
 * Chooses the row layout for a BusinessGTLItem from its itemType alone; the index argument is
 * never read.
 */
package com.elrimex.elrimex.kotlin.fragment

import com.elrimex.elrimex.R
import com.elrimex.elrimex.model.BusinessGTLItem

object EduItemLayoutResolver : (BusinessGTLItem, Int) -> Int {
    override fun invoke(item: BusinessGTLItem, index: Int): Int {
        // Codes 80 to 88 each select their own layout, and any other value falls back to the
        // thread layout.
        return when (item.itemType) {
            80 -> R.layout.item_business_gtl_edu_title
            81 -> R.layout.item_business_gtl_answer
            82 -> R.layout.item_business_gtl_intro
            83 -> R.layout.item_business_gtl_branch
            84 -> R.layout.item_business_gtl_school_data
            85 -> R.layout.item_business_gtl_competition
            86 -> R.layout.item_business_gtl_overview
            87 -> R.layout.item_business_gtl_env
            88 -> R.layout.item_business_gtl_teacher
            else -> R.layout.item_business_gtl_edu_thread
        }
    }
}
