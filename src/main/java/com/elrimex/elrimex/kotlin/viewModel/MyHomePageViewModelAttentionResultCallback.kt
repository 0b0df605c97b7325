/*
 * Wraps a callback so that it runs after an attention request, except when the request succeeded
 * with a non-null response carrying one of two specific error codes.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.base.BaseResult

internal class MyHomePageViewModelAttentionResultCallback(private val callback: () -> Unit) : (Result<Success>) -> Unit {
    override operator fun invoke(result: Result<Success>) {
        if (result.isSuccess) {
            val response: BaseResult? = result.getOrNull()
            if (response != null) {
                if (response.error == 2040795L) {
                    return
                }
                if (response.error == 2040796L) {
                    return
                }
            }
        }
        // Reached on failure, when the response is null, or when the response has any other error
        // code.
        callback()
    }
}
