/*
 * Fetches a user's personal-info app data through the shared Retrofit API.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory

internal suspend fun getAppUserData(userId: String) = RetrofitFactory.getApi().getAppUserData(userId, "APPDATA_PERSONAL_INFO")
