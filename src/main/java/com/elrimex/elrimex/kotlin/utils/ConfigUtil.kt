/*
 * Holds a debug flag and reads the JSON configuration text, preferring json.txt in the app's files
 * directory and falling back to the bundled json.txt asset. resetConfigParam parses that text,
 * replaces DomainUtil.spareDomain with its spare_domain array and, when asked, passes the two auth
 * cookie pairs found for a fixed host to CookieBaseManager for any spare domain missing them.
 * checkDownloadVersion compares a version string with the one kept in SpUtil under
 * WEBVIEWMODEVERSION. Both methods log exceptions and do not rethrow them.
 */
package com.elrimex.elrimex.kotlin.utils

import android.webkit.CookieManager

import com.elrimex.elrimex.common.CookieBaseManager
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.util.LoggerUtil
import com.elrimex.statisticssdk.util.DomainUtil

import org.json.JSONObject

object ConfigUtil {
    var debug = false

    @JvmStatic
    val configTxt: String
        get() {
            // readFile yields an empty string for a missing or unreadable file, and ifBlank also
            // falls back when that file holds only whitespace.
            return FileUtil.readFile(App.instance.filesDir.absolutePath + "/json.txt").ifBlank {
                FileUtil.readFromAsset("json.txt")
            }
        }

    /**
     * 通过版本号校验更新webview模式和webview下载的版本
     */
    fun checkDownloadVersion(newVersion: String): Boolean {
        // 1.1.1 is passed as the default for when no version has been stored.
        val localVersion = SpUtil.get("WEBVIEWMODEVERSION", "1.1.1")
        var isDownload = false
        if (localVersion != null && localVersion.isNotBlank() && newVersion.isNotBlank()) {
            try {
                // 去掉.进行比较
                val localVersion2 = localVersion.replace("\\.".toRegex(), "").toInt()
                val newVersion2 = newVersion.replace("\\.".toRegex(), "").toInt()
                // Dots are stripped and the digits read as one integer, so only a step of exactly
                // one counts: local 1.1.1 becomes 111, and new 1.1.2 becomes 112, which gives
                // true; new 1.2.0 becomes 120, which gives false.
                if (newVersion2 > localVersion2 && newVersion2 - localVersion2 == 1) {
                    isDownload = true
                }
            } catch (e: Exception) {
                // A part that is not numeric throws NumberFormatException here, so the method
                // returns false.
                LoggerUtil.error(e)
            }
        }
        return isDownload
    }

    /*
     * 重新加载参数,从本地配置文件中加载配置参数和清单
     */
    fun resetConfigParam(syncCookie: Boolean) {
        try {
            val config = JSONObject(configTxt)

            if (config.has("spare_domain")) {
                val spareDomainList = config.getJSONArray("spare_domain")
                // The list is replaced, not merged. If the key is absent, the previous list stays
                // as it was.
                DomainUtil.spareDomain = ArrayList()
                for (i in 0 until spareDomainList.length()) {
                    DomainUtil.spareDomain.add(spareDomainList.getString(i))
                }
                // 储存备用域名后，检查cookie是否完备
                if (syncCookie && DomainUtil.spareDomain.isNotEmpty()) {
                    val cookieManager = CookieManager.getInstance()
                    val host = ".forum.example"
                    val cookieString = cookieManager.getCookie(host)
                    var authId = ""
                    var authUid = ""
                    if (com.elrimex.elrimex.common.CommonUtil.isNotEmpty(cookieString)) {
                        val cookies = cookieString.split(";").toTypedArray()
                        if (cookies.isNotEmpty()) {
                            for (i in cookies.indices) {
                                val cookie = cookies[i].trim()
                                // The whole name=value text is kept for each cookie. If a name
                                // appears twice, the later one wins.
                                if (cookie.startsWith("sbs_auth_id=")) {
                                    authId = cookie
                                } else if (cookie.startsWith("sbs_auth_uid=")) {
                                    authUid = cookie
                                }
                            }
                            // Copying goes ahead only when both cookies were found on the host.
                            if (com.elrimex.elrimex.common.CommonUtil.isNotEmpty(
                                    authId
                                ) && com.elrimex.elrimex.common.CommonUtil.isNotEmpty(authUid)
                            ) {
                                for (domain in DomainUtil.spareDomain) {
                                    val ckString = cookieManager.getCookie(domain)
                                    // getCookie can return null for a domain with no cookies. That
                                    // domain is then treated as lacking both names.
                                    if (ckString == null || !ckString.contains("sbs_auth_id") || !ckString.contains(
                                            "sbs_auth_uid"
                                        )
                                    ) {
                                        CookieBaseManager.setWebCookie(authId, authUid)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A config text that is not valid JSON, or that has a malformed spare_domain array,
            // ends up here and is only logged.
            LoggerUtil.error(e)
        }
    }
}
