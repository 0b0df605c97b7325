package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Gathers

suspend fun fetchGather(it: MyHomePageViewModel): Gathers {
    // When isMine() holds, uid 0 is sent in place of mUid.
    return RetrofitFactory.api.getMyGather(if(it.isMine()) 0 else it.mUid)
}
