/*
 * Suspends while the API looks up the exhibitor id for the view model's shopId, returning the
 * response unchanged.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.ExhibitorId

suspend fun fetchExhibitorId(model: EduViewModel): ExhibitorId {
    val api: ApiService = RetrofitFactory.getApi();

    return api.getExhibitorId(model.shopId)
}
