/*
 * Base for binding screens that also expose a ViewModel of a declared type.
 */
package com.elrimex.elrimex.kotlin.base;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public abstract class VMBaseActivity<VB extends ViewBinding, VM extends ViewModel> extends BaseActivity<VB> {
    @NotNull
    public abstract VM getViewModel();
}
