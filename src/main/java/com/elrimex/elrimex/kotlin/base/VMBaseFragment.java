/*
 * Fragment base that adds a typed ViewModel accessor to BaseFragment; the int argument is passed
 * to BaseFragment unchanged.
 */
package com.elrimex.elrimex.kotlin.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class VMBaseFragment<VM extends ViewModel, VB extends ViewDataBinding> extends BaseFragment<VB> {
    @NotNull
    public abstract VM getViewModel();

    public VMBaseFragment(int i) {
        super(i);
    }
}
