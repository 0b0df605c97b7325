/*
 * Passes true to the callback when a user is present and false when the user is null.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.response.User

internal fun reportHasUser(callback: (Boolean) -> Unit, user: User?) = callback(user != null)
