/*
 * Suspends while the API fetches the board thread list for the model's bid.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory

suspend fun fetchThreadList(model: EduViewModel): GetAlbumListResponseData {
    val api: ApiService = RetrofitFactory.getApi();

    // A null result throws NullPointerException.
    return api.getBoardThreadList(model.bid)!!;
}
