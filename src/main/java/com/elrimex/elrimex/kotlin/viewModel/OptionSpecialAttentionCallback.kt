/*
 * A Boolean callback that discards the value it receives and takes no action.
 */
package com.elrimex.elrimex.kotlin.viewModel

internal object OptionSpecialAttentionCallback : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {

    }
}
