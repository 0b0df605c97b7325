/*
 * Suspends while the API fetches branch school data for the view model's shopId, returning it
 * unchanged.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.BranchSchool

suspend fun fetchBranchSchool(model: EduViewModel): BranchSchool {
    var api: ApiService = RetrofitFactory.getApi();

    return api.getBranchSchool(model.shopId)
}
