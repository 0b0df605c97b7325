/*
 * Specializes ViewBindingProperty for fragments by giving it the fragment's view lifecycle owner;
 * the function passed to the constructor creates the binding from the fragment.
 */
package com.elrimex.elrimex.kotlin.viewbindingdelegate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> extends ViewBindingProperty<F, T> {
    public FragmentViewBindingProperty(@NotNull Function1<? super F, ? extends T> function) {
        super(function);
    }

    @Override
    @NotNull
    public LifecycleOwner getLifecycleOwner(@NotNull F thisRef) {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this works only while the fragment's view exists.
        return thisRef.getViewLifecycleOwner();
    }

}
