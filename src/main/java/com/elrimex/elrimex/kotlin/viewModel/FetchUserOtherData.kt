/*
 * Fetches other data for model.mUid and returns it unchanged; fetchBoardThreads reads its bid.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.UserOtherDataResponse

suspend fun fetchUserOtherData(model: MyHomePageViewModel): UserOtherDataResponse {
    return RetrofitFactory.api.getUserOtherData(model.mUid)
}
