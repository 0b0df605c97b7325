package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.UserOtherDataResponse

/**
 * Always requests the first page of the board named by the response's bid.
 */
suspend fun fetchBoardThreads(response: UserOtherDataResponse): GetAlbumListResponseData {
    // second parameter keeps its default, the third one is set
    return RetrofitFactory.api.getBoardThreadList(response.bid, page = 1)!!
}
