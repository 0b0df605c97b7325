/*
 * Supplier that yields the view model store of an owner resolved lazily.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyHomePageFragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    /**
     * The owner is resolved again on each call.
     */
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
