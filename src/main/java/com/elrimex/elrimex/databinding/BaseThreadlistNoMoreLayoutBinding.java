/*
 * Declares the binding type for base_threadlist_no_more_layout, which exposes a single TextView
 * named empty, set once in the constructor. The static factories either inflate the layout or bind
 * an already inflated view. The overloads without a component fill in DataBindingUtil's default
 * component. The component-taking ones pass it on to inflateInternal or bind with
 * R.layout.base_threadlist_no_more_layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThreadlistNoMoreLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView empty;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields; the
     * subclass chooses it.
     */
    public BaseThreadlistNoMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView empty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
    }
    @NonNull
    public static BaseThreadlistNoMoreLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseThreadlistNoMoreLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseThreadlistNoMoreLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseThreadlistNoMoreLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BaseThreadlistNoMoreLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.base_threadlist_no_more_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BaseThreadlistNoMoreLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot create the views without a parent.
        return androidx.databinding.ViewDataBinding.<BaseThreadlistNoMoreLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.base_threadlist_no_more_layout, null, false, component);
    }
    @Deprecated
    public static BaseThreadlistNoMoreLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout, cast to this type.
        return (BaseThreadlistNoMoreLayoutBinding)bind(component, view, com.elrimex.elrimex.R.layout.base_threadlist_no_more_layout);
    }
}
