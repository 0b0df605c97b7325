package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.UserOtherDataResponse

/**
 * Lists threads from the board named by this response's bid, with page fixed at 1.
 */
internal suspend fun UserOtherDataResponse.fetchAlbumList(): GetAlbumListResponseData = RetrofitFactory.api.getBoardThreadList(
    bid = bid,
    page = 1
)!!
