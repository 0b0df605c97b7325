/*
 * Suspends while the API fetches all edu data keyed by the view model's exhibitorId, returning it
 * unchanged.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.EduAllData

suspend fun fetchEduAllData(model: EduViewModel): EduAllData {
    var api: ApiService = RetrofitFactory.getApi();
    return api.eduAllData(model.exhibitorId)
}
