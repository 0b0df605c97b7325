/*
 * Turns a no-argument success action into a Result handler; failed results are dropped without
 * being reported.
 */
package com.elrimex.elrimex.kotlin.viewModel

/**
 * 更新黑名单的回调，仅在请求成功时调用
 */
internal class UpdateBlackCallback(
    private val onSuccess: () -> Unit
) : (Result<Any?>) -> Unit
{
    override fun invoke(result: Result<Any?>)
    {
        if (result.isSuccess) onSuccess()
    }
}
