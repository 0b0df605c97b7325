/*
 * Suspends while the API fetches permission data for the model's board bid.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.communication.data.GetBoardPermResponseData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory

suspend fun fetchBoardPerm(model: EduViewModel): GetBoardPermResponseData {
    var api: ApiService = RetrofitFactory.getApi();

    // A null result throws NullPointerException.
    return api.getBoardPerm(model.bid)!!
}
