/*
 * Saves the original-size URL of an uploaded image as the mobile background, and throws if the
 * response is null.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.communication.data.UploadImageResponseData
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Success

suspend fun updateBgImagePart(response: UploadImageResponseData): Success {
    return RetrofitFactory.api.saveMobileBgUrl(response.file.orig_url)!!
}
