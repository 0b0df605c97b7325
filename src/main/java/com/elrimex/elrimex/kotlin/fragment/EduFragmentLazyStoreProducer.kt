/*
 * Supplies the ViewModelStore of an owner held in a Lazy, so the owner is not resolved until
 * invoke reads that Lazy's value.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EduFragmentLazyStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
