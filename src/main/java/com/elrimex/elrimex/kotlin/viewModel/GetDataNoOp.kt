/*
 * Provides one shared () -> Unit whose invocation does nothing.
 */
package com.elrimex.elrimex.kotlin.viewModel

object GetDataNoOp : () -> Unit {
    override fun invoke() { }

}
