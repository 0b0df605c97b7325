/*
 * Suspends while the API fetches additional data for the view model's board bid.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory

suspend fun fetchBoardAdditional(model: EduViewModel): GetBoardAdditionalResponseData {
    var api: ApiService = RetrofitFactory.getApi();

    // A null result throws NullPointerException here.
    return api.boardAdditionalDataV2(model.bid)!!
}
