/*
 * Fetches the private-matter setting for model.mUid; the !! turns a null API response into a
 * NullPointerException.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.PrivateMatterSetting

suspend fun fetchPrivateMatterSetting(model: MyHomePageViewModel): PrivateMatterSetting {
    return RetrofitFactory.api.getPrivateMatterSetting(model.mUid)!!
}
