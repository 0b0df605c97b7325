/*
 * Calls the given callback directly, in the calling coroutine and thread.
 */
package com.elrimex.elrimex.kotlin.viewModel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeCallback(callback: () -> Unit) {
    callback()
}
