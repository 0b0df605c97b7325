/*
 * Holds app-wide constants: client identifiers and key, ad IDs, and notification channel IDs with
 * their names. CLIENT_VER alone is read at runtime, from a string resource via App.instance when
 * Constant is first initialized, so App.instance must be set by then.
 */
package com.elrimex.elrimex.kotlin.single

import com.elrimex.elrimex.R
import com.elrimex.elrimex.kotlin.App

/**
 * 常量配置
 */
object Constant {
    /**
     * 当前版本号
     */
    val CLIENT_VER = App.instance.resources.getString(R.string.version)

    /**
     * A compile-time constant inlined at each use, unlike CLIENT_VER.
     */
    const val CLIENT_ID = "102"

    /**
     * 客户端加密密钥
     */
    const val CLIENT_SECRET_KEY = "YOUR_CLIENT_SECRET_KEY"

    /*******************************************  自定义广告  *******************************************/

    /**
     * 静默广告应用ID
     */
    const val adAppId = "YOUR_AD_APP_ID"

    /**
     * 静默广告启动页面ID
     */
    const val adSplashId = "YOUR_AD_SPLASH_ID"

    /**
     * 通知消息的channelId  下载
     */
    const val CHANNEL_ID_DOWNLOAD = "CHANNEL_ID_DOWNLOAD"

    /**
     * 通知消息的channelId  上传
     */
    const val CHANNEL_ID_UPLOAD = "CHANNEL_ID_UPLOAD"

    /**
     * 通知消息的channelId  推送
     */
    const val CHANNEL_ID_PUSH = "CHANNEL_ID_PUSH"

    /**
     * Name paired with CHANNEL_ID_PUSH; the two names below pair likewise with the upload and
     * download IDs.
     */
    const val CHANNEL_NAME_PUSH = "推送"

    const val CHANNEL_NAME_UPLOAD = "上传"

    const val CHANNEL_NAME_DOWNLOAD = "下载"
}
