/*
 * Result handler for saving user app data that discards both success and failure.
 */
package com.elrimex.elrimex.kotlin.viewModel

internal object SetAppUserDataCallback : (Result<Any?>) -> Unit
{
    override fun invoke(result: Result<Any?>)
    {
    }
}
