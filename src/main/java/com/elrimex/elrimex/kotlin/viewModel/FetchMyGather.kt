/*
 * Fetches gathers from the API, passing 0 when viewing one's own page and mUid for anyone else.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Gathers

internal suspend fun MyHomePageViewModel.fetchMyGather(): Gathers = RetrofitFactory.api.getMyGather(if (isMine()) 0L else mUid)
