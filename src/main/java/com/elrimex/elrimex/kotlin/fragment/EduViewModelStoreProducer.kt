/*
 * Resolves the ViewModelStore lazily: each call invokes the owner producer and returns that
 * owner's store.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class EduViewModelStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerProducer().viewModelStore
  }
}
