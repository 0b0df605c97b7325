/*
 * Loads user data for the given string under a fixed key; the !! throws if the API returns null.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.UserData

suspend fun fetchAppUserData(string: String): UserData {
    return RetrofitFactory.api.getAppUserData(string,"APPDATA_PERSONAL_INFO")!!
}
