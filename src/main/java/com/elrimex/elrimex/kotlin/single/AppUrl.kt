/*
 * Holds the set of app link strings plus a date, as an immutable value with generated equality and
 * copy.
 */
package com.elrimex.elrimex.kotlin.single

data class AppUrl(
    val app_sdk: String,
    /** 用户注销 */
    val logout: String,
    val name_protection: String,
    val privacy_protection: String,
    /** 营业执照 */
    val qualificationCertificate: String,
    /** 用户协议 */
    val user_agreement: String,
    val date: String
)
