/*
 * Handles the result of a special-attention toggle request by mirroring the new state into the
 * view model and then reporting back.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.base.BaseResult

internal class OptionSpecialAttentionResultCallback(
    private val callback: (Boolean) -> Unit,
    private val model: MyHomePageViewModel,
    private val special: Boolean
) : (Result<BaseResult>) -> Unit
{
    override fun invoke(p1: Result<BaseResult>)
    {
        // Only a response code of 1 sets the flag; a failed call or any other code leaves it
        // unchanged, while the callback still receives the transport success.
        if (p1.getOrNull()?.code == 1) model.isSpecialAttention.set(special)
        callback(p1.isSuccess)
    }
}
