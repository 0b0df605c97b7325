/*
 * Chooses the ViewModelProvider.Factory for a ViewModel, preferring the owner's default factory
 * and falling back to the fragment's own.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EduFragmentFactoryProducer(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // An owner that is not HasDefaultViewModelProviderFactory yields null here, so the let is
        // skipped.
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }?.let { return it }
        // Reached only when the owner is a plain ViewModelStoreOwner with no default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
