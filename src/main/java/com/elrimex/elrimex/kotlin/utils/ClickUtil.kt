package com.elrimex.elrimex.kotlin.utils

import com.elrimex.elrimex.common.ClickLimitUtil

object ClickUtil {
    /**
     * Defaults to an interval of 500 when the caller passes none. False for a click within the
     * interval of the last one that passed.
     */
    fun check(interval: Int = 500): Boolean {
        return ClickLimitUtil.isClickable(interval)
    }

    @JvmStatic
    fun empty(){

    }
}
