/*
 * Delegates to the wrapped function for the ViewModelStoreOwner, calling it again on every invoke
 * and keeping no result of its own.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EduFragmentOwnerInitializer(private val function: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return function.invoke()
    }
}
