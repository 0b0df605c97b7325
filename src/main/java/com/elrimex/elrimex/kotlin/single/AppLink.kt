package com.elrimex.elrimex.kotlin.single

/**
 * The app's legal and information pages (agreement, privacy, licence, SDK list, account
 * cancellation, naming rules), read from one AppUrl. The pages live on the main web host.
 */
object AppLink {

    private const val BASE = "https://www.forum.example/app/"

    private val url = AppUrl(
        app_sdk = BASE + "sdk.html",
        logout = BASE + "logout.html",
        name_protection = BASE + "name_protection.html",
        privacy_protection = BASE + "privacy.html",
        qualificationCertificate = BASE + "qualification.html",
        user_agreement = BASE + "agreement.html",
        date = ""
    )

    val appSdk: String get() = url.app_sdk
    val logout: String get() = url.logout
    val nameProtection: String get() = url.name_protection
    val privacyProtection: String get() = url.privacy_protection
    val qualificationCertificate: String get() = url.qualificationCertificate
    val userAgreement: String get() = url.user_agreement
}
