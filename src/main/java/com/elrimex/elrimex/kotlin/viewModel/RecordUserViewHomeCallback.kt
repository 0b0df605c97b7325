/*
 * Result handler for recording a home-page view that ignores every outcome.
 */
package com.elrimex.elrimex.kotlin.viewModel

internal object RecordUserViewHomeCallback : (Result<Any?>) -> Unit
{
    override fun invoke(result: Result<Any?>)
    {
    }
}
