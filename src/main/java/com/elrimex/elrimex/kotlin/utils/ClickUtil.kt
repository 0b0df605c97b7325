package com.elrimex.elrimex.kotlin.utils

import com.elrimex.elrimex.common.ClickLimitUtil

object ClickUtil {
    /**
     * Defaults to an interval of 500 when the caller passes none.
     */
    fun check(interval: Int = 500) {
        ClickLimitUtil.isClickable(interval)
    }

    @JvmStatic
    fun empty(){

    }
}
