/*
 * Requests info for the single uid model.mUid, sent as a string, with model.mDomainCity and fixed
 * flags: four true, then false.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.GetUserInfoByUidsResponse

suspend fun fetchUserInfoByUids(model: MyHomePageViewModel): GetUserInfoByUidsResponse {
    return RetrofitFactory.api.getUserInfoByUids(model.mUid.toString(),model.mDomainCity ,true, true, true, true, false)
}
