package com.elrimex.elrimex.model.eventbus

import kotlin.jvm.JvmField

/**
 * 刷新数据事件的model类
 */
data class MyHomeRefreshEvent(
        var isMe: Boolean = true,
        /**
         * 是否立即刷新
         */
        @JvmField
        var immediately: Boolean = false,
        var bid: Long = 0,

        var zanLock: Boolean = false,
        var city: String? = null)
