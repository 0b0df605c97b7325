/*
 * Callback that takes a boolean flag and may refresh attention data on the view model.
 */
package com.elrimex.elrimex.kotlin.fragment

import com.elrimex.elrimex.kotlin.viewModel.MyHomePageViewModel

internal class MyHomePageFragmentAttentionCallback(private val model: MyHomePageViewModel) :
    (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // A true flag does nothing.
        if (!flag) {
            model.getAttentionData()
        }
    }
}
