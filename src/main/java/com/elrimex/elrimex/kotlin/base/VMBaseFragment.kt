/*
 * Adds an abstract view model to the data-binding fragment base, which each subclass must provide.
 */
package com.elrimex.elrimex.kotlin.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel, VB : ViewDataBinding>(layoutID: Int) :
    BaseFragment<VB>(layoutID) {
    abstract val viewModel: VM
}
