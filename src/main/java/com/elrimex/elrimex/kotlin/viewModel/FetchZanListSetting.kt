/*
 * Fetches the zan-list setting for model.mUid and returns the API response directly.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.GetCurrentUserZanListSetting

suspend fun fetchZanListSetting(model: MyHomePageViewModel): GetCurrentUserZanListSetting {
    return RetrofitFactory.api.getCurrentUserZanListSetting(model.mUid)
}
