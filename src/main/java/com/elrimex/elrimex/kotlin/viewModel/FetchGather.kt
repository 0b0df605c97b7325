/*
 * Fetches gathers for the home page user, passing 0 instead of model.mUid when model.isMine() is
 * true.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Gathers

suspend fun fetchGather(model: MyHomePageViewModel): Gathers {
    return RetrofitFactory.api.getMyGather(if(model.isMine()) 0 else model.mUid)
}
