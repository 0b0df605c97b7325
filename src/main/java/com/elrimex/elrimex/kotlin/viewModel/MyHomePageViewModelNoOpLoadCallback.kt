/*
 * A Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.elrimex.elrimex.kotlin.viewModel

internal object MyHomePageViewModelNoOpLoadCallback : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {

    }
}
