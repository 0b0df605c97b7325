/*
 * Supplies the CreationExtras for creating a ViewModel, trying the caller-given producer first and
 * otherwise asking a lazily resolved ViewModelStoreOwner.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EduFragmentExtrasProducer(private val function: (() -> CreationExtras?)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras win; a null result falls back to the owner's defaults
        if (function != null) {
            function.invoke()?.let { return it }
        }
        // The Lazy is read only here, so the owner is not resolved when the explicit producer
        // returns extras.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get no extras at all.
            CreationExtras.Empty
        }
    }
}
