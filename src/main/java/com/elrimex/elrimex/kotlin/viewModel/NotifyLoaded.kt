/*
 * Tells callback whether a user loaded: true when user is non-null, otherwise false.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.response.User

fun notifyLoaded(callback: (Boolean) -> Unit, user: User?){
    val success = user != null
    callback(success)
}
